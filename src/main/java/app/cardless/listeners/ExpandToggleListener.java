/*
 * Flips the shared expanded flag on each click, then hands the new value, the payment detail
 * layout and the drop-down icon to toggleExpand on the confirmation screen.
 */
package app.cardless.listeners;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Ref;

import com.elvera.mbanking.databinding.ActivityCardLessConfirmationBinding;
import app.format.ViewExtensionsKt;

public final class ExpandToggleListener implements View.OnClickListener {
  /**
   * The flag is held as a Ref, so its state persists between clicks and is shared with the code
   * that created the same Ref.
   */
  public final Ref.BooleanRef expanded;
  public final ActivityCardLessConfirmationBinding binding;

  public ExpandToggleListener(
      Ref.BooleanRef expanded,
      ActivityCardLessConfirmationBinding binding) {
    this.expanded = expanded;
    this.binding = binding;
  }

  @Override
  public final void onClick(View view) {
    Ref.BooleanRef isExpanded = expanded;
    ActivityCardLessConfirmationBinding confirmationBinding = binding;
    boolean wasExpanded = isExpanded.element;
    // The flag is flipped before it is read, so a flag that starts at false passes true on the
    // first click and false on the second.
    isExpanded.element = !wasExpanded;
    RelativeLayout paymentDetailAmount = confirmationBinding.paymentDetailAmount;
    boolean nowExpanded = isExpanded.element;
    AppCompatImageView dropDownIcon = confirmationBinding.dropDownIcon;
    ViewExtensionsKt.toggleExpand(paymentDetailAmount, nowExpanded, dropDownIcon);
  }
}
