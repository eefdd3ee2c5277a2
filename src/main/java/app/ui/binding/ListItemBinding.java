package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ListItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout innerLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView tvValidity;

    /** The title (textView27); DepositDueDateSheet sets it. */
    @NonNull
    public final TextView textView;

    /**
     * rootView, innerLayout and outerLayout are all LinearLayouts, in that order. Swapping the
     * first two compiles and changes what getRoot() returns.
     */
    public ListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout innerLayout,
            @NonNull LinearLayout outerLayout, @NonNull ImageView imageView,
            @NonNull RelativeLayout layout, @NonNull TextView textView27,
            @NonNull TextView tvValidity) {
        this.rootView = rootView;
        this.innerLayout = innerLayout;
        this.imageView = imageView;
        this.tvValidity = tvValidity;
        this.textView = textView27;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
