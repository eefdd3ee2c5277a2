/*
 * Click listener that empties the search field of the search-list binding it holds, so it acts on
 * whichever screen that binding belongs to.
 */
package app.ewallet.topup;

import android.view.View;

import com.elvera.mbanking.view.ewallet.GeneralEWalletTopUpActivity;

import kotlin.jvm.internal.Intrinsics;

import com.elvera.mbanking.databinding.SearchListBinding;

public final class EWalletClearInputClickListener implements View.OnClickListener {

    public final SearchListBinding binding;

    public EWalletClearInputClickListener(SearchListBinding searchListBinding) {
        this.binding = searchListBinding;
    }

    @Override
    public final void onClick(View view) {
        SearchListBinding this_apply = this.binding;
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        this_apply.searchEdit.setText("");
    }
}
