/*
 * One stored run, opened from a row of the completed-trails list. It is the finished-run screen
 * (layout, bindings, chart, map and presenter) with the trail's name as title and the presenter told
 * that it was opened from the statistics; the flag asks, as on the finished-run screen, for the run's
 * points to be transferred at once.
 */
package ch.pelsanix.trails.ui.statistics;

import android.content.Context;
import android.content.Intent;

import ch.pelsanix.trails.ui.run.finish.FinishRunActivity;
import ch.pelsanix.trails.ui.run.finish.FinishRunPresenter;
import ch.pelsanix.trails.ui.shared.Toolbar;

public class RunSessionOverviewActivity extends FinishRunActivity {

    /**
     * The session id and the transfer flag go under the extras that the finished-run screen reads.
     */
    public static Intent createIntent(Context context, long runSessionId, String trailName, boolean transfer) {
        Intent intent = new Intent(context, RunSessionOverviewActivity.class);
        intent.putExtra("runSessionId", runSessionId);
        intent.putExtra("trailName", trailName);
        intent.putExtra("runPointsTransfer", transfer);
        return intent;
    }

    @Override
    public FinishRunPresenter createPresenter() {
        // -1 is the session id when the extra is missing.
        FinishRunPresenter runPresenter = new FinishRunPresenter(getIntent().getLongExtra("runSessionId", -1), true);
        runPresenter.setPendingRedeem(getIntent().getBooleanExtra("runPointsTransfer", false));
        return runPresenter;
    }

    @Override
    protected void setupToolbar() {
        Toolbar.attachToActivity(this, false);
        setTitle(getIntent().getStringExtra("trailName"));
    }
}
