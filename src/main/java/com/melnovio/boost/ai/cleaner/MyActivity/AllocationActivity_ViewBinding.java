/*
 * Connects AllocationActivity's ten bound view fields by id and its back-bar click, and clears
 * them all in unbind, in the ButterKnife Unbinder pattern.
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

public class AllocationActivity_ViewBinding implements Unbinder
{
    private AllocationActivity target;
    private View barBackView;

    public AllocationActivity_ViewBinding(final AllocationActivity target, final View view) {
        this.target = target;
        // The back bar serves as both a field and a click target, so its view is held in
        // barBackView to remove the listener on unbind.
        final View accept = Utils.findRequiredView(view, R.id.bar_back_layout, "field 'barBackLayout' and method 'onViewClicked'");
        target.barBackLayout = Utils.castView(accept, R.id.bar_back_layout, "field 'barBackLayout'", FrameLayout.class);
        this.barBackView = accept;
        // DebouncingOnClickListener drops taps that arrive before the previous one is handled, so
        // onViewClicked, which finishes the activity, runs once per burst.
        accept.setOnClickListener((View.OnClickListener)new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.onViewClicked();
            }
        });
        // Each required lookup throws if its id is absent or its view is not of the given type, so
        // the layout must contain every one of these ids.
        target.barTitleCH = Utils.findRequiredViewAsType(view, R.id.bar_title_c_h, "field 'barTitleCH'", TextView.class);
        target.temperature = Utils.findRequiredViewAsType(view, R.id.temperature, "field 'temperature'", TextView.class);
        target.elecctricity = Utils.findRequiredViewAsType(view, R.id.elecctricity, "field 'elecctricity'", TextView.class);
        target.imageView4 = Utils.findRequiredViewAsType(view, R.id.imageView4, "field 'imageView4'", ImageView.class);
        target.storagespace = Utils.findRequiredViewAsType(view, R.id.storagespace, "field 'storagespace'", TextView.class);
        target.runmemory = Utils.findRequiredViewAsType(view, R.id.runmemory, "field 'runmemory'", TextView.class);
        target.producer = Utils.findRequiredViewAsType(view, R.id.producer, "field 'producer'", TextView.class);
        target.model = Utils.findRequiredViewAsType(view, R.id.model, "field 'model'", TextView.class);
        target.system = Utils.findRequiredViewAsType(view, R.id.system, "field 'system'", TextView.class);
    }

    @Override
    public void unbind() {
        final AllocationActivity target = this.target;
        // unbind can run only once: the first call nulls target and any later call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling every field releases the views; the activity must not touch them after unbind.
        target.barBackLayout = null;
        target.barTitleCH = null;
        target.temperature = null;
        target.elecctricity = null;
        target.imageView4 = null;
        target.storagespace = null;
        target.runmemory = null;
        target.producer = null;
        target.model = null;
        target.system = null;
        // The listener refers to the target, so it is detached before the view reference is
        // dropped.
        this.barBackView.setOnClickListener((View.OnClickListener)null);
        this.barBackView = null;
    }
}
