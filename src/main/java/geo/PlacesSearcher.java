/*
 * Turns a text query into place suggestions with coordinates through the Places SDK. search defers
 * the blocking searchBlocking onto a worker scheduler and delivers its single list on a callback
 * scheduler. searchBlocking first asks for autocomplete predictions, then fetches each predicted
 * place in turn to get its coordinates. All calls from one instance share one session token and
 * request only the LAT_LNG field. Failures and timeouts of the SDK calls are logged rather than
 * emitted as errors, which leaves an empty or shorter list.
 */
package geo;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import rx.Observable;

public class PlacesSearcher {

    private final PlacesClient placesClient;

    /**
     * Created once per instance and reused for every query and fetch this object makes.
     */
    private final AutocompleteSessionToken sessionToken = AutocompleteSessionToken.newInstance();

    /**
     * Only coordinates are requested, because PlaceSuggestion needs nothing else from the fetched
     * place.
     */
    private final List<Place.Field> placeFields = createPlaceFields();

    public static class PlaceSuggestion {

        private final String primaryText;

        private final String secondaryText;

        private final LatLng latLng;

        public PlaceSuggestion(String primaryText, String secondaryText, LatLng latLng) {
            this.primaryText = primaryText;
            this.secondaryText = secondaryText;
            this.latLng = latLng;
        }

        public LatLng getLatLng() {
            return this.latLng;
        }

        public String getPrimaryText() {
            return this.primaryText;
        }

        public String getSecondaryText() {
            return this.secondaryText;
        }
    }

    public PlacesSearcher(Context context) {
        this.placesClient = Places.createClient(context);
    }

    private List<Place.Field> createPlaceFields() {
        return Arrays.asList(Place.Field.LAT_LNG);
    }

    // Blocks while predictions are fetched and each one is resolved to its coordinates.
    private Observable<List<PlaceSuggestion>> searchBlocking(String searchKey) {
        List<AutocompletePrediction> autocompletePredictionsList;
        // Restricts predictions to the country code "ch".
        Task<FindAutocompletePredictionsResponse> findAutocompletePredictions = this.placesClient.findAutocompletePredictions(FindAutocompletePredictionsRequest.builder().setCountry("ch").setSessionToken(this.sessionToken).setQuery(searchKey).build());
        try {
            // Waits up to 60 seconds; any failure or timeout here is logged and ends in an empty
            // list instead of an error.
            autocompletePredictionsList = Tasks.await(findAutocompletePredictions, 60L, TimeUnit.SECONDS).getAutocompletePredictions();
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            Log.e("PlacesManager", "error on prepare Places Query Result (autocompletePredictionsList)", e);
            Observable.empty();
            autocompletePredictionsList = null;
        }
        if (autocompletePredictionsList == null || autocompletePredictionsList.isEmpty()) {
            return Observable.just(new ArrayList<PlaceSuggestion>());
        }
        ArrayList<PlaceSuggestion> arrayList = new ArrayList<>();
        for (AutocompletePrediction autocompletePrediction : autocompletePredictionsList) {
            // Each prediction costs one more blocking fetch of up to a minute, so n predictions
            // can take up to n further minutes after the first wait.
            Task<FetchPlaceResponse> fetchPlace = this.placesClient.fetchPlace(FetchPlaceRequest.builder(autocompletePrediction.getPlaceId(), this.placeFields).build());
            FetchPlaceResponse fetchPlaceResponse = null;
            try {
                fetchPlaceResponse = Tasks.await(fetchPlace, 1L, TimeUnit.MINUTES);
            } catch (ExecutionException | TimeoutException e2) {
                Log.e("PlacesManager", "error on prepare Places Query Result (fetchPlaceRequest)", e2);
            } catch (InterruptedException e2) {
                Thread.currentThread().interrupt();
                break;
            }
            if (fetchPlaceResponse != null) {
                arrayList.add(new PlaceSuggestion(autocompletePrediction.getPrimaryText(null).toString(), autocompletePrediction.getSecondaryText(null).toString(), fetchPlaceResponse.getPlace().getLatLng()));
            }
        }
        return Observable.just(arrayList);
    }

    public Observable<List<PlaceSuggestion>> search(String str) {
        // defer runs the blocking work only at subscription time, and each subscription repeats
        // the whole search.
        return Observable.defer(() -> searchBlocking(str)).subscribeOn(schedulers.RxSchedulers.workerScheduler()).observeOn(schedulers.RxSchedulers.callbackScheduler());
    }
}
