/*
 * Runnable that hides the loader and opens InstallmentTenureActivity. It passes the eligible-plan
 * response and the selected transaction as JSON strings, along with the card number. It relies on
 * the activity's cardNumber and detail, which InstallmentInquiryRunnable fills in.
 */
package app.ui.listener;

import android.content.Intent;

import app.installment.InstallmentEligiblePlanListResponse;
import app.model.CardTransaction;
import app.ui.callbacks.JsonHelper;

import com.elvera.mbanking.activity.PostedTransactionDetailActivity;
import com.elvera.mbanking.view.installment.InstallmentTenureActivity;

public final class InstallmentNavigationRunnable implements Runnable {
    public final PostedTransactionDetailActivity activity;
    public final InstallmentEligiblePlanListResponse response;

    public InstallmentNavigationRunnable(PostedTransactionDetailActivity activity, InstallmentEligiblePlanListResponse installmentEligiblePlanListResponse) {
        this.activity = activity;
        this.response = installmentEligiblePlanListResponse;
    }

    @Override
    public final void run() {
        activity.preferenceHelper.dismissDialog();

        Intent intent = new Intent(activity, InstallmentTenureActivity.class);
        // lazily creates the shared JsonHelper
        if (JsonHelper.instance == null) {
            synchronized (JsonHelper.class) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = new JsonHelper();
                }
            }
        }
        JsonHelper jsonHelper = JsonHelper.instance;
        // JsonHelper.toJson serializes the response to a JSON string, which is passed under
        // installmentEligibleListKey.
        intent.putExtra("installmentEligibleListKey", jsonHelper.toJson(response));
        intent.putExtra("cardNumberStringKey", activity.cardNumber);
        // The detail extra is added only when detail is set, so the tenure screen must cope
        // without it; cardNumber is passed even when null.
        if (activity.detail != null) {
            // This is the same lazy check as above; the instance already exists by now, so this
            // just reads it.
            if (JsonHelper.instance == null) {
                synchronized (JsonHelper.class) {
                    if (JsonHelper.instance == null) {
                        JsonHelper.instance = new JsonHelper();
                    }
                }
            }
            JsonHelper detailHelper = JsonHelper.instance;
            CardTransaction detail = activity.detail;
            intent.putExtra("detailJsonStringKey", detailHelper.toJson(detail));
        }

        activity.startActivity(intent);
    }
}
