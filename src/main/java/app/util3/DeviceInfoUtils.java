package app.util3;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.io.File;
import java.util.Locale;
import java.util.TimeZone;

import api.model.BatteryStatus;
import api.model.ChargeInfo;
import api.model.CustomerKey;
import api.model.DeviceInfo;
import api.model.GeneralData;
import api.model.Gps;
import api.model.Hardware;
import api.model.KreditPintarReqModel;
import api.model.Location;
import api.model.Network;
import api.model.TelephonyConfiguration;
import api.model.TelephonyInfo;

/**
 * Builds the KP request that carries the customer's NIK and the device details (location,
 * hardware, telephony set-up and battery state). Values that need a permission the app does not
 * hold (IMSI, SIM serial, phone number, signal) keep the models' defaults.
 */
public final class DeviceInfoUtils {

    private DeviceInfoUtils() {
    }

    /**
     * latitude and longitude are sent as given, for GPS and network alike ("empty" or "null" when
     * no location is known).
     */
    public static KreditPintarReqModel collectDeviceInfo(Context context, String nik, String latitude, String longitude) {
        Location location = new Location(new Gps(latitude, longitude), new Network(latitude, longitude));
        DeviceInfo deviceInfo = new DeviceInfo(location, collectHardware(context),
                new GeneralData(collectConfiguration(context), collectTelephony(context)), collectBattery(context));
        return new KreditPintarReqModel(new CustomerKey(nik, "", ""), deviceInfo);
    }

    private static Hardware collectHardware(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Screen diagonal in inches, for example "6.1"
        double width = metrics.widthPixels / (double) metrics.xdpi;
        double height = metrics.heightPixels / (double) metrics.ydpi;
        String physicalSize = String.format(Locale.US, "%.1f", Math.sqrt(width * width + height * height));
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            activityManager.getMemoryInfo(memoryInfo);
        }
        File external = context.getExternalFilesDir(null);
        return new Hardware(physicalSize, Build.PRODUCT, Build.UNKNOWN, String.valueOf(memoryInfo.totalMem),
                Build.VERSION.RELEASE, external != null ? totalBytes(external) : "", Build.MODEL, Build.BRAND,
                totalBytes(Environment.getDataDirectory()));
    }

    private static String totalBytes(File path) {
        try {
            return String.valueOf(new StatFs(path.getPath()).getTotalBytes());
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    private static TelephonyConfiguration collectConfiguration(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        Locale locale = Locale.getDefault();
        String iso3Country;
        String iso3Language;
        try {
            iso3Country = locale.getISO3Country();
            iso3Language = locale.getISO3Language();
        } catch (java.util.MissingResourceException e) {
            iso3Country = "";
            iso3Language = "";
        }
        return new TelephonyConfiguration(configuration.keyboard, configuration.mnc, TimeZone.getDefault().getID(),
                iso3Country, iso3Language, configuration.mcc, locale.getDisplayLanguage());
    }

    private static TelephonyInfo collectTelephony(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int phoneType = 0;
        String simCountryIso = "";
        String networkOperator = "";
        String networkOperatorName = "";
        if (telephonyManager != null) {
            phoneType = telephonyManager.getPhoneType();
            simCountryIso = telephonyManager.getSimCountryIso();
            networkOperator = telephonyManager.getNetworkOperator();
            networkOperatorName = telephonyManager.getNetworkOperatorName();
        }
        boolean isEmulator = Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu");
        boolean isRooted = new File("/system/bin/su").exists() || new File("/system/xbin/su").exists();
        long lastBootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime();
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return new TelephonyInfo(phoneType, isEmulator, simCountryIso, networkOperator, "", "", "", 0, isRooted, "",
                lastBootTime, androidId, networkOperatorName, 0);
    }

    private static BatteryStatus collectBattery(Context context) {
        // A sticky broadcast: registering with a null receiver only reads the last battery state.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return new BatteryStatus(null, null);
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        int plugged = battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        ChargeInfo chargeInfo = new ChargeInfo(plugged == BatteryManager.BATTERY_PLUGGED_USB, isCharging,
                plugged == BatteryManager.BATTERY_PLUGGED_AC);
        Double batteryPct = level >= 0 && scale > 0 ? level * 100.0 / scale : null;
        return new BatteryStatus(chargeInfo, batteryPct);
    }
}
