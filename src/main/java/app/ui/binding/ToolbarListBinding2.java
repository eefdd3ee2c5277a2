/*
 * Exposes a list screen with a custom toolbar and a RecyclerView inside a content LinearLayout, so
 * callers can set the adapter and the toolbar through fields set at construction. getRoot returns
 * the root LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.customview.MNCNewToolbar;

public final class ToolbarListBinding2 implements ViewBinding {
    public final LinearLayout rootLayout;
    public final LinearLayout contentLayout;
    public final RecyclerView recyclerView;
    public final MNCNewToolbar toolbar;

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * contentLayout is the third argument and shares the LinearLayout type with the root in first
     * place. The image and both TextViews are not stored.
     */
    public ToolbarListBinding2(LinearLayout rootLayout, AppCompatImageView appCompatImageView,
            LinearLayout contentLayout, RecyclerView recyclerView, MNCNewToolbar toolbar, TextView titleText, TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
