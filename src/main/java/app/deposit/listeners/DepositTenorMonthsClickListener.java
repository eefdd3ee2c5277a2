/*
 * When the tenor field is tapped, shows an option sheet of fixed deposit tenors of 1, 3, 6 and 12
 * months. The field's current text is passed in as the existing value. The option labels come from
 * resources, while the ids are plain month counts. The chosen option goes to a TenorListener built
 * on the fragment's binding, and nothing happens if that binding is null.
 */
package app.deposit.listeners;

import android.content.res.Resources;
import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewEditText;

import java.util.ArrayList;

import app.debit.viewmodel2.KtaDepositSimulationViewModel;
import app.model.GeneralOptionModel;
import com.elvera.mbanking.databinding.FragmentDepositSimulationBinding;

public final class DepositTenorMonthsClickListener implements MNCNewEditText.OnEditTextClickListener {
    public final DepositSimulationFragment depositFragment;

    public DepositTenorMonthsClickListener(DepositSimulationFragment depositSimulationFragment) {
        this.depositFragment = depositSimulationFragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentDepositSimulationBinding scrollFormBinding;
        DepositSimulationFragment depositSimulationFragment = this.depositFragment;
        scrollFormBinding = depositSimulationFragment.binding;
        if (scrollFormBinding != null) {
            MNCNewEditText tenorInput = scrollFormBinding.edtTenor;
            String string = depositSimulationFragment.getResources().getString(R.string.tenor_simulation);
            String string2 = depositSimulationFragment.getResources().getString(R.string.choose_the_tenor_you_want);
            String text = scrollFormBinding.edtTenor.getText();
            KtaDepositSimulationViewModel depositSimulationViewModel = depositSimulationFragment.getViewModel();
            Resources resources = depositSimulationFragment.getResources();
            // Tenor options in months
            ArrayList arrayList = new ArrayList();
            String string3 = resources.getString(R.string.one_month);
            arrayList.add(new GeneralOptionModel("1", string3, "", ""));
            String string4 = resources.getString(R.string.three_months);
            arrayList.add(new GeneralOptionModel("3", string4, "", ""));
            String string5 = resources.getString(R.string.six_months);
            arrayList.add(new GeneralOptionModel("6", string5, "", ""));
            String string6 = resources.getString(R.string.twelve_months);
            arrayList.add(new GeneralOptionModel("12", string6, "", ""));
            // Selection is delivered to TenorListener on this binding, and dismissing does
            // nothing. The checked radio drawable is passed as the sheet's checked icon resource.
            tenorInput.showOptionSheet(string, string2, text, arrayList, new TenorListener(scrollFormBinding), () -> kotlin.Unit.INSTANCE, R.drawable.ic_rb_checked_true);
        }
    }
}
