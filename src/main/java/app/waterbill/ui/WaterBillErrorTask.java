/*
 * Runnable that reports a failed request on WaterBillActivity, and it always dismisses the
 * helper's dialog first. For an ANError, it derives a message with logAndReturn. A nonzero error
 * code goes to handleErrorCodeWithMaintenance. Code 0 shows the no-internet dialog, but only for
 * DATA_PACKAGE_PROVIDER_REQUEST. Any other Throwable is only recorded with
 * AppHelper.recordException.
 */
package app.waterbill.ui;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.waterbill.WaterBillActivity;

import app.feature.listener.RequestStatus;
import app.util3.AppHelper;

import kotlin.jvm.internal.Intrinsics;

public final class WaterBillErrorTask implements Runnable {
    public WaterBillErrorTask(WaterBillActivity activity, Throwable e, RequestStatus requestType) {
        this.activity = activity;
        this.e = e;
        this.requestType = requestType;
    }
    public final WaterBillActivity activity;
    public final Throwable e;
    public final RequestStatus requestType;

    @Override
    public final void run() {
        WaterBillActivity this$0 = activity;
        Throwable e = this.e;
        RequestStatus requestType = this.requestType;
        int i = WaterBillActivity.$r8$clinit;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(e, "$e");
        Intrinsics.checkNotNullParameter(requestType, "$requestType");
        this$0.preferenceHelper.dismissDialog();
        if (e instanceof com.androidnetworking.error.ANError) {
            String message = app.util.AppUtils.logAndReturn(((com.androidnetworking.error.ANError) e).getErrorCode(), e, e);
            // For example, code 500 goes to the maintenance handler with the derived message. Code
            // 0 on a request type other than DATA_PACKAGE_PROVIDER_REQUEST does nothing beyond the
            // dialog dismissal.
            if (((com.androidnetworking.error.ANError) e).getErrorCode() != 0) {
                this$0.preferenceHelper.handleErrorCodeWithMaintenance(this$0, message);
            } else if (requestType == RequestStatus.DATA_PACKAGE_PROVIDER_REQUEST) {
                this$0.preferenceHelper.showFailedDialogFinish(this$0, R.drawable.no_internet_ss, this$0.getString(R.string.no_internet), this$0.getString(R.string.koneksi_terputus));
            }
        } else {
            AppHelper.recordException(e);
        }
    }
}
