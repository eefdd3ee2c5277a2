package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvera.mbanking.customview.MNCNewEditText;

/**
 * Final fields hold this form's views, set once in the constructor without null checks.
 */
public final class EditFieldsBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public final Button btnSubmit;

    public final MNCNewEditText etJobUser;

    public final MNCNewEditText etCompanyName;

    public final MNCNewEditText etMobileNumber;

    public final ImageView ivImage;

    /**
     * The three MNCNewEditText arguments are positional. Mixing up etJobUser, etCompanyName and
     * etMobileNumber still compiles but binds the wrong input.
     */
    public EditFieldsBinding(ConstraintLayout rootView, Button btnSubmit,
            MNCNewEditText etJobUser, MNCNewEditText etCompanyName,
            MNCNewEditText etMobileNumber, ImageView ivImage,
            TextView toolBar, TextView tvTitle) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etJobUser = etJobUser;
        this.etCompanyName = etCompanyName;
        this.etMobileNumber = etMobileNumber;
        this.ivImage = ivImage;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
