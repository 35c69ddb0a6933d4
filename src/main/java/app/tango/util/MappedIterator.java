/*
 * Turns a source iterator into an iterator of pairs: the first item of each pair is the value
 * ElementMapper.dispatch returns for a source element, and the second is the following source
 * element unchanged. hasNext reads and maps the first element of a pair ahead of time into the
 * current field, and next either uses that buffered value or reads one itself, then takes one more
 * element and clears the buffer. Public methods go through dispatch, which picks an implementation
 * by arithmetic on fixed int pairs, and each path rewrites the static tick and tock values shared
 * by all instances.
 */
package app.tango.util;

import java.util.Iterator;

/**
 * Iterates over the delegate's elements two at a time, yielding each pair.
 */
public final class MappedIterator<E> implements Iterator {
  // Opaque state counters, advanced on every call.
  private static int tock = 1;
  private static int tick;
  /**
   * Holds the mapped first item of the pending pair; null means nothing is buffered.
   */
  private E current;
  private final Iterator<E> delegate;

  /**
   * The raw casts let a MappedIterator, which implements the raw Iterator type, be returned as an
   * iterator of pairs.
   */
  public static <E> Iterator<Pair<E, E>> of(Iterator<E> source) {
    return (Iterator) dispatch(new Object[]{source}, 1282086061, -1282086061,
            (int) System.currentTimeMillis());
  }

  private static Object hasNextImpl(Object[] args) {
    MappedIterator self = (MappedIterator) args[0];
    int tick = MappedIterator.tick;
    int low = tick & 0xb;
    tock = (low - ~-(-(tick ^ 0xb | low)) - 1) % 128;
    // An exhausted source means no pair can be formed, so the method returns false whether or not
    // a value is already buffered.
    if (self.delegate.hasNext()) {
      int latest = MappedIterator.tick;
      int low1 = latest & 0x43;
      int flipped = ~low1 & (latest | 0x43);
      int carry = low1 << 1;
      int next = ((flipped | carry) << 1) - (carry ^ flipped);
      tock = next % 128;
      if (next % 2 == 0) {
        throw null;
      }
      // With nothing buffered, one source element is consumed and mapped now, and the answer is
      // whether a second element exists to pair with it: for source [a, b, c], the first hasNext
      // buffers the mapped a and returns true, and after next returns (mapped a, b), hasNext
      // buffers the mapped c and returns false.
      if (self.current == null) {
        tock = (((latest | 0x75) << 1) - (latest ^ 0x75)) % 128;
        self.current = ElementMapper.dispatch(new Object[]{self.delegate.next()},
                -595264232, 595264232, (int) System.currentTimeMillis());
        boolean hasNext = self.delegate.hasNext();
        int state = tock;
        int bits = state | 5;
        int step = (bits << 1) - (~(state & 5) & bits);
        MappedIterator.tick = step % 128;
        if (step % 2 != 0) {
          throw null;
        }
        return hasNext;
      }
      // A value is already buffered and the source has another element, so a pair is ready;
      // repeated hasNext calls end here without consuming anything.
      int low2 = latest & 0x79;
      int bits = latest ^ 0x79 | low2;
      int step = (low2 ^ bits) + ((low2 & bits) << 1);
      tock = step % 128;
      if (step % 2 == 0) {
        throw null;
      }
      return Boolean.TRUE;
    }
    int state = tock;
    int low3 = state & 0xf;
    int step = low3 + (state ^ 0xf | low3);
    MappedIterator.tick = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return Boolean.FALSE;
  }

  private MappedIterator(Iterator<E> delegate) {
    this.delegate = delegate;
  }

  private static Object nextImpl(Object[] args) {
    MappedIterator self = (MappedIterator) args[0];
    int tock = MappedIterator.tock;
    int low = tock & 7;
    int flipped = (tock | 7) & ~low;
    int carry = -(-(low << 1));
    int tick = ((flipped ^ carry) + ((flipped & carry) << 1)) % 128;
    MappedIterator.tick = tick;
    // If hasNext was not called first, next does the buffering itself, so callers may call next
    // directly.
    if (self.current == null) {
      int low1 = tick & 0x19;
      int next = ((tick ^ 0x19 | low1) << 1) - ((tick | 0x19) & ~low1);
      MappedIterator.tock = next % 128;
      if (next % 2 == 0) {
        self.current = ElementMapper.dispatch(new Object[]{self.delegate.next()},
                -595264232, 595264232, (int) System.currentTimeMillis());
        throw null;
      }
      self.current = ElementMapper.dispatch(new Object[]{self.delegate.next()}, -595264232,
              595264232, (int) System.currentTimeMillis());
      int latest = MappedIterator.tick;
      int low2 = latest & 0x6b;
      int bits = latest ^ 0x6b | low2;
      MappedIterator.tock = ((low2 ^ bits) + ((bits & low2) << 1)) % 128;
    }
    // The second item is taken unmapped straight from the source; if the source is exhausted here,
    // the source's own next decides what happens.
    Pair pair = Pair.of(self.current, self.delegate.next());
    // Clearing the buffer makes the following hasNext or next start a new pair.
    self.current = null;
    int state = MappedIterator.tock;
    int step = (state & ~0x61 | ~state & 0x61) - ~((state & 0x61) << 1) - 1;
    MappedIterator.tick = step % 128;
    if (step % 2 != 0) {
      int unused = 18 / 0;
    }
    return pair;
  }

  // Routes to the implementation selected by the key arithmetic.
  public static Object dispatch(Object[] args, int nmin, int nmax, int salt) {
    int notMin = ~nmin;
    int notMax = ~nmax;
    int notSalt = ~salt;
    switch (nmin * -183 + nmax * 185 + (nmax | notMin) * -368 + (nmin | notMax | notSalt) * 184
            + (~(nmin | nmax) | (~(notSalt | nmin) | ~(notMin | notMax))) * 184) {
      case 1: return nextImpl(args);
      case 2: {
        MappedIterator self = (MappedIterator) args[0];
        // Throws IllegalStateException for any call routed here, leaving the delegate and the
        // buffer untouched.
        throw new IllegalStateException();
      }
      case 3: return hasNextImpl(args);
      case 4: {
        Object[] forwarded = new Object[1];
        MappedIterator self = (MappedIterator) (forwarded[0] = (MappedIterator) args[0]);
        int tick = MappedIterator.tick;
        int low = tick & 0x21;
        tock = (low - ~(tick ^ 0x21 | low) - 1) % 128;
        // Re-enters dispatch with the same constants that currentListener uses, so this case
        // forwards to whatever implementation those constants select.
        Pair pair = (Pair) dispatch(forwarded, 23973494, -23973493,
                System.identityHashCode(self));
        int state = tock;
        int low1 = state & 0x17;
        MappedIterator.tick = (low1 - ~-(-(state ^ 0x17 | low1)) - 1) % 128;
        return pair;
      }
      default: return createImpl(args);
    }
  }

  private static Object createImpl(Object[] args) {
    Iterator iterator = (Iterator) args[0];
    // The new iterator starts with nothing buffered and reads the source only on demand.
    MappedIterator mappedIterator = new MappedIterator<>(iterator);
    int i = tock + 87;
    tick = i % 128;
    if (i % 2 != 0) {
      int unused = 34 / 0;
    }
    return mappedIterator;
  }

  private Pair<E, E> currentListener() {
    return (Pair) dispatch(new Object[]{this}, 23973494, -23973493,
            System.identityHashCode(this));
  }

  @Override
  public final boolean hasNext() {
    return (Boolean) dispatch(new Object[]{this}, 1337836863, -1337836860,
            System.identityHashCode(this));
  }

  @Override
  public final Object next() {
    return dispatch(new Object[]{this}, 50145916, -50145912,
            System.identityHashCode(this));
  }

  @Override
  public final void remove() {
    dispatch(new Object[]{this}, -511316751, 511316753, System.identityHashCode(this));
  }
}
