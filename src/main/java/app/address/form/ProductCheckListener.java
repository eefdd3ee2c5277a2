/*
 * Radio-group handler for the loan product choice. It maps the three product radio ids to
 * selectedProduct values 1, 2 and 3. It enables the tenor view with the same number and disables
 * the other two. Any other id sets selectedProduct to -1 and leaves the tenor views as they were.
 * In every case it then asks the fragment to refresh its submit button.
 */
package app.address.form;

import android.widget.RadioGroup;
import android.widget.TextView;

import com.elvera.mbanking.R;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.PurposeBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ProductCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final LoanProductFragment fragment;

    public ProductCheckListener(LoanProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        LoanProductFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        TextView tenorView;
            // Each case sets all three tenor views, so exactly one of them is enabled after a
            // product is chosen, whatever the earlier state was.
            switch (checkedId) {
                case R.id.radio_product1:
                    fragment.selectedProduct = 1;
                    tenorView = fragment.getBinding().tvTenor1;
                    Intrinsics.checkNotNullExpressionValue(tenorView, "binding.tvTenor1");
                    ViewExtensionsKt.enable(tenorView);
                    tenorView = fragment.getBinding().tvTenor2;
                    Intrinsics.checkNotNullExpressionValue(tenorView, "binding.tvTenor2");
                    ViewExtensionsKt.disable(tenorView);
                    tenorView = fragment.getBinding().tvTenor3;
                    Intrinsics.checkNotNullExpressionValue(tenorView, "binding.tvTenor3");
                    ViewExtensionsKt.disable(tenorView);
                    break;
                case R.id.radio_product2:
                    fragment.selectedProduct = 2;
                    tenorView = fragment.getBinding().tvTenor1;
                    Intrinsics.checkNotNullExpressionValue(tenorView, "binding.tvTenor1");
                    ViewExtensionsKt.disable(tenorView);
                    tenorView = fragment.getBinding().tvTenor2;
                    Intrinsics.checkNotNullExpressionValue(tenorView, "binding.tvTenor2");
                    ViewExtensionsKt.enable(tenorView);
                    tenorView = fragment.getBinding().tvTenor3;
                    Intrinsics.checkNotNullExpressionValue(tenorView, "binding.tvTenor3");
                    ViewExtensionsKt.disable(tenorView);
                    break;
                case R.id.radio_product3:
                    fragment.selectedProduct = 3;
                    tenorView = fragment.getBinding().tvTenor1;
                    Intrinsics.checkNotNullExpressionValue(tenorView, "binding.tvTenor1");
                    ViewExtensionsKt.disable(tenorView);
                    tenorView = fragment.getBinding().tvTenor2;
                    Intrinsics.checkNotNullExpressionValue(tenorView, "binding.tvTenor2");
                    ViewExtensionsKt.disable(tenorView);
                    tenorView = fragment.getBinding().tvTenor3;
                    Intrinsics.checkNotNullExpressionValue(tenorView, "binding.tvTenor3");
                    ViewExtensionsKt.enable(tenorView);
                    break;
                default:
                    // Also covers a cleared group, which RadioGroup reports as -1. The tenor views
                    // keep their previous enabled state here.
                    fragment.selectedProduct = -1;
            }

        // Runs after every branch, so the submit button always reflects the new selectedProduct.
        fragment.updateSubmitButton2();
    }
}
