package app.tango.internal;

/**
 * BaseException subtype with only an empty constructor and a message constructor.
 */
public final class ReportedException extends BaseException {
    public ReportedException() {
    }

    public ReportedException(String string) {
        super(string);
    }
}
