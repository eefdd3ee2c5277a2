/*
 * Closes the top-up confirmation's loading dialog and reacts to a response code with a fixed
 * dialog or action. The title and body come from the message under the keys "t" and "b". Every
 * branch except the "M10" one shows them, and the "M10" branch passes the raw message to
 * showMessageDialog together with the request type.
 */
package app.ui.listener;

import app.feature.listener.RequestStatus;
import app.util3.AppHelper;
import com.elvera.mbanking.R;
import com.elvera.mbanking.activity.TopupKonfirmasi;
import kotlin.jvm.internal.Intrinsics;

public final class TopupConfirmRunnable implements Runnable {

    public final TopupKonfirmasi activity;
    public final String code;
    public final String message;
    public final RequestStatus requestType;



    /**
     * The constructor takes message before code; callers must keep this order because both are
     * strings.
     */
    public TopupConfirmRunnable(TopupKonfirmasi appContext, String message, String code, RequestStatus requestType) {
        this.activity = appContext;
        this.message = message;
        this.code = code;
        this.requestType = requestType;
    }


    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Intrinsics.checkNotNullParameter(requestType, "$requestType");
        // The loading dialog is closed first so any following dialog is not hidden behind it.
        this.activity.preferenceHelper.dismissDialog();
        String title = activity.preferenceHelper.extractMessage(this.activity, message, "t");
        String body = activity.preferenceHelper.extractMessage(this.activity, message, "b");
        // Checked in order: "M11" logs the user out, "M10" goes to showMessageDialog, allowed codes get the home
        // failure dialog, and any other code a dismissible one.
        if (Intrinsics.areEqual(code,"M11")) AppHelper.logoutWithMessage(this.activity, title, body);
        else if (Intrinsics.areEqual(code,"M10")) {
            AppHelper tools = this.activity.preferenceHelper;
            Intrinsics.checkNotNullExpressionValue(tools, "tools");
            Intrinsics.checkNotNullExpressionValue(this.message, "message");
            // The trailing 0 and two nulls are passed unchanged to showMessageDialog.
            app.util2.AppUtilsKt.showMessageDialog(this.activity, tools, this.message, requestType, 0, null, null);
        }
        else if (AppHelper.isAllowedCode(code))  activity.preferenceHelper.showFailedDialogHome(this.activity, R.drawable.cross_ic, title, body);
        else this.activity.preferenceHelper.showDismissibleFailedDialog(this.activity, R.drawable.cross_ic, title, body);
    }


}
