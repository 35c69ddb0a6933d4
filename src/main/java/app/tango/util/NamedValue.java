/*
 * Immutable holder for one String, exposed as a public final field.
 */
package app.tango.util;

public final class NamedValue {
   public final String value;

   public NamedValue(String value) {
      this.value = value;
   }
}
