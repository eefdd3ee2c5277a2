package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvera.mbanking.customview.MNCNewToolbar;

/**
 * Layout binding for list screen with toolbar.
 */
public final class ListToolbarBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView list;
    @NonNull
    public final MNCNewToolbar toolbar;

    /**
     * list is filled from innerList. The root set here is what getRoot() returns, and it never changes.
     */
    public ListToolbarBinding(@NonNull LinearLayout root, @NonNull RecyclerView innerList, @NonNull MNCNewToolbar toolbar) {
        this.root = root;
        this.list = innerList;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
