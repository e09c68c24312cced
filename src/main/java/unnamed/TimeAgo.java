/*
 * Stores the difference between two dates as whole seconds and derives the coarser units from it
 * by integer division.
 */
package unnamed;

import java.util.Date;

/**
 * The time between two dates in whole seconds, minutes, hours and days.
 */
public class TimeAgo {

    private final long seconds;

    public TimeAgo(Date now, Date then) {
        this.seconds = (now.getTime() - then.getTime()) / 1000;
    }

    /**
     * Picks the largest nonzero unit, so 90061 s gives 1 day and returns "1d". A then later than
     * now gives negative values, such as "-30s".
     */
    public String getText() {
        if (getDays() != 0) {
            return getDays() + "d";
        }
        if (getHours() != 0) {
            return getHours() + "h";
        }
        if (getMinutes() != 0) {
            return getMinutes() + "m";
        }
        return getSeconds() + "s";
    }

    public long getSeconds() {
        return seconds;
    }

    public long getMinutes() {
        return seconds / 60;
    }

    public long getHours() {
        return seconds / (60 * 60);
    }

    public long getDays() {
        return seconds / (60 * 60 * 24);
    }
}
