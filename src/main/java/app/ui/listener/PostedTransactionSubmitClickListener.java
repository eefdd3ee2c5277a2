/*
 * Handles submit on the posted transaction detail screen. It builds an
 * InstallmentEligiblePlanRequest from the stored card number and the selected transaction's mcc,
 * authorization number, billing amount and date. It then shows loading and passes the request to
 * the presenter's checkKreditLimit. With no detail or no authorization number, the click does
 * nothing.
 */
package app.ui.listener;

import android.view.View;

import com.google.gson.Gson;
import com.elvera.mbanking.activity.PostedTransactionDetailActivity;

import app.installment.InstallmentEligiblePlanRequest;
import app.model.CardTransaction;

import kotlin.jvm.internal.Intrinsics;

public final class PostedTransactionSubmitClickListener implements View.OnClickListener {
    public final PostedTransactionDetailActivity activity;

    public PostedTransactionSubmitClickListener(PostedTransactionDetailActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        PostedTransactionDetailActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        new Gson().toJson(activity.detail);
        CardTransaction cardTransaction = activity.detail;
        if (cardTransaction != null) {
            String authorizationNumber = cardTransaction.getAuthorizationNumber();
            // A transaction without an authorization number returns before showLoading, so no
            // loading dialog is opened.
            if (authorizationNumber == null) {
                return;
            }
            activity.preferenceHelper.showLoading(activity);
            String cardNumber = activity.cardNumber;
            // These checks throw when cardNumber or any of the four transaction fields is null, so
            // all five must be set before submit reaches the request.
            Intrinsics.checkNotNull(cardNumber);
            String mcc = cardTransaction.getMcc();
            Intrinsics.checkNotNullExpressionValue(mcc, "mcc");
            String authorizationNumber2 = cardTransaction.getAuthorizationNumber();
            Intrinsics.checkNotNullExpressionValue(authorizationNumber2, "authorizationNumber");
            String billingAmount = cardTransaction.getBillingAmount();
            Intrinsics.checkNotNullExpressionValue(billingAmount, "billingAmount");
            String transactionDate = cardTransaction.getTransactionDate();
            Intrinsics.checkNotNullExpressionValue(transactionDate, "transactionDate");
            InstallmentEligiblePlanRequest request = new InstallmentEligiblePlanRequest(cardNumber, mcc, authorizationNumber2, billingAmount, transactionDate);
            activity.presenter.getValue().checkKreditLimit(request);
            new Gson().toJson(request);
        }
    }
}
