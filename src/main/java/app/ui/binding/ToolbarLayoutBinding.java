/*
 * Holds a ConstraintLayout screen with a custom toolbar and one button.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.customview.MNCNewToolbar;

public final class ToolbarLayoutBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final Button button;
   public final MNCNewToolbar toolbar;

   /**
    * Only three of the fourteen arguments are kept: the root, the button and the toolbar. The
    * seven LinearLayouts and the four TextViews are accepted and then discarded.
    */
   public ToolbarLayoutBinding(ConstraintLayout rootView, Button button, LinearLayout boxLayout,
      MNCNewToolbar toolbar, LinearLayout userLayout, LinearLayout privacyLayout,
      LinearLayout keysLayout, LinearLayout textsLayout, LinearLayout validationsLayout,
      LinearLayout fcmLayout, TextView validationText, TextView fcmText, TextView userText,
      TextView privacyText) {
      this.rootView = rootView;
      this.button = button;
      this.toolbar = toolbar;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

}
