/*
 * Body of "send a run session": a unique id, the trail (empty for a free run), the user id,
 * whether it was completed, gait, duration in ms, score (metres run on the trail's route), speed
 * and average speed in km/h, pace and average pace in seconds per km, steps, heart rate zone and
 * the route as a JSON text of [latitude, longitude, altitude] triples.
 */
package request;

/**
 * Immutable once built: each field is final with no setter, and the private constructor is reached
 * only through Builder.build.
 */
public class RunSessionBody {

    private final String id;
    private final String trailName;
    private final String userId;
    private final boolean completed;
    private final String gait;
    /**
     * A long holds millisecond durations past the int limit of 2147483647 ms, about 24.8 days.
     */
    private final long duration;
    private final float score;
    private final float speed;
    private final float averageSpeed;
    private final float pace;
    private final float averagePace;
    private final int steps;
    private final int heartRateZone;
    private final String route;

    /**
     * Copies every builder field when built, so later builder calls leave this body unchanged and
     * one Builder can build several bodies.
     */
    private RunSessionBody(Builder builder) {
        this.id = builder.id;
        this.trailName = builder.trailName;
        this.userId = builder.userId;
        this.completed = builder.completed;
        this.gait = builder.gait;
        this.duration = builder.duration;
        this.score = builder.score;
        this.speed = builder.speed;
        this.averageSpeed = builder.averageSpeed;
        this.pace = builder.pace;
        this.averagePace = builder.averagePace;
        this.steps = builder.steps;
        this.heartRateZone = builder.heartRateZone;
        this.route = builder.route;
    }

    /**
     * Unset fields keep Java defaults: null for the five strings, false for completed and 0 for
     * the numbers, so an unset score reads as 0, not as missing.
     */
    public static class Builder {
        private String id;
        private String trailName;
        private String userId;
        private boolean completed;
        private String gait;
        private long duration;
        private float score;
        private float speed;
        private float averageSpeed;
        private float pace;
        private float averagePace;
        private int steps;
        private int heartRateZone;
        private String route;

        /**
         * Each setter overwrites the previous value and returns this, so calls chain in any order
         * and the last call wins.
         */
        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder trailName(String trailName) {
            this.trailName = trailName;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder completed(boolean completed) {
            this.completed = completed;
            return this;
        }

        public Builder gait(String gait) {
            this.gait = gait;
            return this;
        }

        public Builder duration(long duration) {
            this.duration = duration;
            return this;
        }

        /**
         * Speed, pace and their averages are stored exactly as passed and never derived from each
         * other; 10 km/h matches 3600 / 10 = 360 s per km, but both must be set.
         */
        public Builder score(float score) {
            this.score = score;
            return this;
        }

        public Builder speed(float speed) {
            this.speed = speed;
            return this;
        }

        public Builder averageSpeed(float averageSpeed) {
            this.averageSpeed = averageSpeed;
            return this;
        }

        public Builder pace(float pace) {
            this.pace = pace;
            return this;
        }

        public Builder averagePace(float averagePace) {
            this.averagePace = averagePace;
            return this;
        }

        public Builder steps(int steps) {
            this.steps = steps;
            return this;
        }

        public Builder heartRateZone(int heartRateZone) {
            this.heartRateZone = heartRateZone;
            return this;
        }

        /**
         * Takes the route already as text; nothing here builds or checks the JSON.
         */
        public Builder route(String route) {
            this.route = route;
            return this;
        }

        /**
         * No check runs here, so a body with a null id or null route can be built.
         */
        public RunSessionBody build() {
            return new RunSessionBody(this);
        }
    }
}
