package app.util3

import android.content.Context
import org.json.JSONObject

// Kotlin forms of the AppHelper helpers, as extensions or top-level functions.

fun Throwable.recordException() = AppHelper.recordException(this)

@JvmName("recordThrowable")
fun recordException(th: Throwable) = AppHelper.recordException(th)

fun logException(th: Throwable) = AppHelper.recordException(th)

fun Throwable.toAppHandledException() = AppHelper.recordException(this)

@get:JvmName("isNotEmptyStringValue")
val String?.isNotEmptyString: Boolean
    get() = AppHelper.isNotEmptyString(this)

fun String?.isNotEmptyString(): Boolean = AppHelper.isNotEmptyString(this)

fun String?.filterInput(type: String): String = AppHelper.filterInput(this, type)

fun String?.firstPart(): String = AppHelper.firstPart(this)

fun String?.pickPart(language: String): String = AppHelper.pickPart(this, language)

fun getMasterDataString(value: String?, language: String): String = AppHelper.pickPart(value, language)

fun String?.formatCardNumber(): String? = AppHelper.formatCardNumber(this)

fun String?.maskCardNumber(): String = AppHelper.maskCardNumber(this)

fun String?.maskName(): String = AppHelper.maskName(this)

fun String?.formatRupiahPrefixed(): String = AppHelper.formatRupiahPrefixed(this)

@JvmName("formatRupiahPrefixedOf")
fun formatRupiahPrefixed(value: String?): String = AppHelper.formatRupiahPrefixed(value)

fun String?.rupiahPrefixed(): String = AppHelper.formatRupiahPrefixed(this)

fun String?.reformatDate(fromFormat: String, toFormat: String): String = AppHelper.reformatDate(this, fromFormat, toFormat)

fun processPhoneNumberFromContact(number: String, prefix: String, zero: String): String =
    AppHelper.formatPhoneWithPrefix(number, prefix, zero)

@JvmName("firstPartOf")
fun firstPart(value: String?): String = AppHelper.firstPart(value)

@JvmName("maskCardNumberOf")
fun maskCardNumber(value: String?): String = AppHelper.maskCardNumber(value)

@JvmName("maskNameOf")
fun maskName(value: String?): String = AppHelper.maskName(value)

@JvmName("formatCardNumberOf")
fun formatCardNumber(value: String?): String? = AppHelper.formatCardNumber(value)

@JvmName("reformatDateOf")
fun reformatDate(value: String?, fromFormat: String, toFormat: String): String = AppHelper.reformatDate(value, fromFormat, toFormat)

@JvmName("isNotEmptyStringOf")
fun isNotEmptyString(value: String?): Boolean = AppHelper.isNotEmptyString(value)

fun isNotNullOrEmpty(value: String?): Boolean = AppHelper.isNotEmptyString(value)

fun logError(th: Throwable) = AppHelper.recordException(th)

fun formatDate(context: Context, value: String?): String = AppHelper.formatDate(context, value)

fun formatPhoneNumberZero(context: Context, value: String): String = AppHelper.formatPhoneNumberZero(context, value)

fun String?.formatDecimal(): String? = AppHelper.formatDecimal(this)

fun String?.formatIdr(): String = AppHelper.formatIdr(this)

fun String?.isValidPassword(): Boolean = AppHelper.isValidPassword(this)

fun substringFrom(index: Int, value: String): String = AppHelper.substringFrom(index, value)

fun substringTo(value: String, index: Int): String = AppHelper.substringTo(value, index)

fun globalReq(json: JSONObject): JSONObject = AppHelper.encryptJson(json)
