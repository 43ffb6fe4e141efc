/*
 * Carries one finished run for display; the caller formats every text beforehand, so this class
 * only stores and returns what it is given.
 */
package statistics.viewmodel;

import java.util.Calendar;

/**
 * One row of the completed-trails list: a finished run with its texts already formatted.
 */
public class StatisticItem {
    private final String title;
    /**
     * getDate hands out this same Calendar, so a caller that changes it also changes this row's
     * date.
     */
    private final Calendar date;
    private final String distance;
    private final String duration;
    private final String speed;
    /**
     * color and icon are plain ints passed through unchanged; nothing here checks or maps them.
     */
    private final int color;
    private final int icon;
    private final String ascent;

    public StatisticItem(String title, Calendar date, String distance, String duration, String speed, int color, int icon, String ascent) {
        this.title = title;
        this.date = date;
        this.distance = distance;
        this.duration = duration;
        this.speed = speed;
        this.color = color;
        this.icon = icon;
        this.ascent = ascent;
    }

    public String getTitle() {
        return title;
    }

    public Calendar getDate() {
        return date;
    }

    public String getDistance() {
        return distance;
    }

    public String getDuration() {
        return duration;
    }

    public int getColor() {
        return color;
    }

    public int getIcon() {
        return icon;
    }
}
