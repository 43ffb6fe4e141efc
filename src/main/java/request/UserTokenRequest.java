/*
 * Carries one day as a yyyy-MM-dd string; the Builder formats a Date in the device's default time
 * zone with English digits, and toString shows that string.
 */
package request;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UserTokenRequest {

    private final String date;

    private UserTokenRequest(final Builder builder) {
        this.date = builder.date;
    }

    @Override
    public String toString() {
        return "UserTokenRequest{date=" + date + "}";
    }

    public static class Builder {

        private String date;

        public Builder setDate(final Date date) {
            this.date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date);
            return this;
        }

        public Builder setCurrentDate() {
            return setDate(new Date());
        }

        /**
         * If neither date setter was called, the date stays null.
         */
        public UserTokenRequest build() {
            return new UserTokenRequest(this);
        }
    }
}
