/*
 * Connects RubbishCleanActvity's back frame and junkmb text to views under the given root, and
 * sends back clicks to onViewClicked. unbind clears those fields and the listener. backView is
 * kept only because its listener must be detached later.
 */
package com.melnovio.boost.ai.cleaner.MyActivity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.boost.ai.cleaner.R;

public class RubbishCleanActvity_ViewBinding implements Unbinder {
  private RubbishCleanActvity target;

  private View backView;

  public RubbishCleanActvity_ViewBinding(final RubbishCleanActvity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.junkmb = Utils.findRequiredViewAsType(source, R.id.junkmb, "field 'junkmb'", TextView.class);
  }

  @Override
  public void unbind() {
    RubbishCleanActvity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.junkmb = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
