/*
 * Plays a boost screen: boosteryuan spins three turns about its centre over 4000 ms, while a
 * main-thread Handler counts boosterbaifen up by one percent every 35 ms. When the count reaches
 * 95, the handler opens RocketResultpage and finishes this activity, and onDestroy drops any
 * queued ticks.
 */
package com.melnovio.boost.ai.cleaner.MyActivity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnovio.boost.ai.cleaner.R;

public class RocketActviity extends BaseActivity {


    @BindView(R.id.boosteryuan)
    ImageView boosteryuan;
    @BindView(R.id.back)
    FrameLayout back;
    @BindView(R.id.boosterbaifen)
    TextView boosterbaifen;
    /**
     * Touched only from handleMessage on the main thread; it starts at 0, so the first tick shows
     * "1%".
     */
    private int progress = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.booster_mian);
        ButterKnife.bind(this);
        startRotation();


    }

    private void startRotation() {
        // 1080 degrees is three full turns, and the pivot is the view's centre.
        RotateAnimation rotation = new RotateAnimation(0, 1080, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotation.setDuration(4000);
        rotation.setFillAfter(true);
        rotation.setFillBefore(false);
        boosteryuan.startAnimation(rotation);
        // The first tick runs without delay, and tick n then lands at (n − 1) × 35 ms. So 95% and
        // the hand-off come at 94 × 35 = 3290 ms, before the 4000 ms spin ends.
        progressHandler.sendEmptyMessage(0);

    }

    /**
     * Created while the activity is constructed on the main thread, so it binds to that looper and
     * may update views.
     */
    Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Counts 1, 2, …, 98. The result page opens at 95, and posting continues until
            // progress reaches 98 or the screen is destroyed.
            if (progress <= 97) {
                progress++;
                boosterbaifen.setText(progress + "%");
                if (progress == 95) {
                    openActivity(RocketResultpage.class,null);
                    finish();
                }
                // 35 ms per tick, with the main thread free between them.
                progressHandler.sendEmptyMessageDelayed(0, 35);
            } else {
                // Clears anything still queued once the count is done.
                progressHandler.removeCallbacksAndMessages(null);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // A screen left before 95% opens no result page.
        progressHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // Only closes this screen; onDestroy then cancels the pending ticks.
        finish();
    }
}
