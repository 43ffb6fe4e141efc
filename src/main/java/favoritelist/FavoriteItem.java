package favoritelist;

import com.google.android.gms.maps.model.LatLng;

/**
 * One trail as a row of the favourites and of a place's overview: its name, length and climb as
 * shown, its route, its colour and whether it is a favourite.
 */
public class FavoriteItem {

    private final String title;
    private final String distance;
    private final String elevation;
    private final LatLng[] routes;
    private final int color;
    private final boolean favorite;

    public FavoriteItem(String title, String distance, String elevation, LatLng[] routes, int color, boolean favorite) {
        this.title = title;
        this.distance = distance;
        this.elevation = elevation;
        this.routes = routes;
        this.color = color;
        this.favorite = favorite;
    }

    public String title() {
        return title;
    }

    public String distance() {
        return distance;
    }

    public String elevation() {
        return elevation;
    }

    public LatLng[] routes() {
        return routes;
    }

    public int color() {
        return color;
    }

    public boolean favorite() {
        return favorite;
    }
}
