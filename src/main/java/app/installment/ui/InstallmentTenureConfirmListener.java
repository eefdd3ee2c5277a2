/*
 * Click handler that asks for confirmation of one eligible installment plan. It wraps the activity
 * and the plan in an InstallmentTenureDialogRunnable and posts it with runOnUiThread.
 */
package app.installment.ui;

import android.view.View;

import com.elvera.mbanking.view.installment.InstallmentTenureActivity;

import app.installment.InstallmentEligiblePlanModel;

public final class InstallmentTenureConfirmListener implements View.OnClickListener {

        public final InstallmentTenureActivity activity;
        public final InstallmentEligiblePlanModel data;

        @Override
        public final void onClick(View view) {
            InstallmentTenureDialogRunnable dialogRunnable = new InstallmentTenureDialogRunnable(this.activity, this.data);
            // Skipping a finishing activity avoids building and showing a dialog on a screen that
            // is being closed.
            if (!this.activity.isFinishing()) {
                this.activity.runOnUiThread(dialogRunnable);
            }
        }

        public InstallmentTenureConfirmListener(InstallmentTenureActivity activity, InstallmentEligiblePlanModel data) {
            this.activity = activity;
            this.data = data;
        }

}
