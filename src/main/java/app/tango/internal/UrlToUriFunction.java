package app.tango.internal;

import java.net.URL;

final class UrlToUriFunction implements ValueMapper
{
    public static final UrlToUriFunction INSTANCE;
    
    static {
        INSTANCE = new UrlToUriFunction();
    }
    
    public UrlToUriFunction() {
    }
    
    @Override
    public final Object map(final Object o) {
        try {
            return ((URL)o).toURI();
        }
        catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
    
    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        throw (T)t;
    }
}
