/*
 * Gathers a device and app report as a flat set of keys written through the base collector's put.
 * The main entry point is collectAll, which runs the CPU, memory, hardware, OS, app and network
 * sections in that order and converts the collected map to JSON. Each section reads system files,
 * Build fields, system services, settings or the package manager, and stores an empty string, -1,
 * 0 or false when a read fails. collectBluetoothDevices and collectWifiList are separate public
 * calls that take device or scan lists from the caller and store them as JSON arrays under their
 * own keys. collectAll never invokes those two.
 */
package app.report;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.lang.reflect.Field;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

import app.device.CpuDirFilter;
import app.device.DeviceInfo;
import unnamed.DebugLog;

/**
 * Collects device facts into the inherited key store, using deviceContext for the Android context,
 * feature checks, memory figures and package name.
 */
public class DeviceInfoCollector extends BaseCollector {

    /**
     * Built once in the constructor from the same context passed to the base class, and read by
     * every collect method.
     */
    public DeviceInfo deviceContext;

    public DeviceInfoCollector(Context context, String secretId, String secretKey) {
        super(context, secretId, secretKey);
        this.deviceContext = new DeviceInfo(context);
    }

    /**
     * Replaces a null value with an empty string before storing. Most calls in this class go
     * straight to super.put and so bypass this, which is why each of them does its own null check.
     */
    @Override
    public void put(String key, Object value) {
        super.put(key, value == null ? "" : value);
    }

    /**
     * All three identity overrides below return the fixed string "0".
     */
    @Override
    public String getDeviceType() {
        return "0";
    }

    @Override
    public String getChannel() {
        return "0";
    }

    @Override
    public String getSubType() {
        return "0";
    }


    /**
     * Each section has its own try, so an exception in one section drops only that section's
     * remaining keys and the later sections still run. If the JSON conversion itself throws, the
     * caller gets an empty object instead of an exception.
     */
    public JSONObject collectAll() {
        try {
            collectCpuInfo();
        } catch (Exception ignored) {
        }
        try {
            collectMemoryInfo();
        } catch (Exception ignored) {

        }
        try {
            collectHardwareInfo();
        } catch (Exception ignored) {

        }
        try {
            collectOsInfo();
        } catch (Exception ignored) {

        }
        try {
            collectAppInfo();
        } catch (Exception ignored) {

        }
        try {
            collectNetworkInfo();
        } catch (Exception ignored) {

        }
        try {
            return this.toJson(dataMap);
        } catch (Exception ignored) {
        }
        return new JSONObject();
    }


    /**
     * Reads CPU details from /proc/cpuinfo, cpufreq files for core 0 and Build ABI fields. A
     * failure in any single read stores an empty string, or 0 for the core count, under that key.
     */
    private void collectCpuInfo() {
        String cpuSerial = null;

        String architecture = null;
        try {
            BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    reader.close();
                    break;
                }
                // The first line containing "Processor" is used, and the value is the text after
                // the first colon. A matching line without a colon makes the index access throw,
                // and that exception is caught so the key gets "".
                if (line.contains("Processor")) {
                    architecture = line.split(":")[1].trim();
                    break;
                }
            }
        } catch (Exception ignored) {
        }
        super.put("cpu_architecture", architecture == null ? "" : architecture);

        String hardware = null;
        try {
            // Opens /proc/cpuinfo a second time so the Hardware search starts from the top,
            // independent of where the Processor search stopped.
            BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    reader.close();
                    break;
                }
                if (line.contains("Hardware")) {
                    hardware = line.split(":")[1].trim();
                    break;
                }
            }
        } catch (Exception ignored) {
        }
        super.put("cpu_hardware", hardware == null ? "" : hardware);

        StringBuilder speedBuilder = new StringBuilder();
        String cpuSpeed = null;
        try {
            // The file is read through a cat subprocess in 24-byte chunks that are joined and
            // trimmed. The max and min frequency reads below follow the same pattern.
            String[] command = {"/system/bin/cat", "/sys/devices/system/cpu/cpu0/cpufreq/scaling_setspeed"};
            InputStream inputStream = new ProcessBuilder(command).start().getInputStream();
            byte[] buffer = new byte[24];
            while (inputStream.read(buffer) != -1) {
                speedBuilder.append(new String(buffer));
            }
            inputStream.close();
            cpuSpeed = speedBuilder.toString().trim();
        } catch (Exception ignored) {
        }
        super.put("cpu_speed", cpuSpeed == null ? "" : cpuSpeed);

        StringBuilder maxFreqBuilder = new StringBuilder();
        String maxFreq = null;
        try {
            String[] command = {"/system/bin/cat", "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"};
            InputStream inputStream = new ProcessBuilder(command).start().getInputStream();
            byte[] buffer = new byte[24];
            while (inputStream.read(buffer) != -1) {
                maxFreqBuilder.append(new String(buffer));
            }
            inputStream.close();
            maxFreq = maxFreqBuilder.toString().trim();
        } catch (Exception ignored) {
        }
        super.put("cpu_max_freq", maxFreq == null ? "" : maxFreq);

        int coreNumber = 0;
        try {
            // Counts the entries under /sys/devices/system/cpu that CpuDirFilter accepts. If
            // listFiles returns null, the resulting exception is caught and the count stays 0.
            coreNumber = new File("/sys/devices/system/cpu/").listFiles(new CpuDirFilter(deviceContext)).length;
        } catch (Exception ignored) {
        }
        super.put("cpu_core_number", coreNumber);

        StringBuilder minFreqBuilder = new StringBuilder();
        String minFreq = null;
        try {
            String[] command = {"/system/bin/cat", "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq"};
            InputStream inputStream = new ProcessBuilder(command).start().getInputStream();
            byte[] buffer = new byte[24];
            while (inputStream.read(buffer) != -1) {
                minFreqBuilder.append(new String(buffer));
            }
            inputStream.close();
            minFreq = minFreqBuilder.toString().trim();
        } catch (Exception ignored) {
        }
        super.put("cpu_min_freq", minFreq == null ? "" : minFreq);

        String curFreq = null;
        try {
            BufferedReader reader = new BufferedReader(new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq"));
            // Only the first line of the current-frequency file is used. An empty file makes
            // readLine return null, and the resulting exception leaves the key as "".
            curFreq = reader.readLine().trim();
            reader.close();
        } catch (Exception ignored) {
        }
        super.put("cpu_cur_freq", curFreq == null ? "" : curFreq);

        try {
            Process process = Runtime.getRuntime().exec("cat /proc/cpuinfo");
            LineNumberReader reader = new LineNumberReader(new InputStreamReader(process.getInputStream()));
            // Scans at most 99 lines, with lineIndex running from 1 to 99, looking for Serial.
            // When the line has no colon, indexOf gives -1, so the substring starts at 0 and the
            // whole trimmed line is stored.
            for (int lineIndex = 1; lineIndex < 100; lineIndex++) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                if (line.contains("Serial")) {
                    cpuSerial = line.substring(line.indexOf(":") + 1).trim();
                    break;
                }
            }
        } catch (Exception ignored) {
        }
        super.put("cpu_serial", cpuSerial == null ? "" : cpuSerial);

        // collectHardwareInfo later writes the same cpu_abi key again with the same value, while
        // the second ABI ends up under two keys, cpu_abi2 here and cpu_abi_2 there.
        String tmp = Build.CPU_ABI;
        super.put("cpu_abi", tmp == null ? "" : tmp);
        tmp = Build.CPU_ABI2;
        super.put("cpu_abi2", tmp == null ? "" : tmp);
    }

    /**
     * Stores identifiers, Build fields, screen metrics, feature flags, serial number and battery
     * state. Most reads are guarded so that a failure gives "" or a default instead of aborting
     * the method.
     */
    private void collectHardwareInfo() {
        String imei = null;
        // IMEI is read only with READ_PHONE_STATE granted and on API 26 or higher. In every other
        // case, including an exception, the key is "".
        if (DebugLog.hasPermission(deviceContext.context, "android.permission.READ_PHONE_STATE")) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) deviceContext.context.getSystemService("phone");
                if (Build.VERSION.SDK_INT >= 26) {
                    imei = telephonyManager.getImei();
                }
            } catch (Exception e) {
                imei = null;
            }
        }
        super.put("imei", imei == null ? "" : imei);

        String tmp = NetworkUtil.getWifiMac(deviceContext.context);
        // placeholder address reported when the real MAC is hidden
        if ("02:00:00:00:00:00".equals(tmp)) {
            tmp = null;
        }
        super.put("wifi_mac", tmp == null ? "" : tmp);

        tmp = null;
        try {
            // A failed lookup and a missing setting both end up as "".
            tmp = Settings.Secure.getString(deviceContext.context.getContentResolver(), "android_id");
        } catch (Exception ignored) {
        }
        super.put("android_id", tmp == null ? "" : tmp);

        String bluetoothMac = null;
        try {
            // Without the BLUETOOTH permission the address stays null. Any reflection failure,
            // such as a missing field or method, or a null default adapter, is caught and also
            // gives "".
            if (DebugLog.hasPermission(deviceContext.context, "android.permission.BLUETOOTH")) {
                if (Build.VERSION.SDK_INT < 23) {
                    bluetoothMac = BluetoothAdapter.getDefaultAdapter().getAddress();
                } else {
                    // newer releases hide the address, read it from the adapter's service instead
                    BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                    Field serviceField = defaultAdapter.getClass().getDeclaredField("mService");
                    serviceField.setAccessible(true);
                    Object service = serviceField.get(defaultAdapter);
                    if (service != null) {
                        Object address = service.getClass().getMethod("getAddress").invoke(service);
                        if (address instanceof String) {
                            bluetoothMac = (String) address;
                        }
                    }
                }
            }
        } catch (Exception e) {
            bluetoothMac = null;
        }
        super.put("bluetooth_mac", bluetoothMac == null ? "" : bluetoothMac);

        tmp = null;
        try {
            // Reads the baseband property through reflection. An unset property yields the given
            // default "no message", and any reflection error leaves the key as "".
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Object instance = systemProperties.newInstance();
            tmp = (String) systemProperties.getMethod("get", String.class, String.class)
                    .invoke(instance, "gsm.version.baseband", "no message");
        } catch (Exception ignored) {
        }
        super.put("base_brand_version", tmp == null ? "" : tmp);

        tmp = Build.BOARD;
        super.put("board", tmp == null ? "" : tmp);

        tmp = Build.BOOTLOADER;
        super.put("boot_loader", tmp == null ? "" : tmp);

        tmp = Build.BRAND;
        super.put("brand", tmp == null ? "" : tmp);

        tmp = Build.CPU_ABI;
        super.put("cpu_abi", tmp == null ? "" : tmp);

        tmp = Build.CPU_ABI2;
        super.put("cpu_abi_2", tmp == null ? "" : tmp);

        tmp = Build.DISPLAY;
        super.put("display", tmp == null ? "" : tmp);

        tmp = Build.FINGERPRINT;
        super.put("finger_print", tmp == null ? "" : tmp);

        tmp = Build.HARDWARE;
        super.put("hardware", tmp == null ? "" : tmp);

        tmp = Build.HOST;
        super.put("host", tmp == null ? "" : tmp);

        tmp = Build.ID;
        super.put("id", tmp == null ? "" : tmp);

        tmp = Build.MANUFACTURER;
        super.put("manufacturer", tmp == null ? "" : tmp);

        tmp = Build.MODEL;
        super.put("device_model", tmp == null ? "" : tmp);

        tmp = Build.PRODUCT;
        super.put("product", tmp == null ? "" : tmp);

        tmp = null;
        try {
            Point point = new Point();
            ((WindowManager) deviceContext.context.getSystemService("window")).getDefaultDisplay().getSize(point);
            // Formats the default display size as width*height, for example 1080*2400.
            tmp = point.x + "*" + point.y;
        } catch (Exception ignored) {
        }
        super.put("resolution", tmp == null ? "" : tmp);

        float dens = 0.0F;
        try {
            WindowManager windowManager = (WindowManager) deviceContext.context.getSystemService("window");
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics);
            // The density scale factor is stored as a float, and stays 0.0 if the metrics lookup
            // fails.
            dens = metrics.density;
        } catch (Exception ignored) {
        }
        super.put("screen_density", dens);

        tmp = Build.VERSION.INCREMENTAL;
        super.put("incremental", tmp == null ? "" : tmp);

        // Unlike the reads around it, this call has no try of its own. If it throws, everything
        // after it in this method is skipped, and collectAll then continues with the next section.
        int simState = ((TelephonyManager) deviceContext.context.getSystemService("phone")).getSimState();
        // has_cellular is true for any SIM state other than unknown or absent, so states such as
        // PIN-locked count as present.
        boolean hasCelularNetwork = simState != TelephonyManager.SIM_STATE_UNKNOWN
                && simState != TelephonyManager.SIM_STATE_ABSENT;
        super.put("has_cellular", hasCelularNetwork);

        // Each feature flag below is stored as whatever hasFeature returns, or as "" when that is
        // null.
        Object hasWIFI = deviceContext.hasFeature("android.hardware.wifi");
        super.put("has_wifi_feature", hasWIFI == null ? "" : hasWIFI);

        Object hasWIFIDirectFeature = deviceContext.hasFeature("android.hardware.wifi.direct");
        super.put("has_wifi_direct_feature", hasWIFIDirectFeature == null ? "" : hasWIFIDirectFeature);

        Object hasGps = deviceContext.hasFeature("android.hardware.location.gps");
        super.put("has_gps_feature", hasGps == null ? "" : hasGps);

        Object hasTelphony = deviceContext.hasFeature("android.hardware.telephony");
        super.put("has_telephony_feature", hasTelphony == null ? "" : hasTelphony);

        Object hasNFC = deviceContext.hasFeature("android.hardware.nfc");
        super.put("has_nfc_feature", hasNFC == null ? "" : hasNFC);

        Object hasNFC_Host = deviceContext.hasFeature("android.hardware.nfc.hce");
        super.put("has_nfc_host_feature", hasNFC_Host == null ? "" : hasNFC_Host);

        Object hasBluetootFeature = deviceContext.hasFeature("android.hardware.bluetooth");
        super.put("has_bluetooth_feature", hasBluetootFeature == null ? "" : hasBluetootFeature);

        Object hasLE_BluetoothFeature = deviceContext.hasFeature("android.hardware.bluetooth_le");
        super.put("has_bluetooth_LE_feature", hasLE_BluetoothFeature == null ? "" : hasLE_BluetoothFeature);

        Object hasOTG = deviceContext.hasFeature("android.hardware.usb.host");
        super.put("has_OTG", hasOTG == null ? "" : hasOTG);

        Object hasAOA = deviceContext.hasFeature("android.hardware.usb.accessory");
        super.put("has_AOA", hasAOA == null ? "" : hasAOA);

        tmp = null;
        try {
            // From API 26 the serial needs READ_PHONE_STATE and is otherwise stored as "". Older
            // releases read the Build.SERIAL field directly.
            if (Build.VERSION.SDK_INT >= 26) {
                if (DebugLog.hasPermission(deviceContext.context, "android.permission.READ_PHONE_STATE")) {
                    tmp = Build.getSerial();
                } else {
                    tmp = "";
                }
            } else {
                tmp = Build.SERIAL;
            }
        } catch (Exception ignored) {
        }
        super.put("serial", tmp == null ? "" : tmp);

        tmp = Build.getRadioVersion();
        super.put("radio_version", tmp == null ? "" : tmp);

        tmp = null;
        try {
            IntentFilter filter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
            // Passing a null receiver only fetches the current sticky battery intent and does not
            // register anything.
            Intent batteryStatus = deviceContext.context.registerReceiver(null, filter);
            int status = batteryStatus.getIntExtra("status", -1);
            // 2 = charging, 5 = full
            boolean isCharging = status == 2 || status == 5;
            int plugged = batteryStatus.getIntExtra("plugged", -1);
            // 2 = USB, 1 = AC
            boolean usbCharge = plugged == 2;
            boolean acCharge = plugged == 1;
            // The plug type wins over the status. For example, plugged 2 gives PLUGGED_USB even
            // when the status is not charging, while status 5 with a plug value of 4 gives
            // UNKNOWN_CHARGING.
            if (usbCharge) {
                tmp = "PLUGGED_USB";
            } else if (acCharge) {
                tmp = "PLUGGED_AC";
            } else if (isCharging) {
                tmp = "UNKNOWN_CHARGING";
            } else {
                tmp = "NOT_CHARGING";
            }
        } catch (Exception ignored) {
        }
        // Goes through this class's put, unlike its neighbours, so a null would also be stored as
        // "" by the override.
        this.put("battery_charge_plug", (null == tmp) ? "" : tmp);

        int power = -1;
        try {
            // Stores the charge percentage, or -1 if the battery service is unavailable or throws.
            power = ((BatteryManager) deviceContext.context.getSystemService("batterymanager"))
                    .getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        } catch (Exception ignored) {
        }
        super.put("battery_level", power);
    }

    /**
     * Stores the Wi-Fi IPv4 address as eth_ip and, when the network type is not Wi-Fi, the first
     * non-loopback IPv4 address of any interface as true_ip.
     */
    private void collectNetworkInfo() {
        WifiManager wifiManager = (WifiManager) deviceContext.context.getApplicationContext().getSystemService("wifi");
        String data = null;
        if (wifiManager != null && DebugLog.hasPermission(deviceContext.context, "android.permission.ACCESS_WIFI_STATE")) {
            // Without ACCESS_WIFI_STATE or a Wi-Fi service, eth_ip is "". The method has no outer
            // try, so an exception here skips true_ip as well.
            int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
            data = (ipAddress & 0xff) + "." + (ipAddress >> 8 & 0xff) + "." + (ipAddress >> 16 & 0xff) + "."
                    + (ipAddress >> 24 & 0xff);
        }
        super.put("eth_ip", (null == data ? "" : data));
        data = null;
        try {
            // On Wi-Fi this search is skipped and true_ip is stored as "".
            if (!"WIFI".equals(NetworkUtil.getNetworkType(deviceContext.context))) {
                // first non-loopback IPv4 address of any interface
                Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                search:
                while (networkInterfaces.hasMoreElements()) {
                    Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
                    while (inetAddresses.hasMoreElements()) {
                        InetAddress address = inetAddresses.nextElement();
                        if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                            data = address.getHostAddress();
                            // The labelled break leaves both loops at the first match, so
                            // interface enumeration order decides which address wins.
                            break search;
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        super.put("true_ip", (null == data ? "" : data));

    }

    /**
     * Stores time zone, OS version, network type, uptimes, user agent, build fields, root and GPS
     * flags, screen brightness settings, VPN and ADB state.
     */
    public final void collectOsInfo() {

        // Uses the short English daylight-time name of the default zone.
        String tmp = TimeZone.getDefault().getDisplayName(true, TimeZone.SHORT, Locale.ENGLISH);
        super.put("os_time_zone", tmp == null ? "" : tmp);

        super.put("os_type", "Android");

        tmp = Build.VERSION.RELEASE;
        super.put("os_version", tmp == null ? "" : tmp);

        super.put("os_version_int", Build.VERSION.SDK_INT);

        tmp = NetworkUtil.getNetworkType(deviceContext.context);
        super.put("os_internet_type", tmp == null ? "" : tmp);

        // elapsedRealtime counts milliseconds since boot including deep sleep, while the
        // uptimeMillis stored next leaves deep sleep out.
        super.put("os_boot_times", SystemClock.elapsedRealtime());

        super.put("os_up_times", SystemClock.uptimeMillis());

        String defaultUserAgent;
        try {
            defaultUserAgent = WebSettings.getDefaultUserAgent(deviceContext.context);
        } catch (Exception e) {
            // Falls back to the JVM http.agent property when the WebView user agent cannot be
            // read.
            defaultUserAgent = System.getProperty("http.agent");
        }
        // escape everything outside printable ASCII
        StringBuilder builder = new StringBuilder();
        int length = defaultUserAgent.length();
        for (int index = 0; index < length; index++) {
            char charAt = defaultUserAgent.charAt(index);
            if (charAt > '\u001f' && charAt < '\u007f') {
                builder.append(charAt);
            } else {
                builder.append(String.format("\\u%04x", Integer.valueOf(charAt)));
            }
        }
        tmp = builder.toString();
        super.put("os_user_agent", tmp);

        tmp = Build.DEVICE;
        super.put("os_build_device", tmp == null ? "" : tmp);

        tmp = Build.TAGS;
        super.put("os_build_tags", tmp == null ? "" : tmp);

        super.put("os_build_time", Build.TIME);

        tmp = Build.TYPE;
        super.put("os_build_type", tmp == null ? "" : tmp);

        // Root is reported when su exists and is executable in either /system/bin or /system/xbin.
        boolean isRoot = new File("/system/bin/su").exists() && DeviceInfo.canExecute("/system/bin/su")
                || new File("/system/xbin/su").exists() && DeviceInfo.canExecute("/system/xbin/su");
        super.put("os_is_root", isRoot);

        tmp = Build.USER;
        super.put("os_build_user", tmp == null ? "" : tmp);

        tmp = Build.VERSION.CODENAME;
        super.put("os_code_name", tmp == null ? "" : tmp);

        boolean isOpenGps = false;
        try {
            // A missing location service or a thrown exception leaves the flag false.
            isOpenGps = ((LocationManager) deviceContext.context.getSystemService("location")).isProviderEnabled("gps");
        } catch (Exception ignored) {
        }
        super.put("os_is_open_gps", isOpenGps);

        super.put("os_info_gather_date", System.currentTimeMillis());

        ContentResolver contentResolver = deviceContext.context.getContentResolver();
        int brightness = 0;
        try {
            // Defaults to 0 when the setting cannot be read.
            brightness = Settings.System.getInt(contentResolver, "screen_brightness");
        } catch (Exception ignored) {
        }
        super.put("os_screen_brightness", brightness);

        ContentResolver modeResolver = deviceContext.context.getContentResolver();
        int brightnessMode = 0;
        try {
            brightnessMode = Settings.System.getInt(modeResolver, "screen_brightness_mode");
        } catch (Exception ignored) {
        }
        // Only mode 1 is reported as Automatic. Any other value, including the failure default of
        // 0, is reported as Manual.
        super.put("os_screen_manual_mode", brightnessMode == 1 ? "Automatic" : "Manual");

        boolean isVpn = false;
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            if (interfaces != null) {
                for (NetworkInterface networkInterface : interfaces) {
                    String name = networkInterface.getName();
                    // Only interfaces named exactly tun0 or ppp0 count as a VPN. Enumeration
                    // errors leave the flag false.
                    if (name.equals("tun0") || name.equals("ppp0")) {
                        isVpn = true;
                        break;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        super.put("os_is_connect_vpn", isVpn);

        boolean developerMode = true;
        try {
            // A missing adb_enabled setting reads as 0, so the flag is true only for a positive
            // value, and an exception sets it false.
            if (Settings.Secure.getInt(deviceContext.context.getContentResolver(), "adb_enabled", 0) <= 0) {
                developerMode = false;
            }
        } catch (Exception e) {
            developerMode = false;
        }
        super.put("os_is_developer_mode_opened", developerMode);

    }

    /**
     * Stores external storage and RAM figures, the heap limit and the system low-memory state.
     * Storage and heap values are in KB, and storage values are -1 when unavailable.
     */
    public final void collectMemoryInfo() {

        long totalSpace = -1L;
        try {
            StatFs fs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            // The block size is cast to long before multiplying so the product cannot overflow
            // int. For example, 4096 × 1,000,000 = 4,096,000,000, which is above the int maximum,
            // and divided by 1024 gives 4,000,000 KB.
            totalSpace = (long) fs.getBlockSize() * fs.getBlockCount() / 1024L;
        } catch (Exception ignored) {
        }
        super.put("disk_total_space", totalSpace);

        long freeSpace = -1L;
        try {
            StatFs fs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            freeSpace = (long) fs.getBlockSize() * fs.getAvailableBlocks() / 1024L;
        } catch (Exception ignored) {
        }
        super.put("disk_free_space", freeSpace);

        // The same total and available memory figures are stored under two key pairs, ram_* and
        // memory_*.
        Object tmp = deviceContext.getTotalMemory();
        super.put("ram_total_space", (null == tmp) ? "" : tmp);

        tmp = deviceContext.getAvailableMemory();
        super.put("ram_free_space", (null == tmp) ? "" : tmp);

        tmp = deviceContext.getTotalMemory();
        super.put("memory_total_size", (null == tmp) ? "" : tmp);

        tmp = deviceContext.getAvailableMemory();
        super.put("memory_free_size", (null == tmp) ? "" : tmp);

        // Stores the VM's maximum heap in KB.
        super.put("heap_size", Runtime.getRuntime().maxMemory() / 1024L);

        boolean lowMemory = false;
        try {
            ActivityManager activityManager = (ActivityManager) deviceContext.context.getSystemService("activity");
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(info);
            lowMemory = info.lowMemory;
        } catch (Exception ignored) {
        }
        super.put("is_low_memory", lowMemory);

        long threshold = 0L;
        try {
            ActivityManager activityManager = (ActivityManager) deviceContext.context.getSystemService("activity");
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(info);
            // The threshold is converted from bytes to KB, and stays 0 if the memory info cannot
            // be read.
            threshold = info.threshold / 1024L;
        } catch (Exception ignored) {
        }
        super.put("low_memory_threshold", threshold);

    }

    /**
     * Converts caller-supplied Bluetooth devices into a JSON array stored as ble_list. Without the
     * BLUETOOTH permission, or when the list is null, an empty array is stored.
     */
    public void collectBluetoothDevices(List<BluetoothDevice> bluetoothList) {
        JSONArray ble_list = new JSONArray();
        try {
            if (DebugLog.hasPermission(context, "android.permission.BLUETOOTH") && null != bluetoothList) {
                // Iterates over a copy of the caller's list.
                List<BluetoothDevice> tmpBlueToothDevices = new ArrayList<>(bluetoothList);
                for (BluetoothDevice device : tmpBlueToothDevices) {
                    JSONObject single = new JSONObject();
                    Integer intValue = device.getBondState();
                    try {
                        // putOpt skips null values, so a device with no address simply has no
                        // address key.
                        single.putOpt("bond_state", intValue);
                    } catch (Exception ignored) {
                    }
                    String strAddr = device.getAddress();
                    try {
                        single.putOpt("address", strAddr);
                    } catch (Exception ignored) {
                    }
                    intValue = device.getType();
                    try {
                        single.putOpt("blue_tooth_type", intValue);
                    } catch (Exception ignored) {
                    }
                    // is_bounded and is_bounding are derived from the same bond state that is
                    // stored numerically above.
                    Boolean bVal = (device.getBondState() == BluetoothDevice.BOND_BONDED);
                    try {
                        single.putOpt("is_bounded", bVal);
                    } catch (Exception ignored) {
                    }
                    bVal = (device.getBondState() == BluetoothDevice.BOND_BONDING);
                    try {
                        single.putOpt("is_bounding", bVal);
                    } catch (Exception ignored) {
                    }
                    ble_list.put(single);
                }
            }
        } catch (Exception ignored) {
            // An exception outside the per-field tries returns without storing ble_list at all, so
            // any earlier value for that key is left in place.
            return;
        }
        try {
            super.put("ble_list", ble_list);
        } catch (Exception ignored) {
        }
    }

    /**
     * Converts caller-supplied Wi-Fi scan results into a JSON array stored as wifi_list, marking
     * the entry whose BSSID matches the current connection.
     */
    public void collectWifiList(List<ScanResult> wifiList) {
        JSONArray wifi_list = new JSONArray();
        // The do-while(false) lets every break jump straight to the final put, so wifi_list is
        // stored even when permission is missing or the list is null. In those cases it is an
        // empty array, and after a mid-loop exception it holds the entries built so far.
        do {
            try {
                if (!DebugLog.hasPermission(context, "android.permission.ACCESS_WIFI_STATE")) {
                    break;
                }
                WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo currentWifiInfo = manager.getConnectionInfo();
                String mCurrentMacAddress = (currentWifiInfo == null ? null : currentWifiInfo.getBSSID());
                if (null == wifiList) {
                    break;
                }

                List<ScanResult> wifiArray = new ArrayList<>(wifiList);

                for (ScanResult oneWifiScanResult : wifiArray) {
                    JSONObject wifi_object = new JSONObject();

                    // TextUtils.equals treats two nulls as equal, so a result with a null BSSID is
                    // marked current when there is no connection info.
                    boolean isCurrentWifi = TextUtils.equals(oneWifiScanResult.BSSID, mCurrentMacAddress);
                    try {
                        wifi_object.putOpt("is_current", (isCurrentWifi ? true : false));
                    } catch (Exception ignored) {

                    }
                    String wifi_capabilities = oneWifiScanResult.capabilities;
                    try {
                        wifi_object.putOpt("capabilities", wifi_capabilities);
                    } catch (Exception ignored) {

                    }
                    Integer wifi_level = oneWifiScanResult.level;
                    try {
                        wifi_object.putOpt("level", wifi_level);
                    } catch (Exception ignored) {

                    }
                    String wif_station = oneWifiScanResult.BSSID;
                    try {
                        wifi_object.putOpt("bssid", wif_station);
                    } catch (Exception ignored) {

                    }
                    String wif_ssid = oneWifiScanResult.SSID;

                    try {
                        wifi_object.putOpt("ssid", wif_ssid);
                    } catch (Exception ignored) {

                    }

                    Integer wifi_frequency = oneWifiScanResult.frequency;

                    try {
                        wifi_object.putOpt("frequency", wifi_frequency);
                    } catch (Exception ignored) {

                    }

                    Long wifi_timestamp = oneWifiScanResult.timestamp;
                    try {
                        wifi_object.putOpt("wifi_timestamp", wifi_timestamp);
                    } catch (Exception ignored) {

                    }
                    wifi_list.put(wifi_object);
                }
            } catch (Exception ignored) {

            }
        } while (false);
        super.put("wifi_list", wifi_list);
    }


    /**
     * Stores debug flag, label, version, package name, first signature and requested permissions
     * for the running app. Each value is read in its own block and try, so one failure does not
     * affect the others.
     */
    public final void collectAppInfo() {
        {
            boolean appIsDebugMode;
            try {
                PackageManager packageManager = deviceContext.context.getPackageManager();
                // flag 2 marks a debuggable application
                appIsDebugMode = (packageManager.getApplicationInfo(deviceContext.context.getPackageName(), 0).flags & 2) != 0;
            } catch (Exception e) {
                appIsDebugMode = false;
            }
            super.put("app_is_debug_mode", appIsDebugMode);
        }

        {
            String appName = null;
            try {
                int labelRes = deviceContext.context.getPackageManager()
                        .getPackageInfo(deviceContext.context.getPackageName(), 0).applicationInfo.labelRes;
                // If the label is not a string resource, labelRes is 0, the lookup throws, and
                // app_name is "".
                appName = deviceContext.context.getResources().getString(labelRes);
            } catch (Exception ignored) {
            }
            super.put("app_name", (null == appName) ? "" : appName);
        }

        {
            int appVersionCode = -1;
            try {
                // Stores -1 when the package lookup fails.
                appVersionCode = deviceContext.context.getPackageManager()
                        .getPackageInfo(deviceContext.context.getPackageName(), 0).versionCode;
            } catch (Exception ignored) {
            }
            super.put("app_version_code", appVersionCode);
        }

        {
            String appVersionName = null;
            try {
                appVersionName = deviceContext.context.getPackageManager()
                        .getPackageInfo(deviceContext.context.getPackageName(), 0).versionName;
            } catch (Exception ignored) {
            }
            super.put("app_version_name", (null == appVersionName) ? "" : appVersionName);
        }

        {
            String packageName = deviceContext.getPackageName();
            super.put("app_package_name", (null == packageName) ? "" : packageName);
        }

        {
            String appSignatures = null;
            try {
                // Only the first signing certificate is used, converted to its character string
                // form. An empty signature array throws and leaves "".
                appSignatures = deviceContext.context.getPackageManager()
                        .getPackageInfo(deviceContext.context.getPackageName(), PackageManager.GET_SIGNATURES)
                        .signatures[0].toCharsString();
            } catch (Exception ignored) {
            }
            super.put("app_signatures", (null == appSignatures) ? "" : appSignatures);
        }

        {
            // requested permissions and whether each is granted
            JSONArray permissionsArray = new JSONArray();

            try {
                String[] permArray = deviceContext.context.getPackageManager()
                        .getPackageInfo(deviceContext.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
                if (null != permArray) {
                    for (String oneOnePermission : permArray) {
                        // Each requested permission is checked against the current grant state. An
                        // exception partway through keeps the entries already added, and the array
                        // is stored regardless.
                        int permissionCode = androidx.core.content.ContextCompat.checkSelfPermission(deviceContext.context, oneOnePermission);
                        JSONObject one = new JSONObject();
                        one.put("name", oneOnePermission);
                        one.put("granted", (permissionCode == PackageManager.PERMISSION_GRANTED));
                        permissionsArray.put(one);
                    }
                }
            } catch (Exception e) {
                String errorMsg = e.getMessage();
            }
            super.put("app_requested_permissions", permissionsArray);
        }
    }

}
