/*
 * Immutable pair of a runner's age and gender, which the run session manager hands to its calorie
 * tracker.
 */
package ch.pelsanix.trails.logic.run;

import ch.pelsanix.trails.logic.profile.ProfilePreferences;

public class RunnerProfile {

	private final int age;
	private final ProfilePreferences.Gender gender;

	public RunnerProfile(int age, ProfilePreferences.Gender gender) {
		this.age = age;
		this.gender = gender;
	}

	public ProfilePreferences.Gender getGender() {
		return this.gender;
	}

	public int getAge() {
		return age;
	}
}
