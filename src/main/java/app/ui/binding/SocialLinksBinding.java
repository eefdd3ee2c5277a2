/*
 * Binds a row of five image icons under a LinearLayout root. bind is the entry point: it looks
 * each icon up by id in a fixed order and builds the binding only when all five exist. Otherwise
 * it throws an exception naming the first id it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elvera.mbanking.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SocialLinksBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView contactIcon;

  @NonNull
  public final ImageView facebookIcon;

  @NonNull
  public final ImageView instagramIcon;

  @NonNull
  public final ImageView twitterIcon;

  @NonNull
  public final ImageView webIcon;

  public SocialLinksBinding(@NonNull LinearLayout rootView, @NonNull ImageView contactIcon,
      @NonNull ImageView facebookIcon, @NonNull ImageView instagramIcon,
      @NonNull ImageView twitterIcon, @NonNull ImageView webIcon) {
    this.rootView = rootView;
    this.contactIcon = contactIcon;
    this.facebookIcon = facebookIcon;
    this.instagramIcon = instagramIcon;
    this.twitterIcon = twitterIcon;
    this.webIcon = webIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Each step sets id before searching, so on a null result the break leaves id pointing at that
   * view. For example, if ivContact and ivFacebook resolve but ivIg does not, the message names
   * ivIg's resource, and ivTwitter and ivWeb are never looked up.
   */
  @NonNull
  public static SocialLinksBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.ivContact;
      ImageView contactIcon = (ImageView) rootView.findViewById(id);
      if (contactIcon == null) {
        break missingId;
      }

      id = R.id.ivFacebook;
      ImageView facebookIcon = (ImageView) rootView.findViewById(id);
      if (facebookIcon == null) {
        break missingId;
      }

      id = R.id.ivIg;
      ImageView instagramIcon = (ImageView) rootView.findViewById(id);
      if (instagramIcon == null) {
        break missingId;
      }

      id = R.id.ivTwitter;
      ImageView twitterIcon = (ImageView) rootView.findViewById(id);
      if (twitterIcon == null) {
        break missingId;
      }

      id = R.id.ivWeb;
      ImageView webIcon = (ImageView) rootView.findViewById(id);
      if (webIcon == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here, after all five lookups have succeeded.
      return new SocialLinksBinding((LinearLayout) rootView, contactIcon, facebookIcon,
          instagramIcon, twitterIcon, webIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
