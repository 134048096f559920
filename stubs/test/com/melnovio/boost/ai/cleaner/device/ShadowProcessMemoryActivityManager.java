package com.melnovio.boost.ai.cleaner.device;

import android.app.ActivityManager;
import android.os.Debug;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the device's per-process memory, which Robolectric does not answer: a shadow of
 * ActivityManager whose getProcessMemoryInfo reads each pid's private dirty memory, in kB, from
 * this machine's /proc/PID/smaps_rollup. The stock shadow's other calls keep working.
 */
@Implements(ActivityManager.class)
public class ShadowProcessMemoryActivityManager extends ShadowActivityManager {

    @Implementation
    protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
        Debug.MemoryInfo[] memoryInfos = new Debug.MemoryInfo[pids.length];
        for (int i = 0; i < pids.length; i++) {
            memoryInfos[i] = new Debug.MemoryInfo();
            // Only otherPrivateDirty is set, from the host's /proc, so other MemoryInfo fields
            // stay zero, unlike Android, which fills dalvik, native and other figures per pid.
            memoryInfos[i].otherPrivateDirty = privateDirtyKb(pids[i]);
        }
        return memoryInfos;
    }

    private static int privateDirtyKb(int pid) {
        try {
            return Files.readAllLines(Paths.get("/proc/" + pid + "/smaps_rollup")).stream()
                    .filter(line -> line.startsWith("Private_Dirty:"))
                    .mapToInt(line -> Integer.parseInt(line.replaceAll("\\D", "")))
                    .sum();
        } catch (IOException e) {
            // A process that has ended holds no memory.
            return 0;
        }
    }
}
