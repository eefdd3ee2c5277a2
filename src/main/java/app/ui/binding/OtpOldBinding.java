/*
 * Holds the views of an OTP screen laid out in a RelativeLayout: a submit button, back and close
 * images, a resend row, an OTPViewOld input, and countdown, resend and phone texts. All are passed
 * in and set at construction, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import androidx.viewbinding.ViewBinding;
import com.elvera.mbanking.customview.OTPViewOld;

public final class OtpOldBinding implements ViewBinding {
    public final RelativeLayout rootLayout;
    public final Button submitButton;
    public final ImageView backImage;
    public final ImageView closeImage;
    public final LinearLayout resendLayout;
    public final OTPViewOld otpView;
    public final TextView countDownText;
    public final TextView resendText;
    public final TextView phoneText;

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * The back and close ImageViews and the countdown, resend, phone and verify TextViews are
     * matched only by position, so their order decides which view each field gets. The app bar and
     * the verify text are not stored.
     */
    public OtpOldBinding(RelativeLayout rootLayout, AppBarLayout appBarLayout, Button submitButton,
            ImageView backImage, ImageView closeImage, LinearLayout resendLayout, OTPViewOld otpView,
            TextView countDownText, TextView resendText, TextView phoneText, TextView verifyText) {
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.backImage = backImage;
        this.closeImage = closeImage;
        this.resendLayout = resendLayout;
        this.otpView = otpView;
        this.countDownText = countDownText;
        this.resendText = resendText;
        this.phoneText = phoneText;
    }
}
