/*
 * Binds a verification screen made of a code input, a submit button, a resend area and step,
 * countdown and phone text views. inflate() builds the layout and checks each required child id in
 * order, throwing on the first one that is missing. Otherwise it passes the views it found to the
 * constructor, which keeps them in final fields. getRoot() returns the RelativeLayout at the top
 * of the inflated layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.OTPViewOld;

/**
 * Layout binding for OTP verification screen.
 */
public final class OtpVerifyBinding2 implements androidx.viewbinding.ViewBinding {
    @NonNull 
    public final RelativeLayout root;

    @NonNull 
    public final LinearLayout linearResend;
    @NonNull 
    public final TextView textResend;
    @NonNull 
    public final Button buttonSubmit;
    @NonNull 
    public final TextView textPhone;
    @NonNull 
    public final OTPViewOld otpView;
    @NonNull 
    public final TextView textStep;
    @NonNull 
    public final TextView textCountdown;

    /**
     * Arguments map one-to-one onto fields in the order inflate() finds them: buttonSubmit takes
     * btnSubmit, textStep takes tvStep, textCountdown takes txtCountDown, textResend takes
     * txtReSend and textPhone takes txtTelp.
     */
    public OtpVerifyBinding2(@NonNull RelativeLayout root,
                              @NonNull Button btnSubmit,
                              @NonNull LinearLayout linearResend,
                              @NonNull OTPViewOld otpView,
                              @NonNull TextView tvStep,
                              @NonNull TextView txtCountDown,
                              @NonNull TextView txtReSend,
                              @NonNull TextView txtTelp) {
        this.root = root;
        this.buttonSubmit = btnSubmit;
        this.linearResend = linearResend;
        this.otpView = otpView;
        this.textStep = tvStep;
        this.textCountdown = txtCountDown;
        this.textResend = txtReSend;
        this.textPhone = txtTelp;
    }

    @Override
    @NonNull 
    public View getRoot() { 
        return root; 
    }

    @NonNull 
    public static OtpVerifyBinding2 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate() return the inflated view itself, which the RelativeLayout
        // cast at the end relies on; parent only supplies the layout params here.
        View view = inflater.inflate(R.layout.fragment_otp_verifiation, parent, false);
        // Because the view is added before the child checks, a later missing-view exception leaves
        // it inside parent.
        if (attachToParent) parent.addView(view);
        int id = R.id.btnSubmit;
        Button btnSubmit = view.findViewById(id);
        if (btnSubmit == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = R.id.linearResend;
        LinearLayout linearResend = view.findViewById(id);
        if (linearResend == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        // The code input is looked up under otp_view_sms, so renaming that id in the layout makes
        // binding fail at runtime with a NullPointerException.
        id = R.id.otp_view_sms;
        OTPViewOld otpView = view.findViewById(id);
        if (otpView == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = R.id.tv_step;
        TextView tvStep = view.findViewById(id);
        if (tvStep == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = R.id.txtCountDown;
        TextView txtCountDown = view.findViewById(id);
        if (txtCountDown == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = R.id.txtReSend;
        TextView txtReSend = view.findViewById(id);
        if (txtReSend == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = R.id.txtTelp;
        TextView txtTelp = view.findViewById(id);
        if (txtTelp == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        // Throws ClassCastException if the layout's top view is not a RelativeLayout.
        return new OtpVerifyBinding2((RelativeLayout) view, btnSubmit, linearResend, otpView, tvStep, txtCountDown, txtReSend, txtTelp);
    }
}
