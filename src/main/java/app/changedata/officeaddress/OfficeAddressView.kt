/*
 * Office address screen contract, which adds province and city list display to the personal data
 * view.
 */
package app.changedata.officeaddress

import app.changedata.address.PersonalDataView
import api.model.MasterDataModel

interface OfficeAddressView : PersonalDataView {
    fun showProvinces(provinces: List<MasterDataModel>)
    fun showCities(cities: List<MasterDataModel>)
}
