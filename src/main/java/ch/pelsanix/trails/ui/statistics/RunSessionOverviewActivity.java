/*
 * One stored run, opened from a row of the completed-trails list. It is the finished-run screen
 * (layout, bindings, chart, map and presenter) with the trail's name as title and the presenter told
 * that it was opened from the statistics.
 */
package ch.pelsanix.trails.ui.statistics;

import android.content.Context;
import android.content.Intent;

import ch.pelsanix.trails.ui.run.finish.FinishRunActivity;
import ch.pelsanix.trails.ui.run.finish.FinishRunPresenter;
import ch.pelsanix.trails.ui.shared.Toolbar;

public class RunSessionOverviewActivity extends FinishRunActivity {

    /**
     * The session id goes under the extra that the finished-run screen reads.
     */
    public static Intent createIntent(Context context, long runSessionId, String trailName, boolean fromStatistics) {
        Intent intent = new Intent(context, RunSessionOverviewActivity.class);
        intent.putExtra("runSessionId", runSessionId);
        intent.putExtra("trailName", trailName);
        intent.putExtra("fromStatistics", fromStatistics);
        return intent;
    }

    @Override
    public FinishRunPresenter createPresenter() {
        // -1 is the session id when the extra is missing. Only the statistics open this screen
        // (their list passes false for the flag), so the presenter shows the points transfer row.
        return new FinishRunPresenter(getIntent().getLongExtra("runSessionId", -1), true);
    }

    @Override
    protected void setupToolbar() {
        Toolbar.attachToActivity(this, false);
        setTitle(getIntent().getStringExtra("trailName"));
    }
}
