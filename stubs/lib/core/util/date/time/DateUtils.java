/* Stand-in for lib.core.util.date.time.DateUtils, a date library no registry serves: written from its callers. */
package lib.core.util.date.time;

import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    /** True when both dates fall on the same calendar day (year and day of year) in the default time zone. */
    public static boolean isSameDay(Date date1, Date date2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(date2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }
}
