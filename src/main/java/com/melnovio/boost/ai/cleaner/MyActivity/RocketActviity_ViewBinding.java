/*
 * ButterKnife Unbinder for RocketActviity. The constructor fetches back, boosteryuan and
 * boosterbaifen from source into the activity and routes clicks on the back view to onViewClicked.
 * unbind nulls them and detaches the listener, and it throws if called again.
 */
package com.melnovio.boost.ai.cleaner.MyActivity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.boost.ai.cleaner.R;

public class RocketActviity_ViewBinding implements Unbinder {
  private RocketActviity target;

  /**
   * Kept because the listener must be removed from the view itself once target.back is nulled.
   */
  private View backView;

  public RocketActviity_ViewBinding(final RocketActviity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field and the method, if the layout lacks R.id.back.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Also throws on a missing id or a view of the wrong type.
    target.boosteryuan = Utils.findRequiredViewAsType(source, R.id.boosteryuan, "field 'boosteryuan'", ImageView.class);
    target.boosterbaifen = Utils.findRequiredViewAsType(source, R.id.boosterbaifen, "field 'boosterbaifen'", TextView.class);
  }

  @Override
  public void unbind() {
    RocketActviity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call hits the check above.
    this.target = null;

    target.back = null;
    target.boosteryuan = null;
    target.boosterbaifen = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
