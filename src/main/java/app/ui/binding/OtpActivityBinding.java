/*
 * Builds and holds the views of the OTP screen. inflate creates R.layout.activity_otp, finds each
 * required child by ID in a set order, and only then calls the constructor. The constructor keeps
 * the submit button, back image, resend row, OTPView and three text views as final fields. If any
 * child is absent, the first absent one is reported by resource name in a NullPointerException. A
 * layout edit that drops or renames one of these IDs therefore fails as soon as the screen is
 * built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.OTPView;

public final class OtpActivityBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    /**
     * The field is named btnSubmit, unlike the constructor's submitButton argument, and code
     * reading it must use this name.
     */
    public final Button btnSubmit;
    public final AppCompatImageView backImage;
    public final LinearLayout resendLayout;
    public final OTPView otpView;
    public final TextView countDownText;
    public final TextView resendText;
    public final TextView phoneText;

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Takes twelve views in the order inflate finds them. The close image and the title, hint and
     * verify texts must exist for binding to succeed, but they are not stored as fields.
     */
    public OtpActivityBinding(LinearLayout rootLayout, Button submitButton, AppCompatImageView backImage, ImageView closeImage,
            LinearLayout resendLayout, OTPView otpView, TextView titleText, TextView countDownText, TextView hintText, TextView resendText,
            TextView phoneText, TextView verifyText) {
        this.rootLayout = rootLayout;
        this.btnSubmit = submitButton;
        this.backImage = backImage;
        this.resendLayout = resendLayout;
        this.otpView = otpView;
        this.countDownText = countDownText;
        this.resendText = resendText;
        this.phoneText = phoneText;
    }

    public static OtpActivityBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, inflate returns the inflated root itself,
        // detached, so the caller must add it to a window, for example with setContentView.
        // Without a parent, layout_ attributes on the root element are not turned into layout
        // params.
        View rootView = inflater.inflate(R.layout.activity_otp, null, false);
        // id is reassigned before each lookup, so when a check fails it still names the view that
        // could not be found.
        int id;
        id = R.id.btnSubmit;
        Button submitButton = rootView.findViewById(R.id.btnSubmit);
        if (submitButton != null) {
            id = R.id.imgBack;
            AppCompatImageView backImage = rootView.findViewById(R.id.imgBack);
            if (backImage != null) {
                id = R.id.imgClose;
                ImageView closeImage = rootView.findViewById(R.id.imgClose);
                if (closeImage != null) {
                    id = R.id.linearResend;
                    LinearLayout resendLayout = rootView.findViewById(R.id.linearResend);
                    if (resendLayout != null) {
                        id = R.id.otp_view_sms;
                        OTPView otpView = rootView.findViewById(R.id.otp_view_sms);
                        if (otpView != null) {
                            id = R.id.tdkdptotp;
                            TextView titleText = rootView.findViewById(R.id.tdkdptotp);
                            if (titleText != null) {
                                id = R.id.txtCountDown;
                                TextView countDownText = rootView.findViewById(R.id.txtCountDown);
                                if (countDownText != null) {
                                    id = R.id.txtMasukanotp;
                                    TextView hintText = rootView.findViewById(R.id.txtMasukanotp);
                                    if (hintText != null) {
                                        id = R.id.txtReSend;
                                        TextView resendText = rootView.findViewById(R.id.txtReSend);
                                        if (resendText != null) {
                                            id = R.id.txtTelp;
                                            TextView phoneText = rootView.findViewById(R.id.txtTelp);
                                            if (phoneText != null) {
                                                id = R.id.verifikasi;
                                                TextView verifyText = rootView.findViewById(R.id.verifikasi);
                                                if (verifyText != null) {
                                                    // The root is cast only after all eleven children
                                                    // are found. If the layout's top element is not a
                                                    // LinearLayout, this throws ClassCastException here
                                                    // rather than the missing-view error.
                                                    return new OtpActivityBinding((LinearLayout) rootView, submitButton, backImage, closeImage,
                                                            resendLayout, otpView, titleText, countDownText, hintText, resendText, phoneText,
                                                            verifyText);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every lookup succeeds up to txtReSend and txtTelp is absent, id is
        // R.id.txtTelp, so the message ends with that entry's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
