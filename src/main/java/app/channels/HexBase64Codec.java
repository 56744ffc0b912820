package app.channels;

import android.util.Base64;

import kotlin.text.StringsKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Locale;

import okhttp3.Request;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.CharsKt;

public final class HexBase64Codec {
   // Turns the bytes into hex pairs, parses each pair back to a byte and Base64-decodes the result.
   public static final String decodeHexBase64String(byte[] encodedData) {
      ArrayList hexPairs = new ArrayList(StringsKt.chunked(ArraysKt.joinToString(encodedData, "", "", "", -1, "...", ByteToHexMapper.INSTANCE), 2));
      ArrayList byteValues = new ArrayList(CollectionsKt.collectionSizeOrDefault(hexPairs, 10));

      for (String pair : (ArrayList<String>) hexPairs) {
         // Locale.ROOT keeps the case mapping independent of the device locale; radix-16 parsing
         // accepts either case.
         String upper = pair.toUpperCase(Locale.ROOT);
         Intrinsics.checkNotNullExpressionValue(upper, "toUpperCase(...)");
         CharsKt.checkRadix(16);
         byteValues.add(Byte.valueOf((byte) Integer.parseInt(upper, 16)));
      }

      // Input that is not valid Base64 makes decode throw
      // IllegalArgumentException.
      byte[] decoded = Base64.decode(CollectionsKt.toByteArray(byteValues), Base64.NO_WRAP);
      Intrinsics.checkNotNullExpressionValue(decoded, "decode(...)");
      return new String(decoded, Charsets.UTF_8);
   }

   // URL-safe Base64 with surrounding whitespace and trailing '=' removed.
   public static final String encodeBase64Unpadded(byte[] data) {
      // '-' and '_' replace '+' and '/'; without NO_WRAP the output ends in a
      // newline, e.g. byte 0x01 gives "AQ==\n", returned as "AQ".
      String encoded = Base64.encodeToString(data, Base64.URL_SAFE);
      Intrinsics.checkNotNullExpressionValue(encoded, "encodeToString(...)");
      String trimmed = StringsKt.trim((CharSequence) encoded).toString();
      char[] padding = new char[]{'='};
      Intrinsics.checkNotNullParameter(trimmed, "<this>");
      // Scans back from the end past '=' characters; an empty or all-'=' string returns "".
      int index = trimmed.length() - 1;
      CharSequence result;
      if (index >= 0) {
         while (true) {
            int next = index - 1;
            char c = trimmed.charAt(index);
            int match = 0;

            while (true) {
               if (match >= 1) {
                  match = -1;
                  break;
               }

               if (c == padding[match]) {
                  break;
               }

               ++match;
            }

            if (match < 0) {
               result = trimmed.subSequence(0, index + 1);
               return result.toString();
            }

            if (next < 0) {
               break;
            }

            index = next;
         }
      }

      result = "";
      return result.toString();
   }

   public static final Request buildRequest(byte[] urlBytes) {
      Request.Builder builder = new Request.Builder();
      // The bytes are read as UTF-8 text before reaching the builder.
      builder.url(new String(urlBytes, Charsets.UTF_8));
      Request request = builder.build();
      return request;
   }
}
