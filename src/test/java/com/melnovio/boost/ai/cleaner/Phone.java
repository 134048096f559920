/*
 * Sets up the phone for Robolectric tests. It registers launchable apps with the shadow
 * PackageManager, starts real processes on the host so memory figures come from the host's /proc,
 * sends battery broadcasts, and copies the host's RAM and disk sizes into the shadows. run records
 * the processes and folders it makes, and end must be called afterwards to stop and remove them;
 * tests call it in tearDown.
 */
package com.melnovio.boost.ai.cleaner;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.BatteryManager;
import android.os.Environment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The phone's state under Robolectric, shared by the start and the tests: installed apps, running
 * apps as real processes of this machine, the battery, and this machine's RAM and disk.
 */
public class Phone {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every process run starts, kept so end can stop it.
     */
    private final List<Process> processes = new ArrayList<>();
    /**
     * Only folders that did not exist before run, outermost first, so end removes exactly what was
     * made.
     */
    private final List<File> createdDirs = new ArrayList<>();

    /**
     * Installs a launchable app, signed as every installed app is on a phone. Permissions are short
     * names, such as SEND_SMS.
     */
    public void install(String packageName, String label, boolean system, String... permissions)
            throws PackageManager.NameNotFoundException {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.processName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        // "SEND_SMS" becomes "android.permission.SEND_SMS"; no permissions gives an empty array.
        info.requestedPermissions = Arrays.stream(permissions).map(p -> "android.permission." + p).toArray(String[]::new);
        // The signature bytes are the package name's bytes, which is what MainActivityTest hashes
        // to predict the key-hash toast.
        info.signatures = new Signature[] {new Signature(packageName.getBytes())};
        ShadowPackageManager packageManager = shadowOf(app.getPackageManager());
        packageManager.installPackage(info);
        ComponentName launcher = new ComponentName(packageName, packageName + ".MainActivity");
        // Adds a MAIN/LAUNCHER activity so queries for launchable apps, such as
        // LockInfoSearcher's, find the package.
        packageManager.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(launcher, filter);
    }

    /**
     * Runs the app as a process of this machine whose command line is exactly its package name,
     * with /data/data/PACKAGE present, which is what a running app looks like to android-processes.
     * Returns its pid.
     */
    public int run(String packageName) throws IOException, InterruptedException {
        File dir = new File("/data/data", packageName);
        List<File> missing = new ArrayList<>();
        // Walks up to the first folder that exists, collecting missing ones outermost first: if
        // /data exists but /data/data does not, this gives [/data/data, /data/data/PACKAGE].
        for (File f = dir; !f.exists(); f = f.getParentFile()) {
            missing.add(0, f);
        }
        // mkdirs returns false when the folder already exists, so isDirectory tells that case
        // apart from a real failure.
        if (!dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("cannot make " + dir);
        }
        createdDirs.addAll(missing);
        // exec -a sets argv[0] to the package name, so /proc/PID/cmdline reads the package name
        // followed by a NUL, which trim() removes; cat blocks on its open stdin until destroyed.
        Process process = new ProcessBuilder("bash", "-c", "exec -a " + packageName + " cat").start();
        processes.add(process);
        // bash replaces itself with cat a moment after it starts; once cat sleeps waiting for input,
        // its memory holds still.
        for (int i = 0; i < 200 && !(read(process, "cmdline").equals(packageName)
                && read(process, "stat").matches(".*\\) S .*")); i++) {
            Thread.sleep(10);
        }
        return (int) process.pid();
    }

    private static String read(Process process, String procFile) throws IOException {
        return new String(Files.readAllBytes(Paths.get("/proc/" + process.pid() + "/" + procFile))).trim();
    }

    /** Sends the sticky ACTION_BATTERY_CHANGED. The temperature is in tenths of a degree. */
    public void battery(int temperature, int level, int scale) {
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED);
        intent.putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature);
        intent.putExtra(BatteryManager.EXTRA_LEVEL, level);
        intent.putExtra(BatteryManager.EXTRA_SCALE, scale);
        app.sendStickyBroadcast(intent);
    }

    /** Gives the phone this machine's RAM and the disk that holds /. */
    public void machine() throws IOException {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // A line such as "MemTotal: 16384000 kB" loses every non-digit, leaving 16384000 KiB,
        // which times 1024 is in bytes.
        for (String line : Files.readAllLines(Paths.get("/proc/meminfo"))) {
            if (line.startsWith("MemTotal:")) {
                memoryInfo.totalMem = Long.parseLong(line.replaceAll("\\D", "")) * 1024;
            }
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memoryInfo);
        File root = new File("/");
        // Registered for the data directory, so space queries on it report the host's root disk in
        // blocks.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), blocks(root.getTotalSpace()),
                blocks(root.getFreeSpace()), blocks(root.getUsableSpace()));
    }

    private static int blocks(long bytes) {
        // Truncates to whole blocks; the cast to int wraps if the byte count exceeds
        // Integer.MAX_VALUE blocks.
        return (int) (bytes / ShadowStatFs.BLOCK_SIZE);
    }

    /** Ends the processes that run() started and removes the folders that it made. */
    public void end() throws InterruptedException {
        for (Process process : processes) {
            // Waiting for each process to exit means none is still running when the folders are
            // removed.
            process.destroy();
            process.waitFor();
        }
        // Reverse order deletes children before their parents, since File.delete only removes
        // empty folders; a failed delete is ignored.
        for (int i = createdDirs.size() - 1; i >= 0; i--) {
            createdDirs.get(i).delete();
        }
    }
}
