/*
 * Wraps a LinearLayout root and the RecyclerView inside it; the constructor stores both, and
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;

    public final RecyclerView tlbService;

    public RecyclerBinding(LinearLayout rootView, RecyclerView tlbService) {
        this.rootView = rootView;
        this.tlbService = tlbService;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
