/*
 * Holds a LinearLayout list screen with a RecyclerView, an icon, a title text, a subtitle text and
 * a nested ErrorDialogBinding header.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding3 implements ViewBinding {
   public final LinearLayout rootView;
   public final ImageView iconImage;
   public final ErrorDialogBinding headerBinding;
   public final RecyclerView recyclerView;
   public final TextView titleText;
   public final TextView subtitleText;

   /**
    * contentLayout is the only argument not kept; the other six become fields. The RecyclerView is
    * stored as passed, and no adapter or layout manager is configured here.
    */
   public RecyclerListBinding3(LinearLayout rootView, ImageView iconImage, ErrorDialogBinding headerBinding,
      RelativeLayout contentLayout, RecyclerView recyclerView, TextView titleText, TextView subtitleText) {
      this.rootView = rootView;
      this.iconImage = iconImage;
      this.headerBinding = headerBinding;
      this.recyclerView = recyclerView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

}
