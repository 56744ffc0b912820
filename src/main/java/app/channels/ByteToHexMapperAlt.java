package app.channels;

import h4.o_2;

public final class ByteToHexMapperAlt extends a4.k_2 implements Z3.l_2 {
   public static final ByteToHexMapperAlt INSTANCE = new ByteToHexMapperAlt(1);

   public ByteToHexMapperAlt(int arity) {
      super(arity);
   }

   // Maps a byte to its hexadecimal text.
   @Override
   public final Object d(Object value) {
      // The 255 mask turns negative bytes into 128..255, e.g. -128 gives "80".
      int unsigned = ((Number) value).byteValue() & 255;
      h4.a_2.d(16);
      String hex = Integer.toString(unsigned, 16);
      a4.j_2.e(hex, "toString(...)");
      return o_2.E(hex);
   }
}
