/*
 * Click listener for choosing the source account on the top-up screen. When the account list holds
 * exactly one account, the source fields are filled straight from that account. With any other
 * count, the source account sheet opens if it exists. A null account list makes the click do
 * nothing.
 */
package app.ewallet.topup;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.elvera.mbanking.view.ewallet.GeneralEWalletTopUpActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.elvera.mbanking.databinding.SearchListBinding;

public final class EWalletSelectSourceClickListener implements View.OnClickListener {

    public final GeneralEWalletTopUpActivity activity;
    public final SearchListBinding binding;

    public EWalletSelectSourceClickListener(GeneralEWalletTopUpActivity activity2, SearchListBinding searchListBinding) {
        this.activity = activity2;
        this.binding = searchListBinding;
    }

    @Override
    public final void onClick(View view) {
        GeneralEWalletTopUpActivity activity2 = this.activity;
        SearchListBinding this_apply = this.binding;
        Intrinsics.checkNotNullParameter(activity2, "this$0");
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        List list = activity2.accounts;
        if (list != null) {
            // A list of zero accounts also takes this branch, so an empty list tries to open the
            // sheet instead of preselecting an account.
            if (list.size() != 1) {
                DialogFragment detailFragment = activity2.sourceAccountSheet;
                if (detailFragment != null) {
                    FragmentManager supportFragmentManager = activity2.getSupportFragmentManager();
                    Fragment fragment = activity2.sourceAccountSheet;
                    // The sheet's own tag is reused as the fragment tag, with null passed when
                    // there is none.
                    detailFragment.show(supportFragmentManager, fragment != null ? fragment.getTag() : null);
                }
            } else {
                // With one account, the selector row is hidden, and its account number is shown
                // and stored in the source model. The account name is read from the decrypted
                // "NamaNasabah" preference.
                this_apply.relativeOne.setVisibility(View.GONE);
                this_apply.textOne.setText(activity2.accounts.get(0).getAccNo());
                activity2.getSourceAccountModel().setAccountNumber(activity2.accounts.get(0).getAccNo());
                activity2.getSourceAccountModel().setAccountName(activity2.getUserPrefs().getDecryptedPref("NamaNasabah"));
                activity2.accountNumber = activity2.accounts.get(0).getAccProdName();
                // This is set only after the model and fields are filled, so the flag never marks
                // a half-filled source.
                activity2.hasSourceAccount = true;
            }
        }
    }
}
