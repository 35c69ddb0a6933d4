/*
 * Maps an algorithm name to a MessageDigest instance. The argument must be a String, and an
 * unknown algorithm's exception passes out unchecked through rethrow.
 */
package app.tango.o;

import java.security.MessageDigest;

final class setActivated implements setBackground {

  public static final setActivated INSTANCE = new setActivated();

  public setActivated() {}

  @Override
  public final Object blockingGetToken(Object algorithmInput) {
    try {
      return MessageDigest.getInstance((String) algorithmInput);
    } catch (Throwable LocalThrowable) {
      throw rethrow(LocalThrowable);
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
