/*
 * Draws a white circular progress arc that fills itself once. The first onDraw starts a background
 * thread that raises progress and asks for redraws, and each onDraw paints progress times 3.6
 * degrees. The progress field is shared between that thread and the UI thread.
 */
package com.melnovio.boost.ai.cleaner.CustomView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CleanView extends View
{
    private final Context context;
    private final Paint paint;
    private float progress;
    private ProgressThread progressThread;

    public CleanView(final Context context) {
        this(context, null);
    }

    public CleanView(final Context context, final AttributeSet set) {
        super(context, set);
        // Starts at 1, so the first frame already shows a 3.6-degree arc.
        this.progress = 1.0f;
        this.context = context;
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
    }

    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        final int center = this.getWidth() / 2;
        // A 430-pixel square whose horizontal and vertical centre both come from the view's width.
        final RectF rectF = new RectF(center - 215, center - 215, center + 215, center + 215);
        this.paint.setColor(Color.WHITE);
        this.paint.setStrokeWidth(20.0f);
        // The sweep begins at 120 degrees; at progress 100 it reaches 360, a full ring.
        canvas.drawArc(rectF, 120.0f, (float)(this.progress * 3.6), false, this.paint);
        // Only the first draw starts the thread, because the field stays set afterwards.
        if (this.progressThread == null) {
            (this.progressThread = new ProgressThread()).start();
        }
    }

    // Advances the arc by one percent every 70 ms until it reaches 100.
    class ProgressThread extends Thread
    {
        public void run() {
            super.run();
            while (CleanView.this.progress < 101.0f) {
                ++CleanView.this.progress;
                // The step to 101 posts no redraw and ends the loop, so the last frame drawn is at
                // 100, about seven seconds after start.
                if (CleanView.this.progress < 101.0f) {
                    CleanView.this.postInvalidate();
                }
                // An interrupt only prints its trace; the loop keeps going until 101.
                try {
                    sleep(70L);
                }
                catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
