/*
 * Packs the latest start time, end time and sort mode emitted by combineLatest into one
 * StatisticsViewModel.SessionQuery; the casts require that argument order.
 */
package ch.pelsanix.trails.ui.statistics;

import ch.pelsanix.trails.ui.statistics.viewmodels.SortMode;

import rx.functions.Func3;

public final class SessionFilterCombiner implements Func3 {
    @Override
    public final Object call(Object p1, Object p2, Object p3) {
        return new StatisticsViewModel.SessionQuery((Long) p1, (Long) p2, (SortMode) p3);
    }
}
