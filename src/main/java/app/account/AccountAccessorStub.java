/*
 * Base Binder that registers itself under the descriptor given to its constructor and routes
 * incoming calls to dispatchTransaction. For user-range codes, onTransact first checks the
 * interface token. As shown, dispatchTransaction returns false for every code, so a call does
 * anything only if a subclass overrides it.
 */
package app.account;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class AccountAccessorStub extends Binder implements IInterface {
    public AccountAccessorStub(String descriptor) {
        // Registering this object as the local interface lets queryLocalInterface with the same
        // descriptor return it directly, without a parcel round trip.
        this.attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the user range (0xFFFFFF) are system transactions handled by Binder itself
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // Throws SecurityException if the parcel does not begin with this binder's descriptor
            // token, so a call for another interface never reaches dispatchTransaction.
            data.enforceInterface(getInterfaceDescriptor());
        }
        // System codes that Binder's own handling does not consume also fall through to here.
        return dispatchTransaction(code, data, reply);
    }
}
