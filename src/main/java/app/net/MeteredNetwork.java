/*
 * Reports whether the active network is metered, as the given ConnectivityManager says.
 */
package app.net;

import android.net.ConnectivityManager;

public final class MeteredNetwork {

	private MeteredNetwork() {}

	public static boolean isMetered(ConnectivityManager manager) {
		return manager.isActiveNetworkMetered();
	}
}
