/*
 * Shows how much memory the running apps hold while playing a star-and-rocket animation. onCreate
 * starts the animation chain, fetches the system services, lists running processes with
 * loadProcesses, sums their private dirty memory and shows the total through SizeFormatter. The
 * animation runs in three stages: a star drop with a rocket bounce, then a star fade with a rocket
 * shrink, then a fade of qian, about 5000 ms in all. Process listing takes one of two paths
 * depending on the API level, and the paths differ in which processes count toward the total.
 */
package com.melnovio.boost.ai.cleaner.MyActivity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnovio.boost.ai.cleaner.CommonBase.AppItem;
import com.melnovio.boost.ai.cleaner.CommonBase.SizeFormatter;
import com.melnovio.boost.ai.cleaner.R;

import java.util.ArrayList;
import java.util.List;

import com.jaredrummler.android.processes.AndroidProcesses;
import com.jaredrummler.android.processes.models.AndroidAppProcess;

public class RocketResultpage extends BaseActivity {

    @BindView(R.id.bsstar)
    ImageView bsstar;
    @BindView(R.id.boosterhuojian)
    ImageView boosterhuojian;
    @BindView(R.id.back)
    FrameLayout back;
    @BindView(R.id.qian)
    LinearLayout qian;
    @BindView(R.id.boostermb)
    TextView boostermb;
    /**
     * Set in onCreate before loadProcesses, which needs it for process lists and memory readings.
     */
    ActivityManager activityManager = null;
    List<AppItem> processList = null;
    /**
     * Used by loadProcesses and findApplicationInfo for icons, labels and lookups, so it must be
     * set before either runs.
     */
    PackageManager packageManager = null;
    /**
     * Sum in bytes.
     */
    long totalMemory;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.boosterresultpage);
        ButterKnife.bind(this);
        /***星星下移**/
        startAnimations();
        // Both services must be assigned before loadProcesses runs, or its lookups would hit null.
        activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        packageManager = getApplicationContext().getPackageManager();
        // loadProcesses also assigns this field itself; this assignment stores the same list.
        processList = loadProcesses();
        for (int i = 0; i < processList.size(); i++) {
            // loadProcesses stores each process's memory in bytes in size.
            totalMemory += processList.get(i).size;
        }
        // The sum starts from the field's default of 0, so it covers only this pass; an empty list
        // shows whatever SizeFormatter gives for 0.
        boostermb.setText(SizeFormatter.formatSize(totalMemory));
    }

    private void startAnimations() {
        //从0，0下移230
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, 230);
        // The star moves 230 pixels down over 2000 ms and, with fill-after, stays there until its
        // later fade.
        animation.setDuration(2000);
        animation.setFillAfter(true);
        animation.setFillBefore(false);
        bsstar.startAnimation(animation);

        /****火箭图片跳动再上移****/
        float startY = boosterhuojian.getTranslationY();//最开始位置
        // Rises to -230 and returns to the starting offset within the same 2000 ms, so the rocket
        // bounces in place while the star drops.
        ObjectAnimator translation = ObjectAnimator.ofFloat(boosterhuojian, "translationY"
                , startY, -230, startY);
        translation.setDuration(2000);
        // Stage two starts only when this animator ends, which keeps the stages in sequence.
        translation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs for 2000 ms alongside the rocket shrink below.
                AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
                fadeOut.setDuration(2000);
                fadeOut.setFillAfter(true);
                fadeOut.setFillBefore(false);
                bsstar.startAnimation(fadeOut);

                /****火箭缩小上移**/
                ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, .5f,
                        Animation.RELATIVE_TO_SELF, -1);
                // The pivot is at half the width and -1 × height, one height above the top edge,
                // so the rocket shrinks to nothing while moving up toward that point.
                scaleAnimation.setDuration(2000);
                scaleAnimation.setFillAfter(true);
                scaleAnimation.setFillBefore(false);
                boosterhuojian.startAnimation(scaleAnimation);
                scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Last stage: qian fades over 1000 ms, roughly 4000 ms to 5000 ms after
                        // the start, and then stays transparent.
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
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Started last; the star's TranslateAnimation and this animator begin on the same pass and
        // run together.
        translation.start();
    }

    /**
     * Scans the installed applications for one whose process name equals the argument. It returns
     * the first match, or null when nothing matches or the argument is null. Each call fetches the
     * full application list again.
     */
    public ApplicationInfo findApplicationInfo(String processName) {

        if (processName != null) {
            List<ApplicationInfo> applications =
                    packageManager.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);

            for (ApplicationInfo application : applications) {
                if (processName.equals(application.processName)) {
                    return application;
                }
            }
        }

        return null;
    }

    /**
     * Builds a fresh list in processList, one AppItem per selected process, with size in bytes. On
     * API 21 and above, only non-system apps whose names resolve as packages are kept. Below that,
     * every process is kept, and checked marks the system or unresolved ones.
     */
    protected List<AppItem> loadProcesses(Void... params) {
        processList = new ArrayList<AppItem>();
        int sdk = Build.VERSION.SDK_INT;
        // sdk > 20 means API 21 or later.
        if (sdk > 20) {
            // Each AndroidAppProcess name is used directly as a package name for the lookup below.
            for (AndroidAppProcess info : AndroidProcesses.getRunningAppProcesses()) {
                try {
                    String packageName = info.name;
                    try {
                        // A process name with a suffix, such as "com.example.app:remote", is not a
                        // package name, so this throws and that process is left out.
                        PackageInfo packageInfo = this.getPackageManager().
                                getPackageInfo(packageName, 0);
                        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                        // Keeps only apps whose FLAG_SYSTEM bit is clear, so system apps never
                        // reach the list or the total on this path.
                        if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                            AppItem process = new AppItem(info.name, info.pid,
                                    info.uid);
                            process.checked = false;
                            process.icon = applicationInfo.loadIcon(packageManager);
                            process.title = applicationInfo.loadLabel(packageManager).toString();
                            // One pid goes in and one MemoryInfo comes out, so index 0 belongs to
                            // that process.
                            Debug.MemoryInfo[] memoryInfo = activityManager.getProcessMemoryInfo(new int[]{info.pid});
                            // getTotalPrivateDirty is in kilobytes, and the long multiply turns it
                            // into bytes without int overflow. For example, 3,000,000 KB × 1024 =
                            // 3,072,000,000, which is above Integer.MAX_VALUE.
                            process.size = memoryInfo[0].getTotalPrivateDirty() * 1024L;
                            processList.add(process);
                        }
                    } catch (Exception e) {
                        // Any failure skips only this process; the loop continues with the rest.
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Older path: every running process is added, whatever the outcome of its lookup.
            for (ActivityManager.RunningAppProcessInfo info : activityManager.getRunningAppProcesses()) {
                AppItem process = new AppItem(info.processName, info.pid, info.uid);
                try {
                    // Looks up by process name, which succeeds only when the name equals a package
                    // name.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(info.processName, 0);

                    // Unlike the newer path, system apps stay in the list and count toward the
                    // total, with checked set true.
                    if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                        // system process
                        process.checked = true;
                    } else {
                        process.checked = false;
                    }

                    process.icon = applicationInfo.loadIcon(packageManager);
                    process.title = applicationInfo.loadLabel(packageManager).toString();

                } catch (PackageManager.NameNotFoundException e) {
                    // Reached for process names that are not package names.
                    String name = info.processName;
                    if (name.indexOf(":") != -1) {
                        // The part before the first colon is taken as the package; for example,
                        // "com.example.app:remote" gives "com.example.app". Only the icon comes
                        // from it.
                        String packageName = name.split(":")[0];
                        ApplicationInfo applicationInfo = findApplicationInfo(packageName);
                        if (applicationInfo != null) {
                            process.icon = applicationInfo.loadIcon(packageManager);
                        }
                    }

                    // Unresolved processes are marked the same way as system ones and titled with
                    // the raw process name.
                    process.checked = true;
                    process.title = info.processName;
                }

                // Memory is read for every process on this path, so unresolved and system
                // processes add to the total as well.
                Debug.MemoryInfo[] memoryInfo = activityManager.getProcessMemoryInfo(new int[]{info.pid});
                process.size = memoryInfo[0].getTotalPrivateDirty() * 1024L;

                processList.add(process);

            }

        }


        // The same list as the processList field.
        return processList;
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
