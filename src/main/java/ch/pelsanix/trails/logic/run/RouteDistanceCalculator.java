/*
 * Measures how much of a recorded track followed a planned route by summing the lengths of the
 * segments that stay close to the route line.
 */
package ch.pelsanix.trails.logic.run;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import java.util.ArrayList;
import java.util.List;

import geo.GeoPoint;

import track.TrackSegment;

public class RouteDistanceCalculator {

	public static float sumDistanceOnRoute(List<TrackSegment> trackPoints, List<GeoPoint> routePolyline) {
		List<LatLng> geoPoints = new ArrayList<>(routePolyline.size());
		for (GeoPoint item : routePolyline) {
			geoPoints.add(item.toLatLng());
		}

		float distance = 0f;
		for (TrackSegment point : trackPoints) {
			if (isNearRoute(point, geoPoints)) {
				distance += point.getDistance();
			}
		}
		return distance;
	}

	private static boolean isNearRoute(TrackSegment point, List<LatLng> routePolyline) {
		// Both ends must lie within 50 m of the polyline, which is treated as rhumb-line segments
		// since geodesic is false; an empty route matches nothing, so the sum is 0.
		boolean nearStart = PolyUtil.isLocationOnPath(point.getStart().toLatLng(), routePolyline, false, 50);
		boolean nearEnd = PolyUtil.isLocationOnPath(point.getEnd().toLatLng(), routePolyline, false, 50);
		return nearStart && nearEnd;
	}
}
