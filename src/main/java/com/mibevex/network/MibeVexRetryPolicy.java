package com.mibevex.network;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.mibevex.extras.DynamicProperties;

/**
 * Timeout from DynamicProperties.network_timeout. Only GET requests are retried (once); a POST,
 * PUT or DELETE is sent once, so a slow answer does not repeat a login or an update.
 */
public class MibeVexRetryPolicy extends DefaultRetryPolicy {

    public <T> MibeVexRetryPolicy(Request<T> request) {
        super(DynamicProperties.getInstance().getNetwork_timeout(),
                request.getMethod() == Request.Method.GET ? 1 : 0,
                DEFAULT_BACKOFF_MULT);
    }
}
