/*
 * Body of "register a user": the user id (which the profile keeps as its postal code), weight in
 * kg (kept as the step goal), height in cm, gender ("male", "female", "neutral") and birth date
 * ("yyyy-MM-dd").
 */
package request;

public class RegisterBody {

    private final String userId;
    private final Integer weight;
    private final Integer height;
    private final String gender;
    private final String birthdate;

    private RegisterBody(Builder builder) {
        this.userId = builder.userId;
        this.weight = builder.weight;
        this.height = builder.height;
        this.gender = builder.gender;
        this.birthdate = builder.birthdate;
    }

    public static class Builder {
        private String userId;
        private Integer weight;
        private Integer height;
        private String gender;
        private String birthdate;

        public Builder postalCode(String userId) {
            this.userId = userId;
            return this;
        }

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

        public RegisterBody build() {
            return new RegisterBody(this);
        }
    }
}
