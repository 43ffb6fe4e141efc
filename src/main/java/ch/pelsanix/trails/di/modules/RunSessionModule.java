package ch.pelsanix.trails.di.modules;

import java.util.Calendar;

import ch.pelsanix.trails.logic.profile.ProfilePreferences;
import ch.pelsanix.trails.logic.run.ActiveRunSessionManager;
import ch.pelsanix.trails.logic.run.RunnerProfile;
import ch.pelsanix.trails.logic.run.entities.RunSessionEntity;

import dagger.Provides;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Module of one run: it makes the manager of the given session for the runner of the profile.
 */
@dagger.Module
public class RunSessionModule {
  private final RunSessionEntity runSession;

  public RunSessionModule(RunSessionEntity runSession) {
    this.runSession = runSession;
  }

  @Provides
  public ActiveRunSessionManager provideRunSessionManager(ProfilePreferences profilePreferences) {
    return new ActiveRunSessionManager(AndroidSchedulers.mainThread(), createRunnerProfile(profilePreferences), runSession);
  }

  /**
   * The age counts whole years from the year of birth to this year.
   */
  private static RunnerProfile createRunnerProfile(ProfilePreferences profilePreferences) {
    Calendar birth = Calendar.getInstance();
    birth.setTimeInMillis(profilePreferences.getBirthTimestamp().get());
    int age = Calendar.getInstance().get(Calendar.YEAR) - birth.get(Calendar.YEAR);
    return new RunnerProfile(age, profilePreferences.getGender().get());
  }
}
