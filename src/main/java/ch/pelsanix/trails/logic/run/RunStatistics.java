/*
 * Static helpers that derive an altitude range and an energy estimate from a list of track
 * segments.
 */
package ch.pelsanix.trails.logic.run;

import java.util.List;

import track.TrackSegment;

public class RunStatistics {

	/**
	 * Scans both ends of every segment. For example, 400→420 then 420→390 gives 420 − 390 = 30; an
	 * empty list gives 0.
	 */
	public static Double calculateAltitudeRange(List<TrackSegment> points) {
		if (points.isEmpty()) {
			return 0.0;
		}

		double max = points.get(0).getStart().getAltitude();
		double min = points.get(0).getStart().getAltitude();
		for (TrackSegment point : points) {
			if (point.getStart().getAltitude() > max) {
				max = point.getStart().getAltitude();
			}
			if (point.getStart().getAltitude() < min) {
				min = point.getStart().getAltitude();
			}
			if (point.getEnd().getAltitude() > max) {
				max = point.getEnd().getAltitude();
			}
			if (point.getEnd().getAltitude() < min) {
				min = point.getEnd().getAltitude();
			}
		}
		return max - min;
	}

	public static Double estimateCalories(float distance, List<TrackSegment> points) {
		ClimbTotals descent = calculateDescent(points);
		ClimbTotals ascent = calculateAscent(points);
		return calculateEnergy(distance, ascent, descent);
	}

	static ClimbTotals calculateDescent(List<TrackSegment> points) {
		ClimbTotals climb = new ClimbTotals();
		for (TrackSegment point : points) {
			if (point.getElevationDelta() < 0) {
				climb.elevation += point.getElevationDelta();
				climb.distance += point.getStart().distanceTo(point.getEnd()).floatValue();
			}
		}
		return climb;
	}

	static ClimbTotals calculateAscent(List<TrackSegment> points) {
		ClimbTotals climb = new ClimbTotals();
		for (TrackSegment point : points) {
			if (point.getElevationDelta() > 0) {
				climb.elevation += point.getElevationDelta();
				climb.distance += point.getStart().distanceTo(point.getEnd()).floatValue();
			}
		}
		return climb;
	}

	/**
	 * Ascent costs elevation/100 plus distance/1000; descent adds |elevation|/150 only when its
	 * mean gradient exceeds 0.2. Example: 5000 m with 50 m up and 60 m down over 200 m gives 0.5 +
	 * 5 + 0.4 = 5.9. With no descent, 0/0 is NaN, the test fails and the term is 0.
	 */
	static Double calculateEnergy(double distance, ClimbTotals ascent, ClimbTotals descent) {
		double ascentEnergy = ((ascent.elevation / 100) + (distance / 1000));
		double descentEnergy = descent.elevation / descent.distance * -1 > 0.2 ? ((descent.elevation / 150) * -1) : 0;

		return ascentEnergy + descentEnergy;
	}

	/**
	 * elevation sums signed deltas, so descent totals are negative; distance sums straight
	 * start-to-end lengths.
	 */
	static class ClimbTotals {
		Double elevation = 0.0;
		Double distance = 0.0;
	}
}
