/*
 * Converts place data for the map. toModel copies a PlaceDto into a TrailActivityModel. toDto
 * builds a Marker from that model, with localized names and descriptions and a Google Maps LatLng
 * position. toModelFunction exposes PlaceDto to TrailActivityModel and toDtoFunction exposes the
 * model to Marker, both for RxJava pipelines.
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
        TrailActivityModel model = new TrailActivityModel(
                dto.getId(),
                dto.getCategoryId(),
                dto.getResponsibleId(),
                dto.getNameDe(),
                dto.getNameFr(),
                dto.getNameIt(),
                dto.getNameEn(),
                dto.getDescriptionDe(),
                dto.getDescriptionFr(),
                dto.getDescriptionIt(),
                dto.getDescriptionEn(),
                dto.getLatitude(),
                dto.getLongitude(),
                dto.getLink(),
                dto.isHighlighted(),
                dto.getRank(),
                dto.getIcon()
        );

        return model;
    }

    private static Marker toDto(TrailActivityModel model) {
        // The second and third Marker arguments (category and responsible) are always null, and
        // the position is built latitude first, then longitude, as LatLng expects.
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
                model.getLink(),
                model.getRank(),
                model.isHighlighted(),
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
