/*
 * Holds the views of a card in a RelativeLayout: a header, two icons and three texts. Each of six
 * views is stored twice, once under a generic name and once under an error-sheet name, with both
 * fields holding the same object. getRoot returns the root RelativeLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RelativeCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView noteText;
  /** The same views under their ids in bottom_sheet_success_global, as the sheet reads them. */
  @NonNull
  public final RelativeLayout btnOke;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final ImageView ivImageError;
  @NonNull
  public final TextView tvDetailError;
  @NonNull
  public final TextView tvTextButton;
  @NonNull
  public final TextView tvTitleError;

  /**
   * The fields map as follows: header is llHeader, leftIcon is logoBank, rightIcon is mnuAction,
   * and the texts follow the order desc, title, status.
   */
  public RelativeCardBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout llHeader,
      @NonNull LinearLayout llHiddenBox, @NonNull ImageView logoBank,
      @NonNull ImageView mnuAction, @NonNull RelativeLayout rlBankInfo,
      @NonNull TextView tvAccountDesc, @NonNull TextView tvAccountTitle, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.header = llHeader;
    this.leftIcon = logoBank;
    this.rightIcon = mnuAction;
    this.labelText = tvAccountDesc;
    this.valueText = tvAccountTitle;
    this.noteText = tvStatus;
    // The second set must be assigned after the first, because each copies a field set just above
    // it. Both names point to one view, so a change made through ivClose also shows on leftIcon,
    // and likewise for each pair.
    this.btnOke = this.header;
    this.ivClose = this.leftIcon;
    this.ivImageError = this.rightIcon;
    this.tvDetailError = this.labelText;
    this.tvTextButton = this.valueText;
    this.tvTitleError = this.noteText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
