/*
 * Converts place data for the map. toModel copies a PlaceDto into a TrailActivityModel and
 * substitutes zero for a null zIndex, elevation or latitude. toDto builds a Marker from that
 * model, with localized names and descriptions and a Google Maps LatLng position. toModelFunction
 * exposes PlaceDto to TrailActivityModel and toDtoFunction exposes the model to Marker, both for
 * RxJava pipelines.
 */
package mapping;

import app.model.TrailActivityModel;

import com.google.android.gms.maps.model.LatLng;

import dto.PlaceDto;

import localization.LocalizedText;

import route.model.Marker;

/**
 * Transforms DTO objects for use in the ViewModel
 */
public class PlaceMapper {

    private static TrailActivityModel toModel(PlaceDto dto) {
        // Null handling: a PlaceDto whose zIndex, elevation and latitude are all null yields a
        // model with 0, 0.0 and 0.0. Every other field, longitude included, is passed on as it is.
        TrailActivityModel model = new TrailActivityModel(
                dto.getId(),
                dto.getCode(),
                dto.getType(),
                dto.getLongitude(),
                dto.getNameEn(),
                dto.getNameDe(),
                dto.getNameFr(),
                dto.getDescriptionDe(),
                dto.getDescriptionFr(),
                dto.getDescriptionIt(),
                dto.getDescriptionEn(),
                dto.getVisible(),
                dto.getZIndex() != null ? dto.getZIndex() : 0,
                dto.getIcon(),
                dto.getRank(),
                dto.getElevation() != null ? dto.getElevation() : 0.00,
                dto.getLatitude() != null ? dto.getLatitude() : 0.00
        );

        return model;
    }

    private static Marker toDto(TrailActivityModel model) {
        // The second and third Marker arguments are always null, and the position is built
        // latitude first, then longitude, as LatLng expects.
        return new Marker(
                model.getId(),
                null,
                null,
                new LocalizedText()
                        .add("en", model.getNameEn())
                        .add("de", model.getNameDe())
                        .add("fr", model.getNameFr())
                        .add("it", model.getNameIt()),
                new LocalizedText()
                        .add("en", model.getDescriptionEn())
                        .add("de", model.getDescriptionDe())
                        .add("fr", model.getDescriptionFr())
                        .add("it", model.getDescriptionIt()),
                model.getVisible(),
                model.getRank(),
                model.getElevation(),
                model.getIcon(),
                new LatLng(
                        model.getLatitude(),
                        model.getLongitude()
                ));
    }

    public static rx.functions.Func1<PlaceDto, TrailActivityModel> toModelFunction =
            new rx.functions.Func1<PlaceDto, TrailActivityModel>() {
                @Override
                public TrailActivityModel call(PlaceDto productDto) {
                    return toModel(productDto);
                }
            };

    public static rx.functions.Func1<TrailActivityModel, Marker> toDtoFunction =
            new rx.functions.Func1<TrailActivityModel, Marker>() {
                @Override
                public Marker call(TrailActivityModel productDto) {
                    return toDto(productDto);
                }
            };

}
