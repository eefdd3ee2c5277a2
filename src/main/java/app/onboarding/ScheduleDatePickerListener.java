/*
 * Click handler for an MNCNewEditText on SetScheduleNewActivity. It shows the activity's date
 * picker sheet, held in bottomSheetDatePickerSpinner, through the support fragment manager.
 */
package app.onboarding;

import android.view.View;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.onboarding.SetScheduleNewActivity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

public final class ScheduleDatePickerListener implements MNCNewEditText.OnEditTextClickListener {
    public final SetScheduleNewActivity activity;

    public ScheduleDatePickerListener(SetScheduleNewActivity setScheduleNewActivity) {
        this.activity = setScheduleNewActivity;
    }

    @Override
    public final void onClick(View view) {
        SetScheduleNewActivity setScheduleNewActivity = this.activity;
        String[] permissions = SetScheduleNewActivity.calendarPermissions;
        Intrinsics.checkNotNullParameter(setScheduleNewActivity, "this$0");
        DialogFragment datePickerSheet = setScheduleNewActivity.bottomSheetDatePickerSpinner;
        // The field works like a lateinit property: a null value throws
        // UninitializedPropertyAccessException, so the sheet must be created before the first
        // click.
        if (datePickerSheet == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDatePickerSpinner");
            throw null;
        }
        FragmentManager supportFragmentManager = setScheduleNewActivity.getSupportFragmentManager();
        // The same field is read a second time to get its tag, so the sheet is shown under
        // whatever tag it already carries.
        Fragment datePickerFragment = setScheduleNewActivity.bottomSheetDatePickerSpinner;
        if (datePickerFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDatePickerSpinner");
            throw null;
        }
        datePickerSheet.show(supportFragmentManager, datePickerFragment.getTag());
    }
}
