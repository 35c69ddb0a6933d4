/*
 * Listener told when loading of a page path starts and finishes.
 */
package com.mibevex.services;

public interface LoadingInterface {
	void onStartLoading(String pagePath);
	void onFinishLoading(String pagePath);
}
