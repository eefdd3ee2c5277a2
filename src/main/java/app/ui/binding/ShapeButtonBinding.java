/*
 * Holds a LinearLayout layout with a left button, a right button and a Material
 * ShapeableImageView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.elvera.mbanking.customview.MNCNewToolbar;
import androidx.viewbinding.ViewBinding;

public final class ShapeButtonBinding implements ViewBinding {
   public final LinearLayout rootView;
   public final Button leftButton;
   public final Button rightButton;
   public final ShapeableImageView shapeImage;

   /**
    * The toolbar, cancelText and submitText arguments are dropped. leftButton and rightButton
    * share the Button type, so passing them in swapped order compiles without any error.
    */
   public ShapeButtonBinding(LinearLayout rootView, Button leftButton, Button rightButton,
      ShapeableImageView shapeImage, MNCNewToolbar toolbar, TextView cancelText, TextView submitText) {
      this.rootView = rootView;
      this.leftButton = leftButton;
      this.rightButton = rightButton;
      this.shapeImage = shapeImage;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

}
