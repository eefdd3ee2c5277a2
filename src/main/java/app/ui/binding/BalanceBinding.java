/*
 * View binding for a current-balance block. It holds the root LinearLayout, an inner balance
 * layout and three text views, and bind() looks them up in a root that has already been inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.R;

public final class BalanceBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final LinearLayout balanceLayout;

   @NonNull
   public final TextView titleView;

   @NonNull
   public final TextView subtitleView;

   @NonNull
   public final TextView typeView;

   public BalanceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout balanceLayout,
         @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView typeView) {
      this.rootView = rootView;
      this.balanceLayout = balanceLayout;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.typeView = typeView;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

   @NonNull
   public static BalanceBinding bind(@NonNull View rootView) {
      int id;
      // Each lookup breaks out of this labelled block at the first missing ID, so only the
      // earliest absent view is reported. If all four views exist, the binding is returned from
      // inside the block.
      missingId: {
         LinearLayout balanceLayout = rootView.findViewById(R.id.ll_current_balance);
         if (balanceLayout == null) {
            id = R.id.ll_current_balance;
            break missingId;
         }

         TextView titleView = rootView.findViewById(R.id.tv_acc_balance);
         if (titleView == null) {
            id = R.id.tv_acc_balance;
            break missingId;
         }

         TextView subtitleView = rootView.findViewById(R.id.tv_not_choose_acc_yet);
         if (subtitleView == null) {
            id = R.id.tv_not_choose_acc_yet;
            break missingId;
         }

         TextView typeView = rootView.findViewById(R.id.tv_source_acc_type);
         if (typeView == null) {
            id = R.id.tv_source_acc_type;
            break missingId;
         }

         // The root itself must be a LinearLayout, or this cast fails with ClassCastException.
         return new BalanceBinding((LinearLayout) rootView, balanceLayout, titleView, subtitleView,
             typeView);
      }

      // The numeric ID is turned into its full resource name for the message, so a missing
      // tv_acc_balance is reported with its package and type prefix.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
