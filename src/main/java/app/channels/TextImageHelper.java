package app.channels;

import android.graphics.ImageDecoder;
import android.text.PrecomputedText;
import android.text.TextPaint;

public final class TextImageHelper {
   public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint paint) {
      return new PrecomputedText.Params.Builder(paint);
   }

   public static void disableMemorySizePolicy(ImageDecoder decoder) {
      // The low-RAM policy lets the decoder trade image quality for less memory.
      decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
   }
}
