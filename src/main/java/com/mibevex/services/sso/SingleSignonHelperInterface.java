/*
 * Callbacks a host registers on SingleSignonHelper to receive forwarded page start, finish and
 * error events, plus titles taken from query parameters.
 */
package com.mibevex.services.sso;

import android.graphics.Bitmap;
import android.webkit.WebView;

public interface SingleSignonHelperInterface {

    void onPageFinished(WebView view, String url);

    void onPageStarted(WebView view, String url, Bitmap bitmap);

    void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

    void updateTitle(WebView view, String title);
}
