/*
 * Connects MainFragment's views: the constructor fills its three view fields and gives seven views
 * debounced click listeners that all call onViewClicked. It keeps each clicked view so that unbind
 * can null the fragment's fields and detach every listener. The constructor must run after the
 * fragment's view is inflated, and unbind may run only once.
 */
package com.talletra.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quameza.app.view.MyViewPager;
import com.leaf.wind.phone.clean.R;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public MainFragment target;

  /**
   * The clickable views are kept so unbind can clear their listeners after the fragment's fields
   * are nulled.
   */
  public View viewFl1;

  public View viewFl2;

  public View viewFl3;

  public View viewFl4;

  public View viewFl5;

  public View viewFl6;

  public View viewTitle;

  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // These lookups throw if the id is missing or the view has another type, so a layout change
    // fails here instead of in MainFragment.
    target.tvDragLabel = Utils.findRequiredViewAsType(source, R.id.tv_drag_label, "field 'tvDragLabel'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", MyViewPager.class);
    target.mLlIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'mLlIndicator'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_1, "method 'onViewClicked'");
    viewFl1 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_2, "method 'onViewClicked'");
    viewFl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_3, "method 'onViewClicked'");
    viewFl3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_4, "method 'onViewClicked'");
    viewFl4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_5, "method 'onViewClicked'");
    viewFl5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_6, "method 'onViewClicked'");
    viewFl6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'onViewClicked'");
    viewTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // A second unbind throws instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDragLabel = null;
    target.mViewPager = null;
    target.mLlIndicator = null;

    // Removing the listeners drops their references to the fragment, so the views no longer call
    // it after unbinding.
    viewFl1.setOnClickListener(null);
    viewFl1 = null;
    viewFl2.setOnClickListener(null);
    viewFl2 = null;
    viewFl3.setOnClickListener(null);
    viewFl3 = null;
    viewFl4.setOnClickListener(null);
    viewFl4 = null;
    viewFl5.setOnClickListener(null);
    viewFl5 = null;
    viewFl6.setOnClickListener(null);
    viewFl6 = null;
    viewTitle.setOnClickListener(null);
    viewTitle = null;
  }
}
