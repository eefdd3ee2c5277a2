/*
 * Exposes a LinearLayout screen with a toolbar, three section containers and an action button. The
 * constructor stores these in public final fields of the same names, and getRoot() returns the
 * root for attaching the screen.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.customview.MNCNewToolbar;

// Binding class untuk layout dengan toolbar dan 3 section
public final class ToolbarSectionsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button actionButton; // Tombol aksi utama
    @NonNull
    public final LinearLayout sectionOneLayout; // Container section pertama
    @NonNull
    public final LinearLayout sectionTwoLayout; // Container section kedua
    @NonNull
    public final LinearLayout sectionThreeLayout; // Container section ketiga
    @NonNull
    public final MNCNewToolbar toolbar; // Toolbar aplikasi

    /**
     * The three section layouts share the LinearLayout type and bind by position, so
     * sectionOneLayout, sectionTwoLayout and sectionThreeLayout must be passed in that order. The
     * toolbar comes next and the two TextView arguments come last.
     */
    public ToolbarSectionsBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
            @NonNull LinearLayout sectionOneLayout, @NonNull LinearLayout sectionTwoLayout,
            @NonNull LinearLayout sectionThreeLayout, @NonNull MNCNewToolbar toolbar,
            @NonNull TextView sectionOneText, @NonNull TextView sectionTwoText) {
        this.root = rootView;
        this.actionButton = actionButton;
        this.sectionOneLayout = sectionOneLayout;
        this.sectionTwoLayout = sectionTwoLayout;
        this.sectionThreeLayout = sectionThreeLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }
}
