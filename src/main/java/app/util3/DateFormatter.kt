package app.util3

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/** Re-renders date text from one pattern into another. */
object DateFormatter {

    /**
     * Parses [date] with [inputFormat] and formats it with [outputFormat], both in the default
     * locale. Null or empty input gives ""; text that does not parse is returned unchanged.
     */
    fun formatDate(date: String?, outputFormat: String, inputFormat: String): String {
        if (date.isNullOrEmpty()) return ""
        return try {
            val parsed = SimpleDateFormat(inputFormat, Locale.getDefault()).parse(date)
            if (parsed != null) SimpleDateFormat(outputFormat, Locale.getDefault()).format(parsed) else date
        } catch (e: ParseException) {
            date
        }
    }
}
