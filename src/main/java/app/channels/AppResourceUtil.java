/*
 * Derives bytes and text from the app's own package data and string resources. getAppSignatureHash
 * digests the first signing certificate and Base64-encodes it, choosing the signing API by
 * platform level. The two resource readers load a string resource and pass it through
 * ResourceDecoder. One returns those bytes as they are; the other uses them as a format pattern.
 * Both turn any Exception into a zero-length array, and no state is kept between calls.
 */
package app.channels;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Base64;

import app.dispatch.ResourceDecoder;
import kotlin.text.StringsKt;
import util.StringDecoder;

import java.security.MessageDigest;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class AppResourceUtil {
   // Hash of the first signing certificate, Base64 without '=' characters; empty if none.
   public static final String getAppSignatureHash(Context context) {
      try {
         PackageManager pm = context.getPackageManager();
         int sdk = Build.VERSION.SDK_INT;
         // Signing certificates on API 28+, legacy signatures below.
         PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), sdk >= 28 ? 134217728 : 64);
         Signature signature = null;
         // signingInfo is read only on API 28 and later; older devices go through the legacy
         // signatures array.
         if (sdk >= 28) {
            Signature[] signers = packageInfo.signingInfo.getApkContentsSigners();
            Intrinsics.checkNotNullExpressionValue(signers, "getApkContentsSigners(...)");
            // With no signer, signature stays null and the method returns an empty string instead
            // of failing.
            if (signers.length != 0) {
               signature = signers[0];
            }
         } else {
            Signature[] signatures = packageInfo.signatures;
            Intrinsics.checkNotNullExpressionValue(signatures, "signatures");
            if (signatures.length != 0) {
               signature = signatures[0];
            }
         }

         String hash = "";
         if (signature != null) {
            byte[] certBytes = signature.toByteArray();
            String encoded = Base64.encodeToString(MessageDigest.getInstance(StringDecoder.decode("m6r8BU0hBhg3qL")).digest(certBytes), 2);
            Intrinsics.checkNotNullExpressionValue(encoded, "encodeToString(...)");
            hash = StringsKt.replace(encoded, "=", "", false);
         }

         return hash;
      } catch (Throwable thrown) {
         // Any failure, such as a missing package or an unavailable digest, is rethrown unchanged,
         // without being wrapped or declared.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Decodes the resource string to UTF-8 text, formats it with args, and returns the UTF-8 bytes
    * of the result.
    */
   public static final byte[] getFormattedResourceBytes(Context context, int resourceId, String methodName, Object... args) {
      Intrinsics.checkNotNullParameter(context, "<this>");

      byte[] res;
      try {
         String tag = ResourceDecoder.TAG;
         String rawString = context.getString(resourceId);
         Intrinsics.checkNotNullExpressionValue(rawString, "getString(...)");
         byte[] bytes = ResourceDecoder.decode(rawString);
         String decoded = new String(bytes, Charsets.UTF_8);
         Object[] argsCopy = Arrays.copyOf(args, args.length);
         String formatted = String.format(decoded, Arrays.copyOf(argsCopy, argsCopy.length));
         res = formatted.getBytes(Charsets.UTF_8);
         Intrinsics.checkNotNullExpressionValue(res, "getBytes(...)");
      } catch (Exception e) {
         res = "".getBytes(Charsets.UTF_8);
         Intrinsics.checkNotNullExpressionValue(res, "getBytes(...)");
      }

      return res;
   }

   public static final byte[] getResourceBytes(int resourceId, Context context, String methodName) {
      Intrinsics.checkNotNullParameter(context, "<this>");

      byte[] res;
      try {
         String tag = ResourceDecoder.TAG;
         String rawString = context.getString(resourceId);
         Intrinsics.checkNotNullExpressionValue(rawString, "getString(...)");
         // Unlike getFormattedResourceBytes, the decoded bytes are returned as they are, with no
         // text or format step.
         res = ResourceDecoder.decode(rawString);
      } catch (Exception e) {
         res = "".getBytes(Charsets.UTF_8);
         Intrinsics.checkNotNullExpressionValue(res, "getBytes(...)");
      }

      return res;
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
