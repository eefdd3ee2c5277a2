/*
 * Callback that takes the prepaid fragment's phone input and normalises it with
 * AppHelper.checkPhoneNumber. Depending on the length of the result, it either asks the fragment
 * to find the provider for that number or resets the input state.
 */
package app.prepaid;

import com.elvera.mbanking.databinding.FragmentPrepaidBinding;
import app.callback.Callback;
import app.util3.AppHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ApplyPhoneNumberAction implements Callback {

    public final PrepaidFragment fragment;

    public final FragmentPrepaidBinding binding;

    public ApplyPhoneNumberAction(PrepaidFragment prepaidFragment, FragmentPrepaidBinding scrollRecyclerBinding) {
        this.fragment = prepaidFragment;
        this.binding = scrollRecyclerBinding;
    }

    @Override
    public final void run() {
        PrepaidFragment prepaidFragment = this.fragment;
        FragmentPrepaidBinding scrollRecyclerBinding = this.binding;
        Intrinsics.checkNotNullParameter(prepaidFragment, "this$0");
        Intrinsics.checkNotNullParameter(scrollRecyclerBinding, "$this_apply");
        // The raw field text goes through checkPhoneNumber, and only the length of its result
        // decides the branch below.
        String checkedPhoneNumber = AppHelper.checkPhoneNumber(prepaidFragment.requireContext(), scrollRecyclerBinding.inputText.getText().toString());
        // A result of five or more characters starts the provider lookup; four or fewer, including
        // an empty result, reset. For example, a 4-character result resets and a 5-character one
        // searches.
        if (checkedPhoneNumber.length() > 4) {
            Intrinsics.checkNotNullExpressionValue(checkedPhoneNumber, "checkedPhoneNumber");
            prepaidFragment.findProviderForNumber(checkedPhoneNumber);
        } else {
            prepaidFragment.resetInput();
        }
    }
}
