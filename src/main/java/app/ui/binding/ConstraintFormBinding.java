/*
 * Holds a button, a ConstraintLayout with an image, an inner LinearLayout, and unlock title and
 * information texts under a LinearLayout root. The constructor sets every field once, and getRoot
 * returns rootView for the host to attach.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class ConstraintFormBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button buttonAppLocked;

    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * Typed as AppCompatImageView, which is a subclass of ImageView, so the field can also be
     * assigned to an ImageView variable.
     */
    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView tvUnlockInformation;

    @NonNull
    public final TextView tvUnlockTitle;

    /**
     * Ten positional arguments. rootView and linearLayout are both LinearLayouts, so swapping them
     * changes what getRoot() returns. The four TextViews must arrive in the listed order, since only the
     * last two become fields.
     */
    public ConstraintFormBinding(@NonNull LinearLayout rootView,
            @NonNull Button buttonAppLocked, @NonNull ConstraintLayout constraintLayout,
            @NonNull Guideline guideline, @NonNull AppCompatImageView imageView,
            @NonNull LinearLayout linearLayout, @NonNull TextView textView,
            @NonNull TextView textView1, @NonNull TextView tvUnlockInformation,
            @NonNull TextView tvUnlockTitle) {
        // Each final field must be assigned exactly once in this constructor. Removing an
        // assignment fails to compile, which keeps every field non-null whenever the arguments are
        // non-null.
        this.rootView = rootView;
        this.buttonAppLocked = buttonAppLocked;
        this.constraintLayout = constraintLayout;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.tvUnlockInformation = tvUnlockInformation;
        this.tvUnlockTitle = tvUnlockTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
