/*
 * Keeps typed references for a LinearLayout detail layout: two images, an action button, a card, a
 * GoEditText input and four text views. Callers build it from views they have already resolved and
 * then read those views from its fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.help.GoEditText;

public final class ProfileDetailBinding implements ViewBinding {
   public final LinearLayout rootView;
   public final ImageView iconImage;
   public final ImageView arrowImage;
   public final Button actionButton;
   public final CardView card;
   public final GoEditText editText;
   public final TextView titleText;
   public final TextView subtitleText;
   public final TextView valueText;
   public final TextView detailText;

   /**
    * textView8 is the only argument not stored. The last five parameters are all TextViews, and
    * textView8 sits between valueText and detailText. Shifting one argument by a single place
    * therefore still compiles but gives detailText the wrong view.
    */
   public ProfileDetailBinding(LinearLayout rootView, ImageView iconImage, ImageView arrowImage,
      Button actionButton, CardView card, GoEditText editText, TextView titleText, TextView subtitleText,
      TextView valueText, TextView textView8, TextView detailText) {
      this.rootView = rootView;
      this.iconImage = iconImage;
      this.arrowImage = arrowImage;
      this.actionButton = actionButton;
      this.card = card;
      this.editText = editText;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.valueText = valueText;
      this.detailText = detailText;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

}
