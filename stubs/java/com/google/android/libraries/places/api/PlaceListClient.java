// Stand-in for the Places SDK (com.google.android.libraries.places): not part of the library. The client
// that Places.createClient returns: it searches the place list swiss_places.tsv (beside this class).
package com.google.android.libraries.places.api;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Predictions are the places whose name starts with the query, then those whose name contains it
 * (both ignoring case), in the country of the request if it names one. fetchPlace looks the id up
 * and returns the asked fields only.
 */
final class PlaceListClient implements PlacesClient {

    static final String PLACE_LIST = "swiss_places.tsv";

    private static List<ListedPlace> places;

    private final List<ListedPlace> placeList;

    PlaceListClient(List<ListedPlace> placeList) {
        this.placeList = placeList;
    }

    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        List<AutocompletePrediction> predictions = new ArrayList<>();
        String query = request.getQuery() != null ? request.getQuery().trim().toLowerCase(Locale.ROOT) : "";
        if (!query.isEmpty()) {
            List<ListedPlace> startMatches = new ArrayList<>();
            List<ListedPlace> innerMatches = new ArrayList<>();
            for (ListedPlace place : placeList) {
                if (request.getCountry() != null && !request.getCountry().equalsIgnoreCase(place.country)) {
                    continue;
                }
                String name = place.name.toLowerCase(Locale.ROOT);
                if (name.startsWith(query)) {
                    startMatches.add(place);
                } else if (name.contains(query)) {
                    innerMatches.add(place);
                }
            }
            // Order here is name-prefix matches first, then substring matches, each in list order;
            // the Places SDK gets its order from the Places service, not from this rule.
            startMatches.addAll(innerMatches);
            for (ListedPlace place : startMatches) {
                predictions.add(AutocompletePrediction.builder(place.id)
                        .setPrimaryText(place.name)
                        .setSecondaryText(place.address)
                        .build());
            }
        }
        // The returned task is already complete, whereas a task from the Places SDK completes only
        // after its request to the Places service has been answered.
        return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(predictions));
    }

    @Override
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        for (ListedPlace place : placeList) {
            if (place.id.equals(request.getPlaceId())) {
                List<Place.Field> fields = request.getPlaceFields();
                Place.Builder builder = Place.builder();
                if (fields.contains(Place.Field.ID)) {
                    builder.setId(place.id);
                }
                if (fields.contains(Place.Field.NAME)) {
                    builder.setName(place.name);
                }
                if (fields.contains(Place.Field.ADDRESS)) {
                    builder.setAddress(place.address);
                }
                if (fields.contains(Place.Field.LAT_LNG)) {
                    builder.setLatLng(place.latLng);
                }
                return Tasks.forResult(FetchPlaceResponse.newInstance(builder.build()));
            }
        }
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR,
                "NOT_FOUND: no place with id " + request.getPlaceId())));
    }

    /** Reads the place list once: tab-separated id, name, address, country, latitude, longitude. */
    static synchronized List<ListedPlace> loadPlaces() {
        if (places != null) {
            return places;
        }
        InputStream in = PlaceListClient.class.getResourceAsStream(PLACE_LIST);
        if (in == null) {
            throw new IllegalStateException("Place list " + PLACE_LIST + " not found on the class path");
        }
        List<ListedPlace> result = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] parts = line.split("\t");
                if (parts.length != 6) {
                    throw new IllegalStateException("Bad line in " + PLACE_LIST + ": " + line);
                }
                result.add(new ListedPlace(parts[0], parts[1], parts[2], parts[3],
                        new LatLng(Double.parseDouble(parts[4]), Double.parseDouble(parts[5]))));
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + PLACE_LIST, e);
        }
        places = Collections.unmodifiableList(result);
        return places;
    }

    static final class ListedPlace {

        final String id;

        final String name;

        final String address;

        final String country;

        final LatLng latLng;

        ListedPlace(String id, String name, String address, String country, LatLng latLng) {
            this.id = id;
            this.name = name;
            this.address = address;
            this.country = country;
            this.latLng = latLng;
        }
    }
}
