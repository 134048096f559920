/*
 * Shows the cooled result. cpuxian scales in over 6600 ms, and a 4000 ms shrink of xuehua is
 * chained into a 1000 ms fade of qian. A battery receiver keeps two temperature labels current; it
 * is registered at the end of onCreate and unregistered in onDestroy. Only the back view leaves
 * this screen.
 */
package com.melnovio.boost.ai.cleaner.MyActivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnovio.boost.ai.cleaner.R;

public class CalmCpuResultpage extends BaseActivity {

    @BindView(R.id.cpuxian)
    ImageView cpuxian;
    @BindView(R.id.xuehua)
    ImageView xuehua;
    @BindView(R.id.wendu)
    TextView wendu;
    @BindView(R.id.wenduone)
    TextView wenduone;
    @BindView(R.id.back)
    FrameLayout back;
    @BindView(R.id.qian)
    RelativeLayout qian;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cpu_resultpage);
        ButterKnife.bind(this);
        // Keeps x at full size and scales y from -1 to 0 about the top-left corner, the reverse of
        // the mirrored growth used on the cooling screen.
        Animation scaleAnimation = new ScaleAnimation(1, 1, -1, 0);
        scaleAnimation.setDuration(3000 * 2 + 600);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setFillBefore(false);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        cpuxian.setAnimation(scaleAnimation);

        /**雪花缩小消失****/
        ScaleAnimation shrink = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, .5f,
                Animation.RELATIVE_TO_SELF, 2.5f);
        // The pivot given above sits at half the width and 2.5 heights from the top, 1.5 heights
        // below the bottom edge, so xuehua shrinks to nothing while drifting toward that point.
        shrink.setDuration(4000);
        shrink.setFillAfter(true);
        shrink.setFillBefore(false);
        xuehua.startAnimation(shrink);
        shrink.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Starts only when the shrink ends, so qian fades from about 4000 ms to 5000 ms
                // and, with fill-after, stays transparent.
                AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
                fadeOut.setDuration(1000);
                fadeOut.setFillAfter(true);
                fadeOut.setFillBefore(false);
                qian.startAnimation(fadeOut);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Registered after the views are bound, because the sticky battery intent soon arrives and
        // writes to wendu and wenduone.
        registerReceiver(temperatureReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    protected void onDestroy() {
        // Balances the registration in onCreate, so the receiver does not outlive this activity.
        unregisterReceiver(temperatureReceiver);
        super.onDestroy();
    }


    private BroadcastReceiver temperatureReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //获取手机电池温度信息。
            int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
            // Both labels get the same tenths-of-a-degree conversion; for example, 405 becomes
            // "40.5℃".
            wendu.setText(temperature / 10.0 + "℃");
            wenduone.setText(temperature / 10.0 + "℃");

        }
    };

    @OnClick(R.id.back)
    public void onViewClicked() {
        // Closes the screen; onDestroy then unregisters the receiver.
        finish();
    }
}
