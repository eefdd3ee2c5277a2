/*
 * Opens the source-account bottom sheet when the step-six source-account field is tapped. It
 * passes the sheet the fragment's account list and the field's current text. The chosen account
 * comes back through a StepSixSourceAccountPickerListener built over the same binding and
 * fragment.
 */
package app.qualebex.listeners;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.qualeBex.fragment.StepSixCCFragment;

import java.util.List;

import app.model.AccountDetail;
import com.elvera.mbanking.databinding.FragmentStepSixCcBinding;
import app.ui.sheet.SourceAccountSheet;

import androidx.fragment.app.FragmentManager;

public final class AccountPickerClickListener implements MNCNewEditText.OnEditTextClickListener
{
    public final StepSixCCFragment fragment;
    public final FragmentStepSixCcBinding binding;
    
    public AccountPickerClickListener(final StepSixCCFragment fragment, final FragmentStepSixCcBinding binding) {
        super();
        this.fragment = fragment;
        this.binding = binding;
    }
    
    @Override
    public final void onClick(final View view) {
        final StepSixCCFragment fragment = this.fragment;
        final FragmentStepSixCcBinding binding = this.binding;
        final String title = fragment.getString(R.string.label_mnc_bank_account);
        final String description = fragment.getString(R.string.label_mnc_bank_account_desc);
        // The field's current text goes to the sheet together with the list, so the sheet receives
        // the value already entered.
        final String text = binding.edtSourceAcc.getText();
        // Reads the fragment's list directly, so the sheet sees whatever PaymentModeCheckListener
        // last loaded into it; that listener only installs this picker when the list does not hold
        // exactly one account.
        final List<AccountDetail> accounts = fragment.accounts;
        final StepSixSourceAccountPickerListener listener = new StepSixSourceAccountPickerListener(binding, fragment);
        final SourceAccountSheet sheet = new SourceAccountSheet(title, description, text, accounts, listener);
        // The child fragment manager ties the sheet to this fragment rather than to its activity.
        final FragmentManager fragmentManager = fragment.getChildFragmentManager();
        sheet.showSheet(fragmentManager);
    }
}
