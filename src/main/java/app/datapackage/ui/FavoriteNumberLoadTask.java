/*
 * Runnable run after package groups load. It dismisses the loading dialog and stores the list as
 * packageGroups. If the activity was opened with a non-empty extra_data_from_favorite value, it
 * puts that value in the phone field and validates it by length, which sets isPhoneValid and the
 * visibility of the relaErrorTelp row.
 */
package app.datapackage.ui;

import android.view.View;

import com.elvera.mbanking.view.datapackage.DataPackageActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.elvera.mbanking.databinding.ActivityDataPackageBinding;

/**
 * Updates UI elements and handles favorite phone number auto-selection
 * after data package groups load successfully.
 */
public final class FavoriteNumberLoadTask implements Runnable {

    public final DataPackageActivity activity;
    public final List favoriteItems;

    public FavoriteNumberLoadTask(DataPackageActivity dataPackageActivity, List list) {
        this.activity = dataPackageActivity;
        this.favoriteItems = list;
    }

    @Override
    public final void run() {
        this.activity.preferenceHelper.dismissDialog();

        Intrinsics.checkNotNull(this.favoriteItems);
        // A null list throws before assignment, so packageGroups never becomes null here.
        this.activity.packageGroups = this.favoriteItems;

        String stringExtra = this.activity.getIntent().getStringExtra("extra_data_from_favorite");
        // A missing or empty extra leaves the phone field, the error row and isPhoneValid
        // untouched.
        if (stringExtra != null && stringExtra.length() > 0) {
            DataPackageActivity dataPackageActivity = this.activity;
            ActivityDataPackageBinding dashboardBinding = dataPackageActivity.getBinding();
            dashboardBinding.etNohp.setText(stringExtra);
            // Values shorter than 8 characters are rejected. A 7-character value resets state,
            // shows relaErrorTelp and sets isPhoneValid to false. An 8-character value goes to
            // showProviderForNumber, hides the error row and sets the flag true.
            if (stringExtra.length() < 8) {
                this.activity.resetState();
                ((ActivityDataPackageBinding) this.activity.getBinding()).relaErrorTelp.setVisibility(View.VISIBLE);
                this.activity.isPhoneValid = false;
                return;
            }
            this.activity.showProviderForNumber(stringExtra);
            ((ActivityDataPackageBinding) this.activity.getBinding()).relaErrorTelp.setVisibility(View.GONE);
            this.activity.isPhoneValid = true;
        }
    }
}
