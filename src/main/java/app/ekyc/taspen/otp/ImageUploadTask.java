/*
 * Stores the given OcrKtpData on the upload fragment. Then, only when both ktpImageFile and
 * selfieImageFile are set, it uploads through the fragment's DocumentUploadPresenter. If
 * faceMatched is true, both files are Base64-encoded into a FaceCompareRequest for uploadKtp.
 * Otherwise the two File objects go to uploadLivenessFrames. When either file is missing, only the
 * OCR data is stored.
 */
package app.ekyc.taspen.otp;

import java.io.File;

import api.model.FaceCompareRequest;
import api.model.OcrKtpData;
import app.ocr.handler.DocumentUploadPresenter;
import kotlin.jvm.internal.Intrinsics;

public final class ImageUploadTask implements Runnable {

	public final EkycUploadFragment fragment;
	public final OcrKtpData items;

	public ImageUploadTask(EkycUploadFragment ekycUploadFragment, OcrKtpData ocrKtpData) {
		this.fragment = ekycUploadFragment;
		this.items = ocrKtpData;
	}

	@Override
	public final void run() {
		EkycUploadFragment ekycUploadFragment = fragment;
		OcrKtpData ocrKtpData = items;
		Intrinsics.checkNotNullParameter(ekycUploadFragment, "this$0");
		Intrinsics.checkNotNullParameter(ocrKtpData, "$items");
		ekycUploadFragment.ocrKtpData = ocrKtpData;
		File file = ekycUploadFragment.ktpImageFile;
		if (file != null && ekycUploadFragment.selfieImageFile != null) {
			if (ekycUploadFragment.faceMatched) {
				ekycUploadFragment.encodeFileToBase64(file);
				DocumentUploadPresenter documentUploadPresenter = ekycUploadFragment.getEkycService();
				File file2 = ekycUploadFragment.ktpImageFile;
				// The fields are read again after the outer check. If one is null at this point,
				// null goes into the request and nothing throws.
				String encodeFileToBase64 = file2 != null ? ekycUploadFragment.encodeFileToBase64(file2) : null;
				File file3 = ekycUploadFragment.selfieImageFile;
				documentUploadPresenter.uploadKtp(new FaceCompareRequest(encodeFileToBase64, file3 != null ? ekycUploadFragment.encodeFileToBase64(file3) : null));
				return;
			}
			DocumentUploadPresenter documentUploadPresenter2 = ekycUploadFragment.getEkycService();
			File file4 = ekycUploadFragment.ktpImageFile;
			Intrinsics.checkNotNull(file4);
			File file5 = ekycUploadFragment.selfieImageFile;
			Intrinsics.checkNotNull(file5);
			documentUploadPresenter2.uploadLivenessFrames(file4, file5);
		}
	}
}
