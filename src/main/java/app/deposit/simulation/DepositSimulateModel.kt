/*
 * Carries four pairs of strings for a deposit simulation and passes them between Android
 * components as a Parcelable. Each Pair is written with writeSerializable and read back with
 * readSerializable in the same order, which works because Kotlin's Pair is Serializable. equals
 * and hashCode use all four pairs.
 */
package app.deposit.simulation

import android.os.Parcel
import android.os.Parcelable

class DepositSimulateModel(
    val nominalSimulation: Pair<String, String>,
    val tenor: Pair<String, String>,
    val interest: Pair<String, String>,
    val estimatedYield: Pair<String, String>
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DepositSimulateModel> = object : Parcelable.Creator<DepositSimulateModel> {
            // Reads the pairs in writeToParcel's order: nominalSimulation, tenor, interest,
            // estimatedYield. The cast to Pair<String, String> is unchecked because of type
            // erasure, so at this point only the Pair type itself is checked.
            override fun createFromParcel(parcel: Parcel): DepositSimulateModel {
                return DepositSimulateModel(
                    parcel.readSerializable() as Pair<String, String>,
                    parcel.readSerializable() as Pair<String, String>,
                    parcel.readSerializable() as Pair<String, String>,
                    parcel.readSerializable() as Pair<String, String>
                )
            }

            override fun newArray(size: Int): Array<DepositSimulateModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DepositSimulateModel) return false

        if (nominalSimulation != other.nominalSimulation) return false
        if (tenor != other.tenor) return false
        if (interest != other.interest) return false
        if (estimatedYield != other.estimatedYield) return false

        return true
    }

    /**
     * Combines the four pair hashes with the factor 31 in declaration order, consistent with
     * equals. No null handling is needed, since every property is non-null.
     */
    override fun hashCode(): Int {
        var result = nominalSimulation.hashCode()
        result = 31 * result + tenor.hashCode()
        result = 31 * result + interest.hashCode()
        result = 31 * result + estimatedYield.hashCode()
        return result
    }

    override fun toString(): String {
        return "KTADepositSimulateModel(nominalSimulation=$nominalSimulation, tenor=$tenor, interest=$interest, estimatedYield=$estimatedYield)"
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order must stay the same as in createFromParcel, since the serialized pairs are read
     * back by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(this.nominalSimulation)
        parcel.writeSerializable(this.tenor)
        parcel.writeSerializable(this.interest)
        parcel.writeSerializable(this.estimatedYield)
    }
}
