/*
 * A template for dialogs: a subclass supplies the layout, a width as a fraction of the screen, the
 * view setup and optional animators. onCreate applies these in a fixed order: no title, content,
 * window width, then initViews. show starts the show animator once the window is up. dismiss holds
 * back the real dismissal until the dismiss animator ends.
 */
package com.lorvarel.lock.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog that a subclass describes: its layout, its width as a share of the screen's, its views,
 * and the animators that play when it shows and when it is dismissed (none when null).
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    protected abstract int getLayoutId();

    protected abstract float getWidthScale();

    protected abstract void initViews();

    protected abstract AnimatorSet getShowAnimator();

    protected abstract AnimatorSet getDismissAnimator();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before content is set, so this must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // For example, a 1080 px wide screen with a scale of 0.85 gives 918 px; the height follows
        // the content. A scale above 1 makes the window wider than the screen.
        getWindow().setLayout((int) (metrics.widthPixels * getWidthScale()), WindowManager.LayoutParams.WRAP_CONTENT);
        // Runs last, so subclasses can find their views and the window already has its size.
        initViews();
    }

    @Override
    public void show() {
        super.show();
        // Started after super.show, which runs onCreate the first time, so the views the animator
        // targets exist.
        AnimatorSet showAnimator = getShowAnimator();
        if (showAnimator != null) {
            showAnimator.start();
        }
    }

    /** With a dismiss animator, the dialog closes when it ends. */
    @Override
    public void dismiss() {
        AnimatorSet dismissAnimator = getDismissAnimator();
        if (dismissAnimator == null) {
            super.dismiss();
            return;
        }
        // super.dismiss is reached only from onAnimationEnd, so an animator that never ends leaves
        // the dialog showing.
        dismissAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Calling plain dismiss() here would enter this override again and restart the
                // animator instead of closing.
                BaseDialog.super.dismiss();
            }
        });
        dismissAnimator.start();
    }
}
