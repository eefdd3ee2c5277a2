package zalrirel.ui;

import com.elvera.mbanking.view.zalriRel.ZalriRelInputPasscodeActivity;
import com.elvera.mbanking.view.zalriRel.ZalriRelSourceActivity;

import kotlin.jvm.internal.Intrinsics;

import com.elvera.mbanking.databinding.ActivityZalriRelSourceBinding;
import app.ui.sheet.ConfirmationBottomSheet;
import app.util2.AppUtilsKt;
import app.util3.AppHelper;

/**
 * Confirmation handler that starts passcode entry with type 0 and the values typed into the form.
 */
public final class ZalriRelSourcePasscodeListener implements ConfirmationBottomSheet.FillListener {

    public final ZalriRelSourceActivity activity;
    public final ActivityZalriRelSourceBinding binding;

    public ZalriRelSourcePasscodeListener(ZalriRelSourceActivity activity2, ActivityZalriRelSourceBinding editFormBinding) {
        this.activity = activity2;
        this.binding = editFormBinding;
    }

    @Override
    public final void onFill() {
        ZalriRelSourceActivity activity2 = this.activity;
        ActivityZalriRelSourceBinding this_apply = this.binding;
        Intrinsics.checkNotNullParameter(activity2, "this$0");
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        // The phone number comes from titleText with its prefix formatted, then whitespace
        // stripped. The inputField value only has whitespace stripped.
        String processOnboardingPhoneNumber = AppHelper.formatPhoneNumberPrefix(activity2, this_apply.txvPhoneValue.getText().toString());
        Intrinsics.checkNotNullExpressionValue(processOnboardingPhoneNumber, "processOnboardingPhoneNu…oneValue.text.toString())");
        String nationalNumber = AppUtilsKt.removeWhitespace(processOnboardingPhoneNumber);
        String noWs = AppUtilsKt.removeWhitespace(this_apply.edtSourceAcc.getText());
        // createIntent takes the input value before the phone number, so keep this argument order.
        activity2.startActivity(ZalriRelInputPasscodeActivity.Companion.createIntent(activity2, 0, noWs, nationalNumber, false));
    }
}
