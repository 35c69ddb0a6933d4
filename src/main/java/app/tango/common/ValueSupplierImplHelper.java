/*
 * ValueSupplier singleton whose get returns the Long produced by calling
 * app.tango.util.Clock.dispatch with an empty argument array and fixed keys.
 */
package app.tango.common;

final class ValueSupplierImplHelper
    implements ValueSupplier {

  public static final ValueSupplierImplHelper INSTANCE = new ValueSupplierImplHelper();

  public ValueSupplierImplHelper() {}

  @Override
  public Object get() {
    return ((Long) app.tango.util.Clock.dispatch(new Object[0], -1244362419, 1244362419, (int) System.currentTimeMillis())).longValue();
  }
}
