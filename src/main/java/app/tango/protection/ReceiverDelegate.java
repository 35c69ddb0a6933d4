/*
 * Captures a flag, a receiver and a ValueSupplier. On each accept it casts the value to
 * ReceivedEvent and passes all four to ReceiverScope.access$2700, so a value of any other type
 * throws ClassCastException.
 */
package app.tango.protection;

import com.welrorel.protection.functional.Receiver;

final class ReceiverDelegate implements Receiver {
    private final boolean flag;
    private final Receiver receiver;
    private final ValueSupplier colorSource;

    public ReceiverDelegate(boolean flag, Receiver receiver, ValueSupplier colorSource) {
        this.flag = flag;
        this.receiver = receiver;
        this.colorSource = colorSource;
    }

    @Override
    public final void accept(Object obj) {
        ReceiverScope.access$2700(flag, receiver, colorSource, (ReceivedEvent) obj);
    }
}
