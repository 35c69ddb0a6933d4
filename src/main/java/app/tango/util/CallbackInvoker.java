package app.tango.util;

/**
 * Invokes a function, rethrowing checked exceptions as unchecked ones.
 */
public final class CallbackInvoker {
  // Opaque state counters, advanced on every call.
  private static int tick;
  private static int tock = 1;

  /**
   * Applies the function to the argument and returns its result.
   *
   * @return the function's result
   */
  public static <F, T, E extends Exception> T call(ThrowingFunction<? super F, T, E> background, F
            param) {
    return (T) dispatch(new Object[]{background, param}, 1849740284, -1849740284,
            (int) System.currentTimeMillis());
  }

  /**
   * Runs the function in the caller's thread and returns its result unchanged.
   */
  private static Object invoke(Object[] args) {
    ThrowingFunction background = (ThrowingFunction) args[0];
    Object param = args[1];
    int i = tick;
    int sum = (i ^ 0x56) + ((i & 0x56) << 1);
    tock = (~sum + (sum << 1)) % 128;
    Object result;
    try {
      result = background.apply(param);
    } catch (RuntimeException e) {
      // Unchecked exceptions pass through as they are.
      throw e;
    } catch (Exception e2) {
      // Checked exceptions are wrapped, with the original as the cause, so callers need no throws
      // clause. Errors are not caught.
      throw new RuntimeException(e2);
    }
    int current = tock;
    int flipped = current ^ 0x45;
    tick = (((current & 0x45 | flipped) << 1) - ~-flipped - 1) % 128;
    return result;
  }

  /**
   * The keys and salt are ignored, so every call reaches invoke.
   */
  public static Object dispatch(Object[] args, int nmin, int nmax, int salt) {
    return invoke(args);
  }
}
