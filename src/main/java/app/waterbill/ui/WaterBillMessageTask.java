/*
 * Runnable that shows a server error message on WaterBillActivity. After dismissing the helper's
 * dialog, it picks the localized text out of the raw message. It then extracts a title under key
 * "t" and a body under key "b". Only DATA_PACKAGE_PROVIDER_REQUEST turns these into the failed
 * dialog with the cross icon.
 */
package app.waterbill.ui;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.waterbill.WaterBillActivity;

import app.ui.listener.BaseViewBindingActivity;
import app.feature.listener.RequestStatus;

import kotlin.jvm.internal.Intrinsics;

public final class WaterBillMessageTask implements Runnable {
    public WaterBillMessageTask(WaterBillActivity activity, String _errorMessage, RequestStatus requestType) {
        this.activity = activity;
        this._errorMessage = _errorMessage;
        this.requestType = requestType;
    }
    public final WaterBillActivity activity;
    public final String _errorMessage;
    public final RequestStatus requestType;

    @Override
    public final void run() {
        BaseViewBindingActivity this$0 = activity;
        String _errorMessage = this._errorMessage;
        RequestStatus requestType = this.requestType;
        int i = WaterBillActivity.$r8$clinit;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(_errorMessage, "$errorMessage");
        Intrinsics.checkNotNullParameter(requestType, "$requestType");
        this$0.preferenceHelper.dismissDialog();
        // The raw message must be non-null, or the check above throws first. The title and body
        // are both read from the localized text, not from the raw message.
        String errorMessage = this$0.preferenceHelper.pickLocalizedText(this$0, _errorMessage);
        String title = this$0.preferenceHelper.extractMessage(this$0, errorMessage, "t");
        String body = this$0.preferenceHelper.extractMessage(this$0, errorMessage, "b");
        // The title and body are extracted for every request type, but any other type ends here
        // with only the dialog dismissed.
        if (requestType == RequestStatus.DATA_PACKAGE_PROVIDER_REQUEST) {
            this$0.preferenceHelper.showFailedDialogFinish(this$0, R.drawable.cross_ic, title, body);
        }
    }
}
