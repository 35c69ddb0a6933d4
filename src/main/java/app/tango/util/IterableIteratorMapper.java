/*
 * Mapper that casts its input to Iterable and returns a new iterator from it. A shared INSTANCE is
 * provided.
 */
package app.tango.util;

final class IterableIteratorMapper implements Mapper {
   public static final IterableIteratorMapper INSTANCE = new IterableIteratorMapper();

   public IterableIteratorMapper() {
   }

   @Override
   public final Object apply(Object iterable) {
      return ((Iterable)iterable).iterator();
   }
}
