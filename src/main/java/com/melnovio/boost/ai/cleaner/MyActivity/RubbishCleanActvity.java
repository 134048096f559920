/*
 * Shows running app processes with their memory use while a percentage counts up, then moves to
 * RubbishResultpage. onCreate gets the activity and package services, builds the list through
 * loadProcesses, hands it to an AdListAdapter, sums the item sizes into totalJunkSize and starts
 * the handler. Each handler tick raises progress and posts the next tick until 98, when the summed
 * size is shown and the screen switches. loadProcesses and findApplicationInfo read
 * activityManager and packageManager, so both must be set before either runs. The tick loop ends
 * in the handler's else branch or in onDestroy.
 */
package com.melnovio.boost.ai.cleaner.MyActivity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnovio.boost.ai.cleaner.CommonBase.AppItem;
import com.melnovio.boost.ai.cleaner.CommonBase.SizeFormatter;
import com.melnovio.boost.ai.cleaner.R;
import com.melnovio.boost.ai.cleaner.adapter.AdListAdapter;

import java.util.ArrayList;
import java.util.List;

import com.jaredrummler.android.processes.AndroidProcesses;
import com.jaredrummler.android.processes.models.AndroidAppProcess;

public class RubbishCleanActvity extends BaseActivity {


    ActivityManager activityManager = null;
    List<AppItem> runningProcesses = null;
    @BindView(R.id.back)
    FrameLayout back;
    @BindView(R.id.junkmb)
    TextView junkmb;
    private ListView listView;
    private AdListAdapter junkAdapter;
    private List<AppItem> junkItems;
    /**
     * Sum of every item's size. It is filled in onCreate before the counter starts, because
     * the handler shows it at 98%.
     */
    private long totalJunkSize;
    PackageManager packageManager = null;
    /**
     * Counts ticks from 0. The handler is created while the activity is constructed on the main
     * thread, so it reads and writes this value there and can touch views.
     */
    private int progress;
    // Ticks the progress text up to 98%, then opens the result page.
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The test lets the tick from 97 run: progress becomes 98, the size replaces the
            // percentage in the same tick, and the result page opens.
            if (progress <= 97){
                progress++;
                junkmb.setText(progress + "%");
                if (progress == 98){
                    junkmb.setText(SizeFormatter.formatSize(totalJunkSize));
                    openActivity(RubbishResultpage.class,null);
                    finish();
                }
                // Each tick posts the next one 40 ms later, so the 98 ticks from 0 take about 3.9 s
                // and the main thread stays free between them. A message is still posted after
                // finish(). On that tick progress is 98, so the else branch clears the queue and the
                // loop ends.
                handler.sendEmptyMessageDelayed(0, 40);
            }else{
                handler.removeCallbacksAndMessages(null);
            }
        }
    };

    /**
     * Walks every installed application, including those returned only because of
     * GET_UNINSTALLED_PACKAGES. It returns the first one whose processName equals the argument, or
     * null for a null name or no match. The match is on process name, not package name. An app
     * that declares no custom process runs under its package name, so a package prefix usually
     * matches.
     */
    public ApplicationInfo findApplicationInfo(String processName) {
        if (processName != null) {
            List<ApplicationInfo> packages = packageManager.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
            for (ApplicationInfo applicationInfo : packages) {
                if (processName.equals(applicationInfo.processName)) {
                    return applicationInfo;
                }
            }
        }
        return null;
    }
    /**
     * Builds one AppItem per running process, with size holding its private dirty memory in
     * bytes. activityManager and packageManager must be set before this is called.
     */
    protected List<AppItem> loadProcesses(Void... params) {

        runningProcesses = new ArrayList<AppItem>();
        // On API 21 and above the list comes from AndroidProcesses and keeps only non-system apps.
        // A process whose name resolves to no package, such as a "pkg:sub" process, throws in
        // getPackageInfo and is logged and skipped.
        if (Build.VERSION.SDK_INT > 20) {
            for (AndroidAppProcess process : AndroidProcesses.getRunningAppProcesses()) {
                boolean isSystemApp;
                try {
                    String pkgname = process.name;
                    try {
                        PackageInfo pkgInfo = getPackageManager().getPackageInfo(pkgname, 0);
                        isSystemApp = (pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                        if (!isSystemApp) {
                            AppItem appProcessInfo = new AppItem(process.name, process.pid, process.uid);
                            appProcessInfo.checked = false;
                            appProcessInfo.icon = pkgInfo.applicationInfo.loadIcon(packageManager);
                            appProcessInfo.title = pkgInfo.applicationInfo.loadLabel(packageManager).toString();
                            Debug.MemoryInfo[] memoryInfo = activityManager.getProcessMemoryInfo(new int[]{process.pid});
                            // getTotalPrivateDirty reports kilobytes. Multiplying by 1024L gives
                            // bytes in long arithmetic, so 2048 kB becomes 2,097,152 bytes with no
                            // int overflow.
                            appProcessInfo.size = memoryInfo[0].getTotalPrivateDirty() * 1024L;
                            runningProcesses.add(appProcessInfo);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else for (ActivityManager.RunningAppProcessInfo processInfo : activityManager.getRunningAppProcesses()) {
            AppItem appProcessInfo = new AppItem(processInfo.processName, processInfo.pid, processInfo.uid);
            try {
                ApplicationInfo app = packageManager.getApplicationInfo(processInfo.processName, 0);
                if ((app.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    appProcessInfo.checked = true;
                } else {
                    appProcessInfo.checked = false;
                }
                appProcessInfo.icon = app.loadIcon(packageManager);
                appProcessInfo.title = app.loadLabel(packageManager).toString();
            } catch (PackageManager.NameNotFoundException e) {
                // Sub-processes ("package:name") take the icon of their owning package.
                if (processInfo.processName.indexOf(":") != -1) {
                    String pname = processInfo.processName.split(":")[0];
                    ApplicationInfo pkg = findApplicationInfo(pname);
                    if (pkg != null) {
                        appProcessInfo.icon = pkg.loadIcon(packageManager);
                    }
                }
                // Here the title is the raw process name, and the icon stays unset when no owning
                // package is found.
                appProcessInfo.checked = true;
                appProcessInfo.title = processInfo.processName;
            }
            // One pid goes in and one MemoryInfo comes back, hence index 0.
            Debug.MemoryInfo[] memoryInfo = activityManager.getProcessMemoryInfo(new int[]{processInfo.pid});
            appProcessInfo.size = memoryInfo[0].getTotalPrivateDirty() * 1024L;
            runningProcesses.add(appProcessInfo);
        }
        return runningProcesses;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junkclean_main);
        // Views must be bound before the first tick, which writes to junkmb.
        ButterKnife.bind(this);
        activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        packageManager = getApplicationContext().getPackageManager();
        // The list is built synchronously, before any view is filled.
        junkItems = loadProcesses();

        listView = this.findViewById(R.id.junklistview);
        junkAdapter = new AdListAdapter(this, junkItems);
        listView.setAdapter(junkAdapter);
        for (int a = 0 ; a < junkItems.size() ;a+=1){
            totalJunkSize+=junkItems.get(a).size;
        }
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_right);
        LayoutAnimationController controller = new LayoutAnimationController(animation);
        controller.setOrder(LayoutAnimationController.ORDER_REVERSE);
        // A delay of 1 offsets each child's start by one full animation length. Together with
        // ORDER_REVERSE, the rows slide in one after another, starting from the last child.
        controller.setDelay(1);
        listView.setLayoutAnimation(controller);

        // The first tick runs at once. Each later tick comes from the handler's own delayed
        // repost.
        handler.sendEmptyMessage(0);
    }


    @Override
    protected void onDestroy() {
        // A screen left before 98% opens no result page.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Back only finishes the screen. onDestroy then drops any pending tick, so no result page
     * follows.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

}
