package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of bottom_sheet_favorite_biller_confirmation, looked up by
 * FavoriteBillerConfirmSheet.createBinding. The title views are taken but not kept.
 */
public final class FavoriteBillerConfirmBinding implements ViewBinding {
   @NonNull
   public final ScrollView rootView;

   @NonNull
   public final Button actionButton;

   @NonNull
   public final AppCompatImageView iconImage;

   @NonNull
   public final TextView labelText;

   @NonNull
   public final TextView valueText;

   @NonNull
   public final TextView hintText;

   public FavoriteBillerConfirmBinding(@NonNull ScrollView rootView, @NonNull TextView subTitle,
         @NonNull TextView title, @NonNull Button saveButton, @NonNull TextView customerNumberTitle,
         @NonNull TextView favoriteNameTitle, @NonNull AppCompatImageView closeImage,
         @NonNull TextView productTypeTitle, @NonNull TextView customerNumber,
         @NonNull TextView favoriteName, @NonNull TextView productType) {
      this.rootView = rootView;
      this.actionButton = saveButton;
      this.iconImage = closeImage;
      this.labelText = customerNumber;
      this.valueText = favoriteName;
      this.hintText = productType;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }
}
