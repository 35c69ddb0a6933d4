/*
 * Stateless Mapper that casts its input to ProtectionException and returns what
 * ErrorTranslator.access$2900 makes of it. It has no fields, so the shared INSTANCE can be reused.
 */
package app.tango.protection;

import com.welrorel.protection.model.ProtectionException;

final class ProtectionExceptionMapper implements Mapper {
    public static final ProtectionExceptionMapper INSTANCE = new ProtectionExceptionMapper();

    public ProtectionExceptionMapper() {}

    @Override
    public final Object apply(Object it) {
        return ErrorTranslator.access$2900((ProtectionException) it);
    }
}
