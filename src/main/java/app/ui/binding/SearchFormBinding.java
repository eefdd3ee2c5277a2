/*
 * Holds a button, an MNCNewEditText input and an icon of a search form under a LinearLayout root.
 * The constructor sets them once, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.elvera.mbanking.customview.MNCNewEditText;

public final class SearchFormBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final MNCNewEditText editText1;

    @NonNull
    public final AppCompatImageView icon;

    /**
     * rootView and linearLayout are both LinearLayouts. Passing them swapped compiles and makes
     * getRoot() return the inner container.
     */
    public SearchFormBinding(@NonNull LinearLayout rootView, @NonNull Button button,
            @NonNull MNCNewEditText editText1, @NonNull AppCompatImageView icon,
            @NonNull LinearLayout linearLayout, @NonNull TextView textView27,
            @NonNull TextView tvCallCustomerCare) {
        // textView27 and tvCallCustomerCare are adjacent TextViews with no fields, so their text
        // is reached only through the view tree under getRoot.
        this.rootView = rootView;
        this.button = button;
        this.editText1 = editText1;
        this.icon = icon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
