/*
 * Holds a button, four MncBankEditText inputs and two labels of a form under a LinearLayout root.
 * The constructor sets each field once, and getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elvera.mbanking.customview.MncBankEditText;

public final class FormEditTextBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final MncBankEditText editText1;

    @NonNull
    public final MncBankEditText editText2;

    @NonNull
    public final MncBankEditText editText3;

    @NonNull
    public final MncBankEditText editText4;

    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label2;

    /**
     * Nine positional arguments. The four inputs and the three labels each form a run of the same
     * type, so a swap inside a run compiles. Of the labels, only label1 and label2 are stored.
     */
    public FormEditTextBinding(@NonNull LinearLayout rootView, @NonNull Button button,
            @NonNull MncBankEditText editText1, @NonNull MncBankEditText editText2,
            @NonNull MncBankEditText editText3, @NonNull MncBankEditText editText4,
            @NonNull TextView label1, @NonNull TextView label2, @NonNull TextView label3) {
        this.rootView = rootView;
        this.button = button;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.editText4 = editText4;
        this.label1 = label1;
        this.label2 = label2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
