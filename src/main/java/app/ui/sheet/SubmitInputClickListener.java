/*
 * Sends the text of the form's third field to RtgsTransferSheet's recipient-name listener and
 * closes the sheet.
 */
package app.ui.sheet;

import android.view.View;

import app.ui.binding.FormImageBinding;

public final class SubmitInputClickListener implements View.OnClickListener {
    public final RtgsTransferSheet owner;
    public final FormImageBinding binding;

    @Override
    public final void onClick(View view) {
        RtgsTransferSheet owner = this.owner;
        FormImageBinding binding = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$this_with");
        RtgsTransferSheet.OnRecipientNameListener listener = owner.listener;
        if (listener != null) {
            // The field text is passed as it stands; no trimming or emptiness check happens here.
            listener.onNameSubmitted(binding.thirdField.getText());
            owner.getBottomSheet().dismiss();
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("onButtonSubmitCallback");
            throw null;
        }
    }

    public SubmitInputClickListener(RtgsTransferSheet owner, FormImageBinding binding) {
        this.owner = owner;
        this.binding = binding;
    }
}
