/*
 * Keeps a custom toolbar and a primary and a secondary button under a root LinearLayout. The
 * references are set at construction, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.customview.MNCNewToolbar;

public final class ToolbarButtonsBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final MNCNewToolbar toolbar;

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * The two buttons are matched by position. The bottom and top LinearLayouts are accepted but
     * not stored.
     */
    public ToolbarButtonsBinding(LinearLayout rootLayout, Button primaryButton, Button secondaryButton,
            LinearLayout bottomLayout, LinearLayout topLayout, MNCNewToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.toolbar = toolbar;
    }
}
