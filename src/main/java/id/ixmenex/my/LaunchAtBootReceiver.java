/*
 * Starts MainActivity in a new task when the boot-completed broadcast arrives, but only if the
 * boolean preference LAUNCH_AT_BOOT is true.
 */
package id.ixmenex.my;

import kotlin.jvm.internal.Intrinsics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public final class LaunchAtBootReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");

        Context appContext = App.ContextProvider.getAppContext();
        // A file named packageName + "_preferences" is the one that default shared preferences
        // use, so this reads the same store as code that calls getDefaultSharedPreferences.
        SharedPreferences prefs = appContext.getSharedPreferences(appContext.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(prefs, "getDefaultSharedPreferences(...)");
        prefs.edit();

        // Any other action, or a LAUNCH_AT_BOOT that is missing or false, leaves the receiver
        // doing nothing. areEqual also accepts a null action without throwing.
        boolean launchAtBoot = Intrinsics.areEqual(intent.getAction(), "android.intent.action.BOOT_COMPLETED") &&
                prefs.getBoolean("LAUNCH_AT_BOOT", false);
        if (launchAtBoot) {
            Intent openAppIntent = new Intent(context, MainActivity.class);
            // A receiver's context has no activity task of its own, so FLAG_ACTIVITY_NEW_TASK is
            // required to start an activity from it.
            openAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(openAppIntent);
        }
    }
}
