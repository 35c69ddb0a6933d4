/*
 * Converts a Number from the configured TimeUnit to milliseconds as a Long; with SECONDS, 5
 * becomes 5000.
 */
package app.tango.o;

import java.util.concurrent.TimeUnit;

final class setAllowClickWhenDisabled implements setForegroundGravity {

  private final TimeUnit unit;

  public setAllowClickWhenDisabled(TimeUnit unit) {
    this.unit = unit;
  }

  @Override
  public final Object BuildConfig(Object number) {
    return Long.valueOf(unit.toMillis(((Number) number).longValue()));
  }
}
