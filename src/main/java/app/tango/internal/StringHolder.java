package app.tango.internal;

/**
 * The extra configuration text that an app hands to {@code Protection.protection(context, url, text)}.
 */
public final class StringHolder {
    final String value;

    public StringHolder(String value) {
        this.value = value;
    }
}
