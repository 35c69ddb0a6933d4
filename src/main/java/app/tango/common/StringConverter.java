/*
 * Converter singleton that casts its input to String and returns whatever
 * StringConversions.access$3800 makes of it.
 */
package app.tango.common;

final class StringConverter
    implements Converter {
  public static final StringConverter INSTANCE = new StringConverter();

  public StringConverter() {}

  @Override
  public Object convert(Object s) {
    return StringConversions.access$3800((String)s);
  }
}
