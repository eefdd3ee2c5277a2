/*
 * Opens the fragment's date picker for the start-date field when that field is clicked. The
 * binding captured at construction supplies the field, which is handed to showDatePicker as its
 * target.
 */
package app.mutation.history;

import android.view.View;

import com.elvera.mbanking.customview.MNCNewEditText;

import com.elvera.mbanking.databinding.FragmentMutationHistoryBinding;
import kotlin.jvm.internal.Intrinsics;

public final class FromDateClickListener implements MNCNewEditText.OnEditTextClickListener {
    public final MutationHistoryFragment fragment;
    public final FragmentMutationHistoryBinding binding;

    public FromDateClickListener(MutationHistoryFragment mutationHistoryFragment, FragmentMutationHistoryBinding formBinding4) {
        this.fragment = mutationHistoryFragment;
        this.binding = formBinding4;
    }

    @Override // com.elvera.mbanking.customview.MNCNewEditText.OnEditTextClickListener
    public final void onClick(View view) {
        MutationHistoryFragment mutationHistoryFragment = this.fragment;
        FragmentMutationHistoryBinding formBinding4 = this.binding;
        Intrinsics.checkNotNullParameter(mutationHistoryFragment, "this$0");
        Intrinsics.checkNotNullParameter(formBinding4, "$this_apply");
        // The start date uses firstInput. checkNotNullExpressionValue throws before any picker
        // opens if the binding holds null there.
        MNCNewEditText mNCNewEditText = formBinding4.firstInput;
        Intrinsics.checkNotNullExpressionValue(mNCNewEditText, "edtFromDate");
        mutationHistoryFragment.showDatePicker(mNCNewEditText);
    }
}
