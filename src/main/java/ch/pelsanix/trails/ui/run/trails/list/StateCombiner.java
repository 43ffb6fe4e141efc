/*
 * Packs the latest five input values into one TrailsListPresenter.Query.
 */
package ch.pelsanix.trails.ui.run.trails.list;

import ch.pelsanix.trails.ui.run.trails.list.viewmodels.SortMode;

import geo.GeoPoint;

import java.util.List;

import route.model.PlaceResult;

import rx.functions.Func5;

public final class StateCombiner implements Func5<Object, Object, Object, Object, Object, TrailsListPresenter.Query> {
    @Override
    public final TrailsListPresenter.Query call(final Object t0, final Object t1, final Object t2, final Object t3, final Object t4) {
        // The casts assume the argument order trails, sort mode, location, search text, category,
        // which must match the source order in subscribeToTrails.
        return new TrailsListPresenter.Query<List<PlaceResult>, SortMode, GeoPoint, String, String>(
                (List<PlaceResult>) t0, (SortMode) t1, (GeoPoint) t2, (String) t3, (String) t4);
    }
}
