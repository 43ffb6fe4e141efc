/*
 * Storage operations for run sessions: lookup by time range, id or name, counting, updating and
 * deleting.
 */
package ch.pelsanix.trails.logic.run;

import ch.pelsanix.trails.logic.run.entities.RunSessionEntity;

import java.util.List;

public interface RunSessionDao {

    List<RunSessionEntity> findBetween(long start, long end);

    void delete(RunSessionEntity session);

    RunSessionEntity findById(long id);

    List<RunSessionEntity> findByName(String name);

    long countRuns();

    void update(RunSessionEntity session);
}
