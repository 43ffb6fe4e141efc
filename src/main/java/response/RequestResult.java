/*
 * One public success flag, false by default, also shown by toString.
 */
package response;

public class RequestResult {

    public boolean success;

    public boolean isSuccess() {
        return success;
    }

    @Override
    public String toString() {
        return "RequestResult{success=" + success + "}";
    }
}
