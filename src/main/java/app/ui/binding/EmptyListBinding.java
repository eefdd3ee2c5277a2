/*
 * Wraps a list screen under a ConstraintLayout that has a RecyclerView for items and a custom
 * MNCBankEmptyStateView for the empty case, plus an icon and title and footer texts. The
 * constructor keeps these in public final fields and getRoot() returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.elvera.mbanking.customview.MNCBankEmptyStateView;

public final class EmptyListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView titleText; // Judul section
    @NonNull
    public final MNCBankEmptyStateView emptyStateView; // View state kosong kustom
    @NonNull
    public final ImageView iconImage; // Icon/gambar state
    @NonNull
    public final RecyclerView itemsRecycler; // List items
    @NonNull
    public final TextView footerText; // Teks footer

    /**
     * sectionTitle, the first argument after the root, becomes titleText. Five TextView parameters
     * follow the app bar, and only the fourth of them, footerInfo, becomes footerText. Because
     * they share a type, a reordered call still compiles but binds the wrong text.
     */
    public EmptyListBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView sectionTitle,
            @NonNull MNCBankEmptyStateView defaultEmptyView,
            @NonNull ImageView stateVisual,
            @NonNull RecyclerView mainList,
            @NonNull AppBarLayout appBar,
            @NonNull TextView mainMessage,
            @NonNull TextView secondaryMessage,
            @NonNull TextView statusMessage,
            @NonNull TextView footerInfo,
            @NonNull TextView actionPrompt) {
        this.root = rootView;
        this.titleText = sectionTitle;
        this.emptyStateView = defaultEmptyView;
        this.iconImage = stateVisual;
        this.itemsRecycler = mainList;
        this.footerText = footerInfo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
