/*
 * Gathers nearby Wi-Fi access points and Bluetooth LE devices, then sends them with the liveness
 * outcome as one JSON string to the base collector. The anonymous receiver and
 * BluetoothScanCallback write into the public scanResults and bluetoothDevices fields while
 * collect() waits, so collect() must create the device list before starting the LE scan. collect()
 * blocks its calling thread for five seconds whenever a Wi-Fi scan starts.
 */
package app.device;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import app.liveness.detect.LegacyAuthState;
import app.core.AppContext;
import app.report.DeviceInfoCollector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import unnamed.DebugLog;

public abstract class EnvironmentCollector extends BaseCollector {
    public BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @SuppressLint("MissingPermission")
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Runs on each scan-results broadcast and replaces scanResults with the latest
                // list; a failure keeps the previous value.
                scanResults = ((WifiManager) AppContext.context.getSystemService(Context.WIFI_SERVICE)).getScanResults();
            } catch (Exception e) {
            }
        }
    };
    public List<BluetoothDevice> bluetoothDevices;
    public List<ScanResult> scanResults;

    @Override
    public JSONArray getScanData() {
        return null;
    }

    @Override
    public void collect(String eventInfo) {
        boolean scanStarted = false;

        try {
            // Receiver registration and the Wi-Fi scan need either location permission; starting
            // the scan also needs CHANGE_WIFI_STATE, otherwise scanStarted stays false.
            if (DebugLog.hasPermission(AppContext.context, "android.permission.ACCESS_FINE_LOCATION") ||
                    DebugLog.hasPermission(AppContext.context, "android.permission.ACCESS_COARSE_LOCATION")) {
                IntentFilter filter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);

                AppContext.context.registerReceiver(scanReceiver, filter);

                WifiManager wifiManager = (WifiManager) AppContext.context.getSystemService(Context.WIFI_SERVICE);

                if (DebugLog.hasPermission(AppContext.context, "android.permission.CHANGE_WIFI_STATE")) {
                    scanStarted = wifiManager.startScan();
                }
            }
        } catch (Exception e) {
        }

        // Reset on every call before the callback exists, since the callback adds into this list;
        // the Wi-Fi results are not reset and may stay null if no broadcast arrived.
        bluetoothDevices = new ArrayList<>();
        BluetoothAdapter leAdapter = null;
        BluetoothScanCallback leCallback = null;

        if (DebugLog.hasPermission(AppContext.context, "android.permission.BLUETOOTH") &&
                (DebugLog.hasPermission(AppContext.context, "android.permission.ACCESS_FINE_LOCATION") ||
                        DebugLog.hasPermission(AppContext.context, "android.permission.ACCESS_COARSE_LOCATION"))) {
            try {
                BluetoothManager btManager = (BluetoothManager) AppContext.context.getSystemService(Context.BLUETOOTH_SERVICE);
                BluetoothAdapter bluetoothAdapter = btManager.getAdapter();

                if (bluetoothAdapter.isEnabled()) {
                    leCallback = new BluetoothScanCallback(this);
                    bluetoothAdapter.getBluetoothLeScanner().startScan(leCallback);
                    // Set only once the LE scan has started, so the stop below runs only for a
                    // scan that was started.
                    leAdapter = bluetoothAdapter;
                }
            } catch (Exception e) {
            }
        }

        // give the Wi-Fi and Bluetooth scans time to deliver results
        if (scanStarted) {
            try {
                Thread.sleep(5000);
            } catch (InterruptedException e) {
            }
        }

        // Without a Wi-Fi scan there is no wait, so the LE scan is stopped almost as soon as it
        // starts.
        if (leAdapter != null) {
            try {
                leAdapter.getBluetoothLeScanner().stopScan(leCallback);
            } catch (Exception e) {
            }
        }

        DeviceInfoCollector deviceInfoCollector = new DeviceInfoCollector(AppContext.context, "LIVENESS_RISK_INFO", "1.0");
        Map<String, Object> map = new HashMap<>();
        // String concatenation turns a null license key or message into the text null instead of
        // passing null on.
        map.put("liveness_id", "" + LegacyAuthState.licenseKey);
        map.put("liveness_success", LegacyAuthState.isAuthSuccess());
        map.put("liveness_error_code", "" + LegacyAuthState.getMessage());
        for (String key : map.keySet()) {
            deviceInfoCollector.put(key, map.get(key));
        }
        // Both lists go to the report even when empty or null, the device list possibly with
        // repeats.
        deviceInfoCollector.collectBluetoothDevices(bluetoothDevices);
        deviceInfoCollector.collectWifiList(scanResults);
        super.collect(deviceInfoCollector.collectAll().toString());
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public String getDeviceValue(String key, String type) {
        return null;
    }
}
