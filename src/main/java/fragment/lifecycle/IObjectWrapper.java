/*
 * Binder interface identified by the IObjectWrapper descriptor string, with a Stub for the local
 * side and a Proxy for remote binders; both pass the same descriptor to their base classes.
 */
package fragment.lifecycle;

import android.os.IBinder;
import android.os.IInterface;

import binder.BaseProxy;
import binder.BaseStub;

public interface IObjectWrapper extends IInterface {

    public static class Stub extends BaseStub implements IObjectWrapper {

        public static final class Proxy extends BaseProxy implements IObjectWrapper {
            Proxy(IBinder iBinder) {
                super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
            }
        }

        public Stub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        /**
         * Returns null for a null binder, the local object when the binder lives in this process
         * and already implements the interface, and a new Proxy otherwise.
         */
        public static IObjectWrapper asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (queryLocalInterface instanceof IObjectWrapper) {
                return (IObjectWrapper) queryLocalInterface;
            }
            return new Proxy(iBinder);
        }
    }
}
