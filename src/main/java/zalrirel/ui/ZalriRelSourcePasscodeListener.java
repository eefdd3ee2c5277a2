/*
 * Confirmation callback for the source selection screen that starts passcode entry. On fill, it
 * reads the phone text and the source account text from the binding, normalizes both, and builds
 * the passcode intent with 0 as the int argument and false as the flag.
 */
package zalrirel.ui;

import com.elvera.mbanking.view.zalriRel.ZalriRelInputPasscodeActivity;
import com.elvera.mbanking.view.zalriRel.ZalriRelSourceActivity;

import kotlin.jvm.internal.Intrinsics;

import com.elvera.mbanking.databinding.ActivityZalriRelSourceBinding;
import app.ui.sheet.ConfirmationBottomSheet;
import app.util2.AppUtilsKt;
import app.util3.AppHelper;

public final class ZalriRelSourcePasscodeListener implements ConfirmationBottomSheet.FillListener {

    public final ZalriRelSourceActivity activity;
    public final ActivityZalriRelSourceBinding binding;

    public ZalriRelSourcePasscodeListener(ZalriRelSourceActivity activity, ActivityZalriRelSourceBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onFill() {
        ZalriRelSourceActivity activity = this.activity;
        ActivityZalriRelSourceBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        // The phone number comes from txvPhoneValue with its prefix formatted, then whitespace
        // stripped. The edtSourceAcc value only has whitespace stripped.
        String processOnboardingPhoneNumber = AppHelper.formatPhoneNumberPrefix(activity, binding.txvPhoneValue.getText().toString());
        Intrinsics.checkNotNullExpressionValue(processOnboardingPhoneNumber, "processOnboardingPhoneNu…oneValue.text.toString())");
        String nationalNumber = AppUtilsKt.removeWhitespace(processOnboardingPhoneNumber);
        String accNumber = AppUtilsKt.removeWhitespace(binding.edtSourceAcc.getText());
        // The account number is passed before the phone number. The int argument is the literal 0,
        // whereas ZalriRelPasscodeConfirmListener passes the activity's source type in that
        // position.
        activity.startActivity(ZalriRelInputPasscodeActivity.Companion.createIntent(activity, 0, accNumber, nationalNumber, false));
    }
}
