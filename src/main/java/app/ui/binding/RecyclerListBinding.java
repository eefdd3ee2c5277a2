/*
 * Wraps a LinearLayout-rooted layout with a header icon, a RelativeLayout content area, a
 * RecyclerView of items, and title, subtitle and footer texts. The constructor stores every
 * argument after the root in a public final field, and getRoot() returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatImageView iconImage; // Gambar/icon header
    @NonNull
    public final RelativeLayout contentLayout; // Container konten utama
    @NonNull
    public final RecyclerView itemsRecycler; // List items
    @NonNull
    public final TextView titleText; // Judul item
    @NonNull
    public final TextView subtitleText; // Subtitle/deskripsi item
    @NonNull
    public final TextView footerText; // Teks footer

    /**
     * The last three parameters are all TextViews and bind by position: contentTitle to titleText,
     * contentSubtitle to subtitleText and footerLabel to footerText. Reordering them at a call
     * site compiles but shows text in the wrong view.
     */
    public RecyclerListBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView headerIcon,
            @NonNull RelativeLayout mainContent,
            @NonNull RecyclerView itemsList,
            @NonNull TextView contentTitle,
            @NonNull TextView contentSubtitle,
            @NonNull TextView footerLabel) {
        this.root = rootView;
        this.iconImage = headerIcon;
        this.contentLayout = mainContent;
        this.itemsRecycler = itemsList;
        this.titleText = contentTitle;
        this.subtitleText = contentSubtitle;
        this.footerText = footerLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
