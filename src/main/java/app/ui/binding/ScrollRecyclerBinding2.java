/*
 * Binds a ScrollView layout containing an EditText, three images, a relative layout, a linear
 * layout and a RecyclerView, and exposes each of them under two names. The constructor first
 * copies the arguments into the generic fields and then points each id-named field at the same
 * object. That way both names of a view always refer to one instance, and a change made through
 * either is seen through the other.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ScrollRecyclerBinding2 implements ViewBinding {
    @NonNull
    public final android.widget.ScrollView rootView;

    @NonNull
    public final EditText editText;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatImageView secondImageView;

    @NonNull
    public final AppCompatImageView thirdImageView;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final RecyclerView recyclerView;
    /** The same views under their ids in bottom_sheet_favorite_on_us, as the sheet reads them. */
    @NonNull
    public final EditText edtSearchFavoriteName;
    @NonNull
    public final AppCompatImageView imgClose;
    @NonNull
    public final AppCompatImageView imgCloseSearch;
    @NonNull
    public final AppCompatImageView imgSearch;
    @NonNull
    public final RelativeLayout layoutSearch;
    @NonNull
    public final LinearLayout layoutSearchNotFound;
    @NonNull
    public final RecyclerView rvListFavoriteOnUs;

    /**
     * The three AppCompatImageView arguments map by position, and through the aliases imageView
     * becomes imgClose, secondImageView imgCloseSearch and thirdImageView imgSearch. Reordering
     * them at the call site changes which image each name reaches.
     */
    public ScrollRecyclerBinding2(@NonNull android.widget.ScrollView rootView,
                                  @NonNull EditText a1Tv, @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView secondImageView,
                                  @NonNull AppCompatImageView thirdImageView, @NonNull RelativeLayout relativeLayout,
                                  @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.editText = a1Tv;
        this.imageView = imageView;
        this.secondImageView = secondImageView;
        this.thirdImageView = thirdImageView;
        this.relativeLayout = relativeLayout;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        // These aliases read the fields assigned just above. Reading a blank final through this
        // before it is assigned does not compile, so this block must stay after the first one.
        this.edtSearchFavoriteName = this.editText;
        this.imgClose = this.imageView;
        this.imgCloseSearch = this.secondImageView;
        this.imgSearch = this.thirdImageView;
        this.layoutSearch = this.relativeLayout;
        this.layoutSearchNotFound = this.linearLayout;
        this.rvListFavoriteOnUs = this.recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
