/*
 * Shows the outcome of the clean. It runs the same process scan as RubbishCleanActvity and draws
 * the items as one horizontal row of icons. The summed memory size goes into two text views, while
 * a percentage counts to 100. onCreate sets the services, loads the processes, sizes and fills the
 * grid, sums the sizes, attaches a slide-in animation and starts the handler. Each tick reposts
 * itself after 50 ms. At 100 the qian layer fades out over 1 s, and when that fade ends the zhong
 * layer fades over 2 s. onDestroy clears any pending ticks.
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
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class RubbishResultpage extends BaseActivity {

    @BindView(R.id.back)
    FrameLayout back;
    @BindView(R.id.junkyuan)
    RelativeLayout junkyuan;
    @BindView(R.id.junkmb)
    TextView junkmb;
    @BindView(R.id.qian)
    RelativeLayout qian;
    @BindView(R.id.mbjunk)
    TextView mbjunk;
    @BindView(R.id.mbjun)
    TextView mbjun;
    @BindView(R.id.zhong)
    RelativeLayout zhong;

    ActivityManager activityManager = null;
    List<AppItem> runningProcesses = null;
    private List<AppItem> junkItems;
    PackageManager packageManager = null;

    @BindView(R.id.fanhui)
    FrameLayout fanhui;

    private GridView gridView;


    /**
     * Sum of every item's size, computed in onCreate before it is shown.
     */
    private long totalJunkSize;
    @BindView(R.id.junkbai)
    TextView junkbai;

    @BindView(R.id.junktext)
    LinearLayout junktext;
    private int progress;
    // Ticks the percentage up to 100%, then fades out the progress layers.
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The test lets the tick from 99 run, and that tick reaches 100 and starts the fades.
            // The next tick finds 100 and stops the loop.
            if (progress <= 99) {
                progress++;
                junkbai.setText(progress + "%");
                if (progress == 100) {
                    AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                    alphaAnimation.setDuration(1000);
                    // Fill-after holds the layer at alpha 0 once the fade ends, so it does not
                    // snap back into view.
                    alphaAnimation.setFillAfter(true);
                    alphaAnimation.setFillBefore(false);
                    qian.startAnimation(alphaAnimation);
                    // startAnimation only schedules the fade for the next drawing pass, so a
                    // listener attached right after it still receives onAnimationEnd.
                    alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                            alphaAnimation.setDuration(2000);
                            alphaAnimation.setFillAfter(true);
                            alphaAnimation.setFillBefore(false);
                            zhong.startAnimation(alphaAnimation);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }
                // 50 ms per tick, so the 100 ticks from 0 take about 5 s, and the main thread stays
                // free between them. One more message runs after 100. progress is then 100, so the
                // else branch clears the queue.
                handler.sendEmptyMessageDelayed(0, 50);
            } else {
                handler.removeCallbacksAndMessages(null);
            }
        }
    };

    /**
     * Lays every item out in a single row: the column count equals the item count, and the grid is
     * made wide enough for all of them. junkItems and gridView must both be set before the call.
     */
    private void setupGridView() {
        int columns = junkItems.size();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        float density = dm.density;

        // Each column gets 104 dp converted to pixels. With 6 items at density 2.0, the grid is 6
        // × 104 × 2 = 1248 px wide and each column is 100 × 2 = 200 px. An empty list gives a grid
        // 0 px wide.
        int gridviewWidth = (int) (columns * (104) * density);
        int itemWidth = (int) (100 * density);

        // The params class has to match the grid's parent layout. It replaces the XML width and
        // keeps the full height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        gridView.setLayoutParams(params);
        gridView.setColumnWidth(itemWidth);
        // This spacing is 5 raw pixels, unlike the density-scaled widths above.
        gridView.setHorizontalSpacing(5);
        // NO_STRETCH keeps each column at exactly itemWidth instead of spreading the columns
        // across the grid's width.
        gridView.setStretchMode(GridView.NO_STRETCH);
        gridView.setNumColumns(columns);

        ResultAdapter resultAdapter = new ResultAdapter(this,junkItems);
        gridView.setAdapter(resultAdapter);

    }
    /**
     * Same lookup as in RubbishCleanActvity: the first installed application whose processName
     * equals the argument, or null.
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
     * Builds the same list as RubbishCleanActvity, stores it in runningProcesses and returns it.
     * On API 21 and above only non-system apps whose package resolves are listed. Below that every
     * process is listed, and checked marks system or unresolved ones. size holds private dirty
     * memory in bytes.
     */
    protected List<AppItem> loadProcesses(Void... params) {

        runningProcesses = new ArrayList<AppItem>();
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
                            // Kilobytes times 1024L gives bytes as a long: 512 kB becomes 524,288
                            // bytes.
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
                appProcessInfo.checked = true;
                appProcessInfo.title = processInfo.processName;
            }
            // One pid in gives one MemoryInfo back, hence index 0.
            Debug.MemoryInfo[] memoryInfo = activityManager.getProcessMemoryInfo(new int[]{processInfo.pid});
            appProcessInfo.size = memoryInfo[0].getTotalPrivateDirty() * 1024L;
            runningProcesses.add(appProcessInfo);
        }
        return runningProcesses;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junkresultpage);
        ButterKnife.bind(this);
        activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        packageManager = getApplicationContext().getPackageManager();
        // The list is read afresh here, so it reflects the processes running when this screen
        // opens.
        junkItems = loadProcesses();

        gridView = findViewById(R.id.gridview);
        // setupGridView reads both junkItems and gridView, so it has to follow the two lines
        // above.
        setupGridView();
        for (int a = 0 ; a < junkItems.size() ;a+=1){
            totalJunkSize+=junkItems.get(a).size;
        }
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_l);
        LayoutAnimationController controller = new LayoutAnimationController(animation);
        controller.setOrder(LayoutAnimationController.ORDER_REVERSE);
        controller.setDelay(1);
        gridView.setLayoutAnimation(controller);
        // Both labels show the same total, which is set once here, while junkbai keeps changing
        // with each tick.
        mbjunk.setText(SizeFormatter.formatSize(totalJunkSize));
        mbjun.setText(SizeFormatter.formatSize(totalJunkSize));
        // The first tick runs at once and shows 1%.
        handler.sendEmptyMessage(0);
    }
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Only the back id finishes the screen; any other id falls to default and does nothing. The
     * binding passes in the clicked view.
     */
    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.back:
                finish();
                break;
        }
    }
    /**
     * Supplies one grid cell per AppItem over the shared junkItems list. getItemId is simply the
     * position, and each cell shows only the item's icon.
     */
    class ResultAdapter extends BaseAdapter{
        private final Context context;
        private final List<AppItem> items;
        public ResultAdapter(Context context, List<AppItem> items) {
            this.context = context;
            this.items = items;
        }
        @Override
        public int getCount() {
            return items.size();
        }
        @Override
        public Object getItem(int position) {
            return items.get(position);
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // A cell is inflated only when no recycled view is offered. The holder stored in the
            // tag lets a reused cell skip the findViewById lookup.
            if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.list_item,null);
            holder.icon = convertView.findViewById(R.id.junkicon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
            // The icon is set on every call because a recycled cell still shows the previous
            // item's icon. A null icon, possible on the older API path, leaves the cell blank.
            holder.icon.setImageDrawable(items.get(position).icon);
            return convertView;
        }
        class ViewHolder {
            public ImageView icon;
        }
    }

}
