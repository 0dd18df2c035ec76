/*
 * Finds the eight child views of an activity_sports_detail layout and holds them as final fields,
 * with the root cast to FrameLayout. bind looks each view up in a fixed order, nesting one null
 * check per view, and throws on the first that is absent. inflate builds the layout with no parent
 * and passes it to bind. The binding keeps no other state and sets no listeners, so the page that
 * uses it fills in text and images and handles the clicks.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.alvaza.sport.R;

/**
 * View binding for R.layout.activity_sports_detail.
 */
public final class SportsDetailBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView btnBack;
    public final ImageView ibToggle;
    public final ImageView ivBackground;
    public final TextView tvCardCount;
    public final TextView tvDesc;
    public final TextView tvTime;
    public final TextView tvTitle;
    public final TextView tvToggle;

    public SportsDetailBinding(FrameLayout rootView, TextView btnBack, ImageView ibToggle, ImageView ivBackground, TextView tvCardCount, TextView tvDesc, TextView tvTime, TextView tvTitle, TextView tvToggle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.ibToggle = ibToggle;
        this.ivBackground = ivBackground;
        this.tvCardCount = tvCardCount;
        this.tvDesc = tvDesc;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvToggle = tvToggle;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Each step sets id before findViewById and goes deeper only if the view was found. The order
     * is btn_back, ib_toggle, iv_background, tv_card_count, tv_desc, tv_time, tv_title, tv_toggle.
     * A view of the wrong class fails with ClassCastException at its cast, not with the
     * missing-view message.
     */
    public static SportsDetailBinding bind(View rootView) {
        int id = R.id.btn_back;
        TextView btnBack = (TextView) rootView.findViewById(id);
        if (btnBack != null) {
            id = R.id.ib_toggle;
            ImageView ibToggle = (ImageView) rootView.findViewById(id);
            if (ibToggle != null) {
                id = R.id.iv_background;
                ImageView ivBackground = (ImageView) rootView.findViewById(id);
                if (ivBackground != null) {
                    id = R.id.tv_card_count;
                    TextView tvCardCount = (TextView) rootView.findViewById(id);
                    if (tvCardCount != null) {
                        id = R.id.tv_desc;
                        TextView tvDesc = (TextView) rootView.findViewById(id);
                        if (tvDesc != null) {
                            id = R.id.tv_time;
                            TextView tvTime = (TextView) rootView.findViewById(id);
                            if (tvTime != null) {
                                id = R.id.tv_title;
                                TextView tvTitle = (TextView) rootView.findViewById(id);
                                if (tvTitle != null) {
                                    id = R.id.tv_toggle;
                                    TextView tvToggle = (TextView) rootView.findViewById(id);
                                    if (tvToggle != null) {
                                        // Reached only when all eight views were found. The root
                                        // cast needs the layout's top view to be a FrameLayout.
                                        return new SportsDetailBinding((FrameLayout) rootView, btnBack, ibToggle, ivBackground, tvCardCount, tvDesc, tvTime, tvTitle, tvToggle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed check falls through to here with id naming the view that was missing. For
        // example, if tv_desc is absent, id is R.id.tv_desc and the message ends with that view's
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SportsDetailBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root is left unattached and the caller must attach getRoot(),
        // for example as the activity's content.
        return bind(inflater.inflate(R.layout.activity_sports_detail, null, false));
    }
}
