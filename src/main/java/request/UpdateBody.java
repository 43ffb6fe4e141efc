/*
 * Body of "update a user's profile" (the user id is in the path): weight in kg (kept as the step
 * goal), height in cm, gender ("male", "female", "neutral") and birth date ("yyyy-MM-dd").
 */
package request;

public class UpdateBody {

    private final Integer weight;
    private final Integer height;
    private final String gender;
    private final String birthdate;

    private UpdateBody(Builder builder) {
        this.weight = builder.weight;
        this.height = builder.height;
        this.gender = builder.gender;
        this.birthdate = builder.birthdate;
    }

    public static class Builder {
        private Integer weight;
        private Integer height;
        private String gender;
        private String birthdate;

        public Builder stepGoal(Integer weight) {
            this.weight = weight;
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
