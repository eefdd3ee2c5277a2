/*
 * Keeps a LinearLayout root, one image view and one RecyclerView from the views passed to the
 * constructor. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ImageRecyclerListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  public ImageRecyclerListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgVoucher,
      @NonNull RelativeLayout llEmptyVoucher, @NonNull RecyclerView rvVoucher,
      @NonNull TextView tvTitle, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    // imageView is imgVoucher and recyclerView is rvVoucher. The empty-state layout and the texts
    // passed alongside go to no field.
    this.imageView = imgVoucher;
    this.recyclerView = rvVoucher;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
