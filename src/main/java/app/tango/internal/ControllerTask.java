/*
 * Stateless singleton Runnable whose run only calls an EventController accessor, passing no
 * arguments.
 */
package app.tango.internal;

final class ControllerTask implements Runnable {
    public static final ControllerTask INSTANCE = new ControllerTask();

    public ControllerTask() {
    }

    @Override
    public final void run() {
        EventController.access$2800();
    }
}
