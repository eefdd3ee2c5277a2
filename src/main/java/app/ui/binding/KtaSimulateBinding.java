package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of bottom_sheet_kta_deposit_simulate, looked up by SimulateDepositBottomSheet.createBinding.
 */
public final class KtaSimulateBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final AppCompatImageView imgClose;

   @NonNull
   public final TextView tvResultEstimatedYield;

   @NonNull
   public final TextView tvResultInterest;

   @NonNull
   public final TextView tvResultNominalSimulation;

   @NonNull
   public final TextView tvResultTenor;

   @NonNull
   public final TextView tvTitleEstimatedYield;

   @NonNull
   public final TextView tvTitleInterest;

   @NonNull
   public final TextView tvTitleKtaDepositSimulate;

   @NonNull
   public final TextView tvTitleNominalSimulation;

   @NonNull
   public final TextView tvTitleTenor;

   public KtaSimulateBinding(@NonNull LinearLayout rootView,
         @NonNull AppCompatImageView imgClose,
         @NonNull TextView tvResultEstimatedYield,
         @NonNull TextView tvResultInterest,
         @NonNull TextView tvResultNominalSimulation,
         @NonNull TextView tvResultTenor,
         @NonNull TextView tvTitleEstimatedYield,
         @NonNull TextView tvTitleInterest,
         @NonNull TextView tvTitleKtaDepositSimulate,
         @NonNull TextView tvTitleNominalSimulation,
         @NonNull TextView tvTitleTenor) {
      this.rootView = rootView;
      this.imgClose = imgClose;
      this.tvResultEstimatedYield = tvResultEstimatedYield;
      this.tvResultInterest = tvResultInterest;
      this.tvResultNominalSimulation = tvResultNominalSimulation;
      this.tvResultTenor = tvResultTenor;
      this.tvTitleEstimatedYield = tvTitleEstimatedYield;
      this.tvTitleInterest = tvTitleInterest;
      this.tvTitleKtaDepositSimulate = tvTitleKtaDepositSimulate;
      this.tvTitleNominalSimulation = tvTitleNominalSimulation;
      this.tvTitleTenor = tvTitleTenor;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }
}
