/*
 * Opens the option sheet for choosing an automatic payment type on step six. The options come from
 * the caller at construction rather than being built here. They are serialized to JSON and shown
 * with the current text of edtPaymentType as the preselected value. The choice is handed to
 * StepSixPaymentTypePickerListener, which receives the same fragment and binding.
 */
package app.qualebex.listeners;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.qualeBex.fragment.StepSixCCFragment;

import java.util.List;

import com.elvera.mbanking.databinding.FragmentStepSixCcBinding;
import app.ui.callbacks.JsonHelper;
import app.ui.sheet.TransferOptionSheet;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentTypeClickListener implements MNCNewEditText.OnEditTextClickListener {
    /**
     * Options supplied by the creator, serialized as they stand on each click. Any later change to
     * this list therefore shows up in the next sheet.
     */
    public final List $paymentTypeList;
    public final StepSixCCFragment this$0;
    /**
     * The step six binding; its edtPaymentType field supplies the current selection.
     */
    public final FragmentStepSixCcBinding this$1;

    public PaymentTypeClickListener(List list, StepSixCCFragment stepSixCCFragment, FragmentStepSixCcBinding radioFormBinding) {
        this.$paymentTypeList = list;
        this.this$0 = stepSixCCFragment;
        this.this$1 = radioFormBinding;
    }

    @Override // com.elvera.mbanking.customview.MNCNewEditText.OnEditTextClickListener
    public final void onClick(View view) {
        List paymentTypeList = this.$paymentTypeList;
        StepSixCCFragment this$0 = this.this$0;
        FragmentStepSixCcBinding this$1 = this.this$1;
        // Unlike the gender and work-period launchers, there is no null-binding branch. A null
        // list, fragment or binding throws here instead of being skipped.
        Intrinsics.checkNotNullParameter(paymentTypeList, "$paymentTypeList");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this$1, "$this_apply");
        JsonHelper jsonHelper = JsonHelper.instance;
        if (jsonHelper == null) {
            synchronized (JsonHelper.class) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = new JsonHelper();
                }
            }
            jsonHelper = JsonHelper.instance;
            Intrinsics.checkNotNull(jsonHelper);
        }
        String json = jsonHelper.toJson(paymentTypeList);
        // Title and subtitle are read through getResources(), which requires the fragment to be
        // attached to a context at click time.
        String string = this$0.getResources().getString(R.string.label_auto_payment_type);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st….label_auto_payment_type)");
        String string2 = this$0.getResources().getString(R.string.label_auto_payment_type_desc);
        Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.st…l_auto_payment_type_desc)");
        // The field's displayed text, not a stored code, is sent as the selected option.
        String text = this$1.edtPaymentType.getText();
        String languageCode = this$0.getLanguageCode();
        Intrinsics.checkNotNullParameter(string, "title");
        Intrinsics.checkNotNullParameter(string2, "subTitle");
        Intrinsics.checkNotNullParameter(text, "selectedOption");
        Intrinsics.checkNotNullParameter(languageCode, "languageCode");
        Intrinsics.checkNotNullParameter(json, "optionList");
        TransferOptionSheet transferOptionSheet = new TransferOptionSheet();
        transferOptionSheet.setArguments(BundleKt.bundleOf(new Pair("TITLE_KEY", string), new Pair("SUB_KEY", string2), new Pair("SELECTION_KEY", text), new Pair("LANGUAGE_KEY", languageCode), new Pair("LIST_KEY", json)));
        FragmentManager childFragmentManager = this$0.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        transferOptionSheet.show(childFragmentManager).setListener(new StepSixPaymentTypePickerListener(this$0, this$1));
    }
}
