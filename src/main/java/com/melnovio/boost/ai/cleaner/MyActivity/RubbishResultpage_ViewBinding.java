/*
 * Connects RubbishResultpage's ten bound fields to views under the given root and routes back
 * clicks to onViewClicked, passing the clicked view. Each required lookup throws if its id is
 * absent or the view has another type, so the layout must contain every id used here. unbind nulls
 * the same fields and detaches the back listener. backView is the only view kept, since it is the
 * only one with a listener.
 */
package com.melnovio.boost.ai.cleaner.MyActivity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.boost.ai.cleaner.R;

public class RubbishResultpage_ViewBinding implements Unbinder {
  private RubbishResultpage target;

  private View backView;

  public RubbishResultpage_ViewBinding(final RubbishResultpage target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
    backView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the next
    // main-thread pass, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.junkmb = Utils.findRequiredViewAsType(source, R.id.junkmb, "field 'junkmb'", TextView.class);
    target.junkyuan = Utils.findRequiredViewAsType(source, R.id.junkyuan, "field 'junkyuan'", RelativeLayout.class);
    target.junkbai = Utils.findRequiredViewAsType(source, R.id.junkbai, "field 'junkbai'", TextView.class);
    target.junktext = Utils.findRequiredViewAsType(source, R.id.junktext, "field 'junktext'", LinearLayout.class);
    target.qian = Utils.findRequiredViewAsType(source, R.id.qian, "field 'qian'", RelativeLayout.class);
    target.mbjunk = Utils.findRequiredViewAsType(source, R.id.mbjunk, "field 'mbjunk'", TextView.class);
    target.zhong = Utils.findRequiredViewAsType(source, R.id.zhong, "field 'zhong'", RelativeLayout.class);
    target.mbjun = Utils.findRequiredViewAsType(source, R.id.mbjun, "field 'mbjun'", TextView.class);
    target.fanhui = Utils.findRequiredViewAsType(source, R.id.fanhui, "field 'fanhui'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    RubbishResultpage target = this.target;
    // Guards against a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.junkmb = null;
    target.junkyuan = null;
    target.junkbai = null;
    target.junktext = null;
    target.qian = null;
    target.mbjunk = null;
    target.zhong = null;
    target.mbjun = null;
    target.fanhui = null;

    // Removing the listener releases the anonymous listener's hold on the activity through its
    // captured target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
