/*
 * Inflates a single list-row layout and wraps its LinearLayout root and one title TextView.
 * inflate is the entry point. It builds the view tree, optionally attaches it, and looks up the
 * title by ID. It then returns a binding, or throws an exception that names the missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class BankListItemBinding implements ViewBinding {
   public final LinearLayout rootView;
   public final TextView titleText;

   public BankListItemBinding(LinearLayout rootView, TextView titleText) {
      this.rootView = rootView;
      this.titleText = titleText;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

   public static BankListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
      // Inflating with false and adding the view by hand afterwards keeps root as the row itself.
      // parent must be non-null when attachToParent is true.
      View root = inflater.inflate(com.elvera.mbanking.R.layout.item_list_bank, parent, false);
      if(attachToParent) {
         parent.addView(root);
      }
      // Find IDs
      int titleId = com.elvera.mbanking.R.id.tv_list_bank;
      TextView titleText = root.findViewById(com.elvera.mbanking.R.id.tv_list_bank);
      // The cast below requires the layout's root to be a LinearLayout; any other root type throws
      // a ClassCastException.
      if(titleText != null) {
         // Construct BankListItemBinding
         return new BankListItemBinding((LinearLayout)root, titleText);
      }
      // Reached only when the title view is absent; the message is built from the resource name of
      // titleId.
      throw new NullPointerException("Missing required view with ID: "
            .concat(root.getResources().getResourceName(titleId)));
   }

}
