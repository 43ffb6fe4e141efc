/*
 * Lifecycle callbacks that FragmentDelegate forwards to the loaded fragment; some of them are
 * queued and replayed while the fragment is missing, and the others reach it only once it exists.
 */
package fragment.lifecycle;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface LifecycleHandler {
    void onAttach(Activity activity, Bundle data, Bundle savedInstanceState);

    void onCreate(Bundle savedInstanceState);

    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void onDestroyView();

    void onDestroy();

    void onLowMemory();

    void onPause();

    void onResume();

    void onSaveInstanceState(Bundle outState);

    void onStart();

    void onStop();
}
