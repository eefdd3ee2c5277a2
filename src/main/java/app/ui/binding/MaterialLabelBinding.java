/*
 * Keeps a labeled input row under a ConstraintLayout root: an EditText, an icon and a
 * MaterialTextView label. The constructor stores edtInput as input, ivFormIcon as icon and
 * tvFormLabel as label. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;

public final class MaterialLabelBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText input;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final MaterialTextView label;

    public MaterialLabelBinding(
            @NonNull ConstraintLayout rootView, @NonNull EditText edtInput,
            @NonNull ImageView ivFormIcon, @NonNull MaterialTextView tvFormLabel) {
        this.rootView = rootView;
        this.input = edtInput;
        this.icon = ivFormIcon;
        this.label = tvFormLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
