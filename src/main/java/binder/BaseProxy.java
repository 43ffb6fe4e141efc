package binder;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Base of the client side of a binder interface: it keeps the remote binder and the interface's
 * descriptor.
 */
public class BaseProxy implements IInterface {

    private final IBinder remote;
    private final String descriptor;

    protected BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    protected String getInterfaceDescriptor() {
        return descriptor;
    }
}
