package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * contentContainer and rootView are both LinearLayout but come from separate arguments. They are
 * not assumed to be the same view.
 */
public final class InfoItemBinding implements ViewBinding {
    public final LinearLayout contentContainer;
    public final ImageView iconImage;
    public final LinearLayout rootView;
    public final TextView subtitleText;
    public final TextView titleText;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The title comes from text_view and the subtitle from textView4. Both are TextView, so
     * swapping them compiles silently.
     */
    public InfoItemBinding(LinearLayout rootView2, LinearLayout layour_content, ImageView icon, RelativeLayout relativeLayout, TextView text_view, TextView textView4) {
        this.rootView = rootView2;
        this.contentContainer = layour_content;
        this.iconImage = icon;
        this.titleText = text_view;
        this.subtitleText = textView4;
    }
}
