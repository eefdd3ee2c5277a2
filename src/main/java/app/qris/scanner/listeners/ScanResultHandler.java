/*
 * Passes each barcode found in an analyzed frame to the analyzer's barcode listener. A code with
 * no raw value is passed as an empty string. An empty result list makes no calls.
 */
package app.qris.scanner.listeners;

import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScanResultHandler implements com.google.android.gms.tasks.OnSuccessListener {

    public final app.qris.scanner.listeners.BarcodeImageAnalyzer owner;

    @Override
    public final void onSuccess(Object barcodes) {
        for (Barcode barcode : (List<Barcode>) barcodes) {
            // Fetched from the owner once per barcode rather than once per result.
            Function1<String, Unit> onScan = owner.getBarcodeListener();
            String rawValue = barcode.getRawValue();
            if (rawValue == null) {
                rawValue = "";
            }
            onScan.invoke(rawValue);
        }
    }

    public ScanResultHandler(app.qris.scanner.listeners.BarcodeImageAnalyzer owner) {
        this.owner = owner;
    }
}
