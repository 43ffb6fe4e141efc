/*
 * Implements IdentifierProvider by passing the stored Context to CommonUtils.resolveBuildId on the first
 * getAppIdentifier call and returning the stored result from then on.
 */
package app.identity;

import android.content.Context;

import com.google.firebase.crashlytics.internal.common.CommonUtils;

public class ApplicationIdentifierProvider implements IdentifierProvider {
	
	private final Context context;
	/**
	 * Separate flag because null is an allowed stored result and so cannot mark that the lookup
	 * has not yet run.
	 */
	private boolean initialized = false;
	private String appIdentifier;
	
	public ApplicationIdentifierProvider(Context context) {
		this.context = context;
	}

	// Resolved once on first call and cached afterwards, including a null result.
	public String getAppIdentifier() {
		if (!this.initialized) {
			this.appIdentifier = CommonUtils.resolveBuildId(this.context);
			this.initialized = true;
		}
		String id = this.appIdentifier;
		if (id != null) {
			return id;
		} else {
			return null;
		}
    }

}
