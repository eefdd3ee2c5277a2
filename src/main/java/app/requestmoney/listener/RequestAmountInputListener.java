/*
 * Opens an input sheet for the request amount when the amount field is clicked. The sheet gets a
 * title and hint from string resources, the field's current text as its starting value and the
 * nominal input type. The chosen value comes back through an AmountSetHandler built with the
 * binding and the activity.
 */
package app.requestmoney.listener;

import android.view.View;

import app.ui.binding.FormEditBinding;
import app.ui.sheet.InputBottomSheet;
import app.util.AppUtils;
import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneyDetailRequestActivity;
import kotlin.jvm.internal.Intrinsics;

public final class RequestAmountInputListener implements MNCNewEditText.OnEditTextClickListener {
  public final RequestMoneyDetailRequestActivity activity;

  public RequestAmountInputListener(RequestMoneyDetailRequestActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View it) {
    RequestMoneyDetailRequestActivity activity = this.activity;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    // The binding is read once. amountInput is both the field that shows the sheet and the source
    // of its starting text.
    FormEditBinding binding = activity.getBinding();
    MNCNewEditText edtRequestAmount = binding.amountInput;
    Intrinsics.checkNotNullExpressionValue(edtRequestAmount, "edtRequestAmount");
    String title = activity.getResources()
        .getString(R.string.request_amount);
    Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.string.request_amount)");
    // The mask 224 leaves the last three arguments at their defaults
    edtRequestAmount.showInputSheet(title, AppUtils.getRequestDetailString(activity,
        R.string.input_request_amount, "resources.getString(R.string.input_request_amount)"),
        binding.amountInput.getText(), InputBottomSheet.InputType.NOMINAL_TYPE,
        (kotlin.jvm.functions.Function1) new AmountSetHandler(binding, activity), () -> kotlin.Unit.INSTANCE, 10000, 0);
  }
}
