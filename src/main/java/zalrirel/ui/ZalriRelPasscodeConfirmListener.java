package zalrirel.ui;

import com.elvera.mbanking.view.zalriRel.ZalriRelActivity;
import com.elvera.mbanking.view.zalriRel.ZalriRelInputPasscodeActivity;

import kotlin.jvm.internal.Intrinsics;

import app.ui.sheet.ConfirmationBottomSheet;

/**
 * On confirmation, opens passcode entry for the activity's current zalriRelType. Both string
 * arguments are passed as null and the flag as false.
 */
public final class ZalriRelPasscodeConfirmListener implements ConfirmationBottomSheet.FillListener {

    public final ZalriRelActivity activity;

    public ZalriRelPasscodeConfirmListener(ZalriRelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFill() {
        ZalriRelActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ZalriRelInputPasscodeActivity.Companion companion = ZalriRelInputPasscodeActivity.Companion;
        activity.startActivity(companion.createIntent(activity, activity.getSourceType(), "", "", false));
    }
}
