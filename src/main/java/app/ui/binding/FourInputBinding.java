/*
 * Holds one button and four MNCNewEditText inputs under a LinearLayout root. The constructor sets
 * each field once, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.elvera.mbanking.customview.MNCNewEditText;

public final class FourInputBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final MNCNewEditText editText10;

    @NonNull
    public final MNCNewEditText editText2;

    @NonNull
    public final MNCNewEditText editText3;

    @NonNull
    public final MNCNewEditText editText4;

    /**
     * All four inputs share a type and are matched by position, so editText10 is simply the first
     * input argument, ahead of editText2, editText3 and editText4.
     */
    public FourInputBinding(@NonNull LinearLayout rootView, @NonNull Button button,
            @NonNull MNCNewEditText editText10, @NonNull MNCNewEditText editText2,
            @NonNull MNCNewEditText editText3, @NonNull MNCNewEditText editText4) {
        this.rootView = rootView;
        this.button = button;
        this.editText10 = editText10;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.editText4 = editText4;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
