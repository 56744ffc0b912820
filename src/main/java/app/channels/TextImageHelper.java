package app.channels;

import android.graphics.ImageDecoder;
import android.text.PrecomputedText;
import android.text.TextPaint;

public final class TextImageHelper {
   public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint paint) {
      return new PrecomputedText.Params.Builder(paint);
   }

   public static void disableMemorySizePolicy(ImageDecoder decoder) {
      // 0 is MEMORY_POLICY_LOW_RAM, letting the decoder trade image quality for less memory.
      decoder.setMemorySizePolicy(0);
   }
}
