/*
 * Holds a LinearLayout root with back and next buttons; the constructor stores each one, and
 * getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public final class TwoButtonBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;

    public final Button btnBack;

    public final Button btnNext;

    /**
     * btnBack comes before btnNext, and both are Button, so reversing them compiles and swaps the
     * two actions.
     */
    public TwoButtonBinding(LinearLayout rootView, Button btnBack,
            Button btnNext) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnNext = btnNext;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
