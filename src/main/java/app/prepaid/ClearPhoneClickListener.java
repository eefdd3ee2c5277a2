/*
 * Click handler for the prepaid screen that clears the phone number. It first calls the fragment's
 * resetInput and then empties the input field of the binding it was built with.
 */
package app.prepaid;

import android.view.View;

import com.elvera.mbanking.databinding.FragmentPrepaidBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ClearPhoneClickListener implements View.OnClickListener {

    public final PrepaidFragment fragment;

    public final FragmentPrepaidBinding binding;

    public ClearPhoneClickListener(PrepaidFragment prepaidFragment, FragmentPrepaidBinding scrollRecyclerBinding) {
        this.fragment = prepaidFragment;
        this.binding = scrollRecyclerBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PrepaidFragment prepaidFragment = this.fragment;
        FragmentPrepaidBinding scrollRecyclerBinding = this.binding;
        Intrinsics.checkNotNullParameter(prepaidFragment, "this$0");
        Intrinsics.checkNotNullParameter(scrollRecyclerBinding, "$this_apply");
        // Both steps run on every click, whatever the field held. The fragment's reset comes
        // before the field is emptied.
        prepaidFragment.resetInput();
        scrollRecyclerBinding.inputText.setText("");
    }
}
