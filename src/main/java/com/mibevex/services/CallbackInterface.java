/*
 * Single-method callback that hands an untyped result to its listener.
 */
package com.mibevex.services;

public interface CallbackInterface {
	void callback(Object data);
}
