/*
 * Holds a LinearLayout root and a RelativeLayout header from an image-and-text layout. Only
 * rootView and llHeader are exposed as fields, and getRoot returns rootView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ImageTextBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;

    public final RelativeLayout llHeader;

    public ImageTextBinding(LinearLayout rootView, RelativeLayout llHeader,
            LinearLayout llTitle, ImageView headerImage,
            LinearLayout imageText, TextView tvContent,
            TextView tvSubTitle, TextView tvTime) {
        this.rootView = rootView;
        this.llHeader = llHeader;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
