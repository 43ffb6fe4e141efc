/*
 * Maps a trail's responsible in two steps. toModel copies an ItemDto into a ResponsibleModel,
 * including its four per-language address lines, contact person and url. toDto builds a Step from
 * that model, keeping id, name, phone and e-mail and gathering the four address lines into one
 * LocalizedText keyed en, de, fr and it; contact and url are not carried into the Step. The Func1
 * fields wrap these for RxJava: toModelFunction maps ItemDto to ResponsibleModel and
 * toDtoFunction maps ResponsibleModel to Step.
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
                dto.getName(),
                dto.getPhone(),
                dto.getEmail(),
                dto.getAddressEn(),
                dto.getAddressDe(),
                dto.getAddressFr(),
                dto.getAddressIt(),
                dto.getContact(),
                dto.getUrl()
        );
    }

    private static Step toDto(ResponsibleModel model) {
        return new Step(
                model.getId(),
                model.getName(),
                model.getPhone(),
                model.getEmail(),
                new LocalizedText()
                        .add("en", model.getAddressEn())
                        .add("de", model.getAddressDe())
                        .add("fr", model.getAddressFr())
                        .add("it", model.getAddressIt()));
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
