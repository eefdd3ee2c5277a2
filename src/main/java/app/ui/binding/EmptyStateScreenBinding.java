/*
 * Holds references to the views of a screen built on a relative-layout root that contains an
 * empty-state widget, an image, three relative layouts and two text views. A caller builds the
 * views first and passes them to the constructor, which copies a subset into public final fields;
 * getRoot then returns the outer relative layout. The fields are set once in the constructor, so a
 * caller can keep using them for the life of the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvera.mbanking.customview.MNCNewEmptyState;
import com.elvera.mbanking.customview.MNCNewToolbar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EmptyStateScreenBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final MNCNewEmptyState emptyState;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final RelativeLayout firstRelativeLayout;

    @NonNull
    public final RelativeLayout secondRelativeLayout;

    @NonNull
    public final RelativeLayout thirdRelativeLayout;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView secondTextView;

    /**
     * The constructor takes eighteen views, many of the same type, so arguments are matched by
     * position only. For example, the TextView in the seventeenth slot becomes textView and the
     * one in the eighteenth becomes secondTextView, and swapping them compiles but crosses the
     * two.
     */
    public EmptyStateScreenBinding(@NonNull RelativeLayout rootView,
                                   @NonNull TextView titleTv, @NonNull TextView emptyTitleTv, @NonNull TextView emptyDescTv,
                                   @NonNull AppCompatImageView emptyIconImg, @NonNull ConstraintLayout constraintLayout,
                                   @NonNull MNCNewEmptyState emptyState, @NonNull AppCompatImageView imageView,
                                   @NonNull AppCompatImageView tips1Img, @NonNull RelativeLayout firstRelativeLayout,
                                   @NonNull RelativeLayout secondRelativeLayout,
                                   @NonNull RelativeLayout thirdRelativeLayout, @NonNull TextView extraTextView,
                                   @NonNull TextView desc1Tv,
                                   @NonNull TextView desc2Tv, @NonNull MNCNewToolbar toolbar,
                                   @NonNull TextView textView, @NonNull TextView secondTextView) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.emptyState = emptyState;
        this.imageView = imageView;
        this.firstRelativeLayout = firstRelativeLayout;
        this.secondRelativeLayout = secondRelativeLayout;
        this.thirdRelativeLayout = thirdRelativeLayout;
        this.textView = textView;
        this.secondTextView = secondTextView;
    }

    /**
     * Returns the relative layout passed first to the constructor, the outermost view of this
     * binding.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
