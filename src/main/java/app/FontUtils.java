package app;

import android.util.TypedValue;
import android.widget.TextView;

import app.core.FontSizeConfig;

/**
 * Sizes a text by the chosen font size (a percentage of its laid-out size).
 */
public class FontUtils {
    public static void applyFontSize(TextView view, float baseSize) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseSize * FontSizeConfig.getFontSize() / 100f);
    }
}
