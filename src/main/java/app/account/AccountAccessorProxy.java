/*
 * Wraps a remote IBinder as an IInterface tied to a fixed descriptor string; asBinder returns that
 * same binder, and the class itself sends nothing over it.
 */
package app.account;

import android.os.IBinder;
import android.os.IInterface;

public class AccountAccessorProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public AccountAccessorProxy(IBinder remote) {
        this.remote = remote;
        this.descriptor = "com.google.android.gms.common.internal.IAccountAccessor";
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
