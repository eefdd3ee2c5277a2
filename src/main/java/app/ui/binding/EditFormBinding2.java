/*
 * Exposes the views of a payment form under a LinearLayout root: a payment button, two
 * MNCNewEditText inputs, a payment container, and date, status and suggestion texts. The
 * constructor keeps each argument in the final field of the same name, and getRoot returns the
 * root for attaching.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvera.mbanking.customview.MNCNewEditText;

public final class EditFormBinding2 implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;

    public final Button btnPayment;

    public final MNCNewEditText etLuckyOrderId;

    public final MNCNewEditText etTransactionRef;

    public final LinearLayout llPayment;

    public final TextView tvDate;

    public final TextView tvStatus;

    public final TextView tvSuggestion;

    /**
     * tvDate, tvStatus and tvSuggestion are all TextView and must be passed in that order. The two
     * MNCNewEditText inputs are likewise told apart only by their position.
     */
    public EditFormBinding2(LinearLayout rootView, Button btnPayment,
            MNCNewEditText etLuckyOrderId, MNCNewEditText etTransactionRef,
            LinearLayout llPayment, TextView tvDate, TextView tvStatus,
            TextView tvSuggestion) {
        this.rootView = rootView;
        this.btnPayment = btnPayment;
        this.etLuckyOrderId = etLuckyOrderId;
        this.etTransactionRef = etTransactionRef;
        this.llPayment = llPayment;
        this.tvDate = tvDate;
        this.tvStatus = tvStatus;
        this.tvSuggestion = tvSuggestion;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
