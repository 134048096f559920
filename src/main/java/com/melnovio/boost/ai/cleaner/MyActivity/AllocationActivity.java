/*
 * Shows device information: brand, model, OS release, total data-partition storage, total RAM,
 * battery level and battery temperature. Two receivers listen for battery-changed broadcasts. One
 * writes the temperature and keeps status and health labels, and the other writes the charge
 * percentage. Both are registered in onCreate after view binding and unregistered in onDestroy.
 * The memory and storage figures are read once when the screen opens.
 */
package com.melnovio.boost.ai.cleaner.MyActivity;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnovio.boost.ai.cleaner.R;

import java.text.DecimalFormat;

public class AllocationActivity extends BaseActivity
{
    @BindView(R.id.bar_back_layout)
    FrameLayout barBackLayout;
    @BindView(R.id.bar_title_c_h)
    TextView barTitleCH;
    @BindView(R.id.elecctricity)
    TextView elecctricity;
    @BindView(R.id.imageView4)
    ImageView imageView4;
    @BindView(R.id.model)
    TextView model;
    @BindView(R.id.producer)
    TextView producer;
    @BindView(R.id.runmemory)
    TextView runmemory;
    @BindView(R.id.storagespace)
    TextView storagespace;
    @BindView(R.id.system)
    TextView system;
    @BindView(R.id.temperature)
    TextView temperature;
    /**
     * Formats with at most two decimals and drops trailing zeros, so 4.0 shows as 4 and 3.90 as
     * 3.9.
     */
    DecimalFormat decimalFormat;
    /**
     * Set from the status extra to one of five fixed labels; a status outside those cases leaves
     * the previous value, which starts null.
     */
    private String batteryStatus;
    /**
     * Set the same way from the health extra; a health value outside the five cases keeps the
     * previous label.
     */
    private String batteryHealth;
    private double batteryTemperature;
    private BroadcastReceiver batteryReceiver;
    /**
     * Handles only the level percentage, separately from batteryReceiver; both answer the same
     * broadcast.
     */
    private BroadcastReceiver batteryLevelReceiver = new BatteryLevelReceiver();

    public AllocationActivity() {
        this.decimalFormat = new DecimalFormat("#.##");
        this.batteryReceiver = new BroadcastReceiver() {
            public void onReceive(final Context context, final Intent intent) {
                // Ignores any other action, although the filter registers only this one.
                if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                    // The extra is in tenths of a degree. It is divided by 10 before display, so a
                    // raw 312 shows as 31.2.
                    AllocationActivity.this.batteryTemperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
                    // A missing extra defaults to unknown and takes the first branch. The health extra
                    // below defaults the same way.
                    switch (intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)) {
                        case BatteryManager.BATTERY_STATUS_UNKNOWN: {
                            AllocationActivity.this.batteryStatus = "未知道状态";
                            break;
                        }
                        case BatteryManager.BATTERY_STATUS_CHARGING: {
                            AllocationActivity.this.batteryStatus = "充电状态";
                            break;
                        }
                        case BatteryManager.BATTERY_STATUS_DISCHARGING: {
                            AllocationActivity.this.batteryStatus = "放电状态";
                            break;
                        }
                        case BatteryManager.BATTERY_STATUS_NOT_CHARGING: {
                            AllocationActivity.this.batteryStatus = "未充电";
                            break;
                        }
                        case BatteryManager.BATTERY_STATUS_FULL: {
                            AllocationActivity.this.batteryStatus = "充满电";
                            break;
                        }
                    }
                    switch (intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN)) {
                        case BatteryManager.BATTERY_HEALTH_UNKNOWN: {
                            AllocationActivity.this.batteryHealth = "未知错误";
                            break;
                        }
                        case BatteryManager.BATTERY_HEALTH_GOOD: {
                            AllocationActivity.this.batteryHealth = "状态良好";
                            break;
                        }
                        case BatteryManager.BATTERY_HEALTH_OVERHEAT: {
                            AllocationActivity.this.batteryHealth = "电池过热";
                            break;
                        }
                        case BatteryManager.BATTERY_HEALTH_DEAD: {
                            AllocationActivity.this.batteryHealth = "电池没有电";
                            break;
                        }
                        case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE: {
                            AllocationActivity.this.batteryHealth = "电池电压过高";
                            break;
                        }
                    }
                    // Written after both labels are chosen. The temperature view must already be
                    // bound, which onCreate ensures by binding before it registers this receiver.
                    AllocationActivity.this.temperature.setText((AllocationActivity.this.batteryTemperature / 10 + "℃"));
                }
            }
        };
    }

    /**
     * Total RAM in bytes from ActivityManager.MemoryInfo, not the free amount.
     */
    public static long getTotalMemory(final Context context) {
        final ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.totalMem;
    }

    public static String getTotalStorage(final Context context) {
        // Size of the data partition is block count times block size, so 1000000 blocks of 4096
        // bytes give 4096000000 bytes before Formatter makes it readable.
        final StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        return Formatter.formatFileSize(context, statFs.getBlockCountLong() * statFs.getBlockSizeLong());
    }

    private void showDeviceInfo() {
        this.producer.setText(Build.BRAND);
        this.model.setText(Build.MODEL);
        this.system.setText(Build.VERSION.RELEASE);
        this.storagespace.setText(getTotalStorage(this));
        // Divides by 10^9, giving decimal gigabytes rather than 2^30 units: 3900000000 bytes shows
        // as 3.9GB.
        this.runmemory.setText((this.decimalFormat.format(getTotalMemory(this) / 1.0E9) + "GB"));
        // Registered after binding, because battery-changed is a sticky broadcast and the current
        // level arrives soon after registering.
        this.registerReceiver(this.batteryLevelReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.device_main);
        ButterKnife.bind(this);
        // Must follow bind: the sticky battery broadcast reaches this receiver soon after, and it
        // writes the temperature view.
        this.registerReceiver(this.batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        this.barTitleCH.setText("Device information");
        this.showDeviceInfo();
    }

    protected void onDestroy() {
        // Each receiver was registered once, so each is unregistered once; unregistering a
        // receiver that is not registered throws.
        this.unregisterReceiver(this.batteryReceiver);
        this.unregisterReceiver(this.batteryLevelReceiver);
        super.onDestroy();
    }

    @OnClick({ R.id.bar_back_layout })
    public void onViewClicked() {
        this.finish();
    }

    class BatteryLevelReceiver extends BroadcastReceiver
    {
        public void onReceive(final Context context, final Intent intent) {
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                // Integer math: level 57 on scale 100 gives 57%, and level 150 on scale 200 gives
                // 75%. Missing extras give level 0 and scale 100, so 0%.
                AllocationActivity.this.elecctricity.setText(((intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)) + "%"));
            }
        }
    }
}
