/*
 * Keeps a copy of a byte array taken at construction and returns it through a static dispatch
 * method that reads only the instance in args[0]; selector, key and hash go unused.
 */
package app.tango.internal;

public final class ByteContent implements ByteSource {
    private static int branchState = 1;
    private static int branchSeed;
    private byte[] bytes;

    /**
     * Copies the whole of byArray; a null array throws NullPointerException at byArray.length
     * before anything is copied.
     */
    public ByteContent(byte[] byArray) {
        this(byArray, 0, byArray.length);
    }

    public static Object dispatch(Object[] args, int selector, int key, int hash) {
        return bytesOf(args);
    }

    private ByteContent(byte[] byArray, int offset, int length) {
        this.bytes = new byte[length];
        System.arraycopy(byArray, 0, this.bytes, 0, length);
    }

    /**
     * Returns the internal array itself, not another copy, so a caller who edits it changes what
     * later calls return.
     */
    public final byte[] getBytes() {
        return (byte[]) dispatch(new Object[]{this}, 1294694758, -1294694758, System.identityHashCode(this));
    }

    private static Object bytesOf(Object[] args) {
        ByteContent content = (ByteContent) args[0];
        int state = branchSeed + 85;
        branchState = state % 128;
        int parity = state % 2;
        byte[] bytes = content.bytes;
        if (parity == 0) {
            throw null;
        }
        return bytes;
    }
}
