/*
 * When the citizenship sheet reports a dismissal, marks the form's first field inactive through
 * its setInactive call.
 */
package app.ui.sheet;

import com.elvera.mbanking.customview.MNCNewEditText;

import app.ui.binding.FormImageBinding;

public final class CitizenshipInactiveCallback implements CitizenshipSheet.CitizenshipDismissListener {
    public final FormImageBinding binding;

    @Override
    public final void onSheetDismissed() {
        FormImageBinding binding = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$this_with");
        MNCNewEditText mNCNewEditText = binding.firstField;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mNCNewEditText, "edtCitizenship");
        // The callback receives no value, so this step does not depend on what, if anything, was
        // chosen.
        mNCNewEditText.setInactive(true);
    }

    public CitizenshipInactiveCallback(FormImageBinding binding) {
        this.binding = binding;
    }
}
