/*
 * Click handler for MPAdditionalInformationActivity that moves data from the form into the next
 * screen. Gender and occupation are read from text views, and address and sub-district from the
 * inputs' getInputText. Each value is trimmed and written into the activity's CalroRenModel. The
 * model is then attached to an intent under "motion_pay_model" and MPReviewDataActivity is
 * started.
 */
package app.view.calroren;

import android.content.Intent;
import android.view.View;

import com.elvera.mbanking.view.calroren.MPAdditionalInformationActivity;
import com.elvera.mbanking.view.calroren.MPReviewDataActivity;
import com.elvera.mbanking.view.calroren.model.CalroRenModel;

import com.elvera.mbanking.databinding.AdditionalInformationBinding;
import kotlin.jvm.internal.Intrinsics;

public final class AdditionalInfoNextListener implements View.OnClickListener {
    public final MPAdditionalInformationActivity activity;

    public AdditionalInfoNextListener(MPAdditionalInformationActivity mPAdditionalInformationActivity) {
        this.activity = mPAdditionalInformationActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MPAdditionalInformationActivity mPAdditionalInformationActivity = this.activity;
        int initialValue = MPAdditionalInformationActivity.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(mPAdditionalInformationActivity, "this$0");
        // The intent is built before the null check on userModel, so the review screen starts even
        // when the model is null. In that case no field is written and the extra carries null.
        Intent intent = new Intent(mPAdditionalInformationActivity, MPReviewDataActivity.class);
        CalroRenModel calroRenModel = mPAdditionalInformationActivity.userModel;
        if (calroRenModel != null) {
            // Trimming strips leading and trailing whitespace only, so an input of "  abc  " is
            // stored as "abc" while inner spaces are kept.
            calroRenModel.setGender(kotlin.text.StringsKt.trim(((AdditionalInformationBinding) mPAdditionalInformationActivity.getBinding()).tvGender.getText().toString()).toString());
            calroRenModel.setAddress(kotlin.text.StringsKt.trim(((AdditionalInformationBinding) mPAdditionalInformationActivity.getBinding()).edtAddress.getInputText()).toString());
            calroRenModel.setSubDistrict(kotlin.text.StringsKt.trim(((AdditionalInformationBinding) mPAdditionalInformationActivity.getBinding()).edtSubdistrict.getInputText()).toString());
            calroRenModel.setOccupation(kotlin.text.StringsKt.trim(((AdditionalInformationBinding) mPAdditionalInformationActivity.getBinding()).tvOccupation.getText().toString()).toString());
        }
        // All four fields are set before this line, so the model attached here already holds the
        // trimmed values.
        intent.putExtra("motion_pay_model", mPAdditionalInformationActivity.userModel);
        mPAdditionalInformationActivity.startActivity(intent);
    }
}
