/*
 * When run, this reacts to a biller payment submit response on the other e-wallet confirmation
 * screen. It closes the loading dialog, localizes the response message and splits it into a title
 * and a body. It then picks a presentation by message code. M11 and M10 each get a
 * GlobalErrorSheet with a try-again button, while codes accepted by AppHelper.isAllowedCode get
 * showFailedDialogHome. Every other code gets a dismissible failure dialog.
 */
package app.ewallet.topup;

import androidx.fragment.app.FragmentManager;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.ewallet.OtherEWalletTopUpConfirmationActivity;

import kotlin.jvm.internal.Intrinsics;

import app.model.BaseResponse;
import app.biller.model.BillerPaymentSubmitResponse;
import app.ui.sheet.GlobalErrorSheet;
import app.util3.AppHelper;

public final class OtherEWalletConfirmationRunnable implements Runnable {

    public final OtherEWalletTopUpConfirmationActivity activity;
    public final BillerPaymentSubmitResponse items;

    public OtherEWalletConfirmationRunnable(OtherEWalletTopUpConfirmationActivity activity2, BillerPaymentSubmitResponse items2) {
        this.activity = activity2;
        this.items = items2;
    }

    @Override
    public final void run() {
        // This is assigned only in the M11 and M10 branches; the other branches return before any
        // sheet is shown.
        GlobalErrorSheet globalErrorSheet;
        OtherEWalletTopUpConfirmationActivity activity2 = this.activity;
        BaseResponse items2 = this.items;
        Intrinsics.checkNotNullParameter(activity2, "this$0");
        Intrinsics.checkNotNullParameter(items2, "$items");
        activity2.preferenceHelper.dismissDialog();
        String message = activity2.preferenceHelper.pickLocalizedText(activity2, items2.getMessage());
        String title = activity2.preferenceHelper.extractMessage(activity2, message, "t");
        String body = activity2.preferenceHelper.extractMessage(activity2, message, "b");
        // Intrinsics.areEqual handles null, so a null message code falls through to the
        // isAllowedCode check.
        if (Intrinsics.areEqual(items2.getMessageCode(), "M11")) {
            Intrinsics.checkNotNullExpressionValue(title, "title");
            Intrinsics.checkNotNullExpressionValue(body, "body");
            String string = activity2.getString(R.string.try_again);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.try_again)");
            // The M11 sheet closes through a ConfirmationCloseListener bound to the activity,
            // whereas the M10 sheet gets a NoOpCloseListener.
            globalErrorSheet = new GlobalErrorSheet(title, body, string, R.drawable.icon_error_broken_heart, new ConfirmationCloseListener(activity2));
        } else if (Intrinsics.areEqual(items2.getMessageCode(), "M10")) {
            Intrinsics.checkNotNullExpressionValue(title, "title");
            Intrinsics.checkNotNullExpressionValue(body, "body");
            String string2 = activity2.getString(R.string.try_again);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.try_again)");
            globalErrorSheet = new GlobalErrorSheet(title, body, string2, R.drawable.icon_error_broken_heart, new NoOpCloseListener());
        } else if (AppHelper.isAllowedCode(items2.getMessageCode())) {
            activity2.preferenceHelper.showFailedDialogHome(activity2, R.drawable.cross_ic, title, body);
            return;
        } else {
            activity2.preferenceHelper.showDismissibleFailedDialog(activity2, R.drawable.cross_ic, title, body);
            return;
        }
        // Only the two sheet branches reach this point.
        FragmentManager supportFragmentManager = activity2.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        globalErrorSheet.show(supportFragmentManager, globalErrorSheet.getTag());
    }
}
