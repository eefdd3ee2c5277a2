/*
 * Card-form helpers: DES-based PIN encryption on a CryptoHelper, two-digit card type codes mapped
 * to CardType and display labels, expiry-year rewriting, and checks on MNCNewEditText fields. The
 * field checks set or clear the field's error message and return whether the input is complete, so
 * a caller can gate submission on their result.
 */
package app.ui.callbacks

import android.content.Context
import android.util.Base64
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCNewEditText
import javax.crypto.Cipher

/**
 * The value's bytes are Base64-encoded first, and that Base64 text, not the raw value, is what
 * gets DES-encrypted; the ciphertext is returned as Base64 without line breaks. Any exception is
 * printed and the fixed string "GAGAL EN" is returned instead of throwing.
 */
fun CryptoHelper.encryptPin(value: String): String {
    //encode =======================================================

    val data: ByteArray = value.toByteArray()

    val base64 = Base64.encodeToString(data, Base64.NO_WRAP)

    //encrypt =====================================================
    this.initDesCipher()
    try {
        desCipher.init(Cipher.ENCRYPT_MODE, desKey)
        val data2 = base64.toByteArray(charset("UTF-8"))
        val dataEnc2 = desCipher.doFinal(data2)

        return Base64.encodeToString(dataEnc2, Base64.NO_WRAP)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return "GAGAL EN"
}

/**
 * Only a mismatch is shown as an error, but the result also needs both texts to be exactly six
 * characters, so entering "12345" in both fields shows no error yet returns false.
 */
fun validatePinConfirmation(edtPin: MNCNewEditText, edtConfirmPin: MNCNewEditText): Boolean{
    val pin = edtPin.text
    val confirmPin = edtConfirmPin.text
    var strError: Int? = null

    if (pin != confirmPin)
        strError = R.string.konfirmasi_pin_tidak_sama

    edtConfirmPin.showErrorMessage(strError, true)

    return strError == null && edtPin.text.length == 6 && edtConfirmPin.text.length == 6
}

// When the first part is shorter than four characters, the last part prefixed with "20" is appended
fun String.normalizeExpiryYear(): String {
    var input = this
    if (input.contains("/") && input.isNotEmpty()) {
        val dateArr: MutableList<String> = input.split("/").toMutableList()
        // For "12/25" the list becomes [12, 25, 2025], so the result is "12/25/2025".
        if (dateArr.first().length < 4) {
            dateArr.add("20${dateArr.last()}")
        }
        input = dateArr.joinToString("/")
    }
    return input
}

fun Context.getCardTypeLabel(cardType: String): String {

    // OLD_CARD and UNKNOWN_TYPE codes get an empty label.
    return when (cardType.parseCardType()){
        CardType.GPN -> this.getString(R.string.physical_gpn_card)

        CardType.MASTERCARD -> this.getString(R.string.physical_mastercard_card)

        CardType.DIGITAL -> this.getString(R.string.digital_mastercard_card)

        else -> ""
    }
}

fun String.parseCardType(): CardType{
    return when(this){
        "01"  -> CardType.OLD_CARD
        "02"  -> CardType.MASTERCARD
        "52"  -> CardType.DIGITAL
        "06"  -> CardType.GPN
        "03"  -> CardType.OLD_CARD
        "04"  -> CardType.OLD_CARD
        "05"  -> CardType.OLD_CARD
        else  -> CardType.UNKNOWN_TYPE
    }
}

fun MNCNewEditText.isCvvComplete(): Boolean = this.text.length == 3

fun MNCNewEditText.validateExpiryDate(): Boolean {
    val expiry = this.text
    try {
        if (expiry.isNotEmpty()) {
            val strMonth = expiry.split("/").firstOrNull()


            // For "13/25" the month is out of range, so the error is shown and false is returned.
            // "00" is rejected by a separate check even though it parses to 0.
            val isValid = (strMonth?.toInt() in 0..12) && strMonth != "00"

            this.showErrorMessage(if (isValid) null else R.string.msg_error_expired_date, true)

            return expiry.contains("/") && expiry.length == 5 && isValid
        } else return expiry.contains("/")&& expiry.length == 5
    } catch (e: NumberFormatException) {
        // a month that is not a number is not reported here; only the format is checked
        e.toString()
        return expiry.contains("/") && expiry.length == 5
    }
}
