/*
 * Exposes a form screen on a linear-layout root with a button, a text view, a custom edit text, an
 * image and a second text view. Views arrive by constructor position and are stored in public
 * final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.elvera.mbanking.customview.MNCNewEditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearButtonFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView textView;

    @NonNull
    public final MNCNewEditText editText;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final TextView secondTextView;

    /**
     * Of the three TextView arguments, the third parameter becomes textView and the seventh
     * becomes secondTextView, with myTelcoTv between them having no field, so a caller must keep
     * that order when building the binding.
     */
    public LinearButtonFormBinding(@NonNull LinearLayout rootView, @NonNull Button button,
                                   @NonNull TextView textView, @NonNull MNCNewEditText editText, @NonNull AppCompatImageView imageView,
                                   @NonNull TextView myTelcoTv, @NonNull TextView secondTextView) {
        this.rootView = rootView;
        this.button = button;
        this.textView = textView;
        this.editText = editText;
        this.imageView = imageView;
        this.secondTextView = secondTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
