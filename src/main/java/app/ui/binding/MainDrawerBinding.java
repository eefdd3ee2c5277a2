/*
 * Holds the views of a DrawerLayout screen. It combines a pass-code input, an icon, a button, a
 * content area, four text views and a nested HelpMenuBinding kept as toolbarContent. The root and
 * the drawerLayout field are both DrawerLayout references, passed in as separate arguments.
 * Nothing here checks whether they are the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.elvera.mbanking.customview.MNCBankPassCodeEditText;

public final class MainDrawerBinding implements ViewBinding {
   public final DrawerLayout rootView;
   public final Button button;
   public final DrawerLayout drawerLayout;
   public final MNCBankPassCodeEditText passCodeInput;
   public final AppCompatImageView iconImage;
   public final HelpMenuBinding toolbarContent;
   public final RelativeLayout contentLayout;
   public final TextView text1;
   public final TextView text2;
   public final TextView text3;
   public final TextView text4;

   /**
    * Twelve of the twenty-three arguments are discarded: appBarLayout, btnLanguage, btnHelp, line1
    * to line3, materialToolbar, text, male, female, other and selectGender. Because many
    * parameters share the TextView type, only their position decides which views become text1 to
    * text4.
    */
   public MainDrawerBinding(DrawerLayout rootView, AppBarLayout appBarLayout, Button button,
      DrawerLayout drawerLayout, MNCBankPassCodeEditText passCodeInput, AppCompatImageView iconImage,
      ImageView btnLanguage, ImageView btnHelp, HelpMenuBinding toolbarContent,
      RelativeLayout contentLayout, View line1, View line2, View line3, MaterialToolbar materialToolbar,
      TextView text, TextView text1, TextView text2, TextView text3, TextView text4, TextView male,
      TextView female, TextView other, TextView selectGender) {
      this.rootView = rootView;
      this.button = button;
      this.drawerLayout = drawerLayout;
      this.passCodeInput = passCodeInput;
      this.iconImage = iconImage;
      this.toolbarContent = toolbarContent;
      this.contentLayout = contentLayout;
      this.text1 = text1;
      this.text2 = text2;
      this.text3 = text3;
      this.text4 = text4;
   }

   @Override
   public View getRoot() {
      return this.rootView;
   }

}
