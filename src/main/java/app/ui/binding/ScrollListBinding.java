/*
 * Binds a scrolling layout that shows a header image, a title, a description and a RecyclerView of
 * items, all reached through final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ScrollListBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final AppCompatImageView headerImage;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Every argument has its own field and is stored in the order received. titleText and
   * descriptionText share a type, so their order in the call decides which one is which.
   */
  public ScrollListBinding(@NonNull ScrollView rootView, @NonNull AppCompatImageView headerImage,
      @NonNull RecyclerView itemList, @NonNull TextView titleText,
      @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.itemList = itemList;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
