/*
 * Gives keys identified by a name string value equality: two keys are equal when their runtime
 * classes match and their names are equal, and the hash is the name's hash. equals and hashCode
 * each call dispatch with a fixed pair of ints and an identity-hash salt, and dispatch selects a
 * private implementation by arithmetic on them. Both implementations rewrite the static tick and
 * tock values shared across all keys.
 */
package app.tango.util;

public abstract class ListenerKey {
  // Opaque state counters, advanced on every call.
  private static int tick;
  private static int tock = 1;
  /**
   * Used for both equality and hashing and must be non-null, because equalsImpl and hashImpl call
   * methods on it directly.
   */
  public final String name;

  /**
   * Package-private, so subclasses must be declared in this package.
   */
  ListenerKey(String name) {
    this.name = name;
  }

  @Override
  public final boolean equals(Object o) {
    return (Boolean) dispatch(new Object[]{this, o}, 1877267936, -1877267936,
            System.identityHashCode(this));
  }

  // Routes to the implementation selected by the key arithmetic.
  public static Object dispatch(Object[] args, int nmin, int nmax, int salt) {
    int notMax = ~nmax;
    int notSalt = ~salt;
    switch (nmin * -405 + nmax * 407 + (~(notMax | salt) | ~(notSalt | nmin | nmax)) * -406
            + ~(notMax | notSalt | nmin) * -406 + (~(~nmin | salt) | ~(nmax | notSalt)) * 406) {
      case 1: return hashImpl(args);
      default: return equalsImpl(args);
    }
  }

  private static Object equalsImpl(Object[] args) {
    boolean result = false;
    ListenerKey self = (ListenerKey) args[0];
    Object o = args[1];
    int tick = ListenerKey.tick;
    int tock = (tick + 29) % 128;
    ListenerKey.tock = tock;
    if (self == o) {
      int sum = (tick & ~0x4f | ~tick & 0x4f) + ((tick & 0x4f) << 1);
      int next = sum % 128;
      ListenerKey.tock = next;
      if (sum % 2 != 0) {
        result = true;
      }
      int doubled = (next ^ 0x77 | next & 0x77) << 1;
      int negated = -(~next & 0x77 | next & ~0x77);
      int step = ((doubled | negated) << 1) - (doubled ^ negated);
      ListenerKey.tick = step % 128;
      if (step % 2 != 0) {
        throw null;
      }
      return result;
    }
    // The labeled block lets the class checks leave early with break check, which jumps to the
    // false result after the block.
    check: {
      if (o != null) {
        int flipped = tock ^ 0x79;
        int carry = -(-((tock & 0x79) << 1));
        int sum = (flipped & carry) + (flipped | carry);
        ListenerKey.tick = sum % 128;
        if (sum % 2 != 0) {
          Class<?> selfClass = self.getClass();
          Class<?> otherClass = o.getClass();
          int unused = 84 / 0;
          if (selfClass != otherClass) {
            break check;
          }
        } else if (self.getClass() != o.getClass()) {
          break check;
        }
        ListenerKey that = (ListenerKey) o;
        // String.equals compares contents, so keys built separately from the same text compare
        // equal.
        boolean equals = self.name.equals(that.name);
        int current = ListenerKey.tick;
        int low = current & 0x59;
        int doubled = (current ^ 0x59 | low) << 1;
        int negated = -((current | 0x59) & ~low);
        int step = (doubled ^ negated) + ((negated & doubled) << 1);
        ListenerKey.tock = step % 128;
        if (step % 2 == 0) {
          throw null;
        }
        return equals;
      }
    }
    int step = ListenerKey.tock + 71;
    ListenerKey.tick = step % 128;
    if (step % 2 != 0) {
      int unused = 19 / 0;
      return Boolean.FALSE;
    }
    return Boolean.FALSE;
  }

  @Override
  public final int hashCode() {
    return (int) dispatch(new Object[]{this}, 700989875, -700989874,
            System.identityHashCode(this));
  }

  private static Object hashImpl(Object[] args) {
    ListenerKey self = (ListenerKey) args[0];
    int tick = ListenerKey.tick;
    int sum = ((tick | 0x2a) << 1) - (tick ^ 0x2a);
    tock = (~sum + (sum << 1)) % 128;
    // String.hashCode depends only on the characters, so keys that equalsImpl finds equal get the
    // same hash.
    int hashCode = self.name.hashCode();
    int current = ListenerKey.tick;
    int flipped = current ^ 1;
    int step = ((current & 1 | flipped) << 1) - ~-flipped - 1;
    tock = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return hashCode;
  }
}
