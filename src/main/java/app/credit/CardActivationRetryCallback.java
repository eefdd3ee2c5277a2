/*
 * On onFill from the confirmation sheet, this opens the card activation screen for the credit card
 * currently selected in CreditFragment. The intent carries the selected card and its relation, and
 * it goes out through refreshLauncher with null launch options.
 */
package app.credit;

import android.content.Context;

import com.elvera.mbanking.view.torlevia.CreditCardActivationActivity;

import app.ui.sheet.ConfirmationBottomSheet;
import kotlin.jvm.internal.Intrinsics;

public final class CardActivationRetryCallback implements ConfirmationBottomSheet.FillListener {
    public final CreditFragment fragment;

    public CardActivationRetryCallback(CreditFragment creditFragment) {
        this.fragment = creditFragment;
    }

    @Override // app.ui.sheet.ConfirmationBottomSheet.FillListener
    public final void onFill() {
        CreditFragment creditFragment = this.fragment;
        Intrinsics.checkNotNullParameter(creditFragment, "this$0");
        Context context = creditFragment.getContext();
        // The card is read twice at selectedCardIndex, so the index has to stay valid and
        // unchanged for the duration of this call.
        String relation = creditFragment.creditCards.get(creditFragment.selectedCardIndex).getRelation();
        Intrinsics.checkNotNullExpressionValue(relation, "listCredit[pos].relation");
        creditFragment.refreshLauncher.launch(CreditCardActivationActivity.Companion.createIntent(context, relation, creditFragment.creditCards.get(creditFragment.selectedCardIndex)), null);
    }
}
