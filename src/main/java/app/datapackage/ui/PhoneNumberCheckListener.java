/*
 * Callback that re-reads the phone field on the data package screen and normalizes it with
 * formatPhoneNumberZero. It then either shows the provider for the number or resets the activity
 * state when the formatted value is too short.
 */
package app.datapackage.ui;

import com.elvera.mbanking.view.datapackage.DataPackageActivity;

import kotlin.jvm.internal.Intrinsics;

import app.callback.Callback;
import com.elvera.mbanking.databinding.ActivityDataPackageBinding;
import app.util3.AppHelper;

/**
 * Callback that formats the entered phone number and checks its length before updating the provider UI.
 */
public final class PhoneNumberCheckListener implements Callback {

    public final DataPackageActivity activity;
    public final ActivityDataPackageBinding binding;

    public PhoneNumberCheckListener(DataPackageActivity dataPackageActivity, ActivityDataPackageBinding dashboardBinding) {
        this.activity = dataPackageActivity;
        this.binding = dashboardBinding;
    }

    @Override
    public final void run() {
        DataPackageActivity dataPackageActivity = this.activity;
        ActivityDataPackageBinding dashboardBinding = this.binding;

        Intrinsics.checkNotNullParameter(dataPackageActivity, "this$0");
        Intrinsics.checkNotNullParameter(dashboardBinding, "$this_apply");
        // The length check uses the formatted value, not the raw text, so it counts any changes
        // formatPhoneNumberZero makes to the input.
        String phoneNumber = AppHelper.formatPhoneNumberZero(dataPackageActivity, dashboardBinding.etNohp.getText().toString());
        // More than 4 characters are required: a formatted length of 5 calls
        // showProviderForNumber, while a length of 4 or fewer, including an empty field, calls
        // resetState.
        if (phoneNumber.length() > 4) {
            DataPackageActivity dataPackageActivity2 = this.activity;

            Intrinsics.checkNotNullExpressionValue(phoneNumber, "checkedPhoneNumber");
            dataPackageActivity2.showProviderForNumber(phoneNumber);
            return;
        }
        this.activity.resetState();
    }
}
