/*
 * ButterKnife Unbinder for RocketResultpage. The constructor reads back, bsstar, boosterhuojian,
 * qian and boostermb out of source into the activity and sends clicks on the back view to
 * onViewClicked. unbind reverses that and may run only once.
 */
package com.melnovio.boost.ai.cleaner.MyActivity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.boost.ai.cleaner.R;

public class RocketResultpage_ViewBinding implements Unbinder {
  private RocketResultpage target;

  /**
   * Retained so unbind can remove the click listener from the view after target.back is nulled.
   */
  private View backView;

  public RocketResultpage_ViewBinding(final RocketResultpage target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
    backView = view;
    // Debounced, so a rapid second tap does not call onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.bsstar = Utils.findRequiredViewAsType(source, R.id.bsstar, "field 'bsstar'", ImageView.class);
    target.boosterhuojian = Utils.findRequiredViewAsType(source, R.id.boosterhuojian, "field 'boosterhuojian'", ImageView.class);
    // qian must be a LinearLayout here, matching the field's type; any other view type throws.
    target.qian = Utils.findRequiredViewAsType(source, R.id.qian, "field 'qian'", LinearLayout.class);
    target.boostermb = Utils.findRequiredViewAsType(source, R.id.boostermb, "field 'boostermb'", TextView.class);
  }

  @Override
  public void unbind() {
    RocketResultpage target = this.target;
    // Null means an earlier unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.bsstar = null;
    target.boosterhuojian = null;
    target.qian = null;
    target.boostermb = null;

    // Drops the view's last link back to this binding and its target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
