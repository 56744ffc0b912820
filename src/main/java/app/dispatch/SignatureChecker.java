/*
 * Holds shared network state and checks the app's signing certificate. networkState is filled by
 * NetworkStateCallback and read by isOnline. verifySignature takes the first signer of the
 * installed package, hashes it with SHA-1 and Base64-encodes the digest without line wraps. It
 * calls onMismatch only when a hash was made and differs from the expected one, so a missing
 * signer or a hashing error leads to no call.
 */
package app.dispatch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.os.Build;
import android.util.Base64;

import id.ixmenex.my.App;

import java.security.MessageDigest;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;

public final class SignatureChecker {
    /**
     * These static fields are not assigned in this class.
     */
    public static NetworkStateCallback networkCallback;
    public static ConnectivityManager connectivityManager;
    public static final SignatureChecker instance = new SignatureChecker();
    public static final MutableLiveData<Boolean> networkState = new MutableLiveData<>();

    /**
     * Only a stored TRUE means online. No value yet (null), FALSE or any other value gives false.
     */
    public static boolean isOnline() {
        Object value = networkState.getValue();
        return Boolean.TRUE.equals(value);
    }

    @SuppressLint("PackageManagerGetSignatures")
    public static Signature getSignature(Context context) {
        try {
            // Below API 28 the older signatures field is read with flag 64 (GET_SIGNATURES); from
            // API 28 it uses signingInfo with flag 134217728 (GET_SIGNING_CERTIFICATES).
            if (Build.VERSION.SDK_INT < 28) {
                Signature[] signatures =
                        context
                                .getPackageManager()
                                .getPackageInfo(context.getPackageName(), 64)
                                .signatures;
                // An empty signer array gives null, and the caller then skips the check.
                return signatures.length == 0 ? null : signatures[0];
            } else {
                // A package without signer records (as the Robolectric host reports its own app)
                // has no first signer, the same as an empty list.
                android.content.pm.SigningInfo signingInfo = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 134217728).signingInfo;
                if (signingInfo == null || signingInfo.getApkContentsSigners() == null) {
                    return null;
                }
                // Package info is fetched a second time here, and only the first APK content
                // signer is used.
                Signature[] signatures =
                        context
                                .getPackageManager()
                                .getPackageInfo(context.getPackageName(), 134217728)
                                .signingInfo
                                .getApkContentsSigners();
                return signatures.length == 0 ? null : signatures[0];
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw sneakyThrow(e);
        }
    }

    /** The same check under the name ClientFactory calls. */
    public final void execute(String expectedHash, Function0 onMismatch) {
        verifySignature(expectedHash, onMismatch);
    }

    public final void verifySignature(String expectedHash, Function0 onMismatch) {
        Signature signature = getSignature(App.ContextProvider.getAppContext());

        if (signature != null) {
            String signatureHash = null;
            try {
                byte[] byteArray = signature.toByteArray();

                byte[] digest = MessageDigest.getInstance("SHA").digest(byteArray);
                // Flag 2 is NO_WRAP, so the string has no trailing newline that would make the
                // equality test fail.
                signatureHash = Base64.encodeToString(digest, 2);
            } catch (Exception e) {
            }
            // A null hash means the digest failed, and the mismatch callback is not run.
            if (signatureHash != null) {
                if (!signatureHash.equals(expectedHash)) {
                    onMismatch.invoke();
                }
            }
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The same unchecked-cast trick lets NameNotFoundException leave getSignature undeclared.
        throw (T) thrown;
    }
}
