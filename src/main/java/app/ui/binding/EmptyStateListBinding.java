/*
 * Holds a list screen's parts under a LinearLayout root: a custom empty-state view, a vertical
 * list and a LinearLayout section. The constructor fills the final fields once, and getRoot
 * returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.elvera.mbanking.customview.MNCBankEmptyStateView;
import com.elvera.mbanking.customview.VerticalRecyclerView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EmptyStateListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MNCBankEmptyStateView emptyState;

    @NonNull
    public final LinearLayout section;

    @NonNull
    public final VerticalRecyclerView list;

    /**
     * tvIsEmpty becomes emptyState, llLoadMore becomes section and vrInterest becomes list. The
     * names change between parameter and field.
     */
    public EmptyStateListBinding(
            @NonNull LinearLayout rootView, @NonNull View includeAddInterest,
            @NonNull LinearLayout llLoadMore, @NonNull MNCBankEmptyStateView tvIsEmpty,
            @NonNull VerticalRecyclerView vrInterest) {
        this.rootView = rootView;
        this.emptyState = tvIsEmpty;
        this.section = llLoadMore;
        this.list = vrInterest;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
