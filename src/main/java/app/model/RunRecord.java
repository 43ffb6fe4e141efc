/*
 * One stored trail, the entity of TrailModelDao. Its members keep the names that TrailModelDao and
 * ProductMapper call; the constructor takes the values in the table's column order, which is what
 * each field holds:
 * sessionKey = ID, userName = LOCATION_ID, startTime = RESPONSIBLE_ID, type = TYPE,
 * active = PUBLISHED, label = NAME_DE, description = NAME_FR, summary = NAME_IT,
 * category = NAME_EN, brand = DESCRIPTION_DE, model = DESCRIPTION_FR,
 * manufacturer = DESCRIPTION_IT, serialNumber = DESCRIPTION_EN, latitude = START_LAT,
 * longitude = START_LNG, endPlace = START_ADDRESS_DE, route = START_ADDRESS_FR,
 * heartRateAverage = START_ADDRESS_IT, city = START_ADDRESS_EN, elevationGain = FINISH_LAT,
 * elevationLoss = FINISH_LNG, weather = FINISH_ADDRESS_DE, surface = FINISH_ADDRESS_FR,
 * terrain = FINISH_ADDRESS_IT, trackName = FINISH_ADDRESS_EN, laps = DISTANCE, splits = CLIMB,
 * pauses = DESCENT, steps = RUN_COUNT, paused = CLOSED, photoUrl = CLOSE_REASON_DE,
 * videoUrl = CLOSE_REASON_FR, notesText = CLOSE_REASON_IT, shareUrl = CLOSE_REASON_EN,
 * mapImageUrl = MODIFIED, tag = CREATED, feeling2 = WAY_POINTS, comment = GPX_FILE,
 * favorite = IS_FAVORITE, sourceApp = TECHNICAL_DISTANCE, photoIds = ACTIVITY_IDS,
 * startPlace = SPECIAL_DE, importId = SPECIAL_FR, externalId = SPECIAL_IT, feeling = SPECIAL_EN.
 * getRecordDate is the trail type as well.
 */
package app.model;

import java.util.List;

/**
 * Every field except favorite is fixed once built, since setFavorite is the only setter.
 */
public class RunRecord {
    private String sessionKey;
    private String userName;
    private String startTime;
    private String type;
    private boolean active;
    private String label;
    private String description;
    private String summary;
    private String category;
    private String brand;
    private String model;
    private String manufacturer;
    private String serialNumber;
    private double latitude;
    private double longitude;
    private String endPlace;
    private String route;
    private String heartRateAverage;
    private String city;
    private double elevationGain;
    private double elevationLoss;
    private String weather;
    private String surface;
    private String terrain;
    private String trackName;
    private int laps;
    private int splits;
    private int pauses;
    private int steps;
    private boolean paused;
    private String photoUrl;
    private String videoUrl;
    private String notesText;
    private String shareUrl;
    private String mapImageUrl;
    private String tag;
    private String feeling2;
    private String comment;
    private boolean favorite;
    private int sourceApp;
    /**
     * Stored as the reference the constructor receives, so later changes to the caller's list show
     * up here; it stays null after the no-argument constructor.
     */
    private List<String> photoIds;
    private String startPlace;
    private String importId;
    private String externalId;
    private String feeling;

    /**
     * Leaves every field at its default: null strings and list, zero numbers and false flags.
     */
    public RunRecord() {
    }

    /**
     * Takes all 45 values in declaration order. Many neighbours share a type, so two swapped
     * arguments of the same type still compile and silently land in the wrong fields.
     */
    public RunRecord(String sessionKey, String userName, String startTime, String type, boolean active,
                     String label, String description, String summary, String category, String brand,
                     String model, String manufacturer, String serialNumber, double latitude,
                     double longitude, String endPlace, String route, String heartRateAverage,
                     String city, double elevationGain, double elevationLoss, String weather,
                     String surface, String terrain, String trackName, int laps, int splits, int pauses,
                     int steps, boolean paused, String photoUrl, String videoUrl, String notesText,
                     String shareUrl, String mapImageUrl, String tag, String feeling2, String comment,
                     boolean favorite, int sourceApp, List<String> photoIds, String startPlace,
                     String importId, String externalId, String feeling) {
        this.sessionKey = sessionKey;
        this.userName = userName;
        this.startTime = startTime;
        this.type = type;
        this.active = active;
        this.label = label;
        this.description = description;
        this.summary = summary;
        this.category = category;
        this.brand = brand;
        this.model = model;
        this.manufacturer = manufacturer;
        this.serialNumber = serialNumber;
        this.latitude = latitude;
        this.longitude = longitude;
        this.endPlace = endPlace;
        this.route = route;
        this.heartRateAverage = heartRateAverage;
        this.city = city;
        this.elevationGain = elevationGain;
        this.elevationLoss = elevationLoss;
        this.weather = weather;
        this.surface = surface;
        this.terrain = terrain;
        this.trackName = trackName;
        this.laps = laps;
        this.splits = splits;
        this.pauses = pauses;
        this.steps = steps;
        this.paused = paused;
        this.photoUrl = photoUrl;
        this.videoUrl = videoUrl;
        this.notesText = notesText;
        this.shareUrl = shareUrl;
        this.mapImageUrl = mapImageUrl;
        this.tag = tag;
        this.feeling2 = feeling2;
        this.comment = comment;
        this.favorite = favorite;
        this.sourceApp = sourceApp;
        this.photoIds = photoIds;
        this.startPlace = startPlace;
        this.importId = importId;
        this.externalId = externalId;
        this.feeling = feeling;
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

    public String getType() {
        return type;
    }

    public boolean isActive() {
        return active;
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public String getSummary() {
        return summary;
    }

    public String getCategory() {
        return category;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getEndPlace() {
        return endPlace;
    }

    public String getRoute() {
        return route;
    }

    public String getHeartRateAverage() {
        return heartRateAverage;
    }

    public String getCity() {
        return city;
    }

    public double getElevationGain() {
        return elevationGain;
    }

    public double getElevationLoss() {
        return elevationLoss;
    }

    public String getWeather() {
        return weather;
    }

    public String getSurface() {
        return surface;
    }

    public String getTerrain() {
        return terrain;
    }

    public String getTrackName() {
        return trackName;
    }

    public int getLaps() {
        return laps;
    }

    public int getSplits() {
        return splits;
    }

    public int getPauses() {
        return pauses;
    }

    public int getSteps() {
        return steps;
    }

    public boolean isPaused() {
        return paused;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getNotesText() {
        return notesText;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getMapImageUrl() {
        return mapImageUrl;
    }

    public String getTag() {
        return tag;
    }

    public String getFeeling2() {
        return feeling2;
    }

    public String getComment() {
        return comment;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public int getSourceApp() {
        return sourceApp;
    }

    public List<String> getPhotoIds() {
        return photoIds;
    }

    public String getStartPlace() {
        return startPlace;
    }

    public String getImportId() {
        return importId;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getFeeling() {
        return feeling;
    }

    public String getRecordDate() {
        return type;
    }

    /**
     * The only mutator, which lets a favourite toggle change a stored record without rebuilding
     * it.
     */
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
