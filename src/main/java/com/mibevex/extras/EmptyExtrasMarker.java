/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.mibevex.extras;

public abstract class EmptyExtrasMarker {
}
