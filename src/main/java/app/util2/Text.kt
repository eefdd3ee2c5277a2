@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.util2

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.model.ColorIconModel
import app.util3.AppHelper
import java.util.Calendar
import java.util.Locale

/**
 * Reads an amount as the server or a Rupiah field writes it: "1500000.00", "1.500.000",
 * "1.500.000,50" or "Rp 1.500.000". A comma is the decimal mark; a single dot followed by one or
 * two digits is one too; other dots group thousands. Empty or unreadable text is 0.
 */
fun parseDoubleAmount(amount: CharSequence?): Double {
    var text = amount?.filter { it.isDigit() || it == '.' || it == ',' || it == '-' }?.toString() ?: return 0.0
    text = if (text.contains(',')) {
        text.replace(".", "").replace(',', '.')
    } else {
        val dot = text.indexOf('.')
        val singleDecimalDot = dot >= 0 && dot == text.lastIndexOf('.') && text.length - dot - 1 in 1..2
        if (singleDecimalDot) text else text.replace(".", "")
    }
    return text.toDoubleOrNull() ?: 0.0
}

/** [parseDoubleAmount] of this text. */
@JvmName("parseDoubleAmountOf")
fun CharSequence?.parseDoubleAmount(): Double = parseDoubleAmount(this)

/** The whole Rupiah of an amount read by [parseDoubleAmount]; cents are dropped. */
fun parseAmountToLong(amount: CharSequence?): Long = parseDoubleAmount(amount).toLong()

/** [parseAmountToLong] of this text. */
@JvmName("parseAmountToLongOf")
fun CharSequence?.parseAmountToLong(): Long = parseAmountToLong(this)

/** A plain decimal number ("12.5"); anything else is 0. */
fun String.parseDoubleSimple(): Double = trim().toDoubleOrNull() ?: 0.0

/** A plain decimal number as a Float ("12.5"); anything else is 0. */
fun String.parseFloatSimple(): Float = trim().toFloatOrNull() ?: 0f

/** The text without any whitespace ("1234 5678" gives "12345678"). */
fun removeWhitespace(text: CharSequence?): String = text?.filterNot { it.isWhitespace() }?.toString() ?: ""

/** [removeWhitespace] of this text. */
@JvmName("removeWhitespaceOf")
fun CharSequence?.removeWhitespace(): String = removeWhitespace(this)

/** Only the digits of the text ("12 bulan" gives "12"). */
fun CharSequence?.keepDigitsOnly(): String = this?.filter { it.isDigit() }?.toString() ?: ""

/**
 * An account or card number in blocks of [size] characters: "1234567890" gives "1234 5678 90".
 * Spaces already in the text are dropped first.
 */
@JvmOverloads
fun CharSequence?.groupWithSpaces(size: Int = 4): String =
    removeWhitespace(this).chunked(size).joinToString(" ")

/** [groupWithSpaces] in blocks of four. */
@JvmName("groupWithSpacesDefaultsOf")
fun CharSequence?.groupWithSpacesDefaults(): String = groupWithSpaces()

/** [groupWithSpaces] of [text] in blocks of four. */
fun groupWithSpacesDefaults(text: CharSequence?): String = text.groupWithSpaces()

/** Each word with a capital first letter and the rest small: "BUDI SANTOSO" gives "Budi Santoso". */
fun String?.toTitleCase(): String =
    this?.trim()?.split(Regex("\\s+"))?.filter { it.isNotEmpty() }?.joinToString(" ") { word ->
        word.lowercase(Locale.ROOT).replaceFirstChar { it.titlecase(Locale.ROOT) }
    } ?: ""

/** [toTitleCase] under the name some screens use. */
fun String?.splitAndJoin(): String = toTitleCase()

/** [toTitleCase] of [text]. */
@JvmName("splitAndJoinOf")
fun splitAndJoin(text: String?): String = text.toTitleCase()

/**
 * Cuts the text at [delimiter] and passes the parts from index [start] on through [transform],
 * leaving the first [start] parts as they are.
 */
fun String.replaceDelimitedPart(delimiter: String, start: Int = 4, transform: (String) -> String): String =
    split(delimiter).mapIndexed { index, part -> if (index >= start) transform(part) else part }
        .joinToString(delimiter)

/** The words of a name. */
fun String.splitWords(): List<String> = trim().split(Regex("\\s+")).filter { it.isNotEmpty() }

/** The words of a name that may be missing (none then). */
@JvmName("splitWordsOrNone")
fun String?.splitWords(): List<String> = this?.splitWords() ?: emptyList()

/** The words in upper case joined with "_" ("mnc university" -> "MNC_UNIVERSITY"). */
fun String.toUpperSnakeCase(): String = splitWords().joinToString("_") { it.uppercase(Locale.ROOT) }

/** The words joined with [separator], each passed through [transform] first. */
fun List<String>.joinWords(separator: String, transform: (String) -> String): String =
    joinToString(separator) { transform(it) }

/** The words joined with [separator]; those from index [start] on are passed through [transform] first. */
fun List<String>.joinWords(separator: String, start: Int, transform: (String) -> String): String =
    mapIndexed { index, word -> if (index >= start) transform(word) else word }.joinToString(separator)

/** Up to two initials of a name, in capitals: "budi santoso" gives "BS". */
fun String?.toInitials(): String =
    this?.splitWords()?.take(2)?.joinToString("") { it.take(1).uppercase(Locale.ROOT) } ?: ""

/** The first word of a name with the initials of the others: "BUDI ADI SANTOSO" gives "BUDI A S". */
fun String?.firstNameWithInitial(): String {
    val words = this?.splitWords() ?: return ""
    if (words.isEmpty()) return ""
    return (listOf(words.first()) + words.drop(1).map { it.take(1) }).joinToString(" ")
}

/** [firstNameWithInitial] of [name]. */
@JvmName("firstNameWithInitialOf")
fun firstNameWithInitial(name: String?): String = name.firstNameWithInitial()

/** A time of day with the WIB (western Indonesia time) suffix: "10:15" gives "10:15 WIB". */
fun String?.appendWibSuffix(): String = "${this ?: ""} WIB"

/** The date or time text rewritten from pattern [from] to pattern [to]; unreadable text stays as it is. */
fun String.reformatDate(from: String, to: String): String = AppHelper.reformatDate(this, from, to)

/** [phone] with the Indonesian country prefix in place of its leading zero. */
fun formatPhoneNumber(phone: String, context: Context): String = AppHelper.formatPhoneNumber(context, phone)

/** The token without a leading "Bearer " (any case). */
fun String.stripBearerPrefix(): String = trim().removePrefix("Bearer ").removePrefix("bearer ").trim()

/** A phone number in the national form: "+62812..." and "62812..." give "0812...". */
fun String?.normalizePhoneNumber(): String {
    val digits = removeWhitespace(this).replace("-", "")
    return when {
        digits.startsWith("+62") -> "0" + digits.substring(3)
        digits.startsWith("62") -> "0" + digits.substring(2)
        else -> digits
    }
}

/** [normalizePhoneNumber] under the name some screens use. */
fun String?.normalizePhoneNumberDefaults(): String = normalizePhoneNumber()

/** The middle of a number hidden: "081234567890" gives "0812*****890". */
fun String.maskAccountNumber(): String {
    if (length <= 7) return this
    return take(4) + "*".repeat(length - 7) + takeLast(3)
}

/** An account number in blocks of four, as the transfer screens show it. */
fun String.formatAccountNumber(): String = groupWithSpaces()

/** [value] as density pixels: 8.scaleDp() is 16 on a 2x screen. */
fun Int.scaleDp(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * [fullText] with every occurrence of [searchText] (any case) shown in bold colour [format], a
 * colour int written as text.
 */
fun highlightText(searchText: String, fullText: String, format: String): Spannable {
    val spannable = SpannableString(fullText)
    if (searchText.isEmpty()) return spannable
    val color = format.toIntOrNull() ?: return spannable
    var index = fullText.indexOf(searchText, ignoreCase = true)
    while (index >= 0) {
        spannable.setSpan(
            ForegroundColorSpan(color), index, index + searchText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        index = fullText.indexOf(searchText, index + searchText.length, ignoreCase = true)
    }
    return spannable
}

/** [text] with [part] shown in colour resource [colorRes]; an empty or missing part colours nothing. */
fun colorTextPart(text: String, context: Context, colorRes: Int, part: String): SpannableString {
    val spannable = SpannableString(text)
    val index = if (part.isEmpty()) -1 else text.indexOf(part)
    if (index >= 0) {
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, colorRes)),
            index, index + part.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return spannable
}

/**
 * The lines as one text, each starting with a bullet in colour resource [bulletColorRes]; with
 * [numbered] the bullets are "1.", "2.", ...
 */
fun joinAsBulletList(lines: List<CharSequence>, context: Context, bulletColorRes: Int, numbered: Boolean): CharSequence {
    val builder = SpannableStringBuilder()
    val color = ContextCompat.getColor(context, bulletColorRes)
    lines.forEachIndexed { index, line ->
        if (index > 0) builder.append("\n")
        val bullet = if (numbered) "${index + 1}. " else "\u2022 "
        val start = builder.length
        builder.append(bullet)
        builder.setSpan(ForegroundColorSpan(color), start, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(line)
    }
    return builder
}

/** Background and text colours of the initials avatar, the same for the same [seed]. */
fun pickAvatarColor(context: Context, seed: String?): ColorIconModel {
    val pair = AVATAR_COLORS[Math.floorMod((seed ?: "").hashCode(), AVATAR_COLORS.size)]
    return ColorIconModel(Color.parseColor(pair.first), Color.parseColor(pair.second))
}

/** Light backgrounds with a dark text colour of the same hue, so the initials stay readable. */
private val AVATAR_COLORS = listOf(
    "#FFE3D6" to "#C2410C",
    "#DCEBFF" to "#1D4ED8",
    "#DDF5E4" to "#15803D",
    "#F1E2FF" to "#7E22CE",
    "#FFF3C4" to "#A16207",
    "#FFDDE4" to "#BE123C"
)

/** A greeting for the hour of the day, in the saved language. */
fun Context.getGreeting(): String {
    val english = isSelectedLanguageEnglish(this)
    return when (Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) {
        in 4..10 -> if (english) "Good Morning" else "Selamat Pagi"
        in 11..14 -> if (english) "Good Afternoon" else "Selamat Siang"
        in 15..17 -> if (english) "Good Afternoon" else "Selamat Sore"
        else -> if (english) "Good Evening" else "Selamat Malam"
    }
}
