/*
 * Maps item data in two steps. toModel copies an ItemDto into a ResponsibleModel, including its
 * four per-language names, label and url. toDto builds a Step from that model, keeping id, title,
 * code and sort order and gathering the four names into one LocalizedText keyed en, de, fr and it;
 * label and url are not carried into the Step. The Func1 fields wrap these for RxJava:
 * toModelFunction maps ItemDto to ResponsibleModel and toDtoFunction maps ResponsibleModel to
 * Step.
 */
package mapping;

import app.model.ResponsibleModel;

import dto.ItemDto;

import localization.LocalizedText;

import route.model.Step;

import rx.functions.Func1;

/**
 * Transforms DTO objects for use in the ViewModel
 */
public class ItemMapper {

    /**
     * Arguments are positional, so their order must follow ResponsibleModel's constructor.
     */
    private static ResponsibleModel toModel(ItemDto dto) {
        return new ResponsibleModel(
                dto.getId(),
                dto.getTitle(),
                dto.getCode(),
                dto.getSortOrder(),
                dto.getNameEn(),
                dto.getNameDe(),
                dto.getNameFr(),
                dto.getNameIt(),
                dto.getLabel(),
                dto.getUrl()
        );
    }

    private static Step toDto(ResponsibleModel model) {
        return new Step(
                model.getId(),
                model.getTitle(),
                model.getCode(),
                model.getSortOrder(),
                new LocalizedText()
                        .add("en", model.getNameEn())
                        .add("de", model.getNameDe())
                        .add("fr", model.getNameFr())
                        .add("it", model.getNameIt()));
    }

    public static Func1<ItemDto, ResponsibleModel> toModelFunction =
            new Func1<ItemDto, ResponsibleModel>() {
                @Override
                public ResponsibleModel call(ItemDto productDto) {
                    return toModel(productDto);
                }
            };

    public static Func1<ResponsibleModel, Step> toDtoFunction =
            new Func1<ResponsibleModel, Step>() {
                @Override
                public Step call(ResponsibleModel productDto) {
                    return toDto(productDto);
                }
            };

}
