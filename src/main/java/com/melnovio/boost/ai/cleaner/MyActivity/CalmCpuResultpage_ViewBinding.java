/*
 * ButterKnife Unbinder for CalmCpuResultpage. The constructor looks up each bound view in source,
 * stores it in the activity's fields and sends clicks on the back view to onViewClicked. unbind
 * nulls those fields and removes the listener, and it is valid only once.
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

public class CalmCpuResultpage_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind, which is how a repeated call is
   * detected.
   */
  private CalmCpuResultpage target;

  /**
   * Held separately so the listener can be removed after target.back is nulled.
   */
  private View backView;

  public CalmCpuResultpage_ViewBinding(final CalmCpuResultpage target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the click method, since the back view serves both.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
    backView = view;
    // Debounced, so taps landing before the previous click's reset are ignored and finish is not
    // requested twice in a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type.
    target.cpuxian = Utils.findRequiredViewAsType(source, R.id.cpuxian, "field 'cpuxian'", ImageView.class);
    target.wendu = Utils.findRequiredViewAsType(source, R.id.wendu, "field 'wendu'", TextView.class);
    target.xuehua = Utils.findRequiredViewAsType(source, R.id.xuehua, "field 'xuehua'", ImageView.class);
    target.qian = Utils.findRequiredViewAsType(source, R.id.qian, "field 'qian'", RelativeLayout.class);
    target.wenduone = Utils.findRequiredViewAsType(source, R.id.wenduone, "field 'wenduone'", TextView.class);
  }

  @Override
  public void unbind() {
    CalmCpuResultpage target = this.target;
    // Reached with null only on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.cpuxian = null;
    target.wendu = null;
    target.xuehua = null;
    target.qian = null;
    target.wenduone = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
