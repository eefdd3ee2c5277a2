/*
 * Holds the user record that Gson fills from the user-data reply, taking each field from its
 * SerializedName key. It converts the record into the CalroRenModel used for registration and
 * reformats the birth date on the way.
 */
package calroren.response

import app.util3.AppHelper
import com.google.gson.annotations.SerializedName
import com.elvera.mbanking.view.calroren.model.CalroRenModel
import java.text.ParseException
import java.text.SimpleDateFormat

data class MPDataUserResponseModel(
    @SerializedName("nik") val nik: String,
    @SerializedName("pob") val birthplace: String,
    @SerializedName("no_hp") val phoneNumber: String,
    @SerializedName("email_addr") val email: String,
    @SerializedName("cust_mother_name") val custMotherName: String,
    @SerializedName("dob") val birthday: String,
    @SerializedName("nama_cust") val custName: String,
    @SerializedName("6d24") val uuid: String
) {

    fun toCalroRenModel(): CalroRenModel {
        // "dob" arrives as yyyyMMdd and is passed on as yyyy-MM-dd
        val dob: String? = birthday
        var birthday = ""
        try {
            // For example, 19900115 becomes 1990-01-15, while a null or empty value leaves
            // birthday empty.
            if (!dob.isNullOrEmpty()) {
                val tanggal = SimpleDateFormat("yyyyMMdd")
                    .parse(dob)
                val strFormat = "yyyy-MM-dd"
                val formatYmd = SimpleDateFormat(strFormat)
                birthday = tanggal?.let { formatYmd.format(it) }.toString()
            }
        } catch (e: ParseException) {
            // On a parse error the raw text is passed on unchanged.
            AppHelper.recordException(e)
            birthday = dob.toString()
        }

        // The first five arguments are positional, so their order must match the CalroRenModel
        // constructor.
        return CalroRenModel(
            uuid,
            custName,
            phoneNumber,
            email,
            custMotherName,
            birthday = birthday,
            idNumber = nik,
            birthplace = birthplace
        )
    }
}
