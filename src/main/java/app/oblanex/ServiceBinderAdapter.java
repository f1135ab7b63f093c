/*
 * Serves as a binder-to-interface factory and as a flag supplier that returns the current numeric
 * flag value as an int.
 */
package app.oblanex;

import android.os.IBinder;

import app.core.BinderInterfaceFactory;
import app.core.ServiceStub;
import app.measurement.tasks.FlagSupplier;
import app.runtime.FlagValues;

public final class ServiceBinderAdapter implements BinderInterfaceFactory, FlagSupplier {

  public static final int defaultVersion;

  public static final BinderInterfaceFactory sharedFactory;

  public static final ServiceBinderAdapter sharedInstance;

  static {
    defaultVersion = 0;
    // Two separate instances are created, one typed as BinderInterfaceFactory and one as the
    // concrete class; they behave identically.
    sharedFactory = new ServiceBinderAdapter();
    sharedInstance = new ServiceBinderAdapter();
  }

  @Override
  public Object get() {
    // Narrowing to int drops any higher bits of the numeric value before boxing as Integer.
    return (int) FlagValues.INSTANCE.get().numericValue();
  }

  @Override
  public Object fromBinder(IBinder binder) {
    return ServiceStub.asInterface(binder);
  }

}
