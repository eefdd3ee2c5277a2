/*
 * Holds a panel's LinearLayout root and three of its child views in final fields, filled from
 * views passed to the constructor, with getRoot returning the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ButtonPanelBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  /**
   * Positional mapping: btnRegisterService becomes button, and titleLayoutButtonInquiry and
   * subtitleLayoutButtonInquiry become title and subtitle; callers must keep this argument order.
   */
  public ButtonPanelBinding2(@NonNull LinearLayout rootView, @NonNull Button btnRegisterService,
      @NonNull RelativeLayout layoutButtonInquiry,
      @NonNull LinearLayout layoutOpenAccount,
      @NonNull TextView titleLayoutButtonInquiry,
      @NonNull TextView subtitleLayoutButtonInquiry,
      @NonNull TextView titleLayoutOpenAccount) {
    this.rootView = rootView;
    this.button = btnRegisterService;
    this.title = titleLayoutButtonInquiry;
    this.subtitle = subtitleLayoutButtonInquiry;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
