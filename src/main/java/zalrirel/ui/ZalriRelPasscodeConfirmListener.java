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

    public ZalriRelPasscodeConfirmListener(ZalriRelActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onFill() {
        ZalriRelActivity activity2 = this.activity;
        Intrinsics.checkNotNullParameter(activity2, "this$0");
        ZalriRelInputPasscodeActivity.Companion companion = ZalriRelInputPasscodeActivity.Companion;
        activity2.startActivity(companion.createIntent(activity2, activity2.getSourceType(), "", "", false));
    }
}
