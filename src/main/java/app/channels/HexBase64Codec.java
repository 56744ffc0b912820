package app.channels;

import android.util.Base64;

import h4.o_2;
import h4.p_2;

import java.util.ArrayList;
import java.util.Locale;

import o4.v_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.CharsKt;

public final class HexBase64Codec {
   // Turns the bytes into hex pairs, parses each pair back to a byte and Base64-decodes the result.
   public static final String decodeHexBase64String(byte[] encodedData) {
      ArrayList hexPairs = p_2.T(O3.f_2.f(encodedData, ByteToHexMapper.INSTANCE));
      ArrayList byteValues = new ArrayList(O3.i_2.d(hexPairs));

      for (String pair : (ArrayList<String>) hexPairs) {
         // Locale.ROOT keeps the case mapping independent of the device locale; radix-16 parsing
         // accepts either case.
         String upper = pair.toUpperCase(Locale.ROOT);
         Intrinsics.checkNotNullExpressionValue(upper, "toUpperCase(...)");
         CharsKt.checkRadix(16);
         byteValues.add(Byte.valueOf((byte) Integer.parseInt(upper, 16)));
      }

      // Flag 2 is NO_WRAP; input that is not valid Base64 makes decode throw
      // IllegalArgumentException.
      byte[] decoded = Base64.decode(O3.n_2.k(byteValues), 2);
      Intrinsics.checkNotNullExpressionValue(decoded, "decode(...)");
      return new String(decoded, Charsets.UTF_8);
   }

   // URL-safe Base64 with surrounding whitespace and trailing '=' removed.
   public static final String encodeBase64Unpadded(byte[] data) {
      // Flag 8 is URL_SAFE ('-' and '_' replace '+' and '/'); without NO_WRAP the output ends in a
      // newline, e.g. byte 0x01 gives "AQ==\n", returned as "AQ".
      String encoded = Base64.encodeToString(data, 8);
      Intrinsics.checkNotNullExpressionValue(encoded, "encodeToString(...)");
      String trimmed = o_2.S(encoded).toString();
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

   public static final v_2 parseConfig(byte[] configBytes) {
      v_2.a_2 builder = new v_2.a_2();
      // The bytes are read as text in the Charsets.UTF_8 charset before reaching the builder.
      builder.f(new String(configBytes, Charsets.UTF_8));
      v_2 config = builder.b();
      return config;
   }
}
