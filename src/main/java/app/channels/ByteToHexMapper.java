package app.channels;

import h4.o_2;

public final class ByteToHexMapper extends a4.k_2 implements Z3.l_2 {
   public static final ByteToHexMapper INSTANCE = new ByteToHexMapper(1);

   public ByteToHexMapper(int arity) {
      super(arity);
   }

   // Maps a byte to its hexadecimal text.
   @Override
   public final Object d(Object value) {
      // Masking with 255 maps the signed byte to 0..255, so -1 becomes "ff" instead of "-1".
      int unsigned = ((Number) value).byteValue() & 255;
      h4.a_2.d(16);
      String hex = Integer.toString(unsigned, 16);
      a4.j_2.e(hex, "toString(...)");
      return o_2.E(hex);
   }
}
