package app.deposit.listeners;

import android.content.res.Resources;
import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewEditText;

import java.util.ArrayList;

import app.debit.viewmodel2.KtaDepositSimulationViewModel;
import app.model.GeneralOptionModel;
import app.ui.binding.ThreeInputFormBinding;

/**
 * Opens a single-choice sheet of loan tenors in years. The field's current text is passed in with
 * the options.
 */
public final class LoanTenorYearsClickListener implements MNCNewEditText.OnEditTextClickListener {
    public final KtaSimulationFragment loanFragment;

    public LoanTenorYearsClickListener(KtaSimulationFragment ktaSimulationFragment) {
        this.loanFragment = ktaSimulationFragment;
    }

    @Override
    public final void onClick(View view) {
        ThreeInputFormBinding threeInputFormBinding;
        KtaSimulationFragment ktaSimulationFragment = this.loanFragment;
        int defaultPosition = KtaSimulationFragment.DEFAULT_POSITION;
        threeInputFormBinding = ktaSimulationFragment.binding;
        // With no binding there is no field to fill, so the click is ignored.
        if (threeInputFormBinding != null) {
            MNCNewEditText tenorInput = threeInputFormBinding.thirdInput;
            String string = ktaSimulationFragment.l5().getString(R.string.tenor_simulation);
            String string2 = ktaSimulationFragment.l5().getString(R.string.choose_the_tenor_you_want);
            String text = threeInputFormBinding.thirdInput.getText();
            KtaDepositSimulationViewModel depositSimulationViewModel = (KtaDepositSimulationViewModel) ktaSimulationFragment.viewModelLazy.getValue();
            Resources resources = ktaSimulationFragment.l5();
            // Tenor options in years
            ArrayList arrayList = new ArrayList();
            String string3 = resources.getString(R.string.one_year);
            arrayList.add(new GeneralOptionModel("1", string3, null, null, 12));
            String string4 = resources.getString(R.string.two_years);
            arrayList.add(new GeneralOptionModel("2", string4, null, null, 12));
            String string5 = resources.getString(R.string.three_years);
            arrayList.add(new GeneralOptionModel("3", string5, null, null, 12));
            String string6 = resources.getString(R.string.four_years);
            arrayList.add(new GeneralOptionModel("4", string6, null, null, 12));
            String string7 = resources.getString(R.string.five_years);
            arrayList.add(new GeneralOptionModel("5", string7, null, null, 12));
            // The picked option goes to TenorUpdater, tied to this same binding.
            MNCNewEditText.showOptionSheet$default(tenorInput, string, string2, text, arrayList, new TenorUpdater(threeInputFormBinding), null, R.drawable.ic_rb_checked_true, 32);
        }
    }
}
