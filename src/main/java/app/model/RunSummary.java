/*
 * Holds the summary of one recorded session: its title, type, start and end dates, counts,
 * distance, speed and origin. All values are set by the constructor and only read afterwards,
 * since there are no setters; the no-argument form leaves them null or zero.
 */
package app.model;

public class RunSummary {
    private String title;
    private String activityType;
    private double calories;
    private double averageSpeed;
    private String notes;
    private String deviceId;
    /**
     * Dates are kept as the strings passed in; nothing here parses or checks them.
     */
    private String startDate;
    private String sessionId;
    private String endDate;
    private String packageName;
    private int durationSeconds;
    private double distance;
    private int stepCount;
    private int rating;
    private int version;

    /**
     * Leaves every field at its default: null strings and zero numbers.
     */
    public RunSummary() {}

    /**
     * The parameter order differs from the field declaration order: sessionId and stepCount come
     * right after the dates, and deviceId comes near the end. Callers must follow this list, not
     * the fields.
     */
    public RunSummary(String title, String activityType, String startDate, String endDate,
                      String sessionId, int stepCount, String packageName, double calories,
                      double averageSpeed, double distance, int durationSeconds, String notes,
                      int rating, String deviceId, int version) {
        this.title = title;
        this.activityType = activityType;
        this.startDate = startDate;
        this.endDate = endDate;
        this.sessionId = sessionId;
        this.stepCount = stepCount;
        this.packageName = packageName;
        this.calories = calories;
        this.averageSpeed = averageSpeed;
        this.distance = distance;
        this.durationSeconds = durationSeconds;
        this.notes = notes;
        this.rating = rating;
        this.deviceId = deviceId;
        this.version = version;
    }

    public double getDistance() {
        return distance;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Returned exactly as given to the constructor; nothing here compares or increments it.
     */
    public int getVersion() {
        return version;
    }

    public String getTitle() {
        return title;
    }

    public double getCalories() {
        return calories;
    }

    public double getAverageSpeed() {
        return averageSpeed;
    }

    public String getNotes() {
        return notes;
    }

    public int getRating() {
        return rating;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getDurationSeconds() {
        return durationSeconds;
    }

    public int getStepCount() {
        return stepCount;
    }
}
