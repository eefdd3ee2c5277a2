/*
 * Wraps a ConstraintLayout root and exposes one submit button as its only other field. getRoot
 * returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvera.mbanking.customview.MNCNewToolbar;
import androidx.viewbinding.ViewBinding;

public final class ToolbarFormBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Set from the btnSubmit argument. Many constructor arguments are views of similar types, so
     * btnSubmit has to be the second argument after the root.
     */
    @NonNull
    public final Button button;

    public ToolbarFormBinding(
            @NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
            @NonNull AppCompatImageView imgHeaderBackground, @NonNull AppCompatImageView imgProfile,
            @NonNull AppCompatImageView imgScoreNote, @NonNull AppCompatImageView imgScoreNote1,
            @NonNull AppCompatImageView imgScoreNote2, @NonNull MNCNewToolbar mmnToolbar,
            @NonNull TextView tvHint, @NonNull TextView tvHintItem1,
            @NonNull TextView tvJuni, @NonNull TextView tvJuniEvc,
            @NonNull TextView tvJuniEvcDigits, @NonNull TextView tvJuniName,
            @NonNull TextView tvJuniScore, @NonNull TextView tvPointMax,
            @NonNull TextView tvScoreNote, @NonNull TextView tvScoreNote1,
            @NonNull TextView tvScoreNote2, @NonNull TextView tvUser) {
        this.rootView = rootView;
        this.button = btnSubmit;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
