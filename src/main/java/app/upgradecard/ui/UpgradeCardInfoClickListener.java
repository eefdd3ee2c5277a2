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
        String str = activity.getTncUrl();
        // A click before the terms text has loaded does nothing. Otherwise the terms dialog gets the
        // terms text, the screen title and a submit task.
        if (str != null) {
            ViewExtensionsKt.showTermsDialog(activity, str, activity.getTitleLazy().getValue(), new UpgradeCardSubmitTask(activity));
        }
    }
}
