/*
 * Body of "register a user". Its fields carry the names of the profile getters that fill them:
 * postalCode is the user id, stepGoal the weight in kg; then height in cm, gender ("male",
 * "female", "neutral") and birth date ("yyyy-MM-dd").
 */
package request;

public class RegisterBody {

    private final String postalCode;
    private final Integer stepGoal;
    private final Integer height;
    private final String gender;
    private final String birthdate;

    private RegisterBody(Builder builder) {
        this.postalCode = builder.postalCode;
        this.stepGoal = builder.stepGoal;
        this.height = builder.height;
        this.gender = builder.gender;
        this.birthdate = builder.birthdate;
    }

    public static class Builder {
        private String postalCode;
        private Integer stepGoal;
        private Integer height;
        private String gender;
        private String birthdate;

        public Builder postalCode(String postalCode) {
            this.postalCode = postalCode;
            return this;
        }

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

        public RegisterBody build() {
            return new RegisterBody(this);
        }
    }
}
