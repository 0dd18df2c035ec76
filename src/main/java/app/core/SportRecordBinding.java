/*
 * Finds the back button and the record list in an inflated activity_sport_record layout and keeps
 * them as final fields, with the root cast to LinearLayout. bind checks the views in turn and
 * throws on the first one missing. inflate creates the layout without a parent and then binds it.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvaza.sport.R;

/**
 * View binding for R.layout.activity_sport_record.
 */
public final class SportRecordBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView btnBack;
    public final RecyclerView recyclerView;

    public SportRecordBinding(LinearLayout rootView, TextView btnBack, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static SportRecordBinding bind(View rootView) {
        int id = R.id.btn_back;
        TextView btnBack = (TextView) rootView.findViewById(id);
        if (btnBack != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView != null) {
                return new SportRecordBinding((LinearLayout) rootView, btnBack, recyclerView);
            }
        }
        // Reached only when a lookup returned null. id still holds that view's id, so if btn_back
        // was found but the list was not, the message names R.id.recycler_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SportRecordBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root is not attached anywhere and the caller must attach
        // getRoot().
        return bind(inflater.inflate(R.layout.activity_sport_record, null, false));
    }
}
