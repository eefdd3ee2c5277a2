/*
 * Runnable that stores an OCR result on the eKYC fragment and, when both a KTP file and a selfie
 * file exist, starts an upload through the fragment's presenter. After OTP validation it sends
 * both images Base64-encoded in a FaceCompareRequest. Otherwise it passes the two files to
 * uploadLivenessFrames. If either file is missing, it only stores the OCR data.
 */
package app.address.form;

import java.io.File;

import api.model.FaceCompareRequest;
import api.model.OcrKtpData;
import app.ocr.handler.DocumentUploadPresenter;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentUploadTask implements Runnable {
    public final EkycFragment fragment;
    public final OcrKtpData items;

    public DocumentUploadTask(EkycFragment fragment, OcrKtpData items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final void run() {
        EkycFragment fragment = this.fragment;
        OcrKtpData items = this.items;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(items, "$items");
        // The OCR data is stored before the file checks, so it is kept even when no upload starts.
        fragment.ocrData = items;
        // Upload only once both the KTP and the selfie are available
        if(fragment.ktpFile != null) {
            if(fragment.selfieFile != null) {
                if(fragment.otpValidated) {
                    fragment.encodeImage(fragment.ktpFile);
                    DocumentUploadPresenter presenter = fragment.getLoanRepo();
                    File ktp = fragment.ktpFile;
                    // These null checks repeat the outer ones, so on this path both Base64 strings
                    // come from real files.
                    String ktpBase64 = ktp != null ? fragment.encodeImage(ktp) : null;
                    File selfie = fragment.selfieFile;
                    String selfieBase64 = selfie != null ? fragment.encodeImage(selfie) : null;

                    presenter.uploadKtp(new FaceCompareRequest(ktpBase64, selfieBase64));
                } else {
                    DocumentUploadPresenter presenter = fragment.getLoanRepo();
                    File ktp = fragment.ktpFile;
                    Intrinsics.checkNotNull(ktp);
                    File selfie = fragment.selfieFile;
                    Intrinsics.checkNotNull(selfie);
                    // On this path the files are handed over directly, without Base64 encoding.
                    presenter.uploadLivenessFrames(ktp, selfie);
                }
            }
        }

    }
}
