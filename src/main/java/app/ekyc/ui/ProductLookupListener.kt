/*
 * Applies an occupation choice from a selection bottom sheet to OccupationFormFragment and
 * reshapes the rest of the form around it. It compares the stored officeRequired with
 * isOfficeRequired for the new code to decide whether dependent answers are cleared. It then fills
 * the office fields from the idcard fields of personalDataItem and shows or hides the occupation
 * detail section.
 */
package app.ekyc.ui

import android.view.View
import api.model.MasterDataModel
import app.ui.sheet.SelectionBottomSheet

class ProductLookupListener(
    private val fragment: OccupationFormFragment
) : SelectionBottomSheet.SelectionListener {
    override fun onOptionSelected(result: MasterDataModel) {
        fragment.binding.tvOccupation.setText(result.title)
        // A null code throws here, leaving only the title updated.
        fragment.occupationCode = result.code!!

        // kalau officeRequired berubah (kerja -> non kerja atau sebaliknya), reset semua field
        if (fragment.officeRequired != fragment.isOfficeRequired(fragment.occupationCode)) {
            fragment.businessTypeCode = ""
            fragment.jobPositionCode = ""
            fragment.grossIncomeCode = ""
            fragment.purposeCode = ""
            fragment.sourceOfFundCode = ""
            fragment.binding.tvBusiness.setText("")
            fragment.binding.tvGrossIncome.setText("")
            fragment.binding.tvJobPosition.setText("")
            fragment.binding.tvPurpose.setText("")
            fragment.binding.tvSourceOfFund.setText("")
        }
        // kalau pilih kerja
        if (fragment.isOfficeRequired(fragment.occupationCode)) {
            fragment.officeProvinceCode = fragment.personalDataItem.idcardProvince.toString()
            fragment.officeCityCode = fragment.personalDataItem.idcardCity.toString()
            fragment.officeDistrictCode = fragment.personalDataItem.idcardDistrict.toString()
            fragment.officeSubDistrictCode = fragment.personalDataItem.idcardSubdistrict.toString()
            fragment.officeName = "Example Finance Corp"
            fragment.officeAddress = fragment.personalDataItem.idcardAddr.toString()
            fragment.binding.llOccupationDetail.visibility = View.VISIBLE
        } else {
            // kalau pilih non kerja
            fragment.officeProvinceCode = fragment.personalDataItem.idcardProvince.toString()
            fragment.officeCityCode = fragment.personalDataItem.idcardCity.toString()
            fragment.officeDistrictCode = fragment.personalDataItem.idcardDistrict.toString()
            fragment.officeSubDistrictCode = fragment.personalDataItem.idcardSubdistrict.toString()
            // The non-office branch sets fixed business-type and job-position codes and shows the
            // codes themselves, not titles, in both text fields.
            fragment.businessTypeCode = "9990"
            fragment.jobPositionCode = "28"
            fragment.binding.tvBusiness.setText(fragment.businessTypeCode)
            fragment.binding.tvJobPosition.setText(fragment.jobPositionCode)
            fragment.officeName = "Rumah"
            fragment.officeAddress = fragment.personalDataItem.idcardAddr.toString()

            fragment.binding.llOccupationDetail.visibility = View.GONE
        }
        // This is stored after the reset check, so the next selection compares against this
        // choice.
        fragment.officeRequired = fragment.isOfficeRequired(fragment.occupationCode)
        // The finance section is shown after any occupation selection.
        fragment.binding.llOccupationFinance.visibility = View.VISIBLE
        fragment.occupationSheet.dismiss()
    }

    override fun onClose() {
        fragment.occupationSheet.dismiss()
    }
}
