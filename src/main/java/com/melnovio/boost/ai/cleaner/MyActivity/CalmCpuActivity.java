/*
 * Runs a cooling animation while showing the battery temperature, then hands off to
 * CalmCpuResultpage. onCreate binds the views, starts the animations and registers a battery
 * receiver, which onDestroy unregisters. A 6000 ms rotation of couyuan drives the sequence. Its
 * first update frame starts fade-outs of bjone and yuanqian, and the end of the 3000 ms yuanqian
 * fade opens the result page and finishes this screen. The temperature text updates on its own,
 * apart from the animations.
 */
package com.melnovio.boost.ai.cleaner.MyActivity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnovio.boost.ai.cleaner.R;

public class CalmCpuActivity extends BaseActivity {

    @BindView(R.id.cpuxian)//水平线
    ImageView cpuxian;
    @BindView(R.id.wendu)
    TextView wendu;
    @BindView(R.id.bjone)//光点一
    ImageView bjone;
    @BindView(R.id.bjtwo)//光点
    ImageView bjtwo;
    @BindView(R.id.couyuan)//圆点
    ImageView couyuan;
    @BindView(R.id.back)//返回键
    FrameLayout back;
    @BindView(R.id.yuanqian)//圆圈
    RelativeLayout yuanqian;

    /**
     * Created once per instance, on the first startAnimations call; the update listener attached
     * there carries the whole hand-off sequence.
     */
    private ObjectAnimator rotationAnimator = null;
    /**
     * 6000 ms. It is also the divisor for the progress percentage, so changing it moves the 50%
     * and 90% points along with the spin.
     */
    private static long rotationDuration =  3000 * 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cpucooling_main);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, since startAnimations reads the bound views.
        startAnimations();

        // ACTION_BATTERY_CHANGED is sticky, so the current reading is delivered soon after
        // registering and again on each battery change.
        registerReceiver(temperatureReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate; a receiver left registered would keep this
        // activity alive.
        unregisterReceiver(temperatureReceiver);
        super.onDestroy();
    }

    private void startAnimations() {
        // Keeps x at full size and scales y from 0 to -1 about the top-left corner, so cpuxian
        // grows out mirrored above its top edge over 6600 ms and stays that way.
        Animation scaleAnimation = new ScaleAnimation(1, 1, 0, -1);
        scaleAnimation.setDuration(3000 * 2 + 600);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setFillBefore(false);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        cpuxian.setAnimation(scaleAnimation);

        /****圆圈以*.5为圆心旋转**1080度完毕透明消失**/
        if (rotationAnimator == null) {
            rotationAnimator = ObjectAnimator.ofFloat(couyuan, "rotation", 0, 1080);
            rotationAnimator.setDuration(rotationDuration);
            rotationAnimator.setInterpolator(new LinearInterpolator());
            rotationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Percent of the spin elapsed; for example, 2700 ms of play gives 2700 / 6000
                    // * 100 = 45.
                    float progress = (float) animation.getCurrentPlayTime() / rotationDuration * 100;
                    // Starts the glow's fade once, on the first update frame up to 50% (3000 ms).
                    if (progress <= 50 && bjone.getAnimation() == null) {
                        AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
                        fadeOut.setDuration(2000);
                        // Fill-after keeps each finished fade attached to its view, so
                        // getAnimation stays non-null and the check above does not start the fade
                        // again.
                        fadeOut.setFillAfter(true);
                        fadeOut.setFillBefore(false);
                        bjone.startAnimation(fadeOut);
                    }
                    // Starts the ring's fade once, on the first update frame up to 90% (5400 ms).
                    if (progress <= 90 && yuanqian.getAnimation() == null) {
                        AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
                        fadeOut.setDuration(3000);
                        fadeOut.setFillAfter(true);
                        fadeOut.setFillBefore(false);
                        // On the first frame progress is near 0, so both fades normally start
                        // together and this one ends about 3000 ms in, halfway through the 6000 ms
                        // spin.
                        yuanqian.startAnimation(fadeOut);
                        fadeOut.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // Opens the result page, then finish closes this screen, which
                                // leads to onDestroy and the receiver's removal.
                                openActivity(CalmCpuResultpage.class, null);
                                finish();

                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    }
                }
            });
        }

        // A freshly built animator is not running, so the first call always starts it.
        if (!rotationAnimator.isRunning() || rotationAnimator.isPaused()) {
            rotationAnimator.start();
        }

        if (couyuan.getVisibility() != View.VISIBLE) {
            // Made visible here in case the layout leaves the dot hidden, so the spin can be seen.
            couyuan.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Runs on the main thread, so it can write to wendu directly.
     */
    private BroadcastReceiver temperatureReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //获取手机电池温度信息。
            int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
            // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 312 shows as "31.2℃" and -35
            // as "-3.5℃". A missing extra shows as "0.0℃".
            wendu.setText(temperature / 10.0 + "℃");

        }
    };

    @OnClick(R.id.back)
    public void onViewClicked() {

        // Leaves without opening the result page; onDestroy still unregisters the receiver.
        finish();
    }
}
