/*
 * Presents a request result on the VA confirmation screen. It dismisses the loading dialog, pulls
 * a title and body out of the message, then reacts by productCode. M11 logs the user out with that
 * text, M10 shows the whole message in a message dialog, and every other code shows a failed
 * dialog whose kind depends on AppHelper.isAllowedCode.
 */
package app.zendevo.listeners;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.zendevo.BillVAConfirmationActivity;

import app.feature.listener.RequestStatus;
import app.util2.AppUtilsKt;
import app.util3.AppHelper;
import kotlin.jvm.internal.Intrinsics;

public final class BillVaResultRunnable implements Runnable {

    public final BillVAConfirmationActivity activity;
    public final String message;
    public final String productCode;
    public final RequestStatus requestType;

    public BillVaResultRunnable(BillVAConfirmationActivity activity, String message, String productCode, RequestStatus requestType) {
        this.activity = activity;
        this.message = message;
        this.productCode = productCode;
        this.requestType = requestType;
    }

    @Override
    public final void run() {
        activity.getTools().dismissDialog();
        // The title and body are read from the same message with the keys t and b. Both are
        // extracted even for M10, which uses the whole message instead.
        String titleText = activity.getTools().extractMessage(activity, message, "t");
        String bodyText = activity.getTools().extractMessage(activity, message, "b");
        // Intrinsics.areEqual accepts null, so a null productCode skips both special cases and
        // reaches isAllowedCode.
        if (Intrinsics.areEqual(productCode, "M11")) {
            AppHelper.logoutWithMessage(activity, titleText, bodyText);
        } else if (Intrinsics.areEqual(productCode, "M10")) {
            AppHelper tools = activity.getTools();
            AppUtilsKt.showMessageDialog(activity, tools, message, requestType, 0, null, null);
        } else {
            // Allowed codes get the home-returning failed dialog. Any other code gets a
            // dismissible one with the same cross icon and text.
            if (AppHelper.isAllowedCode(productCode)) {
                activity.getTools().showFailedDialogHome(activity, R.drawable.cross_ic, titleText, bodyText);
            } else {
                activity.getTools().showDismissibleFailedDialog(activity, R.drawable.cross_ic, titleText, bodyText);
            }
        }
    }
}
