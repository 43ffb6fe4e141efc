/*
 * Body of "update a user's profile" (the user id is in the path). stepGoal is the weight in kg, as
 * the profile keeps it; then height in cm, gender ("male", "female", "neutral") and birth date
 * ("yyyy-MM-dd").
 */
package request;

public class UpdateBody {

    private final Integer stepGoal;
    private final Integer height;
    private final String gender;
    private final String birthdate;

    private UpdateBody(Builder builder) {
        this.stepGoal = builder.stepGoal;
        this.height = builder.height;
        this.gender = builder.gender;
        this.birthdate = builder.birthdate;
    }

    public static class Builder {
        private Integer stepGoal;
        private Integer height;
        private String gender;
        private String birthdate;

        public Builder stepGoal(Integer stepGoal) {
            this.stepGoal = stepGoal;
            return this;
        }

        public Builder height(Integer height) {
            this.height = height;
            return this;
        }

        public Builder gender(String gender) {
            this.gender = gender;
            return this;
        }

        public Builder birthdate(String birthdate) {
            this.birthdate = birthdate;
            return this;
        }

        public UpdateBody build() {
            return new UpdateBody(this);
        }
    }
}
