/*
 * Holds pattern strings for SimpleDateFormat-style formatting and one ready-made formatter, all as
 * public static fields that callers read directly or, for three patterns, through getters on a
 * shared instance. Many names hold the same pattern text, but each field is a separate variable,
 * so assigning a new value to one name changes only that name.
 */
package app.util3;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormats {
    /**
     * The only ready-made formatter here, and the only pattern tied to a locale: fixing it to
     * English keeps its digits and field text independent of the device locale.
     */
    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    /**
     * MMM gives the abbreviated month name and MMMM the full name; these strings carry no locale,
     * so the words depend on the formatter the caller builds with them.
     */
    public static String dayMonthShortTime = "dd MMM HH:mm";
    public static String dayMonthShortYearTime = "dd MMM yy HH:mm:ss";
    public static String fullDayMonth = "dd MMMM yyyy";
    public static String fullDayMonthAlt = "dd MMMM yyyy";
    public static String fullDayMonthAlt2 = "dd MMMM yyyy";
    public static String isoDate = "yyyy-MM-dd";
    public static String isoDateAlt = "yyyy-MM-dd";
    public static String isoDateAlt2 = "yyyy-MM-dd";
    public static String isoDateAlt3 = "yyyy-MM-dd";
    public static String isoDateAlt4 = "yyyy-MM-dd";
    /**
     * Lowercase hh is the 12-hour clock, and the pattern has no am/pm field, so 14:05:09 formats
     * as 02:05:09.
     */
    public static String isoDateTime12 = "yyyy-MM-dd hh:mm:ss";
    public static String isoDateTime24 = "yyyy-MM-dd HH:mm:ss";
    public static String isoDateTimeMinutes = "yyyy-MM-dd HH:mm";
    public static String isoDateTimeSeconds = "yyyy-MM-dd HH:mm:ss";
    public static String longMonthDay = "MMMM dd, yyyy";
    public static String monthYear = "MMMM yyyy";
    public static String monthYearAlt = "MMMM yyyy";
    /**
     * A single d drops the day's leading zero, giving 5 where the dd patterns give 05.
     */
    public static String shortDayMonth = "d MMM yyyy";
    public static String shortDayMonthYearAlt = "dd MMM yyyy";
    public static String shortDayMonthYearAlt2 = "dd MMM yyyy";
    public static String shortDayMonthYearAlt3 = "dd MMM yyyy";
    public static String shortDayShortYear = "dd MMM yy";
    public static String shortDayShortYearAlt = "dd MMM yy";
    public static String shortMonthShortYear = "dd MMMM yy";
    public static String slashDateTime12 = "dd/MM/yyyy hh:mm";
    public static String time24 = "HH:mm:ss";
    public static String time24Alt = "HH:mm:ss";
    public static String time24Alt2 = "HH:mm:ss";
    public static String time24Alt3 = "HH:mm:ss";
    /**
     * The compact patterns have no separators, and yy keeps only the last two digits of the year,
     * so a six-digit ddMMyy value holds two digits each for day, month and year.
     */
    public static String compactDate = "ddMMyy";
    public static String compactTime = "HHmmss";
    public static String compactYmd = "yyMMdd";
    public static String compactYmdAlt = "yyMMdd";
    public static String compactYmdAlt2 = "yyMMdd";
    public static String compactTimeAlt = "HHmmss";
    public static String compactYearMonth = "yyMM";
    public static String compactYearMonthFull = "yyyyMM";
    public static String compactMonthYear = "MMyyyy";

    // Names used by the newer screens. "BEFORE" patterns read values as the server sends them,
    // "AFTER" patterns show them.
    public static String TRANSFER_DATE_BEFORE_FORMAT = "yyyy-MM-dd";
    public static String TRANSFER_DATE_AFTER_FORMAT = "dd MMMM yyyy";
    /**
     * The time pair converts server text into display text: parsing 140509 with HHmmss and
     * formatting the result with HH:mm:ss gives 14:05:09.
     */
    public static String TRANSFER_TIME_BEFORE_FORMAT = "HHmmss";
    public static String TRANSFER_TIME_AFTER_FORMAT = "HH:mm:ss";
    public static String DEFAULT_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static String RECEIPT_DEPOSIT_BEFORE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static String RECEIPT_DEPOSIT_AFTER_DATE_FORMAT_2 = "dd MMM yyyy";
    /**
     * Postpaid dates arrive in two layouts, a six-digit yyMMdd value and, for history, a dashed
     * yyyy-MM-dd value; both display as dd MMM yyyy, or with the full month name on the process
     * screen.
     */
    public static String PLN_POSTPAID_DATE_BEFORE_FORMAT = "yyMMdd";
    public static String PLN_POSTPAID_DATE_BEFORE_FORMAT_HISTORY = "yyyy-MM-dd";
    public static String PLN_POSTPAID_DATE_AFTER_FORMAT = "dd MMM yyyy";
    public static String PLN_POSTPAID_DATE_AFTER_FORMAT_PROCESS = "dd MMMM yyyy";
    public static String PLN_POSTPAID_TIME_BEFORE_FORMAT = "HHmmss";
    public static String PLN_POSTPAID_TIME_AFTER_FORMAT = "HH:mm:ss";
    public static String UNDIAN_BEFORE_FORMAT = "dd MMM yyyy";
    public static String UNDIAN_AFTER_FORMAT = "MMMM yyyy";
    public static String SCHEDULED_TRANSFER_BEFORE_FORMAT = "yyyy-MM-dd";
    public static String SCHEDULED_TRANSFER_AFTER_FORMAT = "yyyy-MM-dd";
    public static String SCHEDULED_TRANSFER_RECURRING_UPDATE_FORMAT = "yyyy-MM-dd";
    public static String DEPOSIT_DETAIL_BEFORE_FORMAT = "yyyy-MM-dd";
    public static String DEPOSIT_DETAIL_AFTER_FORMAT = "yyyy-MM-dd";
    public static String TIME_SECOND_FORMAT = "HH:mm:ss";
    public static String SHORT_DAY_MONTH_FORMAT = "dd MMM yyyy";
    public static String ISO_DATE_FORMAT = "yyyy-MM-dd";
    public static String PLAY_VISION_PERIOD_BEFORE_FORMAT = "yyyyMM";
    public static String CASA_ESTATEMENT_FORMAT = "MMyyyy";
    public static String MONTH_YEAR_ALT = "MMMM yyyy";
    public static String COMPACT_YEAR_MONTH_FULL = "yyyyMM";
    public static String CICO_DATE_TIME_FORMAT = "dd MMM yyyy HH:mm";
    public static String DEFAULT_CARD_LESS_EXPIRED_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** Kotlin-style access used by some callers: DateFormats.INSTANCE.getCompactDate(). */
    public static final DateFormats INSTANCE = new DateFormats();

    /**
     * Each getter reads the static field when called, so it returns whatever value the field holds
     * at that moment.
     */
    public String getIsoDateTimeSeconds() {
        return isoDateTimeSeconds;
    }

    public String getCompactDate() {
        return compactDate;
    }

    public String getCompactTime() {
        return compactTime;
    }
}
