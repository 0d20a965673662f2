package usda.weru.weps.wepsDate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Dates of the model's output files: day/month/year, where the day and month may be padded with
 * spaces ({@code 29/ 2/2004}) and the year may be a year of the rotation ({@code 15/ 4/3/}).
 */
public class WepsDateUtils {

    /**
     * Reads a date of the model's output files. The format is lenient like the other parsers'
     * {@code dd/MM/yyyy}, so a planting year 0 of a season line still reads (as the year before 1),
     * and text after the year, such as a trailing '/', is left unread.
     * @param text the date, e.g. {@code 01/05/2004}, {@code 29/ 2/2004} or {@code 15/ 4/3/}
     * @return the date at midnight
     * @throws ParseException if the text is no date
     */
    public static Date parseDateWeps(String text) throws ParseException {
        // A new format each call: SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("dd/MM/yyyy").parse(text.trim());
    }

    /**
     * Days from start to end. An end before its start lies in the next pass of the rotation, so it
     * is moved forward by the rotation's years. Feb 29 counts only in the years that
     * {@code Interval.getLeap} counts (2000 does, 1900 does not) and only when it falls from the
     * start up to the day before the end.
     * @param start    the first day
     * @param end      the day the interval ends on
     * @param rotYears the number of years in the rotation
     * @return the number of days from start to end
     */
    public static int getIntervalLengthDays(Date start, Date end, int rotYears) {
        // Both days as plain day numbers, with no years added yet.
        long first = dayNumber(start, 0);
        long last = dayNumber(end, 0);
        // E.g. start 1/10/1 and end 1/ 3/1 with rotYears 1: the end moves to 1/ 3/2, giving
        // 31+30+31+31+28 = 151 days.
        if (last < first) {
            last = dayNumber(end, rotYears);
        }
        // The cast is exact for any span of years a rotation can hold.
        return (int) (last - first);
    }

    /**
     * The day's number on the Gregorian rule for every year, from the date's own day, month and
     * year (year 0 for 1 BC), moved by some years.
     */
    private static long dayNumber(Date date, int addYears) {
        // The fields are read back in the default time zone, the one the lenient parse used, so
        // they are the day, month and year as written.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int year = cal.get(Calendar.YEAR);
        // A lenient year 0 reads as 1 BC; 1 - 1 gives year 0, one year before year 1, and 2 BC
        // gives -1.
        if (cal.get(Calendar.ERA) == GregorianCalendar.BC) {
            year = 1 - year;
        }
        // From the first of the month, so a Feb 29 in a year the rule skips becomes Mar 1.
        return LocalDate.of(year + addYears, cal.get(Calendar.MONTH) + 1, 1).toEpochDay()
                + cal.get(Calendar.DAY_OF_MONTH) - 1;
    }
}
