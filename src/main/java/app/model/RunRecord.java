package app.model;

import java.util.List;

public class RunRecord {
    private String sessionId;
    private String activityType;
    private String startDate;
    private String endDate;
    private boolean active;
    private String deviceId;
    private String userName;
    private String startTime;
    private String sessionKey;
    private String endTime;
    private String notes;
    private String label;
    private String description;
    private double latitude;
    private double longitude;
    private String feeling;
    private String terrain;
    private String weather;
    private String summary;
    private double elevationGain;
    private double elevationLoss;
    private String photoUrl;
    private String packageName;
    private String serialNumber;
    private String manufacturer;
    private int durationSeconds;
    private int steps;
    private int rating;
    private int laps;
    private boolean paused;
    private String sourceApp;
    private String city;
    private String brand;
    private String model;
    private String category;
    private String shareUrl;
    private String externalId;
    private String importId;
    private boolean favorite;
    private int version;
    private List<String> photoIds;
    private String startPlace;
    private String route;
    private String endPlace;
    private String comment;

    public RunRecord() {
    }

    public RunRecord(String sessionId, String activityType, String startDate, String endDate, boolean active,
                     String deviceId, String userName, String startTime, String sessionKey, String endTime,
                     String notes, String label, String description, double latitude, double longitude,
                     String feeling, String terrain, String weather, String summary, double elevationGain,
                     double elevationLoss, String photoUrl, String packageName, String serialNumber,
                     String manufacturer, int durationSeconds, int steps, int rating, int laps, boolean paused,
                     String sourceApp, String city, String brand, String model, String category,
                     String shareUrl, String externalId, String importId, boolean favorite, int version,
                     List<String> photoIds, String startPlace, String route, String endPlace, String comment) {
        this.sessionId = sessionId;
        this.activityType = activityType;
        this.startDate = startDate;
        this.endDate = endDate;
        this.active = active;
        this.deviceId = deviceId;
        this.userName = userName;
        this.startTime = startTime;
        this.sessionKey = sessionKey;
        this.endTime = endTime;
        this.notes = notes;
        this.label = label;
        this.description = description;
        this.latitude = latitude;
        this.longitude = longitude;
        this.feeling = feeling;
        this.terrain = terrain;
        this.weather = weather;
        this.summary = summary;
        this.elevationGain = elevationGain;
        this.elevationLoss = elevationLoss;
        this.photoUrl = photoUrl;
        this.packageName = packageName;
        this.serialNumber = serialNumber;
        this.manufacturer = manufacturer;
        this.durationSeconds = durationSeconds;
        this.steps = steps;
        this.rating = rating;
        this.laps = laps;
        this.paused = paused;
        this.sourceApp = sourceApp;
        this.city = city;
        this.brand = brand;
        this.model = model;
        this.category = category;
        this.shareUrl = shareUrl;
        this.externalId = externalId;
        this.importId = importId;
        this.favorite = favorite;
        this.version = version;
        this.photoIds = photoIds;
        this.startPlace = startPlace;
        this.route = route;
        this.endPlace = endPlace;
        this.comment = comment;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public String getUserName() {
        return userName;
    }

    public String getStartTime() {
        return startTime;
    }

    public boolean isActive() {
        return active;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getLaps() {
        return laps;
    }

    public String getStartPlace() {
        return startPlace;
    }

    public String getComment() {
        return comment;
    }

    public String getRoute() {
        return route;
    }

    public String getEndPlace() {
        return endPlace;
    }

    public String getFeeling() {
        return feeling;
    }

    public String getSummary() {
        return summary;
    }

    public String getTerrain() {
        return terrain;
    }

    public String getWeather() {
        return weather;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getVersion() {
        return version;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public List<String> getPhotoIds() {
        return photoIds;
    }

    public int getSteps() {
        return steps;
    }

    public String getSourceApp() {
        return sourceApp;
    }

    public String getModel() {
        return model;
    }

    public String getCity() {
        return city;
    }

    public String getBrand() {
        return brand;
    }

    public boolean isPaused() {
        return paused;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getRating() {
        return rating;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getDescription() {
        return description;
    }

    public String getNotes() {
        return notes;
    }

    public String getLabel() {
        return label;
    }

    public int getDurationSeconds() {
        return durationSeconds;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public double getElevationGain() {
        return elevationGain;
    }

    public double getElevationLoss() {
        return elevationLoss;
    }

    public String getImportId() {
        return importId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getCategory() {
        return category;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
