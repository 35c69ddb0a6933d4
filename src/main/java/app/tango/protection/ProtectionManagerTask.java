/*
 * Runnable that, when run, hands the ProtectionManager given at construction to
 * ProtectionManager.access$2700, so that call can be posted to a thread or queue.
 */
package app.tango.protection;

final class ProtectionManagerTask implements Runnable {
    private final ProtectionManager owner;

    public ProtectionManagerTask(ProtectionManager owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ProtectionManager.access$2700(this.owner);
    }
}
