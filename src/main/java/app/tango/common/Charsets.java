/*
 * Exposes the standard UTF-8 charset as a constant and, while loading, mixes the counter fields
 * once.
 */
package app.tango.common;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Charsets {
    // Opaque state counters
    private static int primaryState = 1;
    private static int secondaryState = 0;
    public static final Charset UTF_8;

    static {
        UTF_8 = StandardCharsets.UTF_8;
        int state = secondaryState;
        int doubled = ((state ^ 71) | (state & 71)) << 1;
        int negated = -(((~state) & 71) | (state & (-72)));
        int mixed = (doubled & negated) + (doubled | negated);
        // From secondaryState 0, doubled is 142 and negated is -71; (x&y)+(x|y) is their sum, 71,
        // so primaryState becomes 71.
        primaryState = mixed % 128;
        if (mixed % 2 == 0) {
            throw null;
        }
    }
}
