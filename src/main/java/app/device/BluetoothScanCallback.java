/*
 * Appends each BLE scan hit to the collector's shared device list, filling it until the collector
 * stops the scan.
 */
package app.device;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

public class BluetoothScanCallback extends ScanCallback {
    public final EnvironmentCollector collector;

    public BluetoothScanCallback(EnvironmentCollector environmentCollector) {
        super();
        this.collector = environmentCollector;
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        super.onScanResult(callbackType, result);

        BluetoothDevice btDevice = result.getDevice();
        // There is no de-duplication, so a device reported several times appears several times.
        collector.bluetoothDevices.add(btDevice);
    }
}
