/*
 * ButterKnife Unbinder for CalmCpuActivity. The constructor looks up each bound view in source,
 * stores it in the activity's fields and wires clicks on the back view to onViewClicked. unbind
 * reverses this by nulling those fields and removing the click listener, and it may be called only
 * once.
 */
package com.melnovio.boost.ai.cleaner.MyActivity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.boost.ai.cleaner.R;

public class CalmCpuActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; that null marks the bindings as cleared.
   */
  private CalmCpuActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's back field has been cleared.
   */
  private View backView;

  public CalmCpuActivity_ViewBinding(final CalmCpuActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is missing from source or the view is not
    // an ImageView.
    target.bjtwo = Utils.findRequiredViewAsType(source, R.id.bjtwo, "field 'bjtwo'", ImageView.class);
    target.bjone = Utils.findRequiredViewAsType(source, R.id.bjone, "field 'bjone'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
    backView = view;
    // The debouncing listener drops clicks that arrive before the previous click's reset, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.couyuan = Utils.findRequiredViewAsType(source, R.id.couyuan, "field 'couyuan'", ImageView.class);
    target.cpuxian = Utils.findRequiredViewAsType(source, R.id.cpuxian, "field 'cpuxian'", ImageView.class);
    target.yuanqian = Utils.findRequiredViewAsType(source, R.id.yuanqian, "field 'yuanqian'", RelativeLayout.class);
    target.wendu = Utils.findRequiredViewAsType(source, R.id.wendu, "field 'wendu'", TextView.class);
  }

  @Override
  public void unbind() {
    CalmCpuActivity target = this.target;
    // A second call reaches this check with target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bjtwo = null;
    target.bjone = null;
    target.back = null;
    target.couyuan = null;
    target.cpuxian = null;
    target.yuanqian = null;
    target.wendu = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
