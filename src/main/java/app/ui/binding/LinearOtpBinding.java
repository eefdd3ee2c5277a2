/*
 * Binds a linear-layout screen, exposing a button, the OTPView, a custom toolbar and three text
 * views alongside the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvera.mbanking.customview.MNCNewToolbar;
import com.elvera.mbanking.customview.OTPView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearOtpBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final OTPView otpView;

    @NonNull
    public final MNCNewToolbar toolbar;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    /**
     * Text views are mapped by position and not by name: textView goes to textView, descTv to
     * secondTextView, and the last argument, named secondTextView, to thirdTextView. A caller
     * building this must follow the parameter list rather than the field names.
     */
    public LinearOtpBinding(@NonNull LinearLayout rootView, @NonNull Button button,
                            @NonNull LinearLayout descLl, @NonNull OTPView otpView, @NonNull TextView phoneNumberTv,
                            @NonNull MNCNewToolbar toolbar, @NonNull TextView textView,
                            @NonNull TextView descTv, @NonNull TextView phoneTv, @NonNull TextView timerTv,
                            @NonNull TextView secondTextView) {
        this.rootView = rootView;
        this.button = button;
        this.otpView = otpView;
        this.toolbar = toolbar;
        this.textView = textView;
        this.secondTextView = descTv;
        this.thirdTextView = secondTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
