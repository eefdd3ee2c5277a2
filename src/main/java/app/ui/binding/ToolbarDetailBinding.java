/*
 * View binding wrapper that exposes only five pieces of a larger layout: the LinearLayout root, an
 * image, two inner LinearLayouts and the custom toolbar. The static inflate builds a
 * ToolbarDetail2Binding and passes its views into the long constructor. That constructor drops the
 * expandable text views, separators and plain text views it receives.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.customview.MNCBankToolbar;
import com.elvera.mbanking.customview.MNCExpandableTextView;

public final class ToolbarDetailBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final AppCompatImageView imageView;

   @NonNull
   public final LinearLayout leftLayout;

   @NonNull
   public final LinearLayout rightLayout;

   @NonNull
   public final MNCBankToolbar toolbar;

   public ToolbarDetailBinding(@NonNull LinearLayout rootView, @NonNull MNCExpandableTextView
         expandableTextView, @NonNull MNCExpandableTextView expandableTextView2, @NonNull
         MNCExpandableTextView expandableTextView3, @NonNull MNCExpandableTextView expandableTextView4,
         @NonNull MNCExpandableTextView expandableTextView5, @NonNull MNCExpandableTextView expandableTextView6,
         @NonNull MNCExpandableTextView expandableTextView7, @NonNull MNCExpandableTextView expandableTextView8,
         @NonNull AppCompatImageView imageView, @NonNull View separatorView1, @NonNull View separatorView2,
         @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout, @NonNull MNCBankToolbar toolbar,
         @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3) {
      // Eighteen views come in and five are kept. The eight MNCExpandableTextView arguments, the
      // two separators and the three text views are discarded here.
      this.rootView = rootView;
      this.imageView = imageView;
      this.leftLayout = leftLayout;
      this.rightLayout = rightLayout;
      this.toolbar = toolbar;
   }

   /**
    * Inflates the transfer method FAQ (toolbar_detail2): the toolbar, the first question's header
    * (rightLayout, with its drop-down image) and answer (leftLayout), and the expandable questions.
    */
   @NonNull
   public static ToolbarDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
      // The one-argument view-binding inflate creates the layout without a parent, so the caller
      // must attach the returned root itself.
      com.elvera.mbanking.databinding.ToolbarDetail2Binding b =
            com.elvera.mbanking.databinding.ToolbarDetail2Binding.inflate(inflater);
      // The mapping is positional: llFaq1 fills leftLayout and the inner binding's rightLayout
      // fills rightLayout. Swapping them would still compile but would bind the wrong views.
      return new ToolbarDetailBinding(b.getRoot(), b.etvFaq2, b.etvFaq3, b.etvFaq4, b.etvFaq5,
            b.etvFaq6, b.etvFaq7, b.etvFaq8, b.etvFaq9, b.imgDropDown, b.separatorFaq1,
            b.separatorFaq2, b.llFaq1, b.rightLayout, b.toolbar, b.tvFaqTitle, b.tvFaqQuestion1,
            b.tvFaqAnswer1);
   }

   @Override
   @NonNull
   public View getRoot() {
      // Returns the LinearLayout root taken from the inflated layout.
      return rootView;
   }
}
