/*
 * Binds a list screen on a ConstraintLayout root: a custom vertical recycler view for the items, a
 * logo image, and a header section held as its own InstallmentEmptyBinding object rather than as a
 * raw view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.elvera.mbanking.customview.VerticalRecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding5 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final InstallmentEmptyBinding headerSection;

  @NonNull
  public final VerticalRecyclerView itemList;

  @NonNull
  public final ImageView logoImage;

  /**
   * headerSection arrives as a whole binding object, so views inside that section are reached
   * through its fields, not through this class.
   */
  public RecyclerListBinding5(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView textView,
      @NonNull InstallmentEmptyBinding headerSection, @NonNull VerticalRecyclerView itemList,
      @NonNull ImageView logoImage) {
    this.rootView = rootView;
    this.headerSection = headerSection;
    this.itemList = itemList;
    this.logoImage = logoImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
