/*
 * Builds a binding for a favorite list row from a view that is already inflated. bind looks up the
 * check image and two text views by resource id. The root view itself serves as both rootView and
 * llMain. If any lookup returns null, the labeled block is left and an exception naming the
 * missing id is thrown, so no partly filled binding is returned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.R;

public final class FavoriteItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvFavoriteName;

  @NonNull
  public final TextView tvFavoriteSubName;

  public FavoriteItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull LinearLayout llMain,
      @NonNull TextView tvFavoriteName, @NonNull TextView tvFavoriteSubName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.llMain = llMain;
    this.tvFavoriteName = tvFavoriteName;
    this.tvFavoriteSubName = tvFavoriteSubName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // A break skips the return and leaves id set to the last id tried; for example, if iv_check is
    // found but tv_favorite_name is not, the error names tv_favorite_name.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so a root that is not a LinearLayout fails here
      // with a ClassCastException.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.tv_favorite_name;
      TextView tvFavoriteName = rootView.findViewById(id);
      if (tvFavoriteName == null) {
        break missingId;
      }

      id = R.id.tv_favorite_sub_name;
      TextView tvFavoriteSubName = rootView.findViewById(id);
      if (tvFavoriteSubName == null) {
        break missingId;
      }

      return new FavoriteItemBinding((LinearLayout) rootView, ivCheck, llMain, tvFavoriteName,
          tvFavoriteSubName);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
