/*
 * Exposes a list layout under a LinearLayout root with an icon, a content container, a custom
 * VerticalRecyclerView for the items and an action button. The constructor copies these into
 * public final fields and getRoot() returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.customview.VerticalRecyclerView;

public final class RecyclerFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button actionButton; // Tombol aksi
    @NonNull
    public final AppCompatImageView iconImage; // Icon/avatar list
    @NonNull
    public final LinearLayout contentLayout; // Container konten utama
    @NonNull
    public final VerticalRecyclerView itemsRecycler; // Daftar item dengan scroll vertical

    /**
     * listActionButton becomes actionButton, listIcon becomes iconImage, mainContent becomes
     * contentLayout and dataList becomes itemsRecycler. The RelativeLayout header wrapper comes
     * fifth, before the list.
     */
    public RecyclerFormBinding(@NonNull LinearLayout rootView,
            @NonNull Button listActionButton,
            @NonNull AppCompatImageView listIcon,
            @NonNull LinearLayout mainContent,
            @NonNull RelativeLayout headerWrapper,
            @NonNull VerticalRecyclerView dataList) {
        this.root = rootView;
        this.actionButton = listActionButton;
        this.iconImage = listIcon;
        this.contentLayout = mainContent;
        this.itemsRecycler = dataList;
    }

    // Getter untuk root view
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
