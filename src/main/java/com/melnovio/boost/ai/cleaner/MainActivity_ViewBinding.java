/*
 * Connects MainActivity's annotated fields and click method to the inflated layout. The
 * constructor looks up each view by id, casts it to the field's declared type and stores it on the
 * target. The seven views listed in the @OnClick annotation also get a debouncing listener that
 * forwards to onViewClicked, and are kept in fields of this class. unbind reverses this, clearing
 * the target's fields and those listeners, and may run only once.
 */
package com.melnovio.boost.ai.cleaner;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind sets it to null and uses that to reject a
   * second call.
   */
  private MainActivity target;

  /**
   * Each stored click view exists only so that unbind can remove its listener.
   */
  private View cehuaView;

  private View adView;

  private View virusView;

  private View boosterView;

  private View junkcleanView;

  private View cpucoolingView;

  private View applockView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts; ButterKnife puts the description string in its
    // error message when the view is missing or has the wrong type.
    target.sybgtwo = Utils.findRequiredViewAsType(source, R.id.sybgtwo, "field 'sybgtwo'", ImageView.class);
    target.sybgone = Utils.findRequiredViewAsType(source, R.id.sybgone, "field 'sybgone'", ImageView.class);
    // Click views are fetched once as a plain View, so the same instance can be cast into the
    // field, kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.cehua, "field 'cehua' and method 'onViewClicked'");
    target.cehua = Utils.castView(view, R.id.cehua, "field 'cehua'", FrameLayout.class);
    cehuaView = view;
    // Every listener passes the clicked view to the same onViewClicked, which dispatches on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad, "field 'ad' and method 'onViewClicked'");
    target.ad = Utils.castView(view, R.id.ad, "field 'ad'", FrameLayout.class);
    adView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.syYuan = Utils.findRequiredViewAsType(source, R.id.sy_yuan, "field 'syYuan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.virus, "field 'virus' and method 'onViewClicked'");
    target.virus = Utils.castView(view, R.id.virus, "field 'virus'", RelativeLayout.class);
    virusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.booster, "field 'booster' and method 'onViewClicked'");
    target.booster = Utils.castView(view, R.id.booster, "field 'booster'", LinearLayout.class);
    boosterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.junkclean, "field 'junkclean' and method 'onViewClicked'");
    target.junkclean = Utils.castView(view, R.id.junkclean, "field 'junkclean'", LinearLayout.class);
    junkcleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cpucooling, "field 'cpucooling' and method 'onViewClicked'");
    target.cpucooling = Utils.castView(view, R.id.cpucooling, "field 'cpucooling'", LinearLayout.class);
    cpucoolingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.applock, "field 'applock' and method 'onViewClicked'");
    target.applock = Utils.castView(view, R.id.applock, "field 'applock'", LinearLayout.class);
    applockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sybgtwo = null;
    target.sybgone = null;
    target.cehua = null;
    target.ad = null;
    target.syYuan = null;
    target.virus = null;
    target.booster = null;
    target.junkclean = null;
    target.cpucooling = null;
    target.applock = null;

    // Listeners are removed so the views no longer hold references to the activity through them.
    cehuaView.setOnClickListener(null);
    cehuaView = null;
    adView.setOnClickListener(null);
    adView = null;
    virusView.setOnClickListener(null);
    virusView = null;
    boosterView.setOnClickListener(null);
    boosterView = null;
    junkcleanView.setOnClickListener(null);
    junkcleanView = null;
    cpucoolingView.setOnClickListener(null);
    cpucoolingView = null;
    applockView.setOnClickListener(null);
    applockView = null;
  }
}
