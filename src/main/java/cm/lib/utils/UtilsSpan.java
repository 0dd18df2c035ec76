package cm.lib.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

/**
 * Spans on the first occurrence of a piece of text; text that does not occur is left as it is.
 */
public class UtilsSpan {
    public static void setColorSpan(SpannableString span, String target, int color) {
        int start = span.toString().indexOf(target);
        if (start < 0) {
            return;
        }
        span.setSpan(new ForegroundColorSpan(color), start, start + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** The text shows in color and runs onClick when tapped (its TextView needs a LinkMovementMethod). */
    public static void setClickSpan(SpannableString span, int color, String target, Runnable onClick) {
        int start = span.toString().indexOf(target);
        if (start < 0) {
            return;
        }
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onClick.run();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, start + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
