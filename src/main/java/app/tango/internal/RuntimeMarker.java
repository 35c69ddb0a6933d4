/*
 * Marker annotation with no members, allowed only on methods and retained at runtime so reflection
 * can detect it.
 */
package app.tango.internal;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(value = {ElementType.METHOD})
@Retention(value = RetentionPolicy.RUNTIME)
public @interface RuntimeMarker {
}
