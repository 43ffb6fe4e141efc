/*
 * Reads the bundled asset initial_trails_data.zip and parses the JSON in its first entry into a
 * TrailsResponse with Gson. An IOException is logged and null is returned instead, so callers get
 * either a parsed response or null. The stream is closed in the finally block whether or not
 * parsing succeeded.
 */
package ch.pelsanix.trails.logic.trails;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.zip.ZipInputStream;

import dto.TrailsResponse;

public class InitialTrailsLoader {

    private final Gson gson;
    private final Context context;

    public InitialTrailsLoader(Context context) {
        this.context = context;
        gson = new GsonBuilder().create();
    }

    public TrailsResponse loadInitialTrails() {

        TrailsResponse initialResponse = null;
        ZipInputStream zipStream = null;

        try {
            zipStream = new ZipInputStream(context.getAssets().open("initial_trails_data.zip"));
            // Moves the stream to the first zip entry. Only that entry is parsed; any later
            // entries in the archive are ignored.
            zipStream.getNextEntry();

            initialResponse = gson.fromJson(new InputStreamReader(zipStream), TrailsResponse.class);

            zipStream.closeEntry();

        } catch (IOException e) {
            Log.e("PelsanixTrailsAssetsMngr", "error on load all locations method", e);
        } finally {
            if (zipStream != null) {
                try {
                    zipStream.close();
                } catch (IOException e) {
                    Log.e("PelsanixTrailsAssetsMngr", "exception on load all locations method", e);
                }
            }
        }

        return initialResponse;
    }

}
