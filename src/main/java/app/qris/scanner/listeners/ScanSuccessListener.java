/*
 * Routes the outcome of a gallery-image scan. Each found barcode's raw value goes to onScan, or an
 * empty string when it has none. An empty result list calls onScanFailed once instead.
 */
package app.qris.scanner.listeners;

import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.List;

public final class ScanSuccessListener implements com.google.android.gms.tasks.OnSuccessListener {

    public final kotlin.jvm.functions.Function1 onScan;

    public final kotlin.jvm.functions.Function0 onScanFailed;

    @Override
    public final void onSuccess(Object barcodes) {
        List list = (List) barcodes;
        // Two codes give two onScan calls and no failure call. Zero codes give only onScanFailed.
        if (list.size() > 0) {
            for (Barcode barcode : (List<Barcode>) list) {
                String rawValue = barcode.getRawValue();
                if (rawValue == null) {
                    rawValue = "";
                }
                onScan.invoke(rawValue);
            }
        } else {
            onScanFailed.invoke();
        }
    }

    public ScanSuccessListener(kotlin.jvm.functions.Function1 onScan, kotlin.jvm.functions.Function0 onScanFailed) {
        this.onScan = onScan;
        this.onScanFailed = onScanFailed;
    }
}
