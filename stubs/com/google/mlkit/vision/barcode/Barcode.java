// Stand-in for ML Kit's com.google.mlkit.vision.barcode.Barcode (16.x name, still imported for its
// format constants; the native engine cannot run here). Same values as the 17.x common.Barcode.
package com.google.mlkit.vision.barcode;

public class Barcode {
    public static final int FORMAT_ALL_FORMATS = com.google.mlkit.vision.barcode.common.Barcode.FORMAT_ALL_FORMATS;
    public static final int FORMAT_QR_CODE = com.google.mlkit.vision.barcode.common.Barcode.FORMAT_QR_CODE;

    private Barcode() {
    }
}
