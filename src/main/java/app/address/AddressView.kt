/*
 * Operations AddressPresenter implements: region lookups that carry a source string through to
 * their success handler, and calls that submit profile or address data through ProfileApi.
 */
package app.address

interface AddressView {
    fun clear()
    fun loadCities(source: String,cityId: String)
    fun loadDistricts(source: String,provinceId: String)
    fun loadProvinces(source: String)
    fun updateAddressType(cardNumber: String,addressTypeId: String)
    fun updateEmail(cardNumber: String,newEmail: String)
    fun submitAddress(requestParam: HashMap<String, String>)
    fun loadDistrictsById(source: String,districtId: String)
    fun submitRequest(requestParam: HashMap<String, String>)
}
