/*
 * Runnable that replaces the tenure screen's current dialog with a confirmation dialog for one
 * plan. The activity's loadingDialog slot is shared: any dialog in it is dismissed, then the slot
 * receives the new dialog, which DialogHelper builds with an InstallmentTenureDialogCallback for
 * this plan.
 */
package app.installment.ui;

import android.app.Dialog;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.installment.InstallmentTenureActivity;

import app.installment.InstallmentEligiblePlanModel;
import app.ui.callbacks.DialogHelper;

public final class InstallmentTenureDialogRunnable implements Runnable {

        public final InstallmentTenureActivity activity;
        public final InstallmentEligiblePlanModel data;

        @Override
        public final void run() {
            InstallmentTenureActivity activity = this.activity;
            Dialog dialog = activity.getLoadingDialog();
            if (dialog != null) {
                // Dismissing first keeps an earlier loading or confirmation dialog from staying on
                // screen, since its reference is about to be overwritten.
                dialog.dismiss();
            }
            // The dialog is built again on every run, so its listener confirms this run's plan.
            activity.setLoadingDialog(DialogHelper.Companion.createConfirmDialog(R.string.konfirmasi_pilih_plan, activity,
                    new InstallmentTenureDialogCallback(activity, this.data)));
            Dialog confirmDialog = activity.getLoadingDialog();
            // The slot is read again and checked, because the getter can return null.
            if (confirmDialog != null) {
                confirmDialog.show();
            }
        }

        public InstallmentTenureDialogRunnable(InstallmentTenureActivity activity, InstallmentEligiblePlanModel data) {
            this.activity = activity;
            this.data = data;
        }

}
