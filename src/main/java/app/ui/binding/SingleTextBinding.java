/*
 * Holds a LinearLayout root with one result TextView; the constructor stores both, and getRoot
 * returns the root for attaching.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class SingleTextBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;

    public final TextView tvResult;

    public SingleTextBinding(LinearLayout rootView, TextView tvResult) {
        this.rootView = rootView;
        this.tvResult = tvResult;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
