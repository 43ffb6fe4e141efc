package result;

/**
 * The Plus service's answer to a disconnect; the app reads nothing from it.
 */
public class DisconnectResult {
}
