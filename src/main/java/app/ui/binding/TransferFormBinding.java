/*
 * Binds a transfer screen under a LinearLayout root. It holds a RelativeLayout used as the
 * transfer control, an EditText for the amount, an MNCBankToolbar, a top ConstraintLayout, a
 * nested CardInfoBinding2, a Button, and a set of label and text views. The constructor takes its
 * arguments in a long fixed order and copies them into the final fields of the same names, and
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.elvera.mbanking.customview.MNCBankToolbar;

public final class TransferFormBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;

    /**
     * Typed as RelativeLayout, so code that uses it must treat it as a layout, not a Button.
     */
    public final RelativeLayout btnTransfer;

    public final EditText etAmount;

    public final TextView fiveText;

    public final TextView thirdText;

    public final MNCBankToolbar toolbar;

    public final ConstraintLayout topLayout;

    public final TextView headerText;

    /**
     * Declared as a plain View, so callers must cast it to use any subtype's methods.
     */
    public final View ctvTransferHistories;

    public final TextView firstInputLabel;

    public final TextView secondInputLabel;

    /**
     * Holds a nested CardInfoBinding2 rather than a text view, so its widgets are reached through
     * this object.
     */
    public final CardInfoBinding2 secondInputText;

    /**
     * A Button, not a TextView, although the name begins with tv.
     */
    public final Button tvAllTransferHistories;

    public final TextView thirdInputLabel;

    public final TextView footerText;

    /**
     * Of the 25 parameters, 14 are TextView and they are interleaved with other types, so a
     * shifted argument often still compiles. Match the declared order exactly.
     */
    public TransferFormBinding(LinearLayout rootView, RelativeLayout btnTransfer,
            EditText etAmount, TextView fiveText,
            TextView fourthLabel, LinearLayout llGroup1,
            TextView fiveLabel, TextView thirdText,
            TextView fourthText, MNCBankToolbar toolbar,
            ConstraintLayout topLayout, TextView headerText,
            TextView thirdLabel, ImageView divider,
            View ctvTransferHistories, TextView firstInputLabel,
            TextView tvBagde, Guideline guideline,
            TextView secondInputLabel, CardInfoBinding2 secondInputText,
            Button tvAllTransferHistories, TextView thirdInputLabel,
            TextView thirdInputText, TextView footerText,
            TextView footerLabel) {
        this.rootView = rootView;
        this.btnTransfer = btnTransfer;
        this.etAmount = etAmount;
        this.fiveText = fiveText;
        this.thirdText = thirdText;
        this.toolbar = toolbar;
        this.topLayout = topLayout;
        this.headerText = headerText;
        this.ctvTransferHistories = ctvTransferHistories;
        this.firstInputLabel = firstInputLabel;
        this.secondInputLabel = secondInputLabel;
        this.secondInputText = secondInputText;
        this.tvAllTransferHistories = tvAllTransferHistories;
        this.thirdInputLabel = thirdInputLabel;
        this.footerText = footerText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
