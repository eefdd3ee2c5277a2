/*
 * Collects the inputs of a RelativeLayout-rooted form: a submit button, three MNCNewEditText
 * fields and one MNCEditTextCount field. The constructor assigns these to final fields, and
 * getRoot returns the RelativeLayout so the screen can be attached as a whole.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvera.mbanking.customview.MNCEditTextCount;
import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.customview.MNCNewToolbar;

public final class EditAmountBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout rootView;

    public final Button btnSubmit;

    public final MNCNewEditText edtAmount;

    public final MNCNewEditText edtNote;

    public final MNCEditTextCount edtUsername;

    public final MNCNewEditText edtUserphone;

    /**
     * edtAmount, edtNote and edtUserphone share one type, so their order in the call is the only
     * thing that keeps each field on its intended input; a swap compiles without warning.
     */
    public EditAmountBinding(RelativeLayout rootView, Button btnSubmit,
            MNCNewEditText edtAmount, MNCNewEditText edtNote,
            MNCEditTextCount edtUsername, MNCNewEditText edtUserphone,
            LinearLayout llGroup1, RelativeLayout rlGroup1,
            MNCNewToolbar toolbarSendMoney, TextView tvGroupID,
            TextView tvUserPhone) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.edtAmount = edtAmount;
        this.edtNote = edtNote;
        this.edtUsername = edtUsername;
        this.edtUserphone = edtUserphone;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
