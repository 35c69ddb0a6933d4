/*
 * Converter that casts its input to URL, so other types throw ClassCastException, and delegates to
 * UrlHandler.
 */
package app.tango.util;

import java.net.URL;

final class UrlConverter implements Converter {
    public static final UrlConverter INSTANCE = new UrlConverter();

    public UrlConverter() {
    }

    @Override
    public final Object convert(Object input) {
        return UrlHandler.access$2700((URL) input);
    }
}
