/*
 * Holds the views of a registration form: a code label, a toolbar, four MncBankEditText inputs, a
 * label and a button, all under a LinearLayout root. The constructor takes thirteen views by
 * position and keeps nine of them as final fields. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elvera.mbanking.customview.MNCBankToolbar;
import com.elvera.mbanking.customview.MncBankEditText;

public final class RegistrationFormBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView code;

    @NonNull
    public final MncBankEditText editText1;

    @NonNull
    public final MNCBankToolbar toolbar;

    @NonNull
    public final MncBankEditText editText10;

    @NonNull
    public final MncBankEditText editText2;

    @NonNull
    public final MncBankEditText editText3;

    @NonNull
    public final TextView label;

    @NonNull
    public final Button button;

    /**
     * button2 is a TextView, while button is the Button and comes last. Six TextViews and four
     * inputs are interleaved, so a misplaced argument of the same type compiles.
     */
    public RegistrationFormBinding(@NonNull LinearLayout rootView, @NonNull TextView code,
            @NonNull TextView button2, @NonNull MncBankEditText editText1,
            @NonNull MNCBankToolbar toolbar, @NonNull TextView label0,
            @NonNull TextView labelCvv, @NonNull MncBankEditText editText10,
            @NonNull MncBankEditText editText2, @NonNull MncBankEditText editText3,
            @NonNull TextView label, @NonNull TextView textView7, @NonNull Button button) {
        this.rootView = rootView;
        this.code = code;
        this.editText1 = editText1;
        this.toolbar = toolbar;
        this.editText10 = editText10;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.label = label;
        this.button = button;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
