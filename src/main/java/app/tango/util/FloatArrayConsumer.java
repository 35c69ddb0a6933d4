/*
 * Consumer adapter that casts each accepted object to float[] and forwards it, with the stored
 * SampleListener, to a SampleDispatcher accessor.
 */
package app.tango.util;

import java.util.function.Consumer;

final class FloatArrayConsumer implements Consumer {
   private final SampleListener delegate;

   public FloatArrayConsumer(SampleListener delegate) {
      this.delegate = delegate;
   }

   @Override
   public final void accept(Object values) {
      SampleDispatcher.access$2800(this.delegate, (float[])values);
   }
}
