/*
 * Binds VirusActivity's two view fields by id and routes clicks on back to onViewClicked. unbind
 * undoes this and may run only once.
 */
package com.melnovio.boost.ai.cleaner.MyActivity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.boost.ai.cleaner.R;

/**
 * Created by ButterKnife.bind(this). A missing id or a wrong view type throws here.
 */
public class VirusActivity_ViewBinding implements Unbinder {
  private VirusActivity target;

  /**
   * Kept so unbind can remove the click listener even after target.back has been cleared.
   */
  private View backView;

  public VirusActivity_ViewBinding(final VirusActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
    backView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Throws at bind time if the id is missing or the view is not a ListView.
    target.viruslistview = Utils.findRequiredViewAsType(source, R.id.viruslistview, "field 'viruslistview'", ListView.class);
  }

  @Override
  public void unbind() {
    VirusActivity target = this.target;
    // After the first unbind, target is null, so a second call throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.viruslistview = null;

    // Without this, the listener and its captured target would stay reachable from the view after
    // unbinding.
    backView.setOnClickListener(null);
    backView = null;
  }
}
