/*
 * Holds a toolbar, a RelativeLayout and an error title text under a LinearLayout root. The
 * constructor sets these once, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;

import com.elvera.mbanking.customview.MNCNewToolbar;

public final class RelativeToolbarBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final MNCNewToolbar toolbar;

    @NonNull
    public final TextView tvSndetailToDetailTransactionErrTitle;

    /**
     * Seven positional arguments. The Guideline and the two AppCompatImageViews come right after
     * the root and get no fields, and because the two image views share a type, their order is not
     * checked.
     */
    public RelativeToolbarBinding(@NonNull LinearLayout rootView, @NonNull Guideline guideline,
            @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView imageView0,
            @NonNull RelativeLayout relativeLayout, @NonNull MNCNewToolbar toolbar,
            @NonNull TextView tvSndetailToDetailTransactionErrTitle) {
        this.rootView = rootView;
        this.relativeLayout = relativeLayout;
        this.toolbar = toolbar;
        this.tvSndetailToDetailTransactionErrTitle = tvSndetailToDetailTransactionErrTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
