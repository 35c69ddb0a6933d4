package app.tango.internal;

/**
 * The optional configuration a token provider is made with: none by default, or the text that the
 * app handed in.
 */
public final class ProtectionConfig {
    final StringHolder text;

    private ProtectionConfig(StringHolder text) {
        this.text = text;
    }

    public static ProtectionConfig defaults() {
        return new ProtectionConfig(null);
    }

    public static ProtectionConfig from(StringHolder text) {
        return new ProtectionConfig(text);
    }
}
