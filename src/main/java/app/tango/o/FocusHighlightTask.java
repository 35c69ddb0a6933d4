/*
 * A Runnable that keeps a TaskHost and one argument and, when run, hands both to
 * TaskHost.access$2700, deferring that call to whoever runs it.
 */
package app.tango.o;

final class FocusHighlightTask implements Runnable
{

    private final TaskHost owner;

    private final Object argument;

    public FocusHighlightTask(TaskHost googlePlayObfuscationService, Object obj) {
        owner = googlePlayObfuscationService;
        argument = obj;
    }

    @java.lang.Override
    public final void run() {
        TaskHost.access$2700(owner, argument);
    }
}
