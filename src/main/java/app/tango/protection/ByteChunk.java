/*
 * Holds a private copy of a byte array together with a parent Chunk, and exposes both through one
 * static dispatcher. Each getter wraps itself in an Object[] and calls dispatch with two constants
 * whose sum picks the reader. The third argument never changes that choice. The readers also step
 * the static counters flowCounter and flowIndex, which are shared by every instance.
 */
package app.tango.protection;

public final class ByteChunk implements Chunk {
    /**
     * Shared by every ByteChunk. Each reader reduces its update modulo 128.
     */
    private static int flowCounter = 1;
    private static int flowIndex;
    private byte[] data;
    private Chunk parent;

    /**
     * Copies the whole array, so the chunk's data has the same length as bytes.
     */
    public ByteChunk(Chunk parent, byte[] bytes) {
        this(parent, bytes, bytes.length);
    }

    // The encoded arguments select which field is read.
    public static Object dispatch(Object[] args, int x, int y, int z) {
        int notY = ~y;
        int notZ = ~z;
        int mixed = ~(notY | x);
        // The mixed bitwise expression reduces to x + y for any z, which can be checked bit by bit
        // over all eight input combinations. getParent passes 1712727486 and -1712727485, which
        // sum to 1, so readParent runs. getData's constants sum to 0, so readData runs.
        if (x * 465 + y * -463 + (~(notZ | x) | (~(notY | notZ) | mixed)) * 464 + (notY | (~x | z)) * -464
                + (~(x | z) | mixed) * 464 != 1) {
            return readData(args);
        }
        return readParent(args);
    }

    private static Object readData(Object[] args) {
        ByteChunk chunk = (ByteChunk) args[0];
        int counter = flowCounter;
        int next = ((counter ^ 0x31 | counter & 0x31) << 1) - ~-(~counter & 0x31 | counter & ~0x31) - 1;
        int index = next % 128;
        flowIndex = index;
        int parity = next % 2;
        byte[] bytes = chunk.data;
        if (parity != 0) {
            throw null;
        }
        int mask = index ^ 0x1f;
        int following = ((index & 0x1f | mask) << 1) - mask;
        flowCounter = following % 128;
        if (following % 2 == 0) {
            int unused = 55 / 0;
        }
        return bytes;
    }

    /**
     * Allocates exactly length bytes and copies that many, so later writes to the caller's array
     * do not reach data. A length above bytes.length makes arraycopy throw
     * IndexOutOfBoundsException.
     */
    private ByteChunk(Chunk parent, byte[] bytes, int length) {
        data = new byte[length];
        this.parent = parent;
        System.arraycopy(bytes, 0, data, 0, length);
    }

    private static Object readParent(Object[] args) {
        ByteChunk chunk = (ByteChunk) args[0];
        int next = flowIndex + 95;
        int index = next % 128;
        flowCounter = index;
        int parity = next % 2;
        Chunk parent = chunk.parent;
        if (parity == 0) {
            throw null;
        }
        int masked = index & 0x6b;
        int following = masked - ~-(-(index ^ 0x6b | masked)) - 1;
        flowIndex = following % 128;
        if (following % 2 != 0) {
            throw null;
        }
        return parent;
    }

    public final Chunk getParent() {
        // The identity hash goes only into z, which the selector ignores.
        return (Chunk) dispatch(new Object[]{this}, 1712727486, -1712727485,
                System.identityHashCode(this));
    }

    public final byte[] getData() {
        // readData returns the field itself, so writes to the returned array change this chunk's
        // bytes.
        return (byte[]) dispatch(new Object[]{this}, 1408905290, -1408905290, System.identityHashCode(this));
    }
}
