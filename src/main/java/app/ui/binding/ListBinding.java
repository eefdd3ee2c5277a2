/*
 * Pairs a root LinearLayout with a RecyclerView, both set at construction. Callers attach an
 * adapter through recyclerView and display the layout through getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final RecyclerView recyclerView;

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public ListBinding(LinearLayout rootLayout, RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }
}
