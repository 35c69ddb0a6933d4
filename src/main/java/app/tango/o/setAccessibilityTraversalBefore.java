/*
 * Supplies a fresh random int from the injected SecureRandom on each Protection call, boxed for
 * the interface.
 */
package app.tango.o;

import java.security.SecureRandom;

final class setAccessibilityTraversalBefore implements setBackgroundColor {

  private final SecureRandom random;

  public setAccessibilityTraversalBefore(SecureRandom random) {
    this.random = random;
  }

  @Override
  public final Object Protection() {
    return Integer.valueOf(random.nextInt());
  }
}
