package app.channels;

import android.graphics.ImageDecoder;
import android.text.PrecomputedText;

public final class ImageDecoderHelper {
   public static void buildParams(PrecomputedText.Params.Builder builder) {
      builder.build();
   }

   public static void checkSource(Object source) {
      // Anything other than an ImageDecoder.Source throws ClassCastException here.
      ImageDecoder.Source decoderSource = (ImageDecoder.Source) source;
   }

   public static void setDefaultAllocator(ImageDecoder decoder) {
      // 1 is ALLOCATOR_SOFTWARE, keeping bitmap pixels in ordinary memory.
      decoder.setAllocator(1);
   }

   public static void setHardwareAllocator(ImageDecoder decoder) {
      // 3 is ALLOCATOR_HARDWARE; such bitmaps are immutable.
      decoder.setAllocator(3);
   }
}
