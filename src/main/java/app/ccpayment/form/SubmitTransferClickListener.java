/*
 * Click handler that builds the add-card request from the payment fragment. It reads the card
 * number and source account from the form binding, stores the space-free card number in the
 * fragment's prefilledAccount, and wraps each field with AppHelper.formatParam. It then hands the
 * request, wrapped by AppHelper.globalReq, to the presenter's addCard and finally shows the
 * loading indicator.
 */
package app.ccpayment.form;

import android.view.View;
import android.widget.TextView;

import com.elvera.mbanking.databinding.FragmentInputAccountPaymentBinding;
import app.transfer3.CardContract;
import app.util3.AppHelper;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class SubmitTransferClickListener implements View.OnClickListener {

    public final PaymentCcFragment fragment;

    public SubmitTransferClickListener(PaymentCcFragment paymentCcFragment) {
        this.fragment = paymentCcFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PaymentCcFragment paymentCcFragment = this.fragment;
        Intrinsics.checkNotNullParameter(paymentCcFragment, "this$0");
        JSONObject jSONObject = new JSONObject();
        try {
            FragmentInputAccountPaymentBinding scrollFormBinding = paymentCcFragment.binding;
            CharSequence sourceAccount = null;
            // The spaces added by the card-number formatter are removed before storing, so "1234
            // 5678" is kept and sent as "12345678".
            paymentCcFragment.prefilledAccount = kotlin.text.StringsKt.replace(String.valueOf(scrollFormBinding == null || scrollFormBinding.etInputCC == null ? null : scrollFormBinding.etInputCC.getText()), " ", "", false);
            jSONObject.put("beneficiaryaccno", AppHelper.formatParam(paymentCcFragment.prefilledAccount, "integer"));
            // Each field carries a type label for formatParam. The bank code is a fixed value, not
            // read from the form.
            jSONObject.put("beneficiarybank", AppHelper.formatParam("666", "integer"));
            FragmentInputAccountPaymentBinding scrollFormBinding2 = paymentCcFragment.binding;
            if (scrollFormBinding2 != null) {
                TextView sourceAccountText = scrollFormBinding2.tvDariRekening;
                if (sourceAccountText != null) {
                    sourceAccount = sourceAccountText.getText();
                }
            }
            // The source account is sent as the text displayed in the tvDariRekening label.
            jSONObject.put("sourceaccno", AppHelper.formatParam(String.valueOf(sourceAccount), "string"));
            // The last field is copied from the API client's stored preference under the same key.
            jSONObject.put("6d24", AppHelper.formatParam(paymentCcFragment.getApiClient().getPref("6d24"), "string"));
        } catch (JSONException e) {
            AppHelper.logException(e);
        }
        jSONObject.toString();
        CardContract useCase = paymentCcFragment.getPresenter();
        // When getPresenter() returns null, addCard is skipped, but showLoading below still runs.
        if (useCase != null) {
            JSONObject globalReq = AppHelper.globalReq(jSONObject);
            Intrinsics.checkNotNullExpressionValue(globalReq, "globalReq(obj)");
            useCase.addCard(globalReq);
        }
        // Loading is shown after addCard has been called. requireContext() throws if the fragment
        // is detached.
        paymentCcFragment.getUtil().showLoading(paymentCcFragment.requireContext());
    }
}
