/*
 * Stateless Operation that casts its argument to URL and returns what UrlHandler.access$2700
 * yields; an argument that is not a URL throws ClassCastException.
 */
package app.tango.security;

import java.net.URL;

final class UrlOperation implements Operation {
    public static final UrlOperation INSTANCE = new UrlOperation();

    public UrlOperation() {
    }

    @Override
    public final Object perform(Object url) {
        return UrlHandler.access$2700((URL) url);
    }
}
