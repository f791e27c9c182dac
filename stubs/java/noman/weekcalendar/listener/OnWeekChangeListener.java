// Stand-in for noman.weekcalendar (not served): the week shown changed; forward = to a later week.
package noman.weekcalendar.listener;

import org.joda.time.DateTime;

public interface OnWeekChangeListener {
    void onWeekChange(DateTime firstDayOfTheWeek, boolean forward);
}
