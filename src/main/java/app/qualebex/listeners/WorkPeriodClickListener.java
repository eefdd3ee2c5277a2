/*
 * Opens the option sheet for the work period in months on step two. Each entry of the period_month
 * string array becomes one option. The sheet is set up with title, subtitle, the current
 * selectedPeriodMonths value and the language code. The choice goes to StepTwoPeriodMonthPicker,
 * which gets the same fragment and binding.
 */
package app.qualebex.listeners;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.qualeBex.fragment.StepTwoCCFragment;

import java.util.ArrayList;

import app.model.GeneralOptionCCModel;
import com.elvera.mbanking.databinding.StepTwoBinding;
import app.ui.callbacks.JsonHelper;
import app.ui.sheet.TransferOptionSheet;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class WorkPeriodClickListener implements MNCNewEditText.OnEditTextClickListener {
    public final StepTwoCCFragment this$0;

    public WorkPeriodClickListener(StepTwoCCFragment stepTwoCCFragment) {
        this.this$0 = stepTwoCCFragment;
    }

    @Override // com.elvera.mbanking.customview.MNCNewEditText.OnEditTextClickListener
    public final void onClick(View view) {
        StepTwoCCFragment this$0 = this.this$0;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The options come from a string resource array, so their count and order follow that
        // array.
        String[] stringArray = this$0.getResources().getStringArray(R.array.period_month);
        Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray(R.array.period_month)");
        ArrayList arrayList = new ArrayList<>();
        // Each raw array value becomes the option's code, and the same formatted label_var_month
        // text fills both labels, with an empty last field. Example: an entry "6" gives code "6"
        // and two identical labels from label_var_month formatted with "6".
        for (String str : stringArray) {
            String string = this$0.getString(R.string.label_var_month, str);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.label_var_month, it)");
            String string2 = this$0.getString(R.string.label_var_month, str);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.label_var_month, it)");
            arrayList.add(new GeneralOptionCCModel(str, string, string2, ""));
        }
        // The option list is built even when binding is null, but in that case no sheet is shown.
        StepTwoBinding stepTwoBinding = this$0.binding;
        if (stepTwoBinding != null) {
            // The shared JsonHelper is created under the class lock if missing, with a second null
            // check inside the lock, and then read back.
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
            String json = jsonHelper.toJson(arrayList);
            String string3 = this$0.getString(R.string.label_work_period_month);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.label_work_period_month)");
            String string4 = this$0.getString(R.string.label_work_period_month_desc);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.label_work_period_month_desc)");
            // selectedPeriodMonths marks the current choice. If it is null, the check below throws
            // before any sheet is created.
            String str2 = this$0.selectedPeriodMonths;
            String languageCode = this$0.getLanguageCode();
            Intrinsics.checkNotNullParameter(string3, "title");
            Intrinsics.checkNotNullParameter(string4, "subTitle");
            Intrinsics.checkNotNullParameter(str2, "selectedOption");
            Intrinsics.checkNotNullParameter(languageCode, "languageCode");
            Intrinsics.checkNotNullParameter(json, "optionList");
            TransferOptionSheet transferOptionSheet = new TransferOptionSheet();
            // The five values use the same bundle keys as the gender and payment-type launchers.
            transferOptionSheet.setArguments(BundleKt.bundleOf(new Pair("TITLE_KEY", string3), new Pair("SUB_KEY", string4), new Pair("SELECTION_KEY", str2), new Pair("LANGUAGE_KEY", languageCode), new Pair("LIST_KEY", json)));
            FragmentManager childFragmentManager = this$0.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            // show returns the sheet, so the result listener is attached in one chain, receiving
            // the fragment and this binding.
            transferOptionSheet.show(childFragmentManager).setListener(new StepTwoPeriodMonthPicker(this$0, stepTwoBinding));
        }
    }
}
