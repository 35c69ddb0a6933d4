/*
 * Stateless mapper that casts its input to File and returns ProtectionException.access$3400 of it;
 * INSTANCE serves shared use.
 */
package app.tango.internal;

import java.io.File;

final class FileMapper implements ValueMapper {
    public static final FileMapper INSTANCE = new FileMapper();

    public FileMapper() {
    }

    @Override
    public final Object map(Object obj) {
        return ProtectionException.access$3400((File) obj);
    }
}
