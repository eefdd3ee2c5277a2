/*
 * Handles the response to saving ID card data read by OCR. It first resets the stored liveness
 * counter to "0". On success it notifies the screen and saves the ID number as a TransferOption
 * under a fixed key; on failure it reports the response through onDocumentDeleted.
 */
package app.ocr.handler;

import api.model.KPBaseResponse;
import api.model.OcrKtpData;
import app.transfer.TransferOption;
import app.util2.AppUtilsKt;
import io.reactivex.functions.Consumer;

public final class KtpSaveConsumer implements Consumer {
    public final OnboardingPresenter owner;
    public final OcrKtpData ocrKtpData;

    public KtpSaveConsumer(OnboardingPresenter onboardingPresenter, OcrKtpData ocrKtpData) {
        this.owner = onboardingPresenter;
        this.ocrKtpData = ocrKtpData;
    }

    @Override
    public final void accept(Object obj) {
        KPBaseResponse response = (KPBaseResponse) obj;
        // The reset runs before the success check, so it happens whether or not the save
        // succeeded.
        AppUtilsKt.saveHelperValue(owner.realmHelper, "liveness_counter", "0");
        if (response.isSuccess()) {
            owner.screen.onPhotoSaved(ocrKtpData, response);
            TransferOption option = new TransferOption("kp_nik", ocrKtpData.getIdNumber());
            owner.realmHelper.save(option);
        } else {
            owner.screen.onDocumentDeleted(response);
        }
    }
}
