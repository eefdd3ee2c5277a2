/*
 * Opens the option sheet for ScheduleSheet's scheduling-type field. On each click, it loads the
 * title and subtitle strings from resources and calls showOptionSheet on the third edit field. It
 * passes the field's current text, the option list captured at construction, a ScheduleTypeBinder
 * built from the same binding and fragment, a lambda that only returns Unit, and a check drawable.
 */
package app.ui.sheet;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewEditText;

import java.util.List;

import app.ui.binding.EditFieldsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ScheduleTypeClickListener implements MNCNewEditText.OnEditTextClickListener {

    public final EditFieldsBinding binding;
    public final ScheduleSheet fragment;
    /**
     * Raw List passed straight through to showOptionSheet; its element type is not checked here.
     */
    public final List optionList;

    public ScheduleTypeClickListener(EditFieldsBinding binding, ScheduleSheet fragment, List optionList) {
        this.binding = binding;
        this.fragment = fragment;
        this.optionList = optionList;
    }

    @Override
    public final void onClick(View v) {
        EditFieldsBinding binding = this.binding;
        ScheduleSheet fragment = this.fragment;
        List optionList = this.optionList;
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(optionList, "$optionList");
        
        MNCNewEditText edtScheduleType = binding.thirdEditText;
        Intrinsics.checkNotNullExpressionValue(edtScheduleType, "edtScheduleType");
        
        // requireContext throws once the fragment is detached, so a click after detach fails here
        // before any sheet opens.
        String string = fragment.requireContext().getString(R.string.type_of_scheduling);
        Intrinsics.checkNotNullExpressionValue(string, "requireContext().getStri…tring.type_of_scheduling)");
        
        String string2 = fragment.requireContext().getString(R.string.scheduled_transfer_type_sub_title);
        Intrinsics.checkNotNullExpressionValue(string2, "requireContext().getStri…_transfer_type_sub_title)");

        edtScheduleType.showOptionSheet(
                string, string2, binding.thirdEditText.getText(), 
                optionList, 
                new ScheduleTypeBinder(binding, fragment), 
                () -> kotlin.Unit.INSTANCE, R.drawable.ic_check_passcode_done);
    }
}
