/*
 * Small wrappers around Android text-layout and image-decoding calls.
 */
package app.channels;

import android.graphics.ImageDecoder;
import android.text.PrecomputedText;

public final class ImageDecoderHelper {
   public static void buildParams(PrecomputedText.Params.Builder builder) {
      // The Params built here are discarded and not returned to the caller.
      builder.build();
   }

   public static void checkSource(Object source) {
      // The cast is the only effect: a source that is not an ImageDecoder.Source throws
      // ClassCastException.
      ImageDecoder.Source decoderSource = (ImageDecoder.Source) source;
   }

   public static void setDefaultAllocator(ImageDecoder decoder) {
      // A software allocation keeps bitmap pixels in ordinary memory.
      decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
   }

   public static void setHardwareAllocator(ImageDecoder decoder) {
      // Hardware bitmaps are immutable.
      decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
   }
}
