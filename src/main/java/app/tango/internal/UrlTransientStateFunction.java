/*
 * Stateless two-argument function that casts its inputs to a URL and a RequestOptions and returns
 * what the RequestClient accessor gives for them; wrong input types throw ClassCastException.
 */
package app.tango.internal;

import java.net.URL;

final class UrlTransientStateFunction implements BinaryFunction {
    public static final UrlTransientStateFunction INSTANCE = new UrlTransientStateFunction();

    public UrlTransientStateFunction() {}

    @Override
    public final Object apply(Object o, Object o2) {
        return RequestClient.access$3700((URL) o, (RequestOptions) o2);
    }
}
