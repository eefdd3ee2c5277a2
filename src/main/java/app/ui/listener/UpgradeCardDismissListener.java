/*
 * Closes the UpgradeCardActivity's dialog on click. Nothing else on the activity changes.
 */
package app.ui.listener;

import android.view.View;

import com.elvera.mbanking.activity.UpgradeCardActivity;

public class UpgradeCardDismissListener implements View.OnClickListener {
    public final UpgradeCardActivity activity;

    @Override
    public void onClick(View v) {
        this.activity.dialog.dismiss();
    }

    public UpgradeCardDismissListener(UpgradeCardActivity act) {
        this.activity = act;
    }
}
