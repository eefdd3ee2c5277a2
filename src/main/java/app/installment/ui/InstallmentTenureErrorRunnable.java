/*
 * Shows an error message string on the tenure screen as an info dialog with the cross icon. The
 * raw message is first passed to pickLocalizedText, then extractMessage is called twice on the
 * result, with keys t and b, to get the dialog's title and body.
 */
package app.installment.ui;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.installment.InstallmentTenureActivity;

public final class InstallmentTenureErrorRunnable implements Runnable {

        public final InstallmentTenureActivity activity;
        public final String errorMessage;

        @Override
        public final void run() {
            InstallmentTenureActivity activity = this.activity;
            // Loading is hidden before the dialog appears, so the two never show at once.
            activity.getTools().hideLoading();
            String message = activity.getTools().pickLocalizedText(activity, this.errorMessage);
            String title = activity.getTools().extractMessage(activity, message, "t");
            String body = activity.getTools().extractMessage(activity, message, "b");
            activity.getTools().showInfoDialog(activity, R.drawable.cross_ic, title, body);
        }

        public InstallmentTenureErrorRunnable(InstallmentTenureActivity activity, String errorMessage) {
            this.activity = activity;
            this.errorMessage = errorMessage;
        }

}
