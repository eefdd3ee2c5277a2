/*
 * Holds eleven Gson-mapped string fields, all private with no accessors, so outside code can only
 * compare, hash or print an instance. Gson writes the fields by reflection under their
 * @SerializedName keys, and a key missing from the JSON leaves the empty-string default in place.
 * equals, hashCode and toString each walk the fields in declaration order. As a result, two
 * instances built from the same JSON are equal and hash alike.
 */
package app.card.response

import com.google.gson.annotations.SerializedName

class EvraVioResponseModel {
    @SerializedName("card_number")
    private var cardNumber: String = ""

    @SerializedName("cardholder_relationship_id")
    private var cardHolderRelationshipId: String = ""

    @SerializedName("customer_number")
    private var customerNumber: String = ""

    @SerializedName("date_of_birth")
    private var dateOfBirth: String = ""

    @SerializedName("mother_maiden_name")
    private var motherMaidenName: String = ""

    @SerializedName("name")
    private var name: String = ""

    @SerializedName("phone_number")
    private var phoneNumber: String = ""

    @SerializedName("place_of_birth")
    private var placeOfBirth: String = ""

    @SerializedName("reason")
    private var reason: String = ""

    @SerializedName("ticket_id")
    private var ticketId: String = ""

    @SerializedName("title")
    private var title: String = ""

    /**
     * Returns false at the first of the eleven fields that differs; only another
     * EvraVioResponseModel can be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EvraVioResponseModel) return false

        if (cardNumber != other.cardNumber) return false
        if (cardHolderRelationshipId != other.cardHolderRelationshipId) return false
        if (customerNumber != other.customerNumber) return false
        if (dateOfBirth != other.dateOfBirth) return false
        if (motherMaidenName != other.motherMaidenName) return false
        if (name != other.name) return false
        if (phoneNumber != other.phoneNumber) return false
        if (placeOfBirth != other.placeOfBirth) return false
        if (reason != other.reason) return false
        if (ticketId != other.ticketId) return false
        if (title != other.title) return false

        return true
    }

    /**
     * A 31-based fold in the same order as equals. Reordering these lines changes the hash values
     * but still keeps equal objects hashing alike.
     */
    override fun hashCode(): Int {
        var result = cardNumber.hashCode()
        result = 31 * result + cardHolderRelationshipId.hashCode()
        result = 31 * result + customerNumber.hashCode()
        result = 31 * result + dateOfBirth.hashCode()
        result = 31 * result + motherMaidenName.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + phoneNumber.hashCode()
        result = 31 * result + placeOfBirth.hashCode()
        result = 31 * result + reason.hashCode()
        result = 31 * result + ticketId.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    /**
     * Besides equals and hashCode, this is the only code that reads the private fields, and it
     * renders every one of them.
     */
    override fun toString(): String {
        return "EvraVioResponseModel(cardNumber=$cardNumber, cardHolderRelationshipId=$cardHolderRelationshipId, customerNumber=$customerNumber, dateOfBirth=$dateOfBirth, motherMaidenName=$motherMaidenName, name=$name, phoneNumber=$phoneNumber, placeOfBirth=$placeOfBirth, reason=$reason, ticketId=$ticketId, title=$title)"
    }

}
