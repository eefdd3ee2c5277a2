/*
 * Binds a ConstraintLayout card with an account-type text and a balance title text. The
 * constructor stores these in final fields, and getRoot returns the card root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TwoTextCardBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView tvTypeAccount;

    public final TextView tvTitleAccountBalance;

    /**
     * tvTypeAccount comes before tvTitleAccountBalance, and both are TextView, so order alone
     * decides which field gets which view.
     */
    public TwoTextCardBinding(ConstraintLayout rootView,
            TextView tvTypeAccount, TextView tvTitleAccountBalance,
            ImageView walletIcon) {
        this.rootView = rootView;
        this.tvTypeAccount = tvTypeAccount;
        this.tvTitleAccountBalance = tvTitleAccountBalance;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
