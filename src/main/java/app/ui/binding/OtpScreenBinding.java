/*
 * Holds the views of a screen laid out inside a ScrollView: a code input of type OTPView, a
 * button, and text views kept as textTimer, textResend and textPhone, each stored by position in
 * the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elvera.mbanking.customview.OTPView;

/**
 * Layout binding for OTP screen.
 */
public final class OtpScreenBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The root is a ScrollView, so getRoot() returns the scroll container rather than anything inside
     * it.
     */
    @NonNull
    public final ScrollView root;

    @NonNull
    public final Button button;
    @NonNull
    public final TextView textResend;
    @NonNull
    public final TextView textPhone;
    /**
     * otpView is the only input field in this binding.
     */
    @NonNull
    public final OTPView otpView;
    @NonNull
    public final TextView textTimer;

    /**
     * textTimer, otpView and button keep their argument names, while textResend takes textRight
     * and textPhone takes textTopRight, the last argument.
     */
    public OtpScreenBinding(@NonNull ScrollView root,
                            @NonNull Button button,
                            @NonNull LinearLayout container,
                            @NonNull OTPView otpView,
                            @NonNull TextView labelTop,
                            @NonNull TextView textTimer,
                            @NonNull TextView textRight,
                            @NonNull TextView textLeft,
                            @NonNull TextView textLeftSmall,
                            @NonNull TextView textTopRight) {
        this.root = root;
        this.button = button;
        this.otpView = otpView;
        this.textTimer = textTimer;
        this.textResend = textRight;
        this.textPhone = textTopRight;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
