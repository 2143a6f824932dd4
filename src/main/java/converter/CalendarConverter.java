package converter;

import java.util.Calendar;

/**
 * Room type converter that stores a Calendar as its epoch milliseconds. Null stays null both ways.
 */
public final class CalendarConverter {

    public Calendar toCalendar(Long timestamp) {
        if (timestamp == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        return calendar;
    }

    public Long toTimestamp(Calendar calendar) {
        return calendar == null ? null : calendar.getTimeInMillis();
    }
}
