/*
 * Reacts to the payment-mode radio group on step six. Every change records the checked id on the
 * fragment. Choosing rbAuto shows the auto-payment section, rebuilds the fragment's account list
 * from the shared view model's accounts JSON, and wires the source-account and payment-type
 * fields. Any other choice hides the section and enables Next. The account list filled here is the
 * one AccountPickerClickListener later hands to the sheet.
 */
package app.qualebex.listeners;

import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.qualeBex.fragment.StepSixCCFragment;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.format.ViewExtensionsKt;
import app.model.AccountDetail;
import app.model.GeneralOptionCCModel;
import com.elvera.mbanking.databinding.FragmentStepSixCcBinding;

public final class PaymentModeCheckListener implements RadioGroup.OnCheckedChangeListener
{
    public final StepSixCCFragment fragment;
    public final FragmentStepSixCcBinding binding;
    
    public PaymentModeCheckListener(final StepSixCCFragment fragment, final FragmentStepSixCcBinding binding) {
        super();
        this.fragment = fragment;
        this.binding = binding;
    }
    
    @Override
    public final void onCheckedChanged(final RadioGroup radioGroup, final int checkedId) {
        try {
            final StepSixCCFragment fragment = this.fragment;
            final FragmentStepSixCcBinding binding = this.binding;
            fragment.setSelectedPaymentId(checkedId);
            if (checkedId == R.id.rbAuto) {
                final LinearLayout ll = binding.ll;
                ViewExtensionsKt.visible(ll);
                // Next is set from the fragment's own check before the account list below is
                // refreshed.
                binding.btnNext.setEnabled(fragment.isNextEnabled());
                final FragmentStepSixCcBinding fragmentBinding = fragment.binding;
                if (fragmentBinding != null) {
                    // Without accounts JSON the previous list is kept unchanged, since clear()
                    // runs only inside this branch.
                    if (fragment.getSharedViewModel().accountsJson != null) {
                        final JSONArray array = new JSONArray(fragment.getSharedViewModel().accountsJson);
                        // The list is cleared before refilling so that selecting rbAuto again does
                        // not duplicate entries.
                        fragment.accounts.clear();
                        final int length = array.length();
                        for (int i = 0; i < length; i++) {
                            final JSONObject jsonObject = array.getJSONObject(i);
                            // getString throws JSONException when a key is missing, and rethrow
                            // lets it escape unwrapped.
                            final String accountNumber = jsonObject.getString("acc_no");
                            final String currency = jsonObject.getString("acc_curr");
                            final String balance = jsonObject.getString("acc_bal");
                            // Only accounts flagged for debit can be chosen.
                            if ("T".equals(jsonObject.getString("acc_debet_flag"))) {
                                final AccountDetail account = new AccountDetail(accountNumber, balance, currency);
                                fragment.accounts.add(account);
                            }
                        }
                    }
                    // Exactly one eligible account is selected automatically and the field's
                    // drawables are removed; with zero or several accounts, tapping the field
                    // opens the picker instead.
                    if (fragment.accounts.size() == 1) {
                        fragment.selectedAccount = fragment.accounts.get(0).getAccNo();
                        fragment.accounts.get(0).getAccBal();
                        fragmentBinding.edtSourceAcc.setText(String.valueOf(fragment.selectedAccount));
                        fragmentBinding.edtSourceAcc.getBinding().edtFieldBody.setCompoundDrawables(null, null, null, null);
                    }
                    else {
                        fragmentBinding.edtSourceAcc.setOnEditTextClickCallback(new AccountPickerClickListener(fragment, fragmentBinding));
                    }
                }
                // Two fixed options, codes F and M, each with an Indonesian and an English label,
                // feed the payment-type picker.
                final List list = kotlin.collections.CollectionsKt.listOf(new GeneralOptionCCModel[]{new GeneralOptionCCModel("F", "Pembayaran Penuh", "Full Payment", ""),
                        new GeneralOptionCCModel("M", "Pembayaran Minimum", "Minimum Payment", "")});
                final FragmentStepSixCcBinding optionsBinding = fragment.binding;
                if (optionsBinding != null) {
                    optionsBinding.edtPaymentType.setOnEditTextClickCallback(new PaymentTypeClickListener(list, fragment, optionsBinding));
                }
            }
            else {
                final LinearLayout ll = binding.ll;
                ViewExtensionsKt.gone(ll);
                // Non-auto modes skip the account fields, so Next is enabled without consulting
                // the fragment's check.
                binding.btnNext.setEnabled(true);
            }
        }
        catch (final Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
    
    // Rethrows checked exceptions from JSON parsing without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
