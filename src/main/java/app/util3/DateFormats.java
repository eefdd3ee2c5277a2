package app.util3;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Shared date pattern strings. Several names hold identical patterns, so changing one of them
 * leaves its duplicates unchanged.
 */
public class DateFormats {
    /**
     * One shared SimpleDateFormat instance. SimpleDateFormat is not thread-safe, so callers on
     * different threads must not use it at the same time. Locale.ENGLISH keeps month names and
     * digits the same on every device locale.
     */
    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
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
     * hh is the 12-hour clock (01-12) with no AM/PM marker, so 13:05 and 01:05 both print as
     * 01:05.
     */
    public static String isoDateTime12 = "yyyy-MM-dd hh:mm:ss";
    public static String isoDateTime24 = "yyyy-MM-dd HH:mm:ss";
    public static String isoDateTimeMinutes = "yyyy-MM-dd HH:mm";
    public static String isoDateTimeSeconds = "yyyy-MM-dd HH:mm:ss";
    public static String longMonthDay = "MMMM dd, yyyy";
    public static String monthYear = "MMMM yyyy";
    public static String monthYearAlt = "MMMM yyyy";
    /**
     * A single d does not pad the day: day 5 prints as "5", while dd prints "05".
     */
    public static String shortDayMonth = "d MMM yyyy";
    public static String shortDayMonthYearAlt = "dd MMM yyyy";
    public static String shortDayMonthYearAlt2 = "dd MMM yyyy";
    public static String shortDayMonthYearAlt3 = "dd MMM yyyy";
    public static String shortDayShortYear = "dd MMM yy";
    public static String shortDayShortYearAlt = "dd MMM yy";
    /**
     * MMMM gives the full month name here, despite the field name.
     */
    public static String shortMonthShortYear = "dd MMMM yy";
    /**
     * Also uses the 12-hour hh with no AM/PM marker.
     */
    public static String slashDateTime12 = "dd/MM/yyyy hh:mm";
    public static String time24 = "HH:mm:ss";
    public static String time24Alt = "HH:mm:ss";
    public static String time24Alt2 = "HH:mm:ss";
    public static String time24Alt3 = "HH:mm:ss";
    /**
     * The compact patterns have no separators. Each field keeps a fixed width, so ddMMyy always
     * yields six digits.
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
}
