/*
 * Holds a LinearLayout root, an MNCNewToolbar and a RecyclerView of services. The constructor
 * stores all three as given, and getRoot returns the root so the whole screen attaches as one
 * view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.elvera.mbanking.customview.MNCNewToolbar;

public final class ToolbarListBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;

    public final MNCNewToolbar toolbar;

    public final RecyclerView rvServices;

    public ToolbarListBinding(LinearLayout rootView, MNCNewToolbar toolbar,
            RecyclerView rvServices) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.rvServices = rvServices;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
