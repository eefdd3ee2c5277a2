/*
 * Holds the views of a data review screen rooted in a LinearLayout: a toolbar, thirteen review
 * rows, an agreement checkbox and a submit button, all supplied through the constructor. Rows are
 * exposed only by position, as reviewItem1 to reviewItem13, so callers must know which row each
 * number holds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.customview.MNCBankReviewDataView;
import com.elvera.mbanking.customview.MNCBankToolbar;

public final class ReviewDataBinding implements ViewBinding {
    public final CheckBox agreeCheckBox;
    public final LinearLayout rootView;
    /**
     * Fields are declared out of numeric order. The constructor, not this listing, fixes which
     * view each number refers to.
     */
    public final MNCBankReviewDataView reviewItem10;
    public final MNCBankReviewDataView reviewItem11;
    public final MNCBankReviewDataView reviewItem12;
    public final MNCBankReviewDataView reviewItem13;
    public final MNCBankReviewDataView reviewItem1;
    public final MNCBankReviewDataView reviewItem2;
    public final MNCBankReviewDataView reviewItem3;
    public final MNCBankReviewDataView reviewItem4;
    public final MNCBankReviewDataView reviewItem5;
    public final MNCBankReviewDataView reviewItem6;
    public final MNCBankReviewDataView reviewItem7;
    public final MNCBankReviewDataView reviewItem8;
    public final MNCBankReviewDataView reviewItem9;
    public final Button submitButton;
    public final MNCBankToolbar toolbar;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Row arguments map in order to reviewItem1 through reviewItem13: itemJenisIdentitas is
     * reviewItem1, itemRtRw is reviewItem10 and location is reviewItem13. The textError argument
     * is not stored, so no error text view is reachable from this binding.
     */
    public ReviewDataBinding(LinearLayout rootView2, TextView textError, Button buttonNext, CheckBox checkboxSyarat, MNCBankToolbar toolbarCapture, MNCBankReviewDataView itemJenisIdentitas, MNCBankReviewDataView itemNomorIdentitas, MNCBankReviewDataView itemNoKka, MNCBankReviewDataView itemPekerjaan, MNCBankReviewDataView itemAlamatSesuaiKtp, MNCBankReviewDataView itemProvinsiKtp, MNCBankReviewDataView itemKotaTenpatTinggal, MNCBankReviewDataView itemKodePos, MNCBankReviewDataView itemAlamatDomisili, MNCBankReviewDataView itemRtRw, MNCBankReviewDataView itemMerkText, MNCBankReviewDataView deleteText, MNCBankReviewDataView location) {
        this.rootView = rootView2;
        // buttonNext becomes submitButton, and checkboxSyarat becomes agreeCheckBox.
        this.submitButton = buttonNext;
        this.agreeCheckBox = checkboxSyarat;
        this.toolbar = toolbarCapture;
        this.reviewItem1 = itemJenisIdentitas;
        this.reviewItem2 = itemNomorIdentitas;
        this.reviewItem3 = itemNoKka;
        this.reviewItem4 = itemPekerjaan;
        this.reviewItem5 = itemAlamatSesuaiKtp;
        this.reviewItem6 = itemProvinsiKtp;
        this.reviewItem7 = itemKotaTenpatTinggal;
        this.reviewItem8 = itemKodePos;
        this.reviewItem9 = itemAlamatDomisili;
        this.reviewItem10 = itemRtRw;
        this.reviewItem11 = itemMerkText;
        this.reviewItem12 = deleteText;
        this.reviewItem13 = location;
    }
}
