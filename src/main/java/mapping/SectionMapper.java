/*
 * Maps activity categories. toModel copies a SectionDto's id and four names into a
 * TrailActivityCategoryModel. toDto turns that model into a TextLabel whose names sit in one
 * LocalizedText keyed en, de, fr and it. The Func1 fields wrap both conversions for use in RxJava
 * operators.
 */
package mapping;

import app.model.TrailActivityCategoryModel;

import dto.SectionDto;

import localization.LocalizedText;

import route.model.TextLabel;

/**
 * Transforms DTO objects for use in the ViewModel
 */
public class SectionMapper {

    private static TrailActivityCategoryModel toModel(SectionDto dto) {
        // The model constructor receives the names in de, fr, it, en order, which differs from the
        // en-first order of the LocalizedText in toDto.
        return new TrailActivityCategoryModel(
                dto.getId(),
                dto.getNameDe(),
                dto.getNameFr(),
                dto.getNameIt(),
                dto.getNameEn()
        );
    }

    private static TextLabel toDto(TrailActivityCategoryModel model) {
        return new TextLabel(
                model.getId(),
                new LocalizedText()
                        .add("en", model.getNameEn())
                        .add("de", model.getNameDe())
                        .add("fr", model.getNameFr())
                        .add("it", model.getNameIt())
        );
    }

    public static rx.functions.Func1<SectionDto, TrailActivityCategoryModel> toModelFunction =
            new rx.functions.Func1<SectionDto, TrailActivityCategoryModel>() {
                @Override
                public TrailActivityCategoryModel call(SectionDto productDto) {
                    return toModel(productDto);
                }
            };

    public static rx.functions.Func1<TrailActivityCategoryModel, TextLabel> toDtoFunction =
            new rx.functions.Func1<TrailActivityCategoryModel, TextLabel>() {
                @Override
                public TextLabel call(TrailActivityCategoryModel productDto) {
                    return toDto(productDto);
                }
            };

}
