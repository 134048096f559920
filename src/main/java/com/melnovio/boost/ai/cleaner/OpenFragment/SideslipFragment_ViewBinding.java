/*
 * Sets one shared listener on the about, privacy and device views that passes the clicked view to
 * onViewClicked, where its id picks the screen. The three views are kept only so unbind can remove
 * the listeners; no fields of the fragment are set.
 */
package com.melnovio.boost.ai.cleaner.OpenFragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.boost.ai.cleaner.R;

/**
 * Created by ButterKnife.bind(this, view) in onCreateView. A missing id throws here.
 */
public class SideslipFragment_ViewBinding implements Unbinder {
  private SideslipFragment target;

  private View aboutView;

  private View privacyView;

  private View deviceView;

  public SideslipFragment_ViewBinding(final SideslipFragment target, View source) {
    this.target = target;

    // A single instance serves all three views, because the handler tells them apart by view id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    // Throws with this description if the layout lacks the id, so all three views must exist in
    // sideslip_menu.
    aboutView = Utils.findRequiredView(source, R.id.about, "method 'onViewClicked'");
    aboutView.setOnClickListener(listener);
    privacyView = Utils.findRequiredView(source, R.id.privacy, "method 'onViewClicked'");
    privacyView.setOnClickListener(listener);
    deviceView = Utils.findRequiredView(source, R.id.device, "method 'onViewClicked'");
    deviceView.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    aboutView.setOnClickListener(null);
    aboutView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    deviceView.setOnClickListener(null);
    deviceView = null;
  }
}
