/*
 * Holds no members, and the private constructor only blocks instantiation.
 */
package app.barrier;

public final class BarrierUtils {
    private BarrierUtils() {
    }
}
