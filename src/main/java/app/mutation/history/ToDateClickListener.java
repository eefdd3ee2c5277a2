/*
 * Opens the fragment's date picker for the end-date field when that field is clicked. The field
 * comes from the binding captured at construction and is passed to showDatePicker, the same path
 * the start-date listener uses with firstInput.
 */
package app.mutation.history;

import android.view.View;

import com.elvera.mbanking.customview.MNCNewEditText;

import com.elvera.mbanking.databinding.FragmentMutationHistoryBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ToDateClickListener implements MNCNewEditText.OnEditTextClickListener {
    public final MutationHistoryFragment fragment;
    public final FragmentMutationHistoryBinding binding;

    public ToDateClickListener(MutationHistoryFragment mutationHistoryFragment, FragmentMutationHistoryBinding formBinding4) {
        this.fragment = mutationHistoryFragment;
        this.binding = formBinding4;
    }

    @Override // com.elvera.mbanking.customview.MNCNewEditText.OnEditTextClickListener
    public final void onClick(View view) {
        MutationHistoryFragment mutationHistoryFragment = this.fragment;
        FragmentMutationHistoryBinding formBinding4 = this.binding;
        Intrinsics.checkNotNullParameter(mutationHistoryFragment, "this$0");
        Intrinsics.checkNotNullParameter(formBinding4, "$this_apply");
        // The end date uses thirdInput. A null field there makes checkNotNullExpressionValue throw
        // before the picker is shown.
        MNCNewEditText mNCNewEditText = formBinding4.thirdInput;
        Intrinsics.checkNotNullExpressionValue(mNCNewEditText, "edtToDate");
        mutationHistoryFragment.showDatePicker(mNCNewEditText);
    }
}
