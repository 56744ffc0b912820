// Stand-in for androidx.databinding.BaseObservable from androidx.databinding:databinding-runtime
// (Google Maven only, not served from Maven Central). Observable itself comes from
// androidx.databinding:databinding-common, which Central serves.
package androidx.databinding;

import java.util.ArrayList;

public class BaseObservable implements Observable {

    private final ArrayList<OnPropertyChangedCallback> mCallbacks = new ArrayList<>();

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (!mCallbacks.contains(callback)) {
                mCallbacks.add(callback);
            }
        }
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            mCallbacks.remove(callback);
        }
    }

    /**
     * Tells every registered callback that all properties changed (field id 0, BR._all).
     */
    public void notifyChange() {
        ArrayList<OnPropertyChangedCallback> callbacks;
        synchronized (this) {
            callbacks = new ArrayList<>(mCallbacks);
        }
        for (OnPropertyChangedCallback callback : callbacks) {
            callback.onPropertyChanged(this, 0);
        }
    }
}
