/*
 * Converts trails, stored as RunRecord. toModel flattens a ProductDto into a RunRecord: it turns
 * the coordinate lists into GeoPoints that PolylineCodec.encode packs into one value, and it
 * replaces the activity objects with their ids. toDto builds a Trail from a RunRecord, grouping string fields four at a
 * time into LocalizedText values keyed en, de, fr and it, pairing numbers into LatLng values and
 * passing getFeeling2 through PolylineCodec.decode. Only toModel uses the helpers extractNames and
 * toCoordinateList. The public Func1 fields wrap both conversions for RxJava operators.
 */
package mapping;

import com.google.android.gms.maps.model.LatLng;

import app.model.RunRecord;

import dto.PlaceDto;
import dto.ProductDto;

import geo.GeoPoint;

import geo.PolylineCodec;

import localization.LocalizedText;

import route.model.Trail;

import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

/**
 * Transforms DTO objects for use in the ViewModel
 */
public class ProductMapper {

    private static RunRecord toModel(ProductDto dto) {
        // Arguments are positional and must follow RunRecord's constructor order (the trail
        // table's column order), and the favourite flag is always false. toCoordinateList needs a
        // coordinate list; getRoute gives an empty one when the dto has none.
        return new RunRecord(
                dto.getId(),
                dto.getLocationId(),
                dto.getResponsibleId(),
                dto.getType(),
                dto.isPublished(),
                dto.getNameDe(),
                dto.getNameFr(),
                dto.getNameIt(),
                dto.getNameEn(),
                dto.getDescriptionDe(),
                dto.getDescriptionFr(),
                dto.getDescriptionIt(),
                dto.getDescriptionEn(),
                dto.getStartLat(),
                dto.getStartLng(),
                dto.getStartAddressDe(),
                dto.getStartAddressFr(),
                dto.getStartAddressIt(),
                dto.getStartAddressEn(),
                dto.getFinishLat(),
                dto.getFinishLng(),
                dto.getFinishAddressDe(),
                dto.getFinishAddressFr(),
                dto.getFinishAddressIt(),
                dto.getFinishAddressEn(),
                dto.getDistance(),
                dto.getClimb(),
                dto.getDescent(),
                dto.getRunCount(),
                dto.isClosed(),
                dto.getCloseReasonDe(),
                dto.getCloseReasonFr(),
                dto.getCloseReasonIt(),
                dto.getCloseReasonEn(),
                dto.getModified(),
                dto.getCreated(),
                PolylineCodec.encode(toCoordinateList(dto.getRoute())),
                dto.getGpxFile(),
                false,
                dto.getTechnicalDistance(),
                extractNames(dto.getActivities()),
                dto.getSpecialDe(),
                dto.getSpecialFr(),
                dto.getSpecialIt(),
                dto.getSpecialEn()
        );
    }

    private static Trail toDto(RunRecord model) {
        // Besides the LocalizedText groups, two LatLng values are built, one from latitude and
        // longitude and one from elevation gain and loss, and two arguments are always null.
        Trail trail = new Trail(
                model.getSessionKey(),
                model.getUserName(),
                model.getRecordDate(),
                model.isActive(),
                new LocalizedText()
                        .add("en", model.getCategory())
                        .add("de", model.getLabel())
                        .add("fr", model.getDescription())
                        .add("it", model.getSummary()),
                new LocalizedText()
                        .add("en", model.getSerialNumber())
                        .add("de", model.getBrand())
                        .add("fr", model.getModel())
                        .add("it", model.getManufacturer()),
                new LatLng(
                        model.getLatitude(),
                        model.getLongitude()
                ),
                new LocalizedText()
                        .add("en", model.getCity())
                        .add("de", model.getEndPlace())
                        .add("fr", model.getRoute())
                        .add("it", model.getHeartRateAverage()),
                new LatLng(
                        model.getElevationGain(),
                        model.getElevationLoss()
                ),
                new LocalizedText()
                        .add("en", model.getTrackName())
                        .add("de", model.getWeather())
                        .add("fr", model.getSurface())
                        .add("it", model.getTerrain()),
                model.getLaps(),
                model.getSplits(),
                model.getPauses(),
                model.getSteps(),
                model.isPaused(),
                new LocalizedText()
                        .add("en", model.getShareUrl())
                        .add("de", model.getPhotoUrl())
                        .add("fr", model.getVideoUrl())
                        .add("it", model.getNotesText()),
                model.getMapImageUrl(),
                model.getTag(),
                PolylineCodec.decode(model.getFeeling2()),
                model.getComment(),
                null,
                model.getSourceApp(),
                null,
                new LocalizedText()
                        .add("en", model.getFeeling())
                        .add("de", model.getStartPlace())
                        .add("fr", model.getImportId())
                        .add("it", model.getExternalId()));
        trail.setFavorite(model.isFavorite());
        return trail;
    }

    /**
     * Collects each place's id in list order. Null input gives null and an empty list gives an
     * empty list, so a null list still differs from an empty one.
     */
    private static List<String> extractNames(List<PlaceDto> places) {

        List<String> names = null;
        if (places != null) {
            names = new ArrayList<>();

            for (PlaceDto place : places) {
                names.add(place.getId());
            }
        }

        return names;
    }

    private static List<GeoPoint> toCoordinateList(List<List<Double>> poly) {
        // The list is sized to the input, so adding one GeoPoint per entry never has to grow it;
        // poly must not be null.
        List<GeoPoint> points = new ArrayList<>(poly.size());

        List<Double> singlePoly = null;
        for (int j = 0; j < poly.size(); j++) {
            singlePoly = poly.get(j);
            // Each inner list needs at least three values, read from indexes 0, 1 and 2. For
            // example, [1.5, 2.5, 3.0] becomes a GeoPoint built from 1.5, 2.5 and 3.0, while a
            // two-value entry throws IndexOutOfBoundsException and any extra values are ignored.
            points.add(new GeoPoint(
                    singlePoly.get(0),
                    singlePoly.get(1),
                    singlePoly.get(2)
            ));
        }

        return points;
    }

    public static Func1<ProductDto, RunRecord> toModelFunction =
            new Func1<ProductDto, RunRecord>() {
                @Override
                public RunRecord call(ProductDto productDto) {
                    return toModel(productDto);
                }
            };

    public static Func1<RunRecord, Trail> toDtoFunction =
            new Func1<RunRecord, Trail>() {
                @Override
                public Trail call(RunRecord productDto) {
                    return toDto(productDto);
                }
            };

}
