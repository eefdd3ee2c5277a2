/*
 * Click listener for the clear button on the data package screen. It resets the activity through
 * resetState and then empties the phone number field in the given binding.
 */
package app.datapackage.ui;

import android.view.View;

import com.elvera.mbanking.view.datapackage.DataPackageActivity;

import kotlin.jvm.internal.Intrinsics;

import com.elvera.mbanking.databinding.ActivityDataPackageBinding;

/**
 * Listener class for handling click event on the clear (X) button.
 * Resets the input field and current activity state.
 */
public final class ClearPhoneInputClickListener implements View.OnClickListener {

    public final DataPackageActivity activity;
    public final ActivityDataPackageBinding binding;

    public ClearPhoneInputClickListener(DataPackageActivity dataPackageActivity, ActivityDataPackageBinding dashboardBinding) {
        this.activity = dataPackageActivity;
        this.binding = dashboardBinding;
    }

    @Override
    public final void onClick(View view) {
        DataPackageActivity dataPackageActivity = this.activity;
        ActivityDataPackageBinding dashboardBinding = this.binding;

        // These checks throw if the activity or binding captured at construction is null, before
        // any state changes.
        Intrinsics.checkNotNullParameter(dataPackageActivity, "this$0");
        Intrinsics.checkNotNullParameter(dashboardBinding, "$this_apply");
        // The activity state is reset before the text field is emptied. Both calls act on the
        // activity and binding captured at construction, not on the clicked view.
        dataPackageActivity.resetState();
        dashboardBinding.etNohp.setText("");
    }
}
