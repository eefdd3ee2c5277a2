/*
 * Keeps two buttons, a toolbar, and the buddy title and first label texts of a detail screen under
 * a LinearLayout root. The constructor sets all of them once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elvera.mbanking.customview.MNCNewToolbar;

public final class DetailButtonsBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final Button button2;

    @NonNull
    public final MNCNewToolbar toolbar;

    @NonNull
    public final TextView tvBuddyTitle;

    @NonNull
    public final TextView tvLabel1;

    /**
     * Arguments are matched by position. button and button2 share a type, as do the four
     * LinearLayouts, so swapped arguments compile and only misbehave on screen.
     */
    public DetailButtonsBinding(@NonNull LinearLayout rootView, @NonNull Button button,
            @NonNull Button button2, @NonNull LinearLayout linearLayout,
            @NonNull LinearLayout linearLayout0, @NonNull LinearLayout linearLayout1,
            @NonNull MNCNewToolbar toolbar, @NonNull TextView tvBuddyTitle,
            @NonNull TextView tvLabel1) {
        this.rootView = rootView;
        this.button = button;
        this.button2 = button2;
        this.toolbar = toolbar;
        this.tvBuddyTitle = tvBuddyTitle;
        this.tvLabel1 = tvLabel1;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
