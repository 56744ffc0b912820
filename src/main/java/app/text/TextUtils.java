/*
 * Holds text helpers: a per-thread pair of Rects and a glyph check that delegates to Paint.
 */
package app.text;

import android.graphics.Paint;
import android.graphics.Rect;

import androidx.core.util.Pair;

public final class TextUtils {
    /**
     * Each thread gets its own value, null until that thread calls set.
     */
    public static final ThreadLocal<Pair<Rect, Rect>> boundsCache = new ThreadLocal<>();

    public static final class GlyphSupport {
        public static boolean hasGlyph(Paint paint, String str) {
            return paint.hasGlyph(str);
        }
    }
}
