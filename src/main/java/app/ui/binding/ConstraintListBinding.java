/*
 * Exposes a screen built around a RecyclerView in a RelativeLayout content area with one action
 * button, so callers can attach an adapter and click handling. The constructor sets the references
 * once, and getRoot returns the root ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ConstraintListBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final Button actionButton;
    public final RelativeLayout contentLayout;
    public final RecyclerView listView;

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * listView comes from the seventh argument, after two LinearLayouts. Callers must keep this
     * order, because only the compiler's type check guards it.
     */
    public ConstraintListBinding(ConstraintLayout rootLayout, Button actionButton,
            ImageView imageView, RelativeLayout contentLayout, LinearLayout linearLayout,
            LinearLayout linearLayout2, RecyclerView listView, TextView textView) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.listView = listView;
    }
}
