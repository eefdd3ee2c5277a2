/*
 * Runs with OCR data from the KTP and starts the document upload. It stores the data on the
 * fragment and then, only when both the KTP and selfie files exist, sends them. The fragment's
 * useBase64Upload flag chooses whether they go as Base64 strings in a face compare request or as
 * files.
 */
package app.ekyc.ui;

import java.io.File;

import api.model.FaceCompareRequest;
import api.model.OcrKtpData;
import app.ocr.handler.DocumentUploadPresenter;
import kotlin.jvm.internal.Intrinsics;

public final class UploadRunnable implements Runnable {
    public final EkycFragment fragment;
    public final OcrKtpData items;

    public UploadRunnable(EkycFragment ekycFragment, OcrKtpData ocrKtpData) {
        this.fragment = ekycFragment;
        this.items = ocrKtpData;
    }

    @Override
    public final void run() {
        EkycFragment ekycFragment = this.fragment;
        OcrKtpData ocrKtpData = this.items;
        Intrinsics.checkNotNullParameter(ekycFragment, "this$0");
        Intrinsics.checkNotNullParameter(ocrKtpData, "$items");
        // Stored before the file check, so the OCR data is kept even when nothing is uploaded.
        ekycFragment.ocrKtpData = ocrKtpData;
        if (!(ekycFragment.ktpImageFile == null || ekycFragment.selfieImageFile == null)) {
            if (ekycFragment.useBase64Upload) {
                ekycFragment.encodeImageBase64(ekycFragment.ktpImageFile);
                DocumentUploadPresenter kycRepository = ekycFragment.getKycRepository();
                File ktpFile = ekycFragment.ktpImageFile;
                String str = null;
                String encodeImageBase64 = ktpFile != null ? ekycFragment.encodeImageBase64(ktpFile) : null;
                File selfieFile = ekycFragment.selfieImageFile;
                if (selfieFile != null) {
                    str = ekycFragment.encodeImageBase64(selfieFile);
                }
                // The request takes the KTP image first and the selfie second.
                kycRepository.uploadKtp(new FaceCompareRequest(encodeImageBase64, str));
                return;
            }
            DocumentUploadPresenter kycRepository2 = ekycFragment.getKycRepository();
            File ktpFile = ekycFragment.ktpImageFile;
            Intrinsics.checkNotNull(ktpFile);
            File selfieFile = ekycFragment.selfieImageFile;
            Intrinsics.checkNotNull(selfieFile);
            // The KTP file comes first and the selfie file second, matching the order in the
            // Base64 request.
            kycRepository2.uploadLivenessFrames(ktpFile, selfieFile);
        }
    }
}
