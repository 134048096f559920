/*
 * toggle animates the content layer aside over 250 ms with a ValueAnimator while the menu layer
 * slides, fades in and is made visible. Nothing opens the menu by touch, because the touch mode is
 * ignored here, unlike the library, where the margin and fullscreen modes let a swipe drag the
 * menu open.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

/**
 * Stand-in for the SlidingMenu library, which no registry serves, written from the app's calls
 * alone. The menu lies behind the content; toggle slides the content aside, leaving the behind
 * offset of it in view, and slides it back. Swiping is not built: the app only asks for
 * TOUCHMODE_NONE.
 */
public class SlidingMenu extends FrameLayout {
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int TOUCHMODE_NONE = 2;

    private static final long SLIDE_MILLIS = 250;

    private final FrameLayout behind;
    private final FrameLayout above;
    private int mode = LEFT;
    private int shadowWidth;
    private Drawable shadowDrawable;
    private int behindOffset;
    private float fadeDegree;
    private float behindScrollScale;
    /** 0 when the menu is hidden, 1 when it is fully open. */
    private float openness;
    private boolean open;

    public SlidingMenu(Context context) {
        super(context);
        behind = new FrameLayout(context);
        above = new FrameLayout(context);
        addView(behind);
        addView(above);
        behind.setVisibility(INVISIBLE);
    }

    public FrameLayout getBehind() {
        return behind;
    }

    public FrameLayout getAbove() {
        return above;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setShadowWidthRes(int resId) {
        shadowWidth = getResources().getDimensionPixelSize(resId);
    }

    public void setShadowDrawable(Drawable drawable) {
        shadowDrawable = drawable;
    }

    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
    }

    public void setFadeDegree(float fadeDegree) {
        this.fadeDegree = fadeDegree;
    }

    /** Swiping is not built, so every mode behaves as TOUCHMODE_NONE, the one the app asks for. */
    public void setTouchModeAbove(int touchModeAbove) {
    }

    public void setBehindScrollScale(float behindScrollScale) {
        this.behindScrollScale = behindScrollScale;
    }

    /** Opens the menu when it is hidden, and hides it when it is open. */
    public void toggle() {
        open = !open;
        ValueAnimator slide = ValueAnimator.ofFloat(openness, open ? 1f : 0f);
        slide.setDuration(SLIDE_MILLIS);
        slide.addUpdateListener(animation -> setOpenness((Float) animation.getAnimatedValue()));
        slide.start();
    }

    private void setOpenness(float openness) {
        this.openness = openness;
        float direction = mode == LEFT ? 1 : -1;
        int range = getWidth() - behindOffset;
        above.setTranslationX(direction * range * openness);
        behind.setTranslationX(-direction * range * (1 - openness) * behindScrollScale);
        behind.setAlpha(1 - fadeDegree * (1 - openness));
        behind.setVisibility(openness > 0 ? VISIBLE : INVISIBLE);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (shadowDrawable != null && openness > 0) {
            int edge = (int) (above.getLeft() + above.getTranslationX());
            if (mode == LEFT) {
                shadowDrawable.setBounds(edge - shadowWidth, 0, edge, getHeight());
            } else {
                shadowDrawable.setBounds(edge + getWidth(), 0, edge + getWidth() + shadowWidth, getHeight());
            }
            shadowDrawable.draw(canvas);
        }
    }
}
