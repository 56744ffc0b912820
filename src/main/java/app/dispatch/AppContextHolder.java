package app.dispatch;

import android.content.Context;

import id.ixmenex.my.App;

public final class AppContextHolder {
    public final Context appContext;

    public AppContextHolder() {
        // Fetch the application context by invoking the getter method
        appContext = App.Companion.getAppContext();
    }
}
