/*
 * Click handler that closes an InstallmentDetailActivity by calling finish on the activity given
 * to its constructor, whichever view was clicked.
 */
package app.installment.ui;

import android.view.View;

import com.elvera.mbanking.view.installment.InstallmentDetailActivity;

public final class InstallmentDetailCloseListener implements View.OnClickListener {

    public final InstallmentDetailActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public InstallmentDetailCloseListener(InstallmentDetailActivity activity) {
        this.activity = activity;
    }
}
