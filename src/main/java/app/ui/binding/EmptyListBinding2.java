/*
 * Binds a scrollable layout that contains a RecyclerView, an empty-state view, a content
 * LinearLayout and a message TextView. Each view is kept in a final public field that is set once
 * in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvera.mbanking.customview.MNCBankEmptyStateView;

/**
 * Layout binding for empty list state.
 */
public final class EmptyListBinding2 implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ScrollView root;

    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final TextView textMessage;
    @NonNull
    public final RecyclerView list;
    /**
     * emptyState and root keep their argument names, while the other three views are renamed as
     * the constructor comment describes.
     */
    @NonNull
    public final MNCBankEmptyStateView emptyState;

    /**
     * list takes the RecyclerView named emptyContainer, layoutContent takes emptyLayout, and
     * textMessage takes emptyHint. The ScrollView root is what getRoot() returns.
     */
    public EmptyListBinding2(@NonNull ScrollView root,
                             @NonNull MNCBankEmptyStateView emptyState,
                             @NonNull RecyclerView emptyContainer,
                             @NonNull LinearLayout emptyLayout,
                             @NonNull TextView emptyHint) {
        this.root = root;
        this.emptyState = emptyState;
        this.list = emptyContainer;
        this.layoutContent = emptyLayout;
        this.textMessage = emptyHint;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
