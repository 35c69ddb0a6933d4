/*
 * Adapts a ResolverSource and a ContentResolver to ValueProvider; each provide() call reads afresh
 * through ResolverSourceAccess.read and keeps no cached value.
 */
package app.tango.protection;

import android.content.ContentResolver;

final class ResolverValueProvider implements ValueProvider {

    private final ResolverSource source;
    private final ContentResolver resolver;

    public ResolverValueProvider(ResolverSource source, ContentResolver resolver) {
        this.source = source;
        this.resolver = resolver;
    }

    @Override
    public final Object provide() {
        return ResolverSourceAccess.read(source, resolver);
    }
}
