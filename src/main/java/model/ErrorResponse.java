package model;

import java.util.List;

/**
 * The body of a failed server call, read with upper-camel-case names: {"Message": .., "ErrorKeys": [..]}.
 */
public class ErrorResponse {

    private List<String> errorKeys;

    public List<String> getErrorKeys() {
        return errorKeys;
    }
}
