/*
 * Outline-button callback of a confirmation sheet on the lifestyle web view screen. It opens
 * HomeActivity, then finishes the web view activity and the activities beneath it in its task, so
 * back from home does not reopen them.
 */
package app.lifestyle;

import android.content.Intent;

import com.elvera.mbanking.view.dashboard.HomeActivity;
import com.elvera.mbanking.view.lifestyle.LifesytleWebviewActivity;

import app.ui.sheet.ConfirmationBottomSheet;

public final class LifestyleDialogHomeListener implements ConfirmationBottomSheet.OutlineListener {

    public final LifesytleWebviewActivity activity;

    public LifestyleDialogHomeListener(LifesytleWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOutline() {
        activity.startActivity(new Intent(activity, HomeActivity.class));
        activity.finishAffinity();
    }
}
