/*
 * Converts tags. toModel keeps a TagDto's key and value in a KeyValuePair, and toDto builds an
 * Attribution from the value alone, dropping the key. The two Func1 fields wrap these conversions
 * for RxJava, mapping TagDto to KeyValuePair and KeyValuePair to Attribution.
 */
package mapping;

import app.model.KeyValuePair;

import dto.TagDto;

import route.model.Attribution;

import rx.functions.Func1;

/**
 * Transforms DTO objects for use in the ViewModel
 */
public class TagMapper {

    private static KeyValuePair toModel(TagDto dto) {
        return new KeyValuePair(dto.getKey(), dto.getValue());
    }

    private static Attribution toDto(KeyValuePair model) {
        return new Attribution(model.getValue());
    }

    public static Func1<TagDto, KeyValuePair> toModelFunction =
            new Func1<TagDto, KeyValuePair>() {
                @Override
                public KeyValuePair call(TagDto productDto) {
                    return toModel(productDto);
                }
            };

    public static Func1<KeyValuePair, Attribution> toDtoFunction =
            new Func1<KeyValuePair, Attribution>() {
                @Override
                public Attribution call(KeyValuePair productDto) {
                    return toDto(productDto);
                }
            };

}
