/*
 * Holds a screen under a RelativeLayout root with an EditText, an icon, a container, a
 * RecyclerView and three text views, all set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.customview.MNCNewToolbar;

public final class RecyclerScreenBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView footer;

  /**
   * input and icon keep their argument names; the second ImageView argument, imgClose, is not the
   * icon, and layoutSpecific rather than layoutUtama becomes container.
   */
  public RecyclerScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText input, @NonNull ImageView icon, @NonNull ImageView imgClose,
      @NonNull RelativeLayout layoutSpecific, @NonNull RelativeLayout layoutUtama,
      @NonNull RecyclerView listCategory, @NonNull MNCNewToolbar mncNewToolbar,
      @NonNull TextView textView6, @NonNull TextView tvSub, @NonNull TextView tvTitle,
      @NonNull TextView txtTitle, @NonNull TextView version) {
    this.rootView = rootView;
    this.input = input;
    this.icon = icon;
    this.container = layoutSpecific;
    this.list = listCategory;
    // Of the TextView arguments, textView6 becomes title, tvSub subtitle and tvTitle footer, so
    // the field called title does not hold tvTitle.
    this.title = textView6;
    this.subtitle = tvSub;
    this.footer = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
