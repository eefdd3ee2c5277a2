/*
 * Gives typed access to a form layout with a toolbar, two text inputs, two labels and a button.
 * The constructor stores these views in final fields by argument position, and getRoot() returns
 * the LinearLayout root so the form can be attached as a single view.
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
 * Layout binding for edit form with two inputs.
 */
public final class EditFormBinding6 implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button button;
    @NonNull
    public final MncBankEditText editFirst;
    @NonNull
    public final MncBankEditText editSecond;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final MNCBankToolbar toolbar;
    @NonNull
    public final TextView textTwo;

    /**
     * editFirst takes editAmount and editSecond takes editNote, while textOne and textTwo take
     * labelTopLeft and labelBottomLeft, the last two TextView arguments; button and toolbar keep
     * their argument names.
     */
    public EditFormBinding6(@NonNull LinearLayout root,
                            @NonNull Button button,
                            @NonNull MncBankEditText editAmount,
                            @NonNull MncBankEditText editNote,
                            @NonNull TextView labelTop,
                            @NonNull MNCBankToolbar toolbar,
                            @NonNull TextView textTopRight,
                            @NonNull TextView textSubRight,
                            @NonNull TextView labelLeft,
                            @NonNull TextView labelTopLeft,
                            @NonNull TextView labelBottomLeft) {
        this.root = root;
        this.button = button;
        this.editFirst = editAmount;
        this.editSecond = editNote;
        this.toolbar = toolbar;
        this.textOne = labelTopLeft;
        this.textTwo = labelBottomLeft;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
