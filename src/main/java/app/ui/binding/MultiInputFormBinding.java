/*
 * Holds a form under a LinearLayout root: three single-line custom inputs, a multi-line text area,
 * three text views, an icon, a submit button and a container layout. The constructor sets all
 * eleven final fields once, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.customview.MNCNewToolbar;
import com.elvera.mbanking.customview.MNCTextArea;
import androidx.viewbinding.ViewBinding;

public final class MultiInputFormBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final Button button;

    @NonNull
    public final MNCNewEditText firstInput;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final MNCNewEditText secondInput;

    @NonNull
    public final MNCTextArea textArea;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final MNCNewEditText thirdInput;

    @NonNull
    public final TextView thirdText;

    /**
     * The mapping is by position, not name. edtDisputeAccount goes to firstInput, edtDisputeAmount
     * to secondInput, edtDisputeTrxDate to thirdInput and edtDisputeReason to textArea.
     * tvDisputeAmount goes to firstText, tvHint to secondText, tvHintCharacter to thirdText and
     * llTransEDISSignatureParent to container.
     */
    public MultiInputFormBinding(
            @NonNull LinearLayout rootView, @NonNull AppCompatImageView imgIcon,
            @NonNull Button btnSubmit, @NonNull MNCNewEditText edtDisputeAccount,
            @NonNull MNCNewEditText edtDisputeAmount, @NonNull MNCTextArea edtDisputeReason,
            @NonNull MNCNewEditText edtDisputeTrxDate, @NonNull LinearLayout llTransEDISSignatureParent,
            @NonNull MNCNewToolbar toolbar, @NonNull TextView tvDisputeAmount,
            @NonNull TextView tvHint, @NonNull TextView tvHintCharacter) {
        this.rootView = rootView;
        this.icon = imgIcon;
        this.button = btnSubmit;
        this.firstInput = edtDisputeAccount;
        this.secondInput = edtDisputeAmount;
        this.textArea = edtDisputeReason;
        this.thirdInput = edtDisputeTrxDate;
        this.container = llTransEDISSignatureParent;
        this.firstText = tvDisputeAmount;
        this.secondText = tvHint;
        this.thirdText = tvHintCharacter;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
