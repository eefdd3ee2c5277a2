/*
 * Lets the user pick a work-period year in StepTwoCCFragment. On each click it builds the options
 * from the period_year string array, serializes them to JSON and shows them in a
 * TransferOptionSheet together with the current selection and language. The sheet's listener is a
 * StepTwoPeriodYearPicker bound to the fragment and its binding.
 */
package app.qualebex.listeners;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.qualeBex.fragment.StepTwoCCFragment;

import java.util.ArrayList;

import app.model.GeneralOptionCCModel;
import app.ui.callbacks.JsonHelper;
import app.ui.sheet.TransferOptionSheet;
import com.elvera.mbanking.databinding.StepTwoBinding;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

public final class StepTwoYearClickListener implements MNCNewEditText.OnEditTextClickListener {
    public final StepTwoCCFragment fragment;

    public StepTwoYearClickListener(StepTwoCCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        StepTwoCCFragment fragment = this.fragment;
        String[] stringArray = fragment.getResources().getStringArray(R.array.period_year);
        ArrayList list = new ArrayList<>();
        // Each array entry becomes one option whose value is the raw entry and whose label and
        // description are the same label_var_year string formatted with it; for an entry s, the
        // model is (s, formatted(s), formatted(s), "").
        for (String s : stringArray) {
            String label = fragment.getString(R.string.label_var_year, s);
            String description = fragment.getString(R.string.label_var_year, s);
            list.add(new GeneralOptionCCModel(s, label, description, ""));
        }
        StepTwoBinding binding = fragment.binding;
        // Without a binding no sheet is shown, because the picker listener needs it; the list
        // built above is then simply discarded.
        if (binding != null) {
            // Lazily create the shared JsonHelper instance
            if (JsonHelper.instance == null) {
                synchronized (JsonHelper.class) {
                    // The second null test runs under the class lock, so two threads that both saw
                    // null cannot each create an instance.
                    if (JsonHelper.instance == null) {
                        JsonHelper.instance = new JsonHelper();
                    }
                }
            }
            JsonHelper jsonHelper = JsonHelper.instance;
            Intrinsics.checkNotNull(jsonHelper);
            String optionList = jsonHelper.toJson(list);
            String title = fragment.getString(R.string.label_work_period_year);
            String subTitle = fragment.getString(R.string.label_work_period_year_desc);
            // The current selection is passed under SELECTION_KEY together with the other
            // arguments, so the sheet receives it in the same bundle as the option list.
            String selectedOption = fragment.selectedPeriodYears;
            String languageCode = fragment.getLanguageCode();
            TransferOptionSheet sheet = new TransferOptionSheet();
            sheet.setArguments(BundleKt.bundleOf(new Pair<>("TITLE_KEY", title), new Pair<>("SUB_KEY", subTitle),
                    new Pair<>("SELECTION_KEY", selectedOption), new Pair<>("LANGUAGE_KEY", languageCode),
                    new Pair<>("LIST_KEY", optionList)));
            // The child fragment manager nests the sheet inside this fragment, so the sheet
            // follows this fragment's lifecycle.
            FragmentManager fragmentManager = fragment.getChildFragmentManager();
            sheet.showSheet(fragmentManager)
                    .setListener(new StepTwoPeriodYearPicker(fragment, binding));
        }
    }
}
