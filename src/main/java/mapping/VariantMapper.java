/*
 * Converts image variants. toModel copies a VariantDto into a TrailImageModel and turns the
 * integer default flag into a boolean. toDto builds a Variant from the model, gathering its four
 * names into a LocalizedText keyed en, de, fr and it and carrying url, sort order, dimensions,
 * file size and type over unchanged. The Func1 fields wrap both for RxJava: toModelFunction maps
 * VariantDto to TrailImageModel and toDtoFunction maps TrailImageModel to Variant.
 */
package mapping;

import app.model.TrailImageModel;

import dto.VariantDto;

import localization.LocalizedText;

import route.model.Variant;

import rx.functions.Func1;

/**
 * Transforms DTO objects for use in the ViewModel
 */
public class VariantMapper {

    private static TrailImageModel toModel(VariantDto dto) {
        // Names go to the model in fr, it, en, de order. Only a flag of exactly 1 counts as
        // default: 1 gives true, while 0, 2 or -1 all give false.
        return new TrailImageModel(
                dto.getId(),
                dto.getUrl(),
                dto.getNameFr(),
                dto.getNameIt(),
                dto.getNameEn(),
                dto.getNameDe(),
                dto.getSortOrder(),
                dto.getWidth(),
                dto.getHeight(),
                dto.getDefaultFlag() == 1,
                dto.getFileSize(),
                dto.getType());
    }

    private static Variant toDto(TrailImageModel model) {
        return new Variant(
                model.getId(),
                model.getUrl(),
                new LocalizedText()
                        .add("en", model.getNameEn())
                        .add("de", model.getNameDe())
                        .add("fr", model.getNameFr())
                        .add("it", model.getNameIt()),
                model.getSortOrder(),
                model.getWidth(),
                model.getHeight(),
                model.isDefault(),
                model.getFileSize(),
                model.getType()
        );
    }

    public static Func1<VariantDto, TrailImageModel> toModelFunction =
            new Func1<VariantDto, TrailImageModel>() {
                @Override
                public TrailImageModel call(VariantDto productDto) {
                    return toModel(productDto);
                }
            };

    public static Func1<TrailImageModel, Variant> toDtoFunction =
            new Func1<TrailImageModel, Variant>() {
                @Override
                public Variant call(TrailImageModel imageModel) {
                    return toDto(imageModel);
                }
            };

}
