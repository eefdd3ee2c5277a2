package app.mutation.history;

import android.view.View;

import com.elvera.mbanking.customview.MNCNewEditText;

import app.ui.binding.FormBinding4;
import d.z.c.j_2;

/**
 * Opens the date picker for the from-date field, which is the binding's firstInput.
 */
public final class FromDateClickListener implements MNCNewEditText.OnEditTextClickListener {
    public final MutationHistoryFragment fragment;
    public final FormBinding4 binding;

    public FromDateClickListener(MutationHistoryFragment mutationHistoryFragment, FormBinding4 formBinding4) {
        this.fragment = mutationHistoryFragment;
        this.binding = formBinding4;
    }

    @Override // com.elvera.mbanking.customview.MNCNewEditText.OnEditTextClickListener
    public final void onClick(View view) {
        MutationHistoryFragment mutationHistoryFragment = this.fragment;
        FormBinding4 formBinding4 = this.binding;
        int calendarFlag = MutationHistoryFragment.CALENDAR_FLAG;
        j_2.f(mutationHistoryFragment, "this$0");
        j_2.f(formBinding4, "$this_apply");
        // The field is read on each click, not when the listener is built.
        MNCNewEditText mNCNewEditText = formBinding4.firstInput;
        j_2.e(mNCNewEditText, "edtFromDate");
        // This is the same picker flow as the to-date field, with a different field.
        mutationHistoryFragment.showDatePicker(mNCNewEditText);
    }
}
