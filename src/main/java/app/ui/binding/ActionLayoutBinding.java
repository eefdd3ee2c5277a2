/*
 * Gives typed access to a layout rooted in a RelativeLayout, with a scroll area, five sections and
 * one action button. The constructor keeps the root and the button in public final fields, and
 * getRoot() returns that root so the layout can be attached or shown.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.customview.MNCNewToolbar;

// Layout dengan 5 section, ScrollView dan tombol aksi
public final class ActionLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final Button actionButton; // Tombol aksi utama

    public ActionLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button actionButton,
            @NonNull LinearLayout firstSectionLayout, @NonNull LinearLayout secondSectionLayout,
            @NonNull LinearLayout thirdSectionLayout, @NonNull LinearLayout fourthSectionLayout,
            @NonNull LinearLayout fifthSectionLayout, @NonNull ScrollView scrollContainer,
            @NonNull MNCNewToolbar toolbar) {
        this.root = rootView;
        this.actionButton = actionButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }
}
