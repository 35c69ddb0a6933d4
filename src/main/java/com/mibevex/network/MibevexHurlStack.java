package com.mibevex.network;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpResponse;
import com.android.volley.toolbox.HurlStack;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * HurlStack that follows redirects only for requests that allow them
 * ({@link MibeVexRequest#setAllowRedirects(boolean)}). Each network thread runs one request at a
 * time, so the request being executed is kept per thread.
 */
public class MibevexHurlStack extends HurlStack {

    private final ThreadLocal<Request<?>> currentRequest = new ThreadLocal<Request<?>>();

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        currentRequest.set(request);
        try {
            return super.executeRequest(request, additionalHeaders);
        } finally {
            currentRequest.remove();
        }
    }

    @Override
    protected HttpURLConnection createConnection(URL url) throws IOException {
        HttpURLConnection connection = super.createConnection(url);
        Request<?> request = currentRequest.get();
        if (request instanceof MibeVexRequest) {
            connection.setInstanceFollowRedirects(((MibeVexRequest) request).isAllowRedirects());
        }
        return connection;
    }
}
