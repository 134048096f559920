/*
 * Hosts the home screen: a left sliding menu holding a SideslipFragment, an endlessly rotating
 * image, and tiles that open feature activities. onCreate binds views with ButterKnife, logs and
 * toasts signature hashes, builds the sliding menu and starts the rotation, which onDestroy
 * cancels. All bound clicks reach onViewClicked, which either toggles the menu or starts an
 * activity through openActivity. The virus tile also starts a thread that, through messageHandler,
 * swaps the two background images on the main thread about 1.3 seconds later.
 */
package com.melnovio.boost.ai.cleaner;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.a.a.b;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.melnovio.boost.ai.cleaner.MyActivity.CalmCpuActivity;
import com.melnovio.boost.ai.cleaner.MyActivity.RocketActviity;
import com.melnovio.boost.ai.cleaner.MyActivity.RubbishCleanActvity;
import com.melnovio.boost.ai.cleaner.MyActivity.VirusActivity;
import com.melnovio.boost.ai.cleaner.OpenFragment.SideslipFragment;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MainActivity extends SlidingFragmentActivity {

    @BindView(R.id.sybgtwo)
    ImageView sybgtwo;
    @BindView(R.id.sybgone)
    ImageView sybgone;
    @BindView(R.id.cehua)
    FrameLayout cehua;
    @BindView(R.id.ad)
    FrameLayout ad;
    @BindView(R.id.sy_yuan)
    ImageView syYuan;
    @BindView(R.id.virus)
    RelativeLayout virus;
    @BindView(R.id.booster)
    LinearLayout booster;
    @BindView(R.id.junkclean)
    LinearLayout junkclean;
    @BindView(R.id.cpucooling)
    LinearLayout cpucooling;
    @BindView(R.id.applock)
    LinearLayout applock;
    private Fragment contentFragment;
    private ObjectAnimator animator;
/**
 * Created on the main thread along with the activity, so handleMessage runs there and may touch
 * views; it ignores the message and only hides sybgone and shows sybgtwo.
 */
Handler messageHandler=new Handler(){
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        sybgone.setVisibility(View.GONE);
        sybgtwo.setVisibility(View.VISIBLE);
    }
};
    /**
     * 侧边栏
     */
    private void setupSlidingMenu(Bundle savedInstanceState) {
        // A saved state may hold the fragment under the key mContent; otherwise a new
        // SideslipFragment is made.
        if (savedInstanceState != null) {
            contentFragment = getSupportFragmentManager().getFragment(savedInstanceState, "mContent");
        }
        if (contentFragment == null) {
            contentFragment = new SideslipFragment();
        }
        setBehindContentView(R.layout.menu_frame_left);
        FragmentTransaction t = this.getSupportFragmentManager().beginTransaction();
        // The menu frame receives a fresh SideslipFragment, committed in this transaction.
        t.replace(R.id.menu_frame, new SideslipFragment());
        t.commit();

        // 设置slding menu的属性
        SlidingMenu sm = getSlidingMenu();
        sm.setMode(SlidingMenu.LEFT);
        sm.setShadowWidthRes(R.dimen.shadow_width);
        sm.setShadowDrawable(null);

        sm.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        sm.setFadeDegree(0.35f);
        // With touch mode NONE the content does not respond to swipes, so the menu opens only
        // through toggle() from the cehua click.
        getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
        sm.setBehindScrollScale(0.0f);
    }


    private void printKeyHash() {
        try {
            // Reads the signing certificates of the named package; each one is hashed with SHA,
            // Base64-encoded, logged and shown as a long toast. If the package is missing or the
            // algorithm is unavailable, the exception is caught and nothing is shown.
            PackageInfo info = getPackageManager().getPackageInfo("com.example.test", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String keyHash = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                Log.d("KeyHash:", keyHash);
                Toast.makeText(getApplicationContext(), keyHash, Toast.LENGTH_LONG).show();
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }
    }

    /*
    *跳转页面
     */
    public void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent();
        intent.setClass(this, pClass);
        // Extras are copied only when a bundle is given; every caller in this class passes null.
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        //打印签名密钥哈希
        printKeyHash();
        //初始化侧滑菜单
        setupSlidingMenu(savedInstanceState);
       //加入旋转动画并设置动画参数
        animator= ObjectAnimator.ofFloat(syYuan,"rotation",0,360);
        // One turn takes 10000 ms, and Integer.MAX_VALUE repeats keep it spinning for the life of
        // the screen until onDestroy cancels it.
        animator.setDuration(10000);
        animator.setRepeatCount(Integer.MAX_VALUE);
        animator.start();
    }



    @Override
    public void onDestroy() {
        // Cancelled before super.onDestroy so the repeating animation stops with the activity.
        animator.cancel();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        b.a(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        b.b(this);
    }


    @OnClick({R.id.cehua, R.id.ad, R.id.virus, R.id.booster, R.id.junkclean, R.id.cpucooling, R.id.applock})
    public void onViewClicked(View view) {
         // The ad view is registered for clicks but has no case here, so clicking it does nothing.
         switch (view.getId()) {
            case R.id.cehua:
                toggle();
                break;
            case R.id.virus:
                openActivity(RocketActviity.class,null);

                // Timing: the thread sleeps 500 ms, then posts an empty message delayed by 800 ms,
                // so the background swap happens about 1300 ms after the click, after
                // startActivity has already been called.
                new Thread(){
                    @Override
                    public void run() {
                        super.run();
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        messageHandler.sendEmptyMessageDelayed(0,800);
                    }
                }.start();
                break;
            case R.id.booster:
                openActivity(RocketActviity.class,null);
                break;
            case R.id.junkclean:
                openActivity(RubbishCleanActvity.class,null);
                break;
            case R.id.cpucooling:
                openActivity(CalmCpuActivity.class,null);
                break;
            case R.id.applock:
                openActivity(VirusActivity.class,null);
                break;
        }
    }
}
