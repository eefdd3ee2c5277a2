/*
 * Binds a long form under a LinearLayout root: a send button, three MncBankEditText inputs, and a
 * set of title, label and text views. The constructor assigns its arguments to the final fields of
 * the same names, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvera.mbanking.customview.MncBankEditText;

public final class LongFormBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;

    public final Button btnSend;

    /**
     * toolbarTitle and topbarTitle are separate TextView fields, each filled from its own
     * argument.
     */
    public final TextView toolbarTitle;

    public final MncBankEditText etDepartment;

    public final MncBankEditText fifthInputText;

    public final MncBankEditText sixthInputText;

    public final TextView firstLabel;

    public final TextView firstText;

    public final TextView secondLabel;

    public final TextView topbarTitle;

    public final TextView fifthLabel;

    /**
     * Nine of the fourteen parameters are TextView and three are MncBankEditText, so argument
     * order alone keeps each field on its intended view. A swap between same-typed arguments
     * compiles without warning.
     */
    public LongFormBinding(LinearLayout rootView, Button btnSend,
            TextView toolbarTitle, MncBankEditText etDepartment,
            MncBankEditText fifthInputText, MncBankEditText sixthInputText,
            TextView firstLabel, TextView firstText,
            TextView secondLabel, TextView thirdLabel,
            TextView secondText, TextView topbarTitle,
            TextView thirdText, TextView fifthLabel) {
        this.rootView = rootView;
        this.btnSend = btnSend;
        this.toolbarTitle = toolbarTitle;
        this.etDepartment = etDepartment;
        this.fifthInputText = fifthInputText;
        this.sixthInputText = sixthInputText;
        this.firstLabel = firstLabel;
        this.firstText = firstText;
        this.secondLabel = secondLabel;
        this.topbarTitle = topbarTitle;
        this.fifthLabel = fifthLabel;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
