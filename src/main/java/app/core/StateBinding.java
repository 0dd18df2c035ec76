/*
 * Binds the loading and error panels of a FrameLayout inflated from layout_state, and fails fast
 * when either child is missing. inflate inflates the layout with no parent and passes it to bind.
 * bind finds both LinearLayouts by id and hands them, with the root, to the constructor.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.leaf.wind.phone.clean.R;

/**
 * View binding for R.layout.layout_state: the loading and the error panel of a StateView.
 */
public final class StateBinding implements ViewBinding {
    public final LinearLayout llError;
    public final LinearLayout llLoading;
    public final FrameLayout rootView;

    public StateBinding(FrameLayout rootView, LinearLayout llError, LinearLayout llLoading) {
        this.rootView = rootView;
        this.llError = llError;
        this.llLoading = llLoading;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static StateBinding bind(View rootView) {
        // id keeps the last id looked up. When a lookup fails, the exception therefore names the
        // missing view, e.g. ll_loading if ll_error was found.
        int id = R.id.ll_error;
        LinearLayout llError = (LinearLayout) rootView.findViewById(id);
        if (llError != null) {
            id = R.id.ll_loading;
            LinearLayout llLoading = (LinearLayout) rootView.findViewById(id);
            if (llLoading != null) {
                // The cast requires the layout's root to be a FrameLayout; any other root throws
                // ClassCastException.
                return new StateBinding((FrameLayout) rootView, llError, llLoading);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static StateBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.layout_state, null, false));
    }
}
