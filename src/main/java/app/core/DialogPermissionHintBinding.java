/*
 * Holds the permission-hint dialog's root LinearLayout and its three TextViews. inflate builds the
 * layout with no parent and hands it to bind. bind looks up the cancel, description and keep-up
 * views in that order and stops at the first one missing.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.leaf.wind.phone.clean.R;

/**
 * View binding for R.layout.dialog_permission_hint.
 */
public final class DialogPermissionHintBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView cancel;
    public final TextView descText;
    public final TextView keepUp;

    private DialogPermissionHintBinding(LinearLayout rootView, TextView cancel, TextView descText, TextView keepUp) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.descText = descText;
        this.keepUp = keepUp;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogPermissionHintBinding inflate(LayoutInflater inflater) {
        // With a null parent the layout params from the XML root are not applied, so whoever shows
        // the root sets its size.
        return bind(inflater.inflate(R.layout.dialog_permission_hint, null, false));
    }

    /** Throws when the layout lacks one of the bound views. */
    public static DialogPermissionHintBinding bind(View rootView) {
        // id is updated before each lookup, so when a view is missing the exception names the one
        // that failed.
        int id = R.id.cancel;
        TextView cancel = rootView.findViewById(id);
        if (cancel != null) {
            id = R.id.desc_text;
            TextView descText = rootView.findViewById(id);
            if (descText != null) {
                id = R.id.keep_up;
                TextView keepUp = rootView.findViewById(id);
                if (keepUp != null) {
                    return new DialogPermissionHintBinding((LinearLayout) rootView, cancel, descText, keepUp);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
