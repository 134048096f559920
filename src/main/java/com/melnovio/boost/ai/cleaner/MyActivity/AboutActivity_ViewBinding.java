/*
 * Connects AboutActivity's two bound fields and its back-bar click in the ButterKnife Unbinder
 * pattern, and undoes both in unbind.
 */
package com.melnovio.boost.ai.cleaner.MyActivity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.boost.ai.cleaner.R;

public class AboutActivity_ViewBinding implements Unbinder
{
    private AboutActivity target;
    private View barBackView;

    public AboutActivity_ViewBinding(final AboutActivity target, final View view) {
        this.target = target;
        // The back-bar view serves as both a field and a click target, so it is kept to clear its
        // listener later. A missing required id makes this lookup throw.
        final View accept = Utils.findRequiredView(view, R.id.bar_back_layout, "field 'barBackLayout' and method 'onViewClicked'");
        target.barBackLayout = Utils.castView(accept, R.id.bar_back_layout, "field 'barBackLayout'", FrameLayout.class);
        this.barBackView = accept;
        // Debounced so that rapid repeated taps do not run onViewClicked more than once.
        accept.setOnClickListener((View.OnClickListener)new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.onViewClicked();
            }
        });
        target.barTitleCH = Utils.findRequiredViewAsType(view, R.id.bar_title_c_h, "field 'barTitleCH'", TextView.class);
    }

    @Override
    public void unbind() {
        final AboutActivity target = this.target;
        // A second unbind throws, since the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.barBackLayout = null;
        target.barTitleCH = null;
        this.barBackView.setOnClickListener((View.OnClickListener)null);
        this.barBackView = null;
    }
}
