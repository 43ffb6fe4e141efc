/*
 * Holds a single success flag with no setter, false by default.
 */
package responses;

public class SubmitResult {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
