package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TwoTextRowBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;

    public final TextView tvTitle;

    public final TextView textRight;

    /**
     * rootView and llRow are both LinearLayout. Only the first becomes rootView, which getRoot()
     * returns.
     */
    public TwoTextRowBinding(LinearLayout rootView, LinearLayout llRow,
            TextView tvTitle, TextView textRight) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.textRight = textRight;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
