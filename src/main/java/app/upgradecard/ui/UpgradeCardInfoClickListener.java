package app.upgradecard.ui;

import android.view.View;

import app.format.ViewExtensionsKt;

import com.elvera.mbanking.view.upgradeCard.UpgradeCardV2Activity;

public final class UpgradeCardInfoClickListener implements View.OnClickListener {
    public final UpgradeCardV2Activity activity;

    public UpgradeCardInfoClickListener(UpgradeCardV2Activity upgradeCardV2Activity) {
        this.activity = upgradeCardV2Activity;
    }

    @Override
    public final void onClick(View view) {
        UpgradeCardV2Activity activity = this.activity;
        String str = activity.selectedCardNumber;
        // A click before any card is selected does nothing. Otherwise the dialog gets the card
        // number, the card name and a submit task.
        if (str != null) {
            ViewExtensionsKt.showConfirmationDialog(activity, str, (String) activity.cardName.getValue(), new UpgradeCardSubmitTask(activity));
        }
    }
}
