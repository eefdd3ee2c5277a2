/*
 * Opens an option sheet for choosing gender on step one. A fixed two-entry option list is
 * serialized to JSON and packed, together with title, subtitle, current selection and language,
 * into the sheet's arguments. The sheet is shown in the fragment's child fragment manager, and the
 * choice is passed to StepOneGenderPickerListener along with the same fragment and binding.
 */
package app.qualebex.listeners;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.qualeBex.fragment.StepOneCCFragment;

import java.util.List;

import app.model.GeneralOptionCCModel;
import com.elvera.mbanking.databinding.FragmentStepOneCcBinding;
import app.ui.callbacks.JsonHelper;
import app.ui.sheet.TransferOptionSheet;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class GenderClickListener implements MNCNewEditText.OnEditTextClickListener {
    public final StepOneCCFragment this$0;

    public GenderClickListener(StepOneCCFragment stepOneCCFragment) {
        this.this$0 = stepOneCCFragment;
    }

    @Override // com.elvera.mbanking.customview.MNCNewEditText.OnEditTextClickListener
    public final void onClick(View view) {
        StepOneCCFragment this$0 = this.this$0;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The list is rebuilt on every click. Each option holds a code (M or F), two display
        // labels and a null last field.
        GeneralOptionCCModel[] generalOptionCCModelArr = {new GeneralOptionCCModel("M", "Laki-laki", "Male", null), new GeneralOptionCCModel("F", "Perempuan", "Female", null)};
        List genderOptions = kotlin.collections.CollectionsKt.listOf(generalOptionCCModelArr);
        FragmentStepOneCcBinding stepOneBinding = this$0.binding;
        // When binding is null the click is ignored and no sheet is shown.
        if (stepOneBinding != null) {
            JsonHelper jsonHelper = JsonHelper.instance;
            // If no shared JsonHelper exists yet, one is created while holding the class lock. The
            // null check is repeated inside the lock, and the stored instance is read back
            // afterwards.
            if (jsonHelper == null) {
                synchronized (JsonHelper.class) {
                    if (JsonHelper.instance == null) {
                        JsonHelper.instance = new JsonHelper();
                    }
                }
                jsonHelper = JsonHelper.instance;
                Intrinsics.checkNotNull(jsonHelper);
            }
            String json = jsonHelper.toJson(genderOptions);
            String string = this$0.getString(R.string.gender);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.gender)");
            String string2 = this$0.getString(R.string.label_bs_gender_desc);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.label_bs_gender_desc)");
            // gender is the fragment's current choice and is sent as the selected option. A null
            // value fails the check below with an exception before the sheet is created.
            String str = this$0.gender;
            String languageCode = this$0.getLanguageCode();
            Intrinsics.checkNotNullParameter(string, "title");
            Intrinsics.checkNotNullParameter(string2, "subTitle");
            Intrinsics.checkNotNullParameter(str, "selectedOption");
            Intrinsics.checkNotNullParameter(languageCode, "languageCode");
            Intrinsics.checkNotNullParameter(json, "optionList");
            TransferOptionSheet transferOptionSheet = new TransferOptionSheet();
            // All five values go into the bundle under fixed keys, the same keys the other
            // option-sheet launchers in this package use.
            transferOptionSheet.setArguments(BundleKt.bundleOf(new Pair("TITLE_KEY", string), new Pair("SUB_KEY", string2), new Pair("SELECTION_KEY", str), new Pair("LANGUAGE_KEY", languageCode), new Pair("LIST_KEY", json)));
            FragmentManager childFragmentManager = this$0.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            // show returns the sheet, so the result listener is attached in the same chain. That
            // listener gets both the fragment and this binding.
            transferOptionSheet.show(childFragmentManager).setListener(new StepOneGenderPickerListener(this$0, stepOneBinding));
        }
    }
}
