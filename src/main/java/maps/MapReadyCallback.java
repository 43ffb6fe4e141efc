package maps;

/**
 * Told by MapFragment once its map can take markers, lines and camera moves.
 */
public interface MapReadyCallback {
    void onMapReady(MapController map);
}
