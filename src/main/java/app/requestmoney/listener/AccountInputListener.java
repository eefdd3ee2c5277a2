/*
 * Opens an input bottom sheet over the beneficiary account field of the detail-request screen,
 * prefilled with the field's current text. The title is read from resources and the subtitle comes
 * through AppUtils.getRequestDetailString. The value the user enters is handed to a
 * BeneficiaryAccountSetter built from the same binding and activity, which applies it.
 */
package app.requestmoney.listener;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneyDetailRequestActivity;

import app.ui.binding.FormEditBinding;
import app.ui.sheet.InputBottomSheet;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class AccountInputListener implements MNCNewEditText.OnEditTextClickListener {
    public final RequestMoneyDetailRequestActivity activity;

    public AccountInputListener(RequestMoneyDetailRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RequestMoneyDetailRequestActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        FormEditBinding binding = activity.getBinding();
        MNCNewEditText editText = binding.edtBeneficiaryAccount;
        Intrinsics.checkNotNullExpressionValue(editText, "edtBeneficiaryAccount");
        // The string passed to checkNotNullExpressionValue only labels the exception thrown if the
        // resource lookup yields null.
        String title = activity.getResources().getString(R.string.title_bottom_sheet_input_source_account_request_money);
        Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.st…ce_account_request_money)");
        String subTitle = AppUtils.getRequestDetailString(activity, R.string.sub_title_bottom_sheet_input_source_account_request_money, "resources.getString(R.st…ce_account_request_money)");
        // Uses ACCOUNT_NUMBER_TYPE input. The second callback returns Unit and does nothing, and
        // the two trailing numeric arguments go to showInputSheet unchanged.
        editText.showInputSheet(title, subTitle, binding.edtBeneficiaryAccount.getText(),
                InputBottomSheet.InputType.ACCOUNT_NUMBER_TYPE, (kotlin.jvm.functions.Function1) new BeneficiaryAccountSetter(binding, activity),
                () -> kotlin.Unit.INSTANCE, 10000, 0);
    }
}
