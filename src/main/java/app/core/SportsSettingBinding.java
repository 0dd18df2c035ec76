/*
 * Finds the back and save buttons and the six sport switches in an activity_sports_setting layout,
 * and links each switch to one MutableLiveData flag of a SportsSettingViewModel. bind and inflate
 * only look the views up. setViewModel then wires each pair so that a flag change updates its
 * switch and a tap on the switch writes the flag. The observers use the root view's context as
 * their lifecycle, so that context has to be a LifecycleOwner.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBinding;

import com.alvaza.sport.R;

/**
 * View binding for R.layout.activity_sports_setting. Setting viewModel ties each switch to its flag
 * both ways, observed for the lifecycle of the page that inflated the layout.
 */
public final class SportsSettingBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView btnBack;
    public final TextView btnSave;
    public final SwitchCompat swBadminton;
    public final SwitchCompat swHousework;
    public final SwitchCompat swRunning;
    public final SwitchCompat swSquareDance;
    public final SwitchCompat swTaiji;
    public final SwitchCompat swYoga;
    /**
     * Null until setViewModel is called. getViewModel returns whatever was set last.
     */
    private SportsSettingViewModel viewModel;

    public SportsSettingBinding(LinearLayout rootView, TextView btnBack, TextView btnSave, SwitchCompat swBadminton, SwitchCompat swHousework, SwitchCompat swRunning, SwitchCompat swSquareDance, SwitchCompat swTaiji, SwitchCompat swYoga) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSave = btnSave;
        this.swBadminton = swBadminton;
        this.swHousework = swHousework;
        this.swRunning = swRunning;
        this.swSquareDance = swSquareDance;
        this.swTaiji = swTaiji;
        this.swYoga = swYoga;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public SportsSettingViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(SportsSettingViewModel viewModel) {
        this.viewModel = viewModel;
        // The cast throws ClassCastException if the root view's context is not a LifecycleOwner.
        // Calling setViewModel again adds more observers and replaces each switch's listener, and
        // observers on the earlier model stay until the owner is destroyed.
        LifecycleOwner owner = (LifecycleOwner) rootView.getContext();
        bindTwoWay(owner, swRunning, viewModel.getRunning());
        bindTwoWay(owner, swHousework, viewModel.getHousework());
        bindTwoWay(owner, swYoga, viewModel.getYoga());
        bindTwoWay(owner, swTaiji, viewModel.getTaiji());
        bindTwoWay(owner, swBadminton, viewModel.getBadminton());
        bindTwoWay(owner, swSquareDance, viewModel.getSquareDance());
    }

    private static void bindTwoWay(LifecycleOwner owner, CompoundButton view, MutableLiveData<Boolean> flag) {
        // Trace with the flag going from false to true: the switch is unchecked, so
        // setChecked(true) runs. That fires the listener, which sets the flag to true again. The
        // observer then sees the switch already checked and stops, so the two do not bounce values
        // back and forth.
        flag.observe(owner, checked -> {
            if (view.isChecked() != checked) {
                view.setChecked(checked);
            }
        });
        // Writes with setValue, which must run on the main thread. A tap, or the observer's own
        // setChecked, calls this listener there.
        view.setOnCheckedChangeListener((button, checked) -> flag.setValue(checked));
    }

    /**
     * Looks up the views in the order btn_back, btn_save, sw_badminton, sw_housework, sw_running,
     * sw_square_dance, sw_taiji, sw_yoga. No view model is set here.
     */
    public static SportsSettingBinding bind(View rootView) {
        int id = R.id.btn_back;
        TextView btnBack = (TextView) rootView.findViewById(id);
        if (btnBack != null) {
            id = R.id.btn_save;
            TextView btnSave = (TextView) rootView.findViewById(id);
            if (btnSave != null) {
                id = R.id.sw_badminton;
                SwitchCompat swBadminton = (SwitchCompat) rootView.findViewById(id);
                if (swBadminton != null) {
                    id = R.id.sw_housework;
                    SwitchCompat swHousework = (SwitchCompat) rootView.findViewById(id);
                    if (swHousework != null) {
                        id = R.id.sw_running;
                        SwitchCompat swRunning = (SwitchCompat) rootView.findViewById(id);
                        if (swRunning != null) {
                            id = R.id.sw_square_dance;
                            SwitchCompat swSquareDance = (SwitchCompat) rootView.findViewById(id);
                            if (swSquareDance != null) {
                                id = R.id.sw_taiji;
                                SwitchCompat swTaiji = (SwitchCompat) rootView.findViewById(id);
                                if (swTaiji != null) {
                                    id = R.id.sw_yoga;
                                    SwitchCompat swYoga = (SwitchCompat) rootView.findViewById(id);
                                    if (swYoga != null) {
                                        return new SportsSettingBinding((LinearLayout) rootView, btnBack, btnSave, swBadminton, swHousework, swRunning, swSquareDance, swTaiji, swYoga);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup found nothing. id names that view, so a layout without sw_taiji
        // yields a message with sw_taiji's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SportsSettingBinding inflate(LayoutInflater inflater) {
        // Returns a binding with no parent and no view model. The caller must attach the root and
        // call setViewModel before the switches follow any flags.
        return bind(inflater.inflate(R.layout.activity_sports_setting, null, false));
    }
}
