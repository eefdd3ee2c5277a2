/*
 * Inflates a layout with a continue button, two LinearLayout items, ektp and selfie, and a header
 * text. It returns a binding that keeps only the root and the button. inflate checks the four
 * required views in a fixed order and stops at the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ThingsToNoteBinding implements ViewBinding {
   public final LinearLayout rootView;
   public final Button continueButton;

   /**
    * ektpItem, selfieItem and headerText must be present for inflate to succeed, but they are not
    * stored here.
    */
   public ThingsToNoteBinding(LinearLayout rootView, Button continueButton, LinearLayout ektpItem,
      LinearLayout selfieItem, TextView headerText) {
      this.rootView = rootView;
      this.continueButton = continueButton;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

   /**
    * parent must be non-null when attachToParent is true, because addView is called on it. The
    * layout's root must be a LinearLayout for the cast made before construction.
    */
   public static ThingsToNoteBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
      View root = inflater.inflate(
         com.elvera.mbanking.R.layout.fragment_things_to_note, parent,
         false);
      if(attachToParent) {
         parent.addView(root);
      }
      // Find IDs
      int buttonId = com.elvera.mbanking.R.id.btn_continue;
      Button button = root.findViewById(
         com.elvera.mbanking.R.id.btn_continue);
      if(button != null) {
         buttonId = com.elvera.mbanking.R.id.ll_ektp;
         LinearLayout ektpItem = root.findViewById(
            com.elvera.mbanking.R.id.ll_ektp);
         if(ektpItem != null) {
            buttonId = com.elvera.mbanking.R.id.ll_selfie;
            LinearLayout selfieItem = root.findViewById(
               com.elvera.mbanking.R.id.ll_selfie);
            if(selfieItem != null) {
               buttonId = com.elvera.mbanking.R.id.tv_header;
               TextView headerText = root.findViewById(
                  com.elvera.mbanking.R.id.tv_header);
               if(headerText != null) {
                  // Construct ThingsToNoteBinding
                  return new ThingsToNoteBinding((LinearLayout)root, button,
                     ektpItem, selfieItem, headerText);
               }
            }
         }
      }
      // Thrown for whichever required view is missing, not only the button. The name is resolved
      // through the root's Resources.
      throw new NullPointerException("Missing required view with ID: "
            .concat(root.getResources().getResourceName(buttonId)));
   }

}
