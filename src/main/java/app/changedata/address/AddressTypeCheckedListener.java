/*
 * Turns a radio-group selection into the activity's change-type index, then has the activity
 * refresh its submit control to match the new choice.
 */
package app.changedata.address;

import android.widget.RadioGroup;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.changePersonalData.ChangePersonalDataActivity;

public final class AddressTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Activity that stores the selected index and is told about every change.
     */
    public final ChangePersonalDataActivity activity;

    public AddressTypeCheckedListener(ChangePersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked radio button to the change type index (0 when none matches).
        int index;
        switch (checkedId) {
            case R.id.billingAddressRadioButton:
                index = 3;
                break;
            case R.id.emailRadioButton:
                index = 4;
                break;
            case R.id.homeAddressRadioButton:
                index = 1;
                break;
            case R.id.officeAddressRadioButton:
                index = 2;
                break;
            default:
                index = 0;
                break;
        }
        // The index is stored before updateSubmitState runs, so the refresh sees the new value;
        // checking the office address button, for example, stores 2.
        activity.setSelectedIndex(index);
        activity.updateSubmitState();
    }
}
