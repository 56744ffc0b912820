package app.dispatch;

import android.content.Context;

import id.ixmenex.my.App;

public final class AppContextHolder {
    public final Context appContext;

    public AppContextHolder() {
        // Obtain the instance of the Application class
        App app = App.instance;
        // Fetch the application context by invoking the getter method
        appContext = App.Companion.getAppContext();
    }
}
