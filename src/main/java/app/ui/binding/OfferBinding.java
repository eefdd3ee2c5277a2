package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.customview.TextViewWithImages;

/**
 * Views of bottom_sheet_offer, looked up by OfferSheet.createBinding.
 */
public final class OfferBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final Button button;

   @NonNull
   public final Button buttonSecond;

   @NonNull
   public final RecyclerView list;

   @NonNull
   public final TextView textTitle;

   @NonNull
   public final TextViewWithImages textWithImages;

   public OfferBinding(@NonNull LinearLayout rootView, @NonNull Button btnFilled,
         @NonNull Button btnOutline, @NonNull RecyclerView rvOffer, @NonNull TextView tvQuestion,
         @NonNull TextViewWithImages tvTitle) {
      this.rootView = rootView;
      this.button = btnFilled;
      this.buttonSecond = btnOutline;
      this.list = rvOffer;
      this.textTitle = tvQuestion;
      this.textWithImages = tvTitle;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }
}
