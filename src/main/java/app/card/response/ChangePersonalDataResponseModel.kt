/*
 * Holds the result of a personal-data change as Gson-mapped string fields. Each field is keyed by
 * its @SerializedName JSON name and keeps its empty-string default when that key is absent. Gson
 * writes the private address fields by reflection, so they are filled even though nothing outside
 * the class can read them. Inside the class, only equals, hashCode and toString use them. The
 * three overrides walk the same eleven fields in the same order, so equal objects always hash
 * alike.
 */
package app.card.response

import com.google.gson.annotations.SerializedName

class ChangePersonalDataResponseModel {
    @SerializedName("address_type_id")
    var addressTypeId: String = ""

    @SerializedName("card_number")
    var cardNumber: String = ""

    @SerializedName("customer_number")
    var customerNumber: String = ""

    @SerializedName("email")
    var email: String = ""

    @SerializedName("ticket_id")
    var ticketId: String = ""

    @SerializedName("title")
    var title: String = ""

    /**
     * Private with no accessor, so this and the four fields below it are set by Gson and read only
     * by the overrides.
     */
    @SerializedName("address_city")
    private var addressCity: String = ""

    @SerializedName("address_description")
    private var addressDescription: String = ""

    @SerializedName("address_postal_code")
    private var addressPostalCode: String = ""

    @SerializedName("address_province")
    private var addressProvince: String = ""

    @SerializedName("address_telephone")
    private var addressTelephone: String = ""

    /**
     * Value equality over all eleven fields; returns false at the first field that differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangePersonalDataResponseModel) return false

        if (addressTypeId != other.addressTypeId) return false
        if (cardNumber != other.cardNumber) return false
        if (customerNumber != other.customerNumber) return false
        if (email != other.email) return false
        if (ticketId != other.ticketId) return false
        if (title != other.title) return false
        if (addressCity != other.addressCity) return false
        if (addressDescription != other.addressDescription) return false
        if (addressPostalCode != other.addressPostalCode) return false
        if (addressProvince != other.addressProvince) return false
        if (addressTelephone != other.addressTelephone) return false

        return true
    }

    /**
     * Folds each field's hash as result = 31 * result + h, in the same order as equals; Int
     * overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = addressTypeId.hashCode()
        result = 31 * result + cardNumber.hashCode()
        result = 31 * result + customerNumber.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + ticketId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + addressCity.hashCode()
        result = 31 * result + addressDescription.hashCode()
        result = 31 * result + addressPostalCode.hashCode()
        result = 31 * result + addressProvince.hashCode()
        result = 31 * result + addressTelephone.hashCode()
        return result
    }

    /**
     * Prints every field, the private address fields included, in declaration order.
     */
    override fun toString(): String {
        return "ChangePersonalDataResponseModel(addressTypeId=$addressTypeId, cardNumber=$cardNumber, customerNumber=$customerNumber, email=$email, ticketId=$ticketId, title=$title, addressCity=$addressCity, addressDescription=$addressDescription, addressPostalCode=$addressPostalCode, addressProvince=$addressProvince, addressTelephone=$addressTelephone)"
    }

}
