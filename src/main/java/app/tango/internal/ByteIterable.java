/*
 * Wraps a byte array as an Iterable whose iterator is whatever ByteIterators.dispatch returns for
 * that array and two fixed keys.
 */
package app.tango.internal;

import java.util.Iterator;

final class ByteIterable implements Iterable {
     private final byte[] bytes;

    public ByteIterable(byte[] data)
    {
        bytes = data;
    }
    
    @Override
    public final Iterator iterator() {
         return (Iterator) ByteIterators.dispatch(new Object[]{
                 bytes}, 639259371, -639259371, (int) System.currentTimeMillis());
    }
}
