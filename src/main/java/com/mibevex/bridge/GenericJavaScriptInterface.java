/*
 * Host callback that receives height updates and banner-close requests from the bridge.
 */
package com.mibevex.bridge;

public interface GenericJavaScriptInterface {

    void handleHeightUpdate(int heightInPixels);

    void closeBanner();

}
