/*
 * Extends the personal-data screen callbacks with four list displays used to pick province, city,
 * district and sub-district.
 */
package app.changedata.homeaddress

import api.model.MasterDataModel
import api.model.SubDistrictModel
import app.changedata.address.PersonalDataView

interface HomeAddressView : PersonalDataView {
    fun showProvinceList(result: List<MasterDataModel>)
    fun showCityList(result: List<SubDistrictModel>)
    fun showDistrictList(result: List<MasterDataModel>)
    fun showSubDistrictList(result: List<MasterDataModel>)
}
