/*
 * Runnable that reports a server-side error message on the data package screen. It dismisses the
 * loading dialog and runs the raw message through pickLocalizedText. It then extracts a title
 * ("t") and a body ("b") part and calls showFailedDialogFinish with the cross icon. That dialog is
 * shown only when the failed request was DATA_PACKAGE_PROVIDER_REQUEST.
 */
package app.datapackage.ui;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.datapackage.DataPackageActivity;

import kotlin.jvm.internal.Intrinsics;

import app.ui.callbacks.BaseShakeActivity;
import app.feature.listener.RequestStatus;

/**
 * Shows the localized error message of a failed data package provider request.
 */
public final class DataPackageErrorMessageTask implements Runnable {

    public final DataPackageActivity activity;
    public final String errorMessage;
    public final RequestStatus requestType;

    public DataPackageErrorMessageTask(DataPackageActivity dataPackageActivity, String errorMessage, RequestStatus requestStatus) {
        this.activity = dataPackageActivity;
        this.errorMessage = errorMessage;
        this.requestType = requestStatus;
    }

    @Override
    public final void run() {
        // The activity is held as a BaseShakeActivity, so only members of the base type are used
        // here.
        BaseShakeActivity baseShakeActivity = this.activity;
        String errorMessage = this.errorMessage;
        RequestStatus requestStatus = this.requestType;

        Intrinsics.checkNotNullParameter(baseShakeActivity, "this$0");
        Intrinsics.checkNotNullParameter(errorMessage, "$errorMessage");
        Intrinsics.checkNotNullParameter(requestStatus, "$requestType");
        baseShakeActivity.preferenceHelper.dismissDialog();

        String jsonEnvelope = baseShakeActivity.preferenceHelper.pickLocalizedText(baseShakeActivity, errorMessage);
        String title = baseShakeActivity.preferenceHelper.extractMessage(baseShakeActivity, jsonEnvelope, "t");
        String okLabelHint = baseShakeActivity.preferenceHelper.extractMessage(baseShakeActivity, jsonEnvelope, "b");
        // For any other RequestStatus, the loading dialog is dismissed and no message is shown,
        // even though the title and body have already been extracted.
        if (requestStatus == RequestStatus.DATA_PACKAGE_PROVIDER_REQUEST) {
            baseShakeActivity.preferenceHelper.showFailedDialogFinish(baseShakeActivity, R.drawable.cross_ic, title, okLabelHint);
        }
    }
}
