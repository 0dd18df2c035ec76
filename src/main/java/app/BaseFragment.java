/*
 * Gives fragments a shared base. onCreateView inflates the layout the subclass names and keeps the
 * Unbinder, which onDestroyView releases, so each created view is unbound once. The helpers open
 * another activity tagged with a "from" extra, open the course animation page, and ask the shared
 * ProtectionService whether a page type was opened recently.
 */
package app;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cm.lib.CMLibFactory;

import com.quameza.app.main.anim.CourseAnimActivity;

/**
 * A fragment whose view is the layout getLayoutResId() names, bound by its butterknife
 * _ViewBinding until the view is destroyed.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Set in onCreateView and cleared in onDestroyView; it is null while the fragment has no view.
     */
    private Unbinder mUnbinder;

    public abstract int getLayoutResId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutResId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            // Clearing it means a later onDestroyView without a new view does not unbind a second
            // time.
            mUnbinder = null;
        }
    }

    public void goActivity(Class<?> cls, String from) {
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtra("from", from);
        startActivity(intent);
    }

    public void gotoCourseAnimActivity(int type) {
        // Passes a null origin to the two-argument form.
        gotoCourseAnimActivity(type, null);
    }

    public void gotoCourseAnimActivity(int type, String from) {
        CourseAnimActivity.start(getActivity(), type, from);
    }

    /** Whether a page of this type was opened a short while ago (see ProtectionService). */
    public boolean isUnderProtection(int type) {
        return CMLibFactory.getInstance().createInstance(ProtectionService.class).isProtected(type);
    }
}
