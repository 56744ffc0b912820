/*
 * Kotlin function object with the same mapping as ByteToHexMapper, turning one byte into two
 * lowercase hex digits.
 */
package app.channels;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.CharsKt;

public final class ByteToHexMapperAlt extends Lambda implements Function1 {
   public static final ByteToHexMapperAlt INSTANCE = new ByteToHexMapperAlt(1);

   public ByteToHexMapperAlt(int arity) {
      super(arity);
   }

   // Maps a byte to its hexadecimal text.
   @Override
   public final Object invoke(Object value) {
      // Masking with 255 makes negative bytes positive: byte -1 becomes 255 and prints as "ff".
      int unsigned = ((Number) value).byteValue() & 255;
      CharsKt.checkRadix(16);
      String hex = Integer.toString(unsigned, 16);
      Intrinsics.checkNotNullExpressionValue(hex, "toString(...)");
      return StringsKt.padStart(hex, 2, '0');
   }
}
