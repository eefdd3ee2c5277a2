/*
 * Gives typed access to a form under a LinearLayout root. The form has three single-line custom
 * inputs, one multi-line text area, three text labels, a submit button and a container layout. The
 * constructor takes the views and assigns each to a final field, and getRoot returns the root so
 * the form can be shown.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.customview.MNCNewToolbar;
import com.elvera.mbanking.customview.MNCTextArea;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FormWithAreaBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final MNCNewEditText firstInput;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final MNCNewEditText secondInput;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final MNCNewEditText thirdInput;

    @NonNull
    public final MNCTextArea textArea;

    @NonNull
    public final LinearLayout container;

    /**
     * Argument order differs from field order. edtDisputePhoneNumber goes to firstInput,
     * edtDisputeEmail to secondInput, edtDisputeDescription to thirdInput and edtDisputeAbout to
     * textArea. tvDisputeEmail goes to firstText, tvDisputeAbout to secondText and
     * tvDisputeDescription to thirdText.
     */
    public FormWithAreaBinding(
            @NonNull LinearLayout rootView, @NonNull Button btnSubmit,
            @NonNull MNCNewEditText edtDisputePhoneNumber, @NonNull MNCNewEditText edtDisputeEmail,
            @NonNull MNCTextArea edtDisputeAbout, @NonNull MNCNewEditText edtDisputeDescription,
            @NonNull LinearLayout llOtherIssueParent, @NonNull MNCNewToolbar toolbar,
            @NonNull TextView tvDisputeEmail, @NonNull TextView tvDisputeAbout,
            @NonNull TextView tvDisputeDescription) {
        this.rootView = rootView;
        this.button = btnSubmit;
        this.firstInput = edtDisputePhoneNumber;
        this.secondInput = edtDisputeEmail;
        this.textArea = edtDisputeAbout;
        this.thirdInput = edtDisputeDescription;
        // llOtherIssueParent is kept as container.
        this.container = llOtherIssueParent;
        this.firstText = tvDisputeEmail;
        this.secondText = tvDisputeAbout;
        this.thirdText = tvDisputeDescription;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
