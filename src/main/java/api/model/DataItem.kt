/*
 * Mutable Gson-mapped product record whose vars Gson fills by serialized name, with hand-written
 * toString, equals and hashCode covering the same eleven fields. Because equals and hashCode
 * agree, instances can be set members or map keys, but changing a field after insertion changes
 * the hash.
 */
package api.model

import com.google.gson.annotations.SerializedName

class DataItem {

	@SerializedName("interestRate")
	var interestRate: Double = 0.toDouble()

	@SerializedName("disbursalAmount")
	var disbursalAmount: Int = 0

	@SerializedName("tenor")
	var tenor: Int = 0

	@SerializedName("productId")
	var productId: String? = null

	@SerializedName("installments")
	var installments: Int = 0

	@SerializedName("name")
	var name: String? = null

	@SerializedName("description")
	var description: String? = null

	@SerializedName("interestAmount")
	var interestAmount: Int = 0

	@SerializedName("tenorUnit")
	var tenorUnit: String? = null

	@SerializedName("loanAmount")
	var loanAmount: Int = 0

	@SerializedName("preServiceFeeAmount")
	var preServiceFeeAmount: Int = 0

	override fun toString(): String {
		return "DataItem(interestRate=" + interestRate +
				", disbursalAmount=" + disbursalAmount +
				", tenor=" + tenor +
				", productId=" + productId +
				", installments=" + installments +
				", name=" + name +
				", description=" + description +
				", interestAmount=" + interestAmount +
				", tenorUnit=" + tenorUnit +
				", loanAmount=" + loanAmount +
				", preServiceFeeAmount=" + preServiceFeeAmount +
				")"
	}

	override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is DataItem) return false
		// Double.compare rather than != treats NaN as equal to NaN and 0.0 as unequal to -0.0,
		// which matches Double.hashCode used below.
		if (java.lang.Double.compare(interestRate, other.interestRate) != 0) return false
		if (disbursalAmount != other.disbursalAmount) return false
		if (tenor != other.tenor) return false
		// Null-safe check: two nulls match, and null against non-null fails; the same pattern is
		// used for name, description and tenorUnit.
		if (if (productId != null) !productId!!.equals(other.productId) else other.productId != null) return false
		if (installments != other.installments) return false
		if (if (name != null) !name!!.equals(other.name) else other.name != null) return false
		if (if (description != null) !description!!.equals(other.description) else other.description != null) return false
		if (interestAmount != other.interestAmount) return false
		if (if (tenorUnit != null) !tenorUnit!!.equals(other.tenorUnit) else other.tenorUnit != null) return false
		if (loanAmount != other.loanAmount) return false
		return if (preServiceFeeAmount != other.preServiceFeeAmount) false else true
	}

	override fun hashCode(): Int {
		// Each step multiplies by 31 and adds a field, wrapping on Int overflow; e.g. interestRate
		// 0.0 hashes to 0, disbursalAmount 100 gives 100, then tenor 3 gives 3103.
		var result = interestRate.hashCode()
		result = result * 31 + disbursalAmount
		result = result * 31 + tenor
		// Kotlin's hashCode on a nullable String returns 0 for null, so null fields hash without
		// throwing.
		result = result * 31 + productId.hashCode()
		result = result * 31 + installments
		result = result * 31 + name.hashCode()
		result = result * 31 + description.hashCode()
		result = result * 31 + interestAmount
		result = result * 31 + tenorUnit.hashCode()
		result = result * 31 + loanAmount
		result = result * 31 + preServiceFeeAmount
		return result
	}
}
