/*
 * Item click callback for one card product row; it keeps the adapter and the product model it was
 * created with.
 */
package app.debit.cardtype;

import app.debit.model.DebitCardProductModel;

import com.elvera.mbanking.customview.MNCDebitCardType.OnItemClickCallback;

public final class CardTypeHolder implements OnItemClickCallback {
    public final DebitCardProductAdapter option;
    public final DebitCardProductModel productModel;

    public CardTypeHolder(DebitCardProductAdapter debitCardProductAdapter, DebitCardProductModel debitCardProductModel) {
        this.option = debitCardProductAdapter;
        this.productModel = debitCardProductModel;
    }
}
