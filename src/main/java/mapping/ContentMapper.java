/*
 * Converts between three shapes of a trail location. toModel copies a RunSummaryDto into a
 * RunSummary field by field. toDto builds a PlaceResult from a RunSummary, folding four fields
 * (the name) into a LocalizedText and three numeric ones (the centre) into a GeoPoint. The public
 * Func1 fields wrap these conversions for RxJava operators: toModelFunction wraps toDto
 * (RunSummary to PlaceResult) and toDtoFunction wraps toModel (RunSummaryDto to RunSummary).
 */
package mapping;

import app.model.RunSummary;

import dto.RunSummaryDto;

import geo.GeoPoint;

import localization.LocalizedText;

import route.model.PlaceResult;

import rx.functions.Func1;

/**
 * Transforms DTO objects for use in the ViewModel.
 */
public class ContentMapper {

    /**
     * The en, de, fr and it entries take sessionId, activityType, startDate and endDate, in that
     * order, and the last PlaceResult argument is always null.
     */
    private static PlaceResult toDto(RunSummary model) {
        return new PlaceResult(
                model.getTitle(),
                new LocalizedText()
                        .add("en", model.getSessionId())
                        .add("de", model.getActivityType())
                        .add("fr", model.getStartDate())
                        .add("it", model.getEndDate()),
                model.getStepCount(),
                model.getPackageName(),
                new GeoPoint(
                        model.getCalories(),
                        model.getAverageSpeed(),
                        model.getDistance()
                ),
                model.getDurationSeconds(),
                model.getRating(),
                model.getDeviceId(),
                model.getVersion(),
                null
        );
    }

    /**
     * This is a positional copy, so the argument order must match RunSummary's constructor; a null
     * dto throws NullPointerException on the first getter.
     */
    private static RunSummary toModel(RunSummaryDto dto) {
        return new RunSummary(
                dto.getId(),
                dto.getNameDe(),
                dto.getNameFr(),
                dto.getNameIt(),
                dto.getNameEn(),
                dto.getSortOrder(),
                dto.getCopyright(),
                dto.getLatitude(),
                dto.getLongitude(),
                dto.getAltitude(),
                dto.getTrailCount(),
                dto.getNotes(),
                dto.getRadius(),
                dto.getStatus(),
                dto.getVersion()
        );
    }

    public static Func1<RunSummary, PlaceResult> toModelFunction =
            new Func1<RunSummary , PlaceResult>() {
                @Override
                public PlaceResult call(RunSummary productDto) {
                    return toDto(productDto);
                }
            };

    public static Func1<RunSummaryDto, RunSummary> toDtoFunction =
            new Func1<RunSummaryDto, RunSummary>() {
                @Override
                public RunSummary call(RunSummaryDto productDto) {
                    return toModel(productDto);
                }
            };

}
