/*
 * Keeps the views of a small form under a LinearLayout root: a confirm button, a custom edit text,
 * an image and three text views. Every view is exposed under two names, and the constructor points
 * each pair at the same instance, so the two name sets can never drift apart.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvera.mbanking.help.GoEditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HelpFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final GoEditText messageInput;

  @NonNull
  public final ImageView attachIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView linkText;
  /** The same views under their layout ids (bottom_sheet_cc_payment), as CcPaymentSheet reads them. */
  @NonNull
  public final Button btnSubmit;
  @NonNull
  public final GoEditText etInputCC;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final TextView tvListCC;
  @NonNull
  public final TextView tvTabInput;
  @NonNull
  public final TextView tvTabList;

  /**
   * Pairs follow argument order: confirmButton and btnSubmit, messageInput and etInputCC,
   * attachIcon and ivClose, titleText and tvListCC, bodyText and tvTabInput, linkText and
   * tvTabList. Reordering the alias assignments would silently attach a name to the wrong view.
   */
  public HelpFormBinding(@NonNull LinearLayout rootView, @NonNull Button confirmButton,
      @NonNull GoEditText messageInput, @NonNull ImageView attachIcon, @NonNull TextView titleText,
      @NonNull TextView bodyText, @NonNull TextView linkText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.messageInput = messageInput;
    this.attachIcon = attachIcon;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.linkText = linkText;
    this.btnSubmit = confirmButton;
    this.etInputCC = messageInput;
    this.ivClose = attachIcon;
    this.tvListCC = titleText;
    this.tvTabInput = bodyText;
    this.tvTabList = linkText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
