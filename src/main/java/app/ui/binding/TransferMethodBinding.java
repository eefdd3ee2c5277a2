/*
 * Groups the views of a transfer-method picker rooted in a LinearLayout: a toolbar, a description
 * text and three custom method cards exposed as first, second and third. The caller supplies every
 * view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.customview.MNCBankToolbar;
import com.elvera.mbanking.customview.MNCTransferMethodCardView;

public final class TransferMethodBinding implements ViewBinding {
    public final MNCTransferMethodCardView firstMethodCard;
    public final MNCTransferMethodCardView secondMethodCard;
    public final MNCTransferMethodCardView thirdMethodCard;
    public final LinearLayout rootView;
    public final TextView descriptionText;
    public final MNCBankToolbar toolbar;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The separator view, content layout and titleText2 are not stored. The cards keep argument
     * order, firstCard through thirdCard.
     */
    public TransferMethodBinding(LinearLayout rootView2, MNCTransferMethodCardView firstCard, MNCTransferMethodCardView secondCard, MNCTransferMethodCardView thirdCard, View separatorView, LinearLayout contentLayout, TextView descriptionText2, TextView titleText2, MNCBankToolbar toolbar2) {
        this.rootView = rootView2;
        this.firstMethodCard = firstCard;
        this.secondMethodCard = secondCard;
        this.thirdMethodCard = thirdCard;
        this.descriptionText = descriptionText2;
        this.toolbar = toolbar2;
    }
}
