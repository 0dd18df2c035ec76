/*
 * Binds the views of the fragment_sports layout to typed fields so callers don't need their own
 * lookups. bind searches an inflated tree for 49 required ids in a fixed order. It returns a
 * binding only when every id is found, and otherwise throws with the resource name of the first
 * missing one. Both inflate overloads inflate the layout and pass its root to bind. The
 * constructor receives every found view but keeps only the root and a subset as fields, and
 * getRoot returns that root.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.alvaza.sport.R;
import com.alvaza.sport.view.ChangeFontButton;
import com.alvaza.sport.view.ChangeFontTextView;

/**
 * The public constructor does no null or type checks, so instances that match the layout come from
 * bind or the inflate methods.
 */
public final class SportsFragmentBinding implements ViewBinding {
    /**
     * Six ChangeFontButton fields, each taken from the btn_ id with the same stem; btnRunning
     * comes from R.id.btn_runing.
     */
    public final ChangeFontButton btnBadminton;
    public final ChangeFontButton btnHousework;
    public final ChangeFontButton btnRunning;
    public final ChangeFontButton btnSquareDance;
    public final ChangeFontButton btnTaiji;
    public final ChangeFontButton btnYoga;
    /**
     * ConstraintLayout containers taken from the cl_ ids; clHouswork keeps the spelling of
     * R.id.cl_houswork.
     */
    public final ConstraintLayout clBadminton;
    public final ConstraintLayout clHouswork;
    public final ConstraintLayout clRunning;
    public final ConstraintLayout clSquareDance;
    public final ConstraintLayout clTaiji;
    public final ConstraintLayout clYoga;
    /**
     * The only ImageView kept in a field; bind looks up the other iv_ images as well but does not
     * store them.
     */
    public final ImageView ivSetting;
    /**
     * Filled from the cl7dayInfo argument, which bind takes from R.id.cl_7day_info. That view is a
     * LinearLayout despite the cl_ prefix, and todayInfoLayout below likewise comes from
     * R.id.cl_today_info.
     */
    public final LinearLayout sevenDayInfoLayout;
    public final LinearLayout todayInfoLayout;
    /**
     * This is the view passed to bind, cast to LinearLayout. The layout's root element must
     * therefore be a LinearLayout, or bind throws ClassCastException when it builds the binding.
     */
    public final LinearLayout rootView;
    /**
     * A plain TextView, unlike the neighbouring ChangeFontTextView fields, matching the cast bind
     * uses for R.id.tv_font_size.
     */
    public final TextView tvFontSize;
    public final ChangeFontTextView tvMySport;
    public final ChangeFontTextView tvRice;
    /**
     * The plain and 7-suffixed pairs come from tv_sport_consume and tv_sport_consume_7, and from
     * tv_sport_time and tv_sport_time_7.
     */
    public final TextView tvSportConsume;
    public final TextView tvSportConsume7;
    public final TextView tvSportTime;
    public final TextView tvSportTime7;

    /**
     * Takes the root plus every view bind finds, in the order bind looks them up. Many parameters
     * share a type, so swapping two arguments still compiles but binds the wrong view. Parameters
     * with no matching field, such as constraintHead, llContent and the textView ones, are
     * accepted but not stored.
     */
    public SportsFragmentBinding(LinearLayout rootView, ChangeFontButton btnBadminton, ChangeFontButton btnHousework, ChangeFontButton btnRunning, ChangeFontButton btnSquareDance, ChangeFontButton btnTaiji, ChangeFontButton btnYoga, ChangeFontTextView changeFontTextView, LinearLayout cl7dayInfo, ConstraintLayout clBadminton, ConstraintLayout clHouswork, ConstraintLayout clRunning, ConstraintLayout clSquareDance, ConstraintLayout clTaiji, LinearLayout clTodayInfo, ConstraintLayout clYoga, ConstraintLayout constraintHead, ImageView ivBadminton, ImageView ivHotRecord, ImageView ivHotRecord7, ImageView ivHouswork, ImageView ivRuning, ImageView ivSetting, ImageView ivSquareDance, ImageView ivTaiji, ImageView ivTimeRecord, ImageView ivTimeRecord77, ImageView ivYoga, ScrollView llContent, TextView textView123, TextView textView12311, TextView textView14, TextView textView1411, TextView textView142, TextView textView14211, ChangeFontTextView tvBadminton, TextView tvFontSize, ChangeFontTextView tvHousework, ChangeFontTextView tvMySport, ChangeFontTextView tvRice, ChangeFontTextView tvRuning, TextView tvSportConsume, TextView tvSportConsume7, TextView tvSportTime, TextView tvSportTime7, ChangeFontTextView tvSquareDance, ChangeFontTextView tvTaiji, TextView tvTitle, ChangeFontTextView tvTodySport, ChangeFontTextView tvYoga) {
        this.rootView = rootView;
        this.btnBadminton = btnBadminton;
        this.btnHousework = btnHousework;
        this.btnRunning = btnRunning;
        this.btnSquareDance = btnSquareDance;
        this.btnTaiji = btnTaiji;
        this.btnYoga = btnYoga;
        // Renamed when stored: cl7dayInfo becomes sevenDayInfoLayout, and clTodayInfo below
        // becomes todayInfoLayout.
        this.sevenDayInfoLayout = cl7dayInfo;
        this.clBadminton = clBadminton;
        this.clHouswork = clHouswork;
        this.clRunning = clRunning;
        this.clSquareDance = clSquareDance;
        this.clTaiji = clTaiji;
        this.todayInfoLayout = clTodayInfo;
        this.clYoga = clYoga;
        this.ivSetting = ivSetting;
        this.tvFontSize = tvFontSize;
        this.tvMySport = tvMySport;
        this.tvRice = tvRice;
        this.tvSportConsume = tvSportConsume;
        this.tvSportConsume7 = tvSportConsume7;
        this.tvSportTime = tvSportTime;
        this.tvSportTime7 = tvSportTime7;
    }

    /**
     * Returns the same LinearLayout that bind received. The narrower return type is allowed as a
     * covariant override of ViewBinding.getRoot.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Expects rootView to be an inflated fragment_sports tree, or any tree with the same ids and
     * view types. Each findViewById searches rootView and all its descendants. Lookups run one
     * after another and stop at the first null, so a binding is returned only when all 49 are
     * present.
     */
    public static SportsFragmentBinding bind(View rootView) {
        // id always holds the id currently being looked up, so the failure path after the nested
        // blocks can name exactly that id.
        int id = R.id.btn_badminton;
        // The null test does not guard the cast. If the id exists on a view of a different type, a
        // ClassCastException is thrown here instead of the missing-view error.
        ChangeFontButton changeFontButton = (ChangeFontButton) rootView.findViewById(id);
        // Every lookup follows this pattern: on null, control falls out of all enclosing blocks to
        // the throw at the end without trying later ids. For example, if both btn_taiji and
        // tv_yoga are absent, only btn_taiji is reported.
        if (changeFontButton != null) {
            id = R.id.btn_housework;
            ChangeFontButton changeFontButton2 = (ChangeFontButton) rootView.findViewById(id);
            if (changeFontButton2 != null) {
                // Looks up R.id.btn_runing, which is spelled differently from the btnRunning field
                // it fills.
                id = R.id.btn_runing;
                ChangeFontButton changeFontButton3 = (ChangeFontButton) rootView.findViewById(id);
                if (changeFontButton3 != null) {
                    id = R.id.btn_square_dance;
                    ChangeFontButton changeFontButton4 = (ChangeFontButton) rootView.findViewById(id);
                    if (changeFontButton4 != null) {
                        id = R.id.btn_taiji;
                        ChangeFontButton changeFontButton5 = (ChangeFontButton) rootView.findViewById(id);
                        if (changeFontButton5 != null) {
                            id = R.id.btn_yoga;
                            ChangeFontButton changeFontButton6 = (ChangeFontButton) rootView.findViewById(id);
                            if (changeFontButton6 != null) {
                                // R.id.changeFontTextView is required even though no field keeps
                                // it, so its absence still makes bind fail.
                                id = R.id.changeFontTextView;
                                ChangeFontTextView changeFontTextView = (ChangeFontTextView) rootView.findViewById(id);
                                if (changeFontTextView != null) {
                                    // cl_7day_info is cast to LinearLayout, which must match the
                                    // element type declared in the layout.
                                    id = R.id.cl_7day_info;
                                    LinearLayout linearLayout = (LinearLayout) rootView.findViewById(id);
                                    if (linearLayout != null) {
                                        id = R.id.cl_badminton;
                                        ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(id);
                                        if (constraintLayout != null) {
                                            id = R.id.cl_houswork;
                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView.findViewById(id);
                                            if (constraintLayout2 != null) {
                                                id = R.id.cl_running;
                                                ConstraintLayout constraintLayout3 = (ConstraintLayout) rootView.findViewById(id);
                                                if (constraintLayout3 != null) {
                                                    id = R.id.cl_square_dance;
                                                    ConstraintLayout constraintLayout4 = (ConstraintLayout) rootView.findViewById(id);
                                                    if (constraintLayout4 != null) {
                                                        id = R.id.cl_taiji;
                                                        ConstraintLayout constraintLayout5 = (ConstraintLayout) rootView.findViewById(id);
                                                        if (constraintLayout5 != null) {
                                                            // cl_today_info is also cast to LinearLayout; it
                                                            // becomes todayInfoLayout.
                                                            id = R.id.cl_today_info;
                                                            LinearLayout linearLayout2 = (LinearLayout) rootView.findViewById(id);
                                                            if (linearLayout2 != null) {
                                                                id = R.id.cl_yoga;
                                                                ConstraintLayout constraintLayout6 = (ConstraintLayout) rootView.findViewById(id);
                                                                if (constraintLayout6 != null) {
                                                                    // constraint_head is only a required presence check;
                                                                    // the view goes to the constructor as constraintHead
                                                                    // and is not stored.
                                                                    id = R.id.constraint_head;
                                                                    ConstraintLayout constraintLayout7 = (ConstraintLayout) rootView.findViewById(id);
                                                                    if (constraintLayout7 != null) {
                                                                        id = R.id.iv_badminton;
                                                                        ImageView imageView = (ImageView) rootView.findViewById(id);
                                                                        if (imageView != null) {
                                                                            id = R.id.iv_hot_record;
                                                                            ImageView imageView2 = (ImageView) rootView.findViewById(id);
                                                                            if (imageView2 != null) {
                                                                                // iv_hot_record_7 here, and iv_time_record_77
                                                                                // further on, are ids separate from iv_hot_record
                                                                                // and iv_time_record, and each must exist in the
                                                                                // layout.
                                                                                id = R.id.iv_hot_record_7;
                                                                                ImageView imageView3 = (ImageView) rootView.findViewById(id);
                                                                                if (imageView3 != null) {
                                                                                    id = R.id.iv_houswork;
                                                                                    ImageView imageView4 = (ImageView) rootView.findViewById(id);
                                                                                    if (imageView4 != null) {
                                                                                        id = R.id.iv_runing;
                                                                                        ImageView imageView5 = (ImageView) rootView.findViewById(id);
                                                                                        if (imageView5 != null) {
                                                                                            // iv_setting is the sixth image lookup and the only
                                                                                            // image whose view ends up in a field.
                                                                                            id = R.id.iv_setting;
                                                                                            ImageView imageView6 = (ImageView) rootView.findViewById(id);
                                                                                            if (imageView6 != null) {
                                                                                                id = R.id.iv_square_dance;
                                                                                                ImageView imageView7 = (ImageView) rootView.findViewById(id);
                                                                                                if (imageView7 != null) {
                                                                                                    id = R.id.iv_taiji;
                                                                                                    ImageView imageView8 = (ImageView) rootView.findViewById(id);
                                                                                                    if (imageView8 != null) {
                                                                                                        id = R.id.iv_time_record;
                                                                                                        ImageView imageView9 = (ImageView) rootView.findViewById(id);
                                                                                                        if (imageView9 != null) {
                                                                                                            id = R.id.iv_time_record_77;
                                                                                                            ImageView imageView10 = (ImageView) rootView.findViewById(id);
                                                                                                            if (imageView10 != null) {
                                                                                                                id = R.id.iv_yoga;
                                                                                                                ImageView imageView11 = (ImageView) rootView.findViewById(id);
                                                                                                                if (imageView11 != null) {
                                                                                                                    // ll_content is cast to ScrollView, not
                                                                                                                    // LinearLayout, despite its ll_ prefix.
                                                                                                                    id = R.id.ll_content;
                                                                                                                    ScrollView scrollView = (ScrollView) rootView.findViewById(id);
                                                                                                                    if (scrollView != null) {
                                                                                                                        // The six textView ids are required like all the
                                                                                                                        // others, but none of them is stored.
                                                                                                                        id = R.id.textView123;
                                                                                                                        TextView textView = (TextView) rootView.findViewById(id);
                                                                                                                        if (textView != null) {
                                                                                                                            id = R.id.textView12311;
                                                                                                                            TextView textView2 = (TextView) rootView.findViewById(id);
                                                                                                                            if (textView2 != null) {
                                                                                                                                id = R.id.textView14;
                                                                                                                                TextView textView3 = (TextView) rootView.findViewById(id);
                                                                                                                                if (textView3 != null) {
                                                                                                                                    id = R.id.textView1411;
                                                                                                                                    TextView textView4 = (TextView) rootView.findViewById(id);
                                                                                                                                    if (textView4 != null) {
                                                                                                                                        id = R.id.textView142;
                                                                                                                                        TextView textView5 = (TextView) rootView.findViewById(id);
                                                                                                                                        if (textView5 != null) {
                                                                                                                                            id = R.id.textView14211;
                                                                                                                                            TextView textView6 = (TextView) rootView.findViewById(id);
                                                                                                                                            if (textView6 != null) {
                                                                                                                                                id = R.id.tv_badminton;
                                                                                                                                                ChangeFontTextView changeFontTextView2 = (ChangeFontTextView) rootView.findViewById(id);
                                                                                                                                                if (changeFontTextView2 != null) {
                                                                                                                                                    // tv_font_size is cast to TextView while the tv_ ids
                                                                                                                                                    // around it use ChangeFontTextView. Changing either
                                                                                                                                                    // type in the layout needs the matching cast here.
                                                                                                                                                    id = R.id.tv_font_size;
                                                                                                                                                    TextView textView7 = (TextView) rootView.findViewById(id);
                                                                                                                                                    if (textView7 != null) {
                                                                                                                                                        id = R.id.tv_houswork;
                                                                                                                                                        ChangeFontTextView changeFontTextView3 = (ChangeFontTextView) rootView.findViewById(id);
                                                                                                                                                        if (changeFontTextView3 != null) {
                                                                                                                                                            // tv_my_sport and tv_rice, next, both use
                                                                                                                                                            // ChangeFontTextView casts and both become fields.
                                                                                                                                                            id = R.id.tv_my_sport;
                                                                                                                                                            ChangeFontTextView changeFontTextView4 = (ChangeFontTextView) rootView.findViewById(id);
                                                                                                                                                            if (changeFontTextView4 != null) {
                                                                                                                                                                id = R.id.tv_rice;
                                                                                                                                                                ChangeFontTextView changeFontTextView5 = (ChangeFontTextView) rootView.findViewById(id);
                                                                                                                                                                if (changeFontTextView5 != null) {
                                                                                                                                                                    id = R.id.tv_runing;
                                                                                                                                                                    ChangeFontTextView changeFontTextView6 = (ChangeFontTextView) rootView.findViewById(id);
                                                                                                                                                                    if (changeFontTextView6 != null) {
                                                                                                                                                                        id = R.id.tv_sport_consume;
                                                                                                                                                                        TextView textView8 = (TextView) rootView.findViewById(id);
                                                                                                                                                                        if (textView8 != null) {
                                                                                                                                                                            id = R.id.tv_sport_consume_7;
                                                                                                                                                                            TextView textView9 = (TextView) rootView.findViewById(id);
                                                                                                                                                                            if (textView9 != null) {
                                                                                                                                                                                id = R.id.tv_sport_time;
                                                                                                                                                                                TextView textView10 = (TextView) rootView.findViewById(id);
                                                                                                                                                                                if (textView10 != null) {
                                                                                                                                                                                    id = R.id.tv_sport_time_7;
                                                                                                                                                                                    TextView textView11 = (TextView) rootView.findViewById(id);
                                                                                                                                                                                    if (textView11 != null) {
                                                                                                                                                                                        id = R.id.tv_square_dance;
                                                                                                                                                                                        ChangeFontTextView changeFontTextView7 = (ChangeFontTextView) rootView.findViewById(id);
                                                                                                                                                                                        if (changeFontTextView7 != null) {
                                                                                                                                                                                            id = R.id.tv_taiji;
                                                                                                                                                                                            ChangeFontTextView changeFontTextView8 = (ChangeFontTextView) rootView.findViewById(id);
                                                                                                                                                                                            if (changeFontTextView8 != null) {
                                                                                                                                                                                                // tv_title is required but not kept in a field.
                                                                                                                                                                                                id = R.id.tv_title;
                                                                                                                                                                                                TextView textView12 = (TextView) rootView.findViewById(id);
                                                                                                                                                                                                if (textView12 != null) {
                                                                                                                                                                                                    id = R.id.tv_tody_sport;
                                                                                                                                                                                                    ChangeFontTextView changeFontTextView9 = (ChangeFontTextView) rootView.findViewById(id);
                                                                                                                                                                                                    if (changeFontTextView9 != null) {
                                                                                                                                                                                                        // tv_yoga is the last lookup; the binding is built
                                                                                                                                                                                                        // only after it succeeds.
                                                                                                                                                                                                        id = R.id.tv_yoga;
                                                                                                                                                                                                        ChangeFontTextView changeFontTextView10 = (ChangeFontTextView) rootView.findViewById(id);
                                                                                                                                                                                                        if (changeFontTextView10 != null) {
                                                                                                                                                                                                            // Reached only after every lookup succeeds. The
                                                                                                                                                                                                            // argument order must match the constructor's
                                                                                                                                                                                                            // parameter order. For example, linearLayout
                                                                                                                                                                                                            // (cl_7day_info) comes before the cl_badminton
                                                                                                                                                                                                            // layout because the constructor lists cl7dayInfo in
                                                                                                                                                                                                            // that position.
                                                                                                                                                                                                            return new SportsFragmentBinding((LinearLayout) rootView, changeFontButton, changeFontButton2, changeFontButton3, changeFontButton4, changeFontButton5, changeFontButton6, changeFontTextView, linearLayout, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, constraintLayout5, linearLayout2, constraintLayout6, constraintLayout7, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, imageView11, scrollView, textView, textView2, textView3, textView4, textView5, textView6, changeFontTextView2, textView7, changeFontTextView3, changeFontTextView4, changeFontTextView5, changeFontTextView6, textView8, textView9, textView10, textView11, changeFontTextView7, changeFontTextView8, textView12, changeFontTextView9, changeFontTextView10);
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed lookup. getResourceName turns the last tried id into its
        // full package:type/entry name, so a missing tv_yoga gives a name ending in id/tv_yoga.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails with an exception rather than returning null, so callers never receive a partly
        // bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With a null parent, the inflated root gets no layout parameters from a parent, so its
     * layout_ attributes from XML have no effect until it is added to a parent.
     */
    public static SportsFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SportsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root. Passing true
        // would return the parent instead, and bind would then cast and search the wrong view.
        View root = inflater.inflate(R.layout.fragment_sports, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException. The root is added before bind runs, so if bind then throws, the
        // view stays attached to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
