/*
 * Kotlin function object that maps one byte to two lowercase hex digits, for use as the element
 * transform when joining byte arrays into hex text.
 */
package app.channels;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.CharsKt;

public final class ByteToHexMapper extends Lambda implements Function1 {
   public static final ByteToHexMapper INSTANCE = new ByteToHexMapper(1);

   public ByteToHexMapper(int arity) {
      super(arity);
   }

   // Maps a byte to its hexadecimal text.
   @Override
   public final Object invoke(Object value) {
      int unsigned = ((Number) value).byteValue() & 255;
      CharsKt.checkRadix(16);
      String hex = Integer.toString(unsigned, 16);
      Intrinsics.checkNotNullExpressionValue(hex, "toString(...)");
      // Pads to two characters: byte 10 gives "a", which is returned as "0a".
      return StringsKt.padStart(hex, 2, '0');
   }
}
