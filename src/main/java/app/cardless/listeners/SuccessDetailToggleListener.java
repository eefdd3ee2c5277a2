/*
 * Flips the shared expanded flag on each click, then passes the new state, the sub-transaction
 * detail layout and the drop-down icon to toggleExpand on the success screen.
 */
package app.cardless.listeners;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Ref;

import com.elvera.mbanking.databinding.ActivityCardLessSuccessTransactionBinding;
import app.format.ViewExtensionsKt;

public final class SuccessDetailToggleListener implements View.OnClickListener {
  /**
   * The flag is a Ref rather than a plain boolean, so the state survives between clicks and is
   * shared with the code that created it.
   */
  public final Ref.BooleanRef expanded;
  public final ActivityCardLessSuccessTransactionBinding binding;

  public SuccessDetailToggleListener(
      Ref.BooleanRef expanded,
      ActivityCardLessSuccessTransactionBinding binding) {
    this.expanded = expanded;
    this.binding = binding;
  }

  @Override
  public final void onClick(View view) {
    Ref.BooleanRef isExpanded = expanded;
    ActivityCardLessSuccessTransactionBinding successBinding = binding;
    boolean wasExpanded = isExpanded.element;
    // When the flag starts at false, the first click passes true and the next click passes false.
    isExpanded.element = !wasExpanded;
    LinearLayout subTrxDetail = successBinding.subTrxDetail;
    boolean nowExpanded = isExpanded.element;
    AppCompatImageView dropDownIcon = successBinding.dropDownIcon;
    ViewExtensionsKt.toggleExpand(subTrxDetail, nowExpanded, dropDownIcon);
  }
}
