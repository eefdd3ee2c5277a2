/*
 * Runnable that fills the posted-transaction detail screen from an installment inquiry response.
 * It writes the dates, description, references and amount into the binding, stores the card number
 * and a CardTransaction on the activity, refreshes the action buttons and hides the loader. A null
 * results object is tolerated, and every field then falls back to null.
 */
package app.ui.listener;

import app.installment.InstallmentInquiryModel;
import app.installment.InstallmentInquiryResponse;
import app.model.CardTransaction;
import com.elvera.mbanking.databinding.InstallmentInquiryBinding;
import app.util3.AppHelper;
import app.util3.DateFormats;

import com.elvera.mbanking.activity.PostedTransactionDetailActivity;

public final class InstallmentInquiryRunnable implements Runnable {
    public final PostedTransactionDetailActivity activity;

    public final InstallmentInquiryResponse response;

    public InstallmentInquiryRunnable(InstallmentInquiryResponse installmentInquiryResponse, PostedTransactionDetailActivity postedTransactionDetailActivity) {
        this.response = installmentInquiryResponse;
        this.activity = postedTransactionDetailActivity;
    }

    @Override
    public final void run() {
        CardTransaction cardTransaction;
        InstallmentInquiryModel model = (InstallmentInquiryModel) this.response.getResults();
        InstallmentInquiryBinding updateBinding = (InstallmentInquiryBinding) this.activity.getBinding();
        // AppHelper.reformatDate parses each date with DateFormats.isoDateAlt and rewrites it as
        // DateFormats.fullDayMonth.
        updateBinding.transactionDateText.setText(AppHelper.reformatDate(model != null ? model.getTransactionDate() : null, DateFormats.isoDateAlt, DateFormats.fullDayMonth));
        updateBinding.remarksText.setText("");
        updateBinding.postedDateText.setText(AppHelper.reformatDate(model != null ? model.getPostedDate() : null, DateFormats.isoDateAlt, DateFormats.fullDayMonth));
        updateBinding.transactionDescriptionText.setText(model != null ? model.getTransactionDescription() : null);
        updateBinding.acquirerRefText.setText(model != null ? model.getAcquirerReferenceNumber() : null);
        updateBinding.authorizationText.setText(model != null ? model.getAuthorizationNumber() : null);
        // Currency and billing amount are joined by one space; for example, "IDR" and "150000"
        // give "IDR 150000".
        updateBinding.amountText.setText((model != null ? model.getTransactionCurrency() : null) + ' ' + (model != null ? model.getBillingAmount() : null));
        // InstallmentNavigationRunnable reads this cardNumber when it builds the tenure screen's
        // intent.
        this.activity.cardNumber = model != null ? model.getCardNumber() : null;
        if (model != null) {
            String billingAmount = model.getBillingAmount();
            String mcc = model.getMcc();
            String authorizationNumber = model.getAuthorizationNumber();
            String transactionDate = model.getTransactionDate();
            String transactionDescription = model.getTransactionDescription();
            Boolean transactionFlag = model.getConvertFlag();
            // The transaction keeps only these fields plus the convert flag. A null model yields
            // an all-null CardTransaction, so detail is non-null after run.
            cardTransaction = new CardTransaction(billingAmount, mcc, authorizationNumber, transactionDate, transactionDescription, transactionFlag);
        } else {
            cardTransaction = new CardTransaction(null, null, null, null, null, null);
        }
        this.activity.detail = cardTransaction;
        // detail and cardNumber are set before updateActionButtons is called, and the loader is
        // hidden last.
        this.activity.updateActionButtons();
        this.activity.preferenceHelper.dismissDialog();
    }
}
