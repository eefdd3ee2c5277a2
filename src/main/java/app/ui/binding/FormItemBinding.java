/*
 * Bundles a form item's views under a LinearLayout root: a submit button, a custom input field, an
 * icon, an image and a text view. Each field is final and assigned once in the constructor, and
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.elvera.mbanking.customview.MNCNewEditText;
import androidx.viewbinding.ViewBinding;

public final class FormItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final MNCNewEditText input;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView textView;

    /**
     * The mapping is by position: btnSubmit goes to button, edtAnything to input, imgIcon to icon,
     * ivRedactable to image, and textView receives tvPrefixLabel, not tvTextLabelForm.
     */
    public FormItemBinding(
            @NonNull LinearLayout rootView, @NonNull TextView tvTextLabelForm,
            @NonNull Button btnSubmit, @NonNull MNCNewEditText edtAnything,
            @NonNull AppCompatImageView imgIcon, @NonNull ImageView ivRedactable,
            @NonNull TextView tvPrefixLabel, @NonNull TextView tvTextError) {
        this.rootView = rootView;
        this.button = btnSubmit;
        this.input = edtAnything;
        this.icon = imgIcon;
        this.image = ivRedactable;
        this.textView = tvPrefixLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
