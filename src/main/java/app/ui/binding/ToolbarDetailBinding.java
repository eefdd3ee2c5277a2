package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.customview.MNCBankToolbar;
import com.elvera.mbanking.customview.MNCExpandableTextView;

/**
 * Binding for a header layout with an image between left and right layouts, plus a toolbar.
 * Callers reach only those views and the root through fields.
 */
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
      this.rootView = rootView;
      this.imageView = imageView;
      this.leftLayout = leftLayout;
      this.rightLayout = rightLayout;
      this.toolbar = toolbar;
   }

   /**
    * Always returns the LinearLayout root given at construction.
    */
   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }
}
