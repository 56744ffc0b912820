/*
 * Sets the text view up for an endless one-line marquee in every constructor, so it behaves the
 * same whether it is created in code or inflated from XML.
 */
package id.ixmenex.my.extra;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One-line channel name that scrolls (marquee) when it does not fit. TextView runs the marquee
 * while the view is selected, so the row's focus handling selects it (FocusListener).
 */
public class ScrollTextView extends AppCompatTextView {

    public ScrollTextView(Context context) {
        super(context);
        setUpMarquee();
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpMarquee();
    }

    public ScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUpMarquee();
    }

    private void setUpMarquee() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 is TextView's repeat-forever value, so the marquee never stops after a fixed number
        // of runs.
        setMarqueeRepeatLimit(-1);
        // Horizontal scrolling lets the text be laid out wider than the view, which gives the
        // marquee something to scroll.
        setHorizontallyScrolling(true);
    }
}
