/*
 * Singleton ValueMapper that casts the value to Collection and returns whatever
 * CollectionSupport.access$3400 returns for it.
 */
package app.tango.o;

import java.util.Collection;

final class CollectionMapper implements ValueMapper {
    public static final CollectionMapper INSTANCE = new CollectionMapper();

    public CollectionMapper() {
    }

    @Override
    public final Object map(Object obj) {
        return CollectionSupport.access$3400((Collection) obj);
    }
}
