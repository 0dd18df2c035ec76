/*
 * Text view that applies a font-size scale to the text size it had at construction, through
 * FontUtils. It applies once on its first window focus, and again each time
 * "event_change_font_size" arrives on the Bus, if the context is a LifecycleOwner. Every
 * application starts from the same stored base size, so repeated events don't compound.
 */
package com.alvaza.sport.view;

import androidx.lifecycle.LifecycleOwner;
import app.FontUtils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import cm.lib.utils.Bus;

public class ChangeFontTextView extends AppCompatTextView {

    // 最初のテキストサイズを保存
    public float baseTextSize;
    // フォント変更済みフラグ
    public boolean fontApplied;

    public ChangeFontTextView(Context context) {
        this(context, null);
    }

    public ChangeFontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChangeFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        baseTextSize = getTextSize();
        // Without a LifecycleOwner context there is no subscription, and only the first-focus
        // application happens.
        if (context instanceof LifecycleOwner) {
            // The subscription is tied to the context's lifecycle, so the views need no unregister
            // step of their own.
            Bus.INSTANCE.registerEventType(((LifecycleOwner) context), "event_change_font_size", event -> {
                applyFontSize();
                return null;
            });
        }
    }

    public void applyFontSize() {
        FontUtils.applyFontSize(this, baseTextSize);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Window focus can be gained many times, so the flag limits this path to the first gain;
        // bus events still re-apply at any time.
        if (hasWindowFocus && !fontApplied) {
            fontApplied = true;
            applyFontSize();
        }
    }
}
