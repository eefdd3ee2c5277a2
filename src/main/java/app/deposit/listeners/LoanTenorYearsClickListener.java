/*
 * When the loan tenor field is tapped, shows an option sheet with yearly tenors from 1 to 5. The
 * field's current text is passed in as the existing value. The selection is delivered to a
 * TenorUpdater on the loan simulation binding, and nothing happens if the binding is null.
 */
package app.deposit.listeners;

import android.content.res.Resources;
import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewEditText;

import java.util.ArrayList;

import app.debit.viewmodel2.KtaDepositSimulationViewModel;
import app.model.GeneralOptionModel;
import com.elvera.mbanking.databinding.FragmentKtaSimulationBinding;

public final class LoanTenorYearsClickListener implements MNCNewEditText.OnEditTextClickListener {
    public final KtaSimulationFragment loanFragment;

    public LoanTenorYearsClickListener(KtaSimulationFragment ktaSimulationFragment) {
        this.loanFragment = ktaSimulationFragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentKtaSimulationBinding threeInputFormBinding;
        KtaSimulationFragment ktaSimulationFragment = this.loanFragment;
        threeInputFormBinding = ktaSimulationFragment.binding;
        if (threeInputFormBinding != null) {
            MNCNewEditText tenorInput = threeInputFormBinding.edtTenor;
            String string = ktaSimulationFragment.getResources().getString(R.string.tenor_simulation);
            String string2 = ktaSimulationFragment.getResources().getString(R.string.choose_the_tenor_you_want);
            String text = threeInputFormBinding.edtTenor.getText();
            KtaDepositSimulationViewModel depositSimulationViewModel = ktaSimulationFragment.getViewModel();
            Resources resources = ktaSimulationFragment.getResources();
            // Tenor options in years
            ArrayList arrayList = new ArrayList();
            String string3 = resources.getString(R.string.one_year);
            arrayList.add(new GeneralOptionModel("1", string3, "", ""));
            String string4 = resources.getString(R.string.two_years);
            arrayList.add(new GeneralOptionModel("2", string4, "", ""));
            String string5 = resources.getString(R.string.three_years);
            arrayList.add(new GeneralOptionModel("3", string5, "", ""));
            String string6 = resources.getString(R.string.four_years);
            arrayList.add(new GeneralOptionModel("4", string6, "", ""));
            String string7 = resources.getString(R.string.five_years);
            arrayList.add(new GeneralOptionModel("5", string7, "", ""));
            // Dismissing the sheet does nothing. The checked radio drawable is passed as the
            // sheet's checked icon resource, the same as on the deposit tenor sheet.
            tenorInput.showOptionSheet(string, string2, text, arrayList, new TenorUpdater(threeInputFormBinding), () -> kotlin.Unit.INSTANCE, R.drawable.ic_rb_checked_true);
        }
    }
}
