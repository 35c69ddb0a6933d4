package app.tango.internal;

import java.net.URL;

final class UrlRequestFunction implements ObjectFunction
{
    private final RequestHandler handler;
    private final URL url;
    
    public UrlRequestFunction(final RequestHandler handler, final URL url) {
        this.handler = handler;
        this.url = url;
    }
    
    @Override
    public final Object apply(final Object o)
    {
        return RequestDispatcher.access$3100(this.handler, this.url, (RequestInput)o);
    }
}
