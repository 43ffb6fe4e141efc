/*
 * Saves presenter fields to a Bundle and restores them from it, storing each field under a key
 * built from its name. For each field a Bundler is chosen in one of two ways. If the field has an
 * MVPFieldBundler annotation, a fresh instance of the named class is used. Otherwise the first
 * TypedBundler in a fixed list that accepts the field's class and its first generic argument is
 * used, and that choice is cached for the type pair. saveField reads the field and writes it.
 * restoreField reads from the bundle and assigns the value only when it is non-null.
 */
package de.renvivex.mvplib.util.bundler;

import android.os.Bundle;

import app.mvp.ActivityPresenter;
import annotation.MVPFieldBundler;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is a helper for saving/restoring your presenter state in bundle.
 */
public class StateBundler {

    /**
     * Candidates are tried in this order and the first one that accepts a type wins, so when two
     * handlers could accept the same type, the one added earlier is used.
     */
    private static final List<TypedBundler<?>> bundlers;
    /**
     * Maps a type-pair string from getCacheKey to the handler already chosen for it, so the list
     * is scanned only once per pair.
     */
    private static final Map<String, Bundler<?>> bundlerCache = new HashMap<>();

    static {
        bundlers = new ArrayList<>();

        bundlers.add(new BundleTypes.ByteHandler());
        bundlers.add(new BundleTypes.ByteArrayHandler());
        bundlers.add(new BundleTypes.CharacterHandler());
        bundlers.add(new BundleTypes.CharArrayHandler());
        bundlers.add(new BundleTypes.ShortHandler());
        bundlers.add(new BundleTypes.ShortArrayHandler());
        bundlers.add(new BundleTypes.FloatHandler());
        bundlers.add(new BundleTypes.FloatArrayHandler());
        bundlers.add(new BundleTypes.BooleanHandler());
        bundlers.add(new BundleTypes.BooleanArrayHandler());
        bundlers.add(new BundleTypes.DoubleHandler());
        bundlers.add(new BundleTypes.DoubleArrayHandler());
        bundlers.add(new BundleTypes.LongHandler());
        bundlers.add(new BundleTypes.LongArrayHandler());
        bundlers.add(new BundleTypes.IntegerHandler());
        bundlers.add(new BundleTypes.IntArrayHandler());
        bundlers.add(new BundleTypes.IntegerArrayListHandler());
        bundlers.add(new BundleTypes.StringHandler());
        bundlers.add(new BundleTypes.StringArrayHandler());
        bundlers.add(new BundleTypes.StringArrayListHandler());

        bundlers.add(new BundleTypes.CharSequenceHandler());
        bundlers.add(new BundleTypes.CharSequenceArrayHandler());
        bundlers.add(new BundleTypes.CharSequenceArrayListHandler());

        bundlers.add(new BundleTypes.SizeHandler());
        bundlers.add(new BundleTypes.SizeFHandler());
        bundlers.add(new BundleTypes.BundleHandler());
        bundlers.add(new BundleTypes.BinderHandler());

        bundlers.add(new BundleTypes.ParcelableItemListHandler());
        bundlers.add(new BundleTypes.ParcelableHandler());

        bundlers.add(new BundleTypes.ObservableStringHandler());
        bundlers.add(new BundleTypes.ObservableParcelableHandler());

        bundlers.add(new BundleTypes.SparseParcelableArrayHandler());
        bundlers.add(new BundleTypes.ParcelableArrayHandler());
        bundlers.add(new BundleTypes.ParcelableArrayListHandler());
        bundlers.add(new BundleTypes.ParcelableListHandler());
    }

    /**
     * The annotation path builds a new Bundler on every call and never uses the cache.
     */
    private static Bundler<?> findBundler(Field field) {
        if (field.isAnnotationPresent(MVPFieldBundler.class)) {
            Class<? extends Bundler> bundlerClass = field.getAnnotation(MVPFieldBundler.class).value();
            try {
                Constructor<? extends Bundler> constructor = bundlerClass.getDeclaredConstructor();
                // Lets a bundler class declare a private no-argument constructor.
                constructor.setAccessible(true);
                return constructor.newInstance();
            } catch (Exception e) {
                // Any reflective failure lands here, whether the no-argument constructor is
                // missing or it throws. It is reported with only the bundler class name.
                throw new IllegalArgumentException(String.format(
                        "Unable to instantiate bundler of type \"%s\". Is there any default constructor available?",
                        bundlerClass.getName()));
            }
        }

        Class<?> fieldType;
        Class<?> elementType;

        try {
            fieldType = field.getType();
            // getElementType throws ClassCastException when the first type argument is not a plain
            // Class. Examples are List<T>, List<? extends Foo> and List<List<String>>.
            elementType = getElementType(field);
        } catch (ClassCastException e) {
            throw new UnsupportedOperationException("Generic Type not supported in field \"" + field.getName() +
                    "\". Use @MVPFieldBundler Annotation vor Custom bundler on this field.");
        }

        // For an ArrayList<String> field the key is "java.util.ArrayList#java.lang.String". For an
        // int field it is just "int".
        String cacheKey = getCacheKey(fieldType, elementType);
        Bundler<?> bundler = bundlerCache.get(cacheKey);

        if (bundler != null) {
            return bundler;
        }

        for (TypedBundler<?> candidate : bundlers) {
            if (candidate.supports(fieldType, elementType)) {
                bundlerCache.put(cacheKey, candidate);
                return candidate;
            }
        }

        // A miss is not cached, so every later call for the same types scans the whole list again.
        return null;
    }

    private static Class<?> getElementType(Field field) {
        Type genericType = field.getGenericType();

        if (genericType instanceof ParameterizedType) {
            ParameterizedType paramType = (ParameterizedType) genericType;
            Type[] types = paramType.getActualTypeArguments();

            if (types.length > 0) {
                // Only the first type argument is used. For a Map<K, V> field, that means K.
                return (Class<?>) types[0];
            }
        }

        return null;
    }

    private static String getStateKey(Field field) {
        // The key depends only on the field name, so a field named count is stored as
        // "MVPState[count]". Two fields with the same name share one entry.
        return "MVPState[" + field.getName() + "]";
    }

    private static String getCacheKey(Class<?> fieldType, Class<?> elementType) {
        if (elementType == null) {
            return fieldType.getName();
        }

        return fieldType.getName() + "#" + elementType.getName();
    }

    /**
     * The field must belong to the presenter's class hierarchy, or field.set throws
     * IllegalArgumentException.
     */
    public static void restoreField(Field field, ActivityPresenter presenter, Bundle bundle) {
        Bundler<?> bundler = findBundler(field);

        if (bundler == null) {
            throw new UnsupportedOperationException(String.format(
                    "Unable to restore field \"%s\" from bundle: a suitable bundler was not found.", field.getName()));
        }

        try {
            field.setAccessible(true);
            Object value = bundler.restore(getStateKey(field), bundle);

            // When the bundle gives back null, the field keeps its current value, such as its
            // initializer.
            if (value != null) {
                field.set(presenter, value);
            }
        } catch (IllegalAccessException e) {
            // An access failure is printed and swallowed, and the field is left unchanged.
            e.printStackTrace();
        }
    }

    public static void saveField(Field field, ActivityPresenter presenter, Bundle bundle) {
        // The raw type lets the Object from field.get be passed to write without a cast, so a type
        // mismatch would only appear inside the bundler.
        Bundler bundler = findBundler(field);

        if (bundler == null) {
            throw new UnsupportedOperationException(String.format(
                    "Unable to save field \"%s\" to bundle: a suitable bundler was not found in presenter " + presenter.getClass().getSimpleName() + ".",
                    field.getName()));
        }

        try {
            field.setAccessible(true);
            // A null field value is passed on as it is. What happens to it depends on the chosen
            // bundler.
            bundler.write(getStateKey(field), field.get(presenter), bundle);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

}
