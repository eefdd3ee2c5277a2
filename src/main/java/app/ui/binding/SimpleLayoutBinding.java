/*
 * Wraps a single LinearLayout with no child views stored, and getRoot returns the layout passed to
 * the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class SimpleLayoutBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public SimpleLayoutBinding(LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }
}
