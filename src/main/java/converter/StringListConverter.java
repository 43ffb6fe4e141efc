/*
 * Stores a list of ids in one TEXT column, joined with commas (ids hold no commas). An empty
 * column reads back as an empty list.
 */
package converter;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class StringListConverter implements PropertyConverter<List<String>, String> {

    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        if (databaseValue.isEmpty()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(databaseValue.split(",")));
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        return entityProperty == null ? null : TextUtils.join(",", entityProperty);
    }

    public List<String> toEntityProperty(String databaseValue) {
        return convertToEntityProperty(databaseValue);
    }

    public String toDatabaseValue(List<String> entityProperty) {
        return convertToDatabaseValue(entityProperty);
    }
}
