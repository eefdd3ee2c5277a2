/*
 * Gives access to a code-entry form under a LinearLayout root: a button, an icon, an OTPView and
 * three text views. The constructor sets each final field once, and getRoot returns the root for
 * display.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.elvera.mbanking.customview.OTPView;
import androidx.viewbinding.ViewBinding;

public final class OtpFormBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final OTPView otpView;

    @NonNull
    public final TextView thirdText;

    /**
     * button, icon and otpView keep their parameter names. tvTextLabelForm becomes firstText,
     * tvTextError becomes secondText and tvTextWarning becomes thirdText, so error text is written
     * through secondText.
     */
    public OtpFormBinding(
            @NonNull LinearLayout rootView, @NonNull Button button,
            @NonNull AppCompatImageView icon, @NonNull LinearLayout groupOptForm,
            @NonNull OTPView otpView, @NonNull TextView tvFormGroupTitle,
            @NonNull TextView tvMandatory, @NonNull TextView tvTextLabelForm,
            @NonNull TextView tvTextInfo, @NonNull TextView tvTextError,
            @NonNull TextView tvTextWarning, @NonNull TextView tvTimer) {
        this.rootView = rootView;
        this.button = button;
        this.icon = icon;
        this.otpView = otpView;
        this.firstText = tvTextLabelForm;
        this.secondText = tvTextError;
        this.thirdText = tvTextWarning;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
