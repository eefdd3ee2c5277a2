/*
 * Holds a form of three custom inputs and a submit button under a RelativeLayout root. The
 * constructor assigns the final fields, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.customview.MNCNewToolbar;
import androidx.viewbinding.ViewBinding;

public final class ThreeInputBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final MNCNewEditText firstInput;

    @NonNull
    public final MNCNewEditText secondInput;

    @NonNull
    public final MNCNewEditText thirdInput;

    /**
     * edtAccountToAccount becomes firstInput, edtAccountTo becomes secondInput and edtAmount
     * becomes thirdInput. All three share one type, so passing them in another order compiles and
     * swaps the fields.
     */
    public ThreeInputBinding(
            @NonNull RelativeLayout rootView, @NonNull MNCNewToolbar mnmAchTransferDomestic,
            @NonNull Button btnSubmit, @NonNull MNCNewEditText edtAccountToAccount,
            @NonNull MNCNewEditText edtAccountTo, @NonNull MNCNewEditText edtAmount,
            @NonNull NestedScrollView nestedScrollView) {
        this.rootView = rootView;
        this.button = btnSubmit;
        this.firstInput = edtAccountToAccount;
        this.secondInput = edtAccountTo;
        this.thirdInput = edtAmount;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
