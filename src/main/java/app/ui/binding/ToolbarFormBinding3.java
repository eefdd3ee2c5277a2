/*
 * Keeps a toolbar, an edit field and a button from a form layout in final fields, with the
 * LinearLayout root returned by getRoot().
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elvera.mbanking.customview.MNCBankToolbar;
import com.elvera.mbanking.customview.MncBankEditText;

/**
 * Layout binding for toolbar form.
 */
public final class ToolbarFormBinding3 implements androidx.viewbinding.ViewBinding {
    /**
     * Root is the LinearLayout returned by getRoot().
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button button;
    /**
     * toolbar and editText use the app's own view types, so their behaviour is defined in those
     * classes, not here.
     */
    @NonNull
    public final MNCBankToolbar toolbar;
    @NonNull
    public final MncBankEditText editText;

    /**
     * editText takes editRight, the fifth argument, and button takes buttonBottom, the last one,
     * while toolbar keeps its argument name.
     */
    public ToolbarFormBinding3(@NonNull LinearLayout root,
                               @NonNull MNCBankToolbar toolbar,
                               @NonNull TextView labelLeft,
                               @NonNull TextView labelLeftSmall,
                               @NonNull MncBankEditText editRight,
                               @NonNull Button buttonBottom) {
        this.root = root;
        this.toolbar = toolbar;
        this.editText = editRight;
        this.button = buttonBottom;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
