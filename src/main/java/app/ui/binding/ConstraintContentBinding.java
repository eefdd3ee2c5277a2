package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Layout binding for constraint layout with title.
 */
public final class ConstraintContentBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout layoutContent;
    @NonNull
    public final TextView textTitle;

    /**
     * root and innerLayout are both ConstraintLayout and are told apart only by position. getRoot()
     * returns the first.
     */
    public ConstraintContentBinding(@NonNull ConstraintLayout root,
                                    @NonNull ConstraintLayout innerLayout,
                                    @NonNull TextView mainTitle) {
        this.root = root;
        this.layoutContent = innerLayout;
        this.textTitle = mainTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
