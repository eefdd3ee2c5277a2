/*
 * Holds an upgrade request record parsed from JSON: fourteen string fields and one Int id. Each is
 * mapped by its @SerializedName key and keeps an empty string or 0 when the key is absent. Every
 * field is a public var, so callers can change values after parsing. equals, hashCode and toString
 * cover all fifteen fields in the same order, so equal instances always hash alike.
 */
package app.card.response

import com.google.gson.annotations.SerializedName

class UpgradeCardResponseModel {
    @SerializedName("card_number")
    var cardNumber: String = ""

    @SerializedName("customer_number")
    var customerNumber: String = ""

    @SerializedName("new_card_type_id")
    var newCardTypeId: String = ""

    @SerializedName("modified_from")
    var modifiedFrom: String = ""

    /**
     * modifiedDate and createdDate stay raw strings; no date parsing happens in this class.
     */
    @SerializedName("modified_date")
    var modifiedDate: String = ""

    @SerializedName("ticket_id")
    var ticketId: String = ""

    @SerializedName("title")
    var title: String = ""

    @SerializedName("created_by")
    var createdBy: String = ""

    @SerializedName("status_id")
    var statusId: String = ""

    @SerializedName("modified_by")
    var modifiedBy: String = ""

    @SerializedName("old_card_type_id")
    var oldCardTypeId: String = ""

    @SerializedName("created_date")
    var createdDate: String = ""

    /**
     * The only non-string field; Gson leaves it at 0 when id is absent.
     */
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("request_type_id")
    var requestTypeId: String = ""

    @SerializedName("created_from")
    var createdFrom: String = ""

    /**
     * Compares all fifteen fields and returns false at the first mismatch; id is compared as an
     * Int.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpgradeCardResponseModel) return false

        if (cardNumber != other.cardNumber) return false
        if (customerNumber != other.customerNumber) return false
        if (newCardTypeId != other.newCardTypeId) return false
        if (modifiedFrom != other.modifiedFrom) return false
        if (modifiedDate != other.modifiedDate) return false
        if (ticketId != other.ticketId) return false
        if (title != other.title) return false
        if (createdBy != other.createdBy) return false
        if (statusId != other.statusId) return false
        if (modifiedBy != other.modifiedBy) return false
        if (oldCardTypeId != other.oldCardTypeId) return false
        if (createdDate != other.createdDate) return false
        if (id != other.id) return false
        if (requestTypeId != other.requestTypeId) return false
        if (createdFrom != other.createdFrom) return false

        return true
    }

    /**
     * Because every field is mutable, changing one after the object is stored in a HashSet or used
     * as a HashMap key changes this hash, and the entry can no longer be found.
     */
    override fun hashCode(): Int {
        var result = cardNumber.hashCode()
        result = 31 * result + customerNumber.hashCode()
        result = 31 * result + newCardTypeId.hashCode()
        result = 31 * result + modifiedFrom.hashCode()
        result = 31 * result + modifiedDate.hashCode()
        result = 31 * result + ticketId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + createdBy.hashCode()
        result = 31 * result + statusId.hashCode()
        result = 31 * result + modifiedBy.hashCode()
        result = 31 * result + oldCardTypeId.hashCode()
        result = 31 * result + createdDate.hashCode()
        // An Int is its own hash, so id is added directly: with result 3 and id 7, 31*3+7 = 100.
        result = 31 * result + id
        result = 31 * result + requestTypeId.hashCode()
        result = 31 * result + createdFrom.hashCode()
        return result
    }

    override fun toString(): String {
        return "UpgradeCardResponseModel(cardNumber=$cardNumber, customerNumber=$customerNumber, newCardTypeId=$newCardTypeId, modifiedFrom=$modifiedFrom, modifiedDate=$modifiedDate, ticketId=$ticketId, title=$title, createdBy=$createdBy, statusId=$statusId, modifiedBy=$modifiedBy, oldCardTypeId=$oldCardTypeId, createdDate=$createdDate, id=$id, requestTypeId=$requestTypeId, createdFrom=$createdFrom)"
    }
}
