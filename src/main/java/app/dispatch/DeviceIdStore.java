/*
 * Gives the app a 16-character device id, kept encrypted in the app's private SharedPreferences
 * under a key derived from the package's first install time. getDeviceId reads the stored value
 * and decrypts it. If the value is missing or decryption throws, it makes a new random id,
 * encrypts and saves it, then returns it. The constructor gets the app context and opens the
 * preferences and one editor, and getDeviceId reuses both.
 */
package app.dispatch;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import id.ixmenex.my.App;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.CharRange;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class DeviceIdStore {
    public final Context context;
    public final SharedPreferences preferences;
    /**
     * A single editor is created per instance and reused for every save made through this object.
     */
    public final SharedPreferences.Editor editor;

    public DeviceIdStore() {
        context = App.ContextProvider.getAppContext();
        // The file is the package name plus "_preferences" in private mode; FavoriteStore reads
        // its "SELECTED" value through the same preferences.
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        preferences = sharedPreferences;
        editor = sharedPreferences.edit();
    }


    public final String getDeviceId()  {
        SharedPreferences.Editor edit = editor;
        Context context = this.context;
        String installTime;
        try {
            // firstInstallTime is in milliseconds, turned into a decimal string; a
            // NameNotFoundException is rethrown unchecked through sneakyThrow.
            installTime = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime);
        } catch (PackageManager.NameNotFoundException e) {
            throw sneakyThrow(e);
        }
        // Key is the install time padded or cut to 16 characters
        String key = installTime;
        if (installTime.length() < 16) {
            // A short time string is padded with its own leading characters: a 13-character string
            // gets its first 3 characters appended, giving 16.
            String substring = key.substring(0, 16 - installTime.length());
            key = installTime.concat(substring);
        } else if (installTime.length() > 16) {
            // A longer string keeps only its first 16 characters, so the key is always 16
            // characters long.
            key = installTime.substring(0, 16);
        }

        try {
            SharedPreferences sharedPreferences = preferences;


            String stored = sharedPreferences.getString("f246a10adf6b09fc1cb347694e5a88cd", null);
            if (stored == null) {
                // Throwing on a missing value sends first use down the same generation path as a
                // failed decrypt.
                throw new Exception();
            }
            return CryptoHelper.decrypt(stored, key);
        } catch (Exception e) {
            // Generate a new 16-character id from A-Z and 0-9 and store it encrypted
            CharRange letters = new CharRange('A', 'Z');
            CharRange digits = new CharRange('0', '9');
            ArrayList list;
            // Either branch yields the 36 characters A–Z followed by 0–9.
            if ((Object) letters instanceof Collection) {
                list = (ArrayList) CollectionsKt.plus((Collection) (Object) letters, digits);
            } else {
                list = new ArrayList();
                CollectionsKt.addAll(list, letters);
                CollectionsKt.addAll(list, digits);
            }
            ArrayList list2 = new ArrayList(list);
            IntProgression range = new IntRange(1, 16);
            // collectionSizeOrDefault gives 16 for the range 1..16, so the list is sized for the
            // whole id.
            ArrayList values = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
            IntIterator iterator = range.iterator();
            SecureRandom random = new SecureRandom();

            while (iterator.hasNext()) {
                iterator.nextInt();

                int size = list2.size();
                // Each of the 16 characters is drawn from all 36 with SecureRandom, independently
                // of the others.
                Object character = list2.get(random.nextInt(size));
                values.add((Character) character);
            }
            // Empty separator, prefix and postfix with limit -1 join all 16 characters into one
            // plain string.
            String joinToString = CollectionsKt.joinToString(values, "", "", "", -1, "...", null);
            try {
                // A failed encrypt or save is ignored, and the new id is still returned.
                edit.putString("f246a10adf6b09fc1cb347694e5a88cd", CryptoHelper.encrypt(joinToString, key));
                edit.apply();
            } catch (Exception e2) {
            }
            return joinToString;
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception leave without a throws clause; the
        // RuntimeException return type lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
