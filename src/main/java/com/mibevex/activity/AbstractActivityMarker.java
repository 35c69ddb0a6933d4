/*
 * Declares an abstract class with no members, so it adds no behavior.
 */
package com.mibevex.activity;

public abstract class AbstractActivityMarker {

	
	
	
}
