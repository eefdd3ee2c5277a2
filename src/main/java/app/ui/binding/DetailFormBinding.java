/*
 * Gives typed access to a detail screen's views: an MNCBankToolbar, a payment button, two title
 * texts, a divider and a nested CardInfoBinding2 for the body. The constructor stores its
 * arguments in final fields, and getRoot returns the LinearLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvera.mbanking.customview.MNCBankToolbar;

public final class DetailFormBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;

    public final View divider;

    public final TextView tvTitleClaimPayment;

    public final TextView tvTitleClaimDetails;

    /**
     * A nested binding object rather than a view, so the body's widgets are reached through this
     * object.
     */
    public final CardInfoBinding2 bodyLayout;

    public final Button btnPayment;

    public final MNCBankToolbar toolbar;

    /**
     * Several TextView parameters sit side by side. Their position in the call, not the variable
     * names at the call site, decides which view lands in tvTitleClaimPayment and which in
     * tvTitleClaimDetails.
     */
    public DetailFormBinding(LinearLayout rootView, TextView footerText,
            LinearLayout llDivider, View divider,
            TextView tvTitleClaimPayment, TextView headerText,
            TextView tvTitleClaimDetails, CardInfoBinding2 bodyLayout,
            Button btnPayment, MNCBankToolbar toolbar) {
        this.rootView = rootView;
        this.divider = divider;
        this.tvTitleClaimPayment = tvTitleClaimPayment;
        this.tvTitleClaimDetails = tvTitleClaimDetails;
        this.bodyLayout = bodyLayout;
        this.btnPayment = btnPayment;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
