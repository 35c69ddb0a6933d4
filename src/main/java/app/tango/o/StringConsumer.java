package app.tango.o;

final class StringConsumer implements com.welrorel.protection.functional.Receiver {

    public static final StringConsumer INSTANCE = new StringConsumer();

    public StringConsumer() { }

    /**
     * Passes the received string on to {@link StringCallbacks}.
     *
     * @param obj the string passed by a caller
     */
    @Override
    public final void accept(final Object obj) {
        // A non-String argument makes this cast throw ClassCastException. A null argument passes
        // the cast.
        StringCallbacks.dispatch(new Object[]{(String) obj}, -1016354038, 1016354039, (int) System.currentTimeMillis());
    }
}
