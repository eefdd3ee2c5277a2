/*
 * Click handler that finishes the InstallmentTenureActivity passed at construction, ignoring which
 * view was clicked. The activity reference is held for as long as the listener lives.
 */
package app.installment.ui;

import android.view.View;

import com.elvera.mbanking.view.installment.InstallmentTenureActivity;

public final class InstallmentTenureCloseListener implements View.OnClickListener {

        public final InstallmentTenureActivity activity;

        @Override
        public final void onClick(View view) {
            this.activity.finish();
        }

        public InstallmentTenureCloseListener(InstallmentTenureActivity activity) {
            this.activity = activity;
        }

}
