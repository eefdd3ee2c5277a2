/*
 * Wraps a Context to answer device queries: memory figures, a system feature check and the app's
 * own package name, plus a static shell-based test of a file's owner execute bit. Each query
 * catches its own failures and returns a fixed fallback (false, -1 or null) instead of throwing.
 */
package app.device;

import android.app.ActivityManager;
import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class DeviceInfo {
    public final Context context;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    /**
     * Runs ls -l and reads only the first output line; in a mode string such as -rwsr-xr-x, index
     * 3 holds 's', so the result is true, while missing or short output or an IOException gives
     * false.
     */
    public static boolean isExecutable(String file) {
        boolean executable = false;
        Process process = null;

        try {
            process = Runtime.getRuntime().exec("ls -l " + file);
            BufferedReader in1 = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = in1.readLine();

            if (line != null && line.length() >= 4) {
                // owner execute bit: 'x', or 's' when setuid is set
                char stat = line.charAt(3);

                if (stat == 's' || stat == 'x') {
                    executable = true;
                }
            }
        } catch (IOException e) {
        } finally {
            // The process is destroyed on every path, including after an IOException, so it is not
            // left running.
            if (process != null) {
                process.destroy();
            }
        }

        return executable;
    }

    public final boolean hasSystemFeature2(String feature) {
        try {
            return context.getPackageManager().hasSystemFeature(feature);
        } catch (Exception e) {
            return false;
        }
    }

    public long getAvailableMemory() {
        try {
            ActivityManager mgr = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
            mgr.getMemoryInfo(memInfo);
            // availMem is in bytes, so this returns kilobytes: 2,147,483,648 bytes gives
            // 2,097,152.
            return memInfo.availMem / 1024;
        } catch (Exception e) {
            return -1;
        }
    }

    public long getTotalMemory() {
        try {
            ActivityManager mgr = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
            mgr.getMemoryInfo(memInfo);

            return memInfo.totalMem / 1024;
        } catch (Exception e) {
            return -1;
        }
    }

    public String getPackageName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
        } catch (Exception e) {
            return null;
        }
    }
}
