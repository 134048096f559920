/*
 * Binds SecretActivity's back frame and title text from the given root view and routes back clicks
 * to onViewClicked through a debouncing listener. unbind clears both fields and the listener. It
 * throws on a second call, since target is nulled on the first.
 */
package com.melnovio.boost.ai.cleaner.MyActivity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.boost.ai.cleaner.R;

public class SecretActivity_ViewBinding implements Unbinder {
  private SecretActivity target;

  private View barBackView;

  public SecretActivity_ViewBinding(final SecretActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and the method, and it appears in the exception thrown when
    // the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.bar_back_layout, "field 'barBackLayout' and method 'onViewClicked'");
    target.barBackLayout = Utils.castView(view, R.id.bar_back_layout, "field 'barBackLayout'", FrameLayout.class);
    barBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.barTitleCH = Utils.findRequiredViewAsType(source, R.id.bar_title_c_h, "field 'barTitleCH'", TextView.class);
  }

  @Override
  public void unbind() {
    SecretActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barBackLayout = null;
    target.barTitleCH = null;

    barBackView.setOnClickListener(null);
    barBackView = null;
  }
}
