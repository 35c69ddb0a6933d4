/*
 * Forwards each received value, cast to setScrollX, with the stored target to
 * shouldOverrideKeyEvent.access$2700; other types fail the cast.
 */
package app.tango.o;

import com.welrorel.protection.functional.Receiver;

final class setAdapter implements Receiver {

  private final setScrollCaptureHint target;

  public setAdapter(setScrollCaptureHint target) {
    this.target = target;
  }

  @Override
  public final void accept(Object value) {
    shouldOverrideKeyEvent.access$2700(target, (setScrollX) value);
  }
}
