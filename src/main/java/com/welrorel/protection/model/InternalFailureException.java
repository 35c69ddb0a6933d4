/*
 * Concrete ProtectionException: the two-argument constructor supplies an empty OptionalValue, and
 * both run the exception through CallDispatcher.dispatch before the superclass receives it.
 */
package com.welrorel.protection.model;

import app.tango.internal.CallDispatcher;
import app.tango.internal.OptionalValue;

import proguard.annotation.Keep;

@Keep
public final class InternalFailureException extends ProtectionException {

    public InternalFailureException(Exception e, long timestamp) {
        this(e, timestamp, OptionalValue.empty());
    }

    public InternalFailureException(Exception e, long timestamp, OptionalValue<Long> interval) {
        super((Exception) CallDispatcher.dispatch(new Object[]{e}, -595264232, 595264232, (int) System.currentTimeMillis()), timestamp, interval);
    }
}
