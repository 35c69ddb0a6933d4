/*
 * A Runnable that captures a handler, URL, request state and Messenger at construction. When run,
 * it passes all four to a static accessor on UrlRequestHandler, so that call can be handed to a
 * thread or executor.
 */
package app.tango.util;

import android.os.Messenger;

import java.net.URL;

final class ContainerTask implements Runnable {
   private final UrlRequestHandler owner;
   private final URL url;
   private final RequestState requestState;
   private final Messenger messenger;

   public ContainerTask(UrlRequestHandler owner, URL url, RequestState requestState, Messenger messenger) {
      this.owner = owner;
      this.url = url;
      this.requestState = requestState;
      this.messenger = messenger;
   }

   @Override
   public final void run() {
      UrlRequestHandler.access$2700(this.owner, this.url, this.requestState, this.messenger);
   }
}
