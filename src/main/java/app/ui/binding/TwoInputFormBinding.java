/*
 * Holds a two-field form under a LinearLayout root: a submit button and two custom inputs. The
 * constructor sets the final fields, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.elvera.mbanking.customview.MNCNewEditText;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TwoInputFormBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final MNCNewEditText firstInput;

    @NonNull
    public final MNCNewEditText secondInput;

    /**
     * edtAccountNumber becomes firstInput and edtBeneficiaryAlias becomes secondInput. Both share
     * a type, so swapping them compiles and silently swaps the fields.
     */
    public TwoInputFormBinding(
            @NonNull LinearLayout rootView, @NonNull Button btnSubmit,
            @NonNull MNCNewEditText edtAccountNumber, @NonNull MNCNewEditText edtBeneficiaryAlias) {
        this.rootView = rootView;
        this.submitButton = btnSubmit;
        this.firstInput = edtAccountNumber;
        this.secondInput = edtBeneficiaryAlias;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
