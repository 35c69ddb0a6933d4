/*
 * Groups three sources, each yielding an Outcome that holds either a Boolean or an Exception; the
 * constructor stores them as given in public final fields.
 */
package app.tango.protection;

public final class BooleanResultSources {
    public final ValueSource<Outcome<Boolean, Exception>> color;
    public final ValueSource<Outcome<Boolean, Exception>> blockingSource;
    public final ValueSource<Outcome<Boolean, Exception>> tokenSource;

    public BooleanResultSources(ValueSource<Outcome<Boolean, Exception>> color, ValueSource<Outcome<Boolean, Exception>> blockingSource, ValueSource<Outcome<Boolean, Exception>> tokenSource) {
        this.color = color;
        this.blockingSource = blockingSource;
        this.tokenSource = tokenSource;
    }
}
