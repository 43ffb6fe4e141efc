/*
 * Declares an empty final class that has no fields or methods.
 */
package ch.pelsanix.trails.service.tracking;

public final class TrackingPlaceholderA {
}
