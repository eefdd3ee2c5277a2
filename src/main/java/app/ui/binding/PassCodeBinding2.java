/*
 * Holds a pass-code screen's button, custom pass-code input, icon and title text under a
 * LinearLayout root. The constructor assigns the five final fields, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.customview.MNCBankPassCodeEditText;

public final class PassCodeBinding2 implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final MNCBankPassCodeEditText passCodeInput;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView titleText;

    /**
     * btnSubmit is kept as button, edtDeviceBindingPassCode as passCodeInput and imgIcon as icon.
     * titleText is fed from tvTitle, not from the tvHint argument placed before it.
     */
    public PassCodeBinding2(
            @NonNull LinearLayout rootView, @NonNull Button btnSubmit,
            @NonNull MNCBankPassCodeEditText edtDeviceBindingPassCode, @NonNull AppCompatImageView imgIcon,
            @NonNull TextView tvHint, @NonNull TextView tvTitle,
            @NonNull TextView tvDescription, @NonNull TextView tvNote) {
        this.rootView = rootView;
        this.button = btnSubmit;
        this.passCodeInput = edtDeviceBindingPassCode;
        this.icon = imgIcon;
        this.titleText = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
