/*
 * Collects the TypedBundler implementations that move one kind of Java value into and out of an
 * Android Bundle. Each handler answers supports(type, elementType) for a declared type and, for
 * generic containers, its element type. It then stores a value with write and reads it back with
 * restore under the same key. Scalar, array, Bundle and binder handlers delegate straight to the
 * matching Bundle putter and getter. Container handlers also record the concrete class name under
 * a companion "#Type" key and rebuild that class by reflection, so write must run before restore
 * on the same Bundle and key.
 */
package de.renvivex.mvplib.util.bundler;

import android.annotation.TargetApi;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;

import androidx.databinding.ObservableField;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.renvivex.mvplib.recycler.MvpRecyclerItem;

/**
 * All supported TypedBundler- Types
 */
class BundleTypes {

    /**
     * Derives the companion key that holds a container's concrete class name, e.g. "items" becomes
     * "items#Type"; write and restore must pass the identical base key for the lookup to meet.
     */
    private static String typeKey(String key) {
        return key + "#Type";
    }

    /**
     * Derives the companion key that holds the element count for the indexed item layout, e.g.
     * "items" becomes "items#Size".
     */
    private static String sizeKey(String key) {
        return key + "#Size";
    }

    static class ByteHandler extends TypedBundler<Byte> {
        /**
         * For primitives, isAssignableFrom is true only for the identical primitive class, so
         * byte.class and Byte.class match here while int.class does not.
         */
        @Override
        boolean supports(Class<?> type, @SuppressWarnings("UnusedParameters") Class<?> elementType) {
            return Byte.class.isAssignableFrom(type) || byte.class.isAssignableFrom(type);
        }

        @Override
        public Byte restore(String key, Bundle bundle) {
            // Bundle.getByte returns 0 when the key is absent, so a missing entry restores as
            // zero, never as null.
            return bundle.getByte(key);
        }

        @Override
        public void write(String key, Byte value, Bundle bundle) {
            // The boxed argument is unboxed for putByte, so value must be non-null or a
            // NullPointerException is thrown.
            bundle.putByte(key, value);
        }
    }

    static class CharacterHandler extends TypedBundler<Character> {
        @Override
        boolean supports(Class<?> type, @SuppressWarnings("UnusedParameters") Class<?> elementType) {
            return Character.class.isAssignableFrom(type) || char.class.isAssignableFrom(type);
        }

        @Override
        public Character restore(String key, Bundle bundle) {
            // A missing key restores as the char value 0, because getChar has a zero default.
            return bundle.getChar(key);
        }

        @Override
        public void write(String key, Character value, Bundle bundle) {
            // Unboxing requires a non-null Character here.
            bundle.putChar(key, value);
        }
    }

    static class ShortHandler extends TypedBundler<Short> {
        @Override
        boolean supports(Class<?> type, @SuppressWarnings("UnusedParameters") Class<?> elementType) {
            return Short.class.isAssignableFrom(type) || short.class.isAssignableFrom(type);
        }

        @Override
        public Short restore(String key, Bundle bundle) {
            // Absent keys restore as 0 through getShort's default.
            return bundle.getShort(key);
        }

        @Override
        public void write(String key, Short value, Bundle bundle) {
            bundle.putShort(key, value);
        }
    }

    static class FloatHandler extends TypedBundler<Float> {
        @Override
        boolean supports(Class<?> type, @SuppressWarnings("UnusedParameters") Class<?> elementType) {
            return Float.class.isAssignableFrom(type) || float.class.isAssignableFrom(type);
        }

        @Override
        public Float restore(String key, Bundle bundle) {
            // Absent keys restore as 0.0f, not null.
            return bundle.getFloat(key);
        }

        @Override
        public void write(String key, Float value, Bundle bundle) {
            bundle.putFloat(key, value);
        }
    }

    static class BooleanHandler extends TypedBundler<Boolean> {
        @Override
        boolean supports(Class<?> type, @SuppressWarnings("UnusedParameters") Class<?> elementType) {
            return Boolean.class.isAssignableFrom(type) || boolean.class.isAssignableFrom(type);
        }

        @Override
        public Boolean restore(String key, Bundle bundle) {
            // Absent keys restore as false, so a stored false and a missing entry look the same.
            return bundle.getBoolean(key);
        }

        @Override
        public void write(String key, Boolean value, Bundle bundle) {
            bundle.putBoolean(key, value);
        }
    }

    static class DoubleHandler extends TypedBundler<Double> {
        @Override
        boolean supports(Class<?> type, @SuppressWarnings("UnusedParameters") Class<?> elementType) {
            return Double.class.isAssignableFrom(type) || double.class.isAssignableFrom(type);
        }

        @Override
        public Double restore(String key, Bundle bundle) {
            // Absent keys restore as 0.0 through getDouble's default.
            return bundle.getDouble(key);
        }

        @Override
        public void write(String key, Double value, Bundle bundle) {
            bundle.putDouble(key, value);
        }
    }

    static class LongHandler extends TypedBundler<Long> {
        @Override
        boolean supports(Class<?> type, @SuppressWarnings("UnusedParameters") Class<?> elementType) {
            return Long.class.isAssignableFrom(type) || long.class.isAssignableFrom(type);
        }

        @Override
        public Long restore(String key, Bundle bundle) {
            // Absent keys restore as 0L.
            return bundle.getLong(key);
        }

        @Override
        public void write(String key, Long value, Bundle bundle) {
            bundle.putLong(key, value);
        }
    }

    static class IntegerHandler extends TypedBundler<Integer> {
        @Override
        boolean supports(Class<?> type, @SuppressWarnings("UnusedParameters") Class<?> elementType) {
            return Integer.class.isAssignableFrom(type) || int.class.isAssignableFrom(type);
        }

        @Override
        public Integer restore(String key, Bundle bundle) {
            // Absent keys restore as 0, the default of getInt.
            return bundle.getInt(key);
        }

        @Override
        public void write(String key, Integer value, Bundle bundle) {
            // value is unboxed, so a null Integer throws a NullPointerException here.
            bundle.putInt(key, value);
        }
    }

    static class CharSequenceHandler extends TypedBundler<CharSequence> {
        /**
         * Any CharSequence implementation passes, String included, so a String type also satisfies
         * StringHandler's check.
         */
        @Override
        boolean supports(Class<?> type, @SuppressWarnings("UnusedParameters") Class<?> elementType) {
            return CharSequence.class.isAssignableFrom(type);
        }

        @Override
        public CharSequence restore(String key, Bundle bundle) {
            // Returns null when the key is absent.
            return bundle.getCharSequence(key);
        }

        @Override
        public void write(String key, CharSequence value, Bundle bundle) {
            bundle.putCharSequence(key, value);
        }
    }


    static class StringHandler extends TypedBundler<String> {
        /**
         * String is final, so only String itself matches this check.
         */
        @Override
        boolean supports(Class<?> type, @SuppressWarnings("UnusedParameters") Class<?> elementType) {
            return String.class.isAssignableFrom(type);
        }

        @Override
        public String restore(String key, Bundle bundle) {
            // Returns null when the key is absent.
            return bundle.getString(key);
        }

        @Override
        public void write(String key, String value, Bundle bundle) {
            bundle.putString(key, value);
        }
    }

    static class ParcelableHandler extends TypedBundler<Parcelable> {
        /**
         * Matches any class that implements Parcelable; the concrete type read back is whatever
         * the Bundle holds under the key.
         */
        @Override
        boolean supports(Class<?> type, @SuppressWarnings("UnusedParameters") Class<?> elementType) {
            return Parcelable.class.isAssignableFrom(type);
        }

        @Override
        public Parcelable restore(String key, Bundle bundle) {
            return bundle.getParcelable(key);
        }

        @Override
        public void write(String key, Parcelable value, Bundle bundle) {
            bundle.putParcelable(key, value);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    static class SizeHandler extends TypedBundler<Size> {
        @Override
        boolean supports(Class<?> type, @SuppressWarnings("UnusedParameters") Class<?> elementType) {
            return Size.class.isAssignableFrom(type);
        }

        @Override
        public Size restore(String key, Bundle bundle) {
            return bundle.getSize(key);
        }

        @Override
        public void write(String key, Size value, Bundle bundle) {
            bundle.putSize(key, value);
        }
    }

    /**
     * Like SizeHandler, this depends on Bundle methods that exist only from API 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    static class SizeFHandler extends TypedBundler<SizeF> {
        @Override
        boolean supports(Class<?> type, @SuppressWarnings("UnusedParameters") Class<?> elementType) {
            return SizeF.class.isAssignableFrom(type);
        }

        @Override
        public SizeF restore(String key, Bundle bundle) {
            return bundle.getSizeF(key);
        }

        @Override
        public void write(String key, SizeF value, Bundle bundle) {
            bundle.putSizeF(key, value);
        }
    }

    static class ParcelableArrayHandler extends TypedBundler<Parcelable[]> {
        /**
         * Array assignability follows element assignability, so arrays of any Parcelable subtype
         * also match; restore hands the value back typed as Parcelable[].
         */
        @Override
        boolean supports(Class<?> type, @SuppressWarnings("UnusedParameters") Class<?> elementType) {
            return Parcelable[].class.isAssignableFrom(type);
        }

        @Override
        public Parcelable[] restore(String key, Bundle bundle) {
            return bundle.getParcelableArray(key);
        }

        @Override
        public void write(String key, Parcelable[] value, Bundle bundle) {
            bundle.putParcelableArray(key, value);
        }
    }

    static class ObservableStringHandler extends TypedBundler<ObservableField<String>> {
        /**
         * Selection depends on the caller passing the field's generic argument as elementType;
         * here it must be String or the check fails.
         */
        @Override
        boolean supports(Class<?> type, Class<?> elementType) {
            return ObservableField.class.isAssignableFrom(type) && String.class.isAssignableFrom(elementType);
        }

        @Override
        public ObservableField<String> restore(String key, Bundle bundle) {
            // Any failure below is printed and turns into a null result. Causes include a missing
            // type key (Class.forName(null) throws), an unloadable class, no accessible
            // no-argument constructor, or a failed cast.
            try {
                @SuppressWarnings("unchecked")
                String restoredValue = bundle.getString(key);
                // write stores null both for a null field and for a field holding null, and both
                // cases restore as null rather than as an empty field.
                if (restoredValue != null) {
                    //noinspection unchecked
                    ObservableField<String> list = (ObservableField<String>) Class.forName(bundle.getString(typeKey(key))).newInstance();
                    // The fresh instance starts empty, so the restored string must be set before
                    // it is returned.
                    list.set(restoredValue);
                    return list;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void write(String key, ObservableField<String> value, Bundle bundle) {
            if (value != null) {
                // Only the current content is stored, not listeners on the field; the class name
                // goes to the companion key for restore to instantiate.
                bundle.putString(key, value.get());
                bundle.putString(typeKey(key), value.getClass().getName());
            } else {
                // No type key is written for null, and restore never reads it in that case because
                // it stops at the null value.
                bundle.putString(key, null);
            }
        }
    }

    static class ObservableParcelableHandler extends TypedBundler<ObservableField<Parcelable>> {
        /**
         * Mirrors the String variant, but the element type must be Parcelable or a subtype.
         */
        @SuppressWarnings("rawtypes")
        @Override
        boolean supports(Class<?> type, Class<?> elementType) {
            return ObservableField.class.isAssignableFrom(type) && Parcelable.class.isAssignableFrom(elementType);
        }

        @Override
        public ObservableField<Parcelable> restore(String key, Bundle bundle) {
            try {
                @SuppressWarnings("unchecked")
                Parcelable restoredValue = bundle.getParcelable(key);
                // A null Parcelable, from either a null field or an empty one, restores as null
                // and skips the reflective step.
                if (restoredValue != null) {
                    //noinspection unchecked
                    ObservableField<Parcelable> list = (ObservableField<Parcelable>) Class.forName(bundle.getString(typeKey(key))).newInstance();
                    list.set(restoredValue);
                    return list;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void write(String key, ObservableField<Parcelable> value, Bundle bundle) {
            if (value != null) {
                // The field's content and its concrete class are stored under two keys, and
                // restore needs both of them.
                bundle.putParcelable(key, value.get());
                bundle.putString(typeKey(key), value.getClass().getName());
            } else {
                bundle.putParcelable(key, null);
            }
        }
    }

    static class ParcelableArrayListHandler extends TypedBundler<ArrayList<Parcelable>> {
        /**
         * Matches ArrayList and its subclasses with Parcelable elements; the subclass name under
         * the type key lets restore rebuild that same list class.
         */
        @SuppressWarnings("rawtypes")
        @Override
        boolean supports(Class<?> type, Class<?> elementType) {
            return ArrayList.class.isAssignableFrom(type) && Parcelable.class.isAssignableFrom(elementType);
        }

        @Override
        public ArrayList<Parcelable> restore(String key, Bundle bundle) {
            try {
                @SuppressWarnings("unchecked")
                ArrayList<? extends Parcelable> restoredValue = bundle.getParcelableArrayList(key);
                if (restoredValue != null) {
                    //noinspection unchecked
                    ArrayList<Parcelable> list = (ArrayList<Parcelable>) Class.forName(bundle.getString(typeKey(key))).newInstance();
                    list.addAll(restoredValue);
                    return list;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void write(String key, ArrayList<Parcelable> value, Bundle bundle) {
            // The list, or null, is put first; the type key is written only for a non-null list,
            // and restore returns null before needing it.
            bundle.putParcelableArrayList(key, value);
            if (value != null) {
                bundle.putString(typeKey(key), value.getClass().getName());
            }
        }
    }

    static class ParcelableListHandler extends TypedBundler<List<Parcelable>> {
        /**
         * Any List of Parcelables passes, including an ArrayList that ParcelableArrayListHandler
         * also accepts; values are stored as a Parcelable[] so list classes a Bundle cannot hold
         * as a list still fit.
         */
        @SuppressWarnings("rawtypes")
        @Override
        boolean supports(Class<?> type, Class<?> elementType) {
            return List.class.isAssignableFrom(type) && Parcelable.class.isAssignableFrom(elementType);
        }

        @Override
        public List<Parcelable> restore(String key, Bundle bundle) {
            try {
                // The data comes back as an array because write converted the list with toArray.
                Parcelable[] restoredValue = bundle.getParcelableArray(key);
                if (restoredValue != null) {
                    List<Parcelable> list;
                    // Rebuilding by class name can fail, for example for a private list class with
                    // no accessible no-argument constructor or for a missing type key. Any such
                    // failure falls back to a plain ArrayList, so the elements are kept.
                    try {
                        list = (List<Parcelable>) Class.forName(bundle.getString(typeKey(key))).newInstance();
                        // Arrays.asList gives a fixed-size view over the array; addAll copies its
                        // elements into the new list in array order.
                        list.addAll(Arrays.asList(restoredValue));
                    } catch (Exception ex) {
                        // Wrapping the view in a new ArrayList copies it, so the fallback result
                        // can grow and shrink.
                        list = new ArrayList<>(Arrays.asList(restoredValue));
                    }
                    return list;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void write(String key, List<Parcelable> value, Bundle bundle) {

            if (value != null) {
                // toArray with a presized array fills it in list order, e.g. a list of three items
                // yields a Parcelable[3] with index 0 first.
                bundle.putParcelableArray(key, value.toArray(new Parcelable[value.size()]));
                bundle.putString(typeKey(key), value.getClass().getName());
            } else {
                // An explicit null mapping is stored so that restore reads null and returns null.
                bundle.putParcelableArray(key, null);
            }

        }
    }

    static class SparseParcelableArrayHandler extends TypedBundler<SparseArray<Parcelable>> {
        /**
         * Matches SparseArray and its subclasses holding Parcelable values.
         */
        @SuppressWarnings("rawtypes")
        @Override
        boolean supports(Class<?> type, Class<?> elementType) {
            return SparseArray.class.isAssignableFrom(type) && Parcelable.class.isAssignableFrom(elementType);
        }

        @Override
        public SparseArray<Parcelable> restore(String key, Bundle bundle) {
            try {
                @SuppressWarnings("unchecked")
                SparseArray<Parcelable> restoredValue = bundle.getSparseParcelableArray(key);
                if (restoredValue != null) {
                    //noinspection unchecked
                    SparseArray<Parcelable> list = (SparseArray<Parcelable>) Class.forName(bundle.getString(typeKey(key))).newInstance();
                    // Copies the entries one by one over positions 0 to size-1. For entries {3: a,
                    // 9: b}, keyAt gives 3 and then 9, and each value goes into the new instance
                    // under its original key.
                    for (int i = 0; i < restoredValue.size(); i++) {
                        int k = restoredValue.keyAt(i);
                        list.put(k, restoredValue.get(k));
                    }
                    return list;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void write(String key, SparseArray<Parcelable> value, Bundle bundle) {
            // A null array is stored as null with no type key, which restore treats as a null
            // result.
            bundle.putSparseParcelableArray(key, value);
            if (value != null) {
                bundle.putString(typeKey(key), value.getClass().getName());
            }
        }
    }

    static class IntegerArrayListHandler extends TypedBundler<ArrayList<Integer>> {
        /**
         * The element type must be the boxed Integer class, since a generic argument cannot be
         * int.
         */
        @SuppressWarnings("rawtypes")
        @Override
        boolean supports(Class<?> type, Class<?> elementType) {
            return ArrayList.class.isAssignableFrom(type) && Integer.class.isAssignableFrom(elementType);
        }

        @Override
        public ArrayList<Integer> restore(String key, Bundle bundle) {
            try {
                @SuppressWarnings("unchecked")
                ArrayList<Integer> restoredValue = bundle.getIntegerArrayList(key);
                if (restoredValue != null) {
                    //noinspection unchecked
                    ArrayList<Integer> list = (ArrayList<Integer>) Class.forName(bundle.getString(typeKey(key))).newInstance();
                    list.addAll(restoredValue);
                    return list;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void write(String key, ArrayList<Integer> value, Bundle bundle) {
            // The type key is written only for a non-null list; a null list restores as null.
            bundle.putIntegerArrayList(key, value);
            if (value != null) {
                bundle.putString(typeKey(key), value.getClass().getName());
            }
        }
    }

    static class StringArrayListHandler extends TypedBundler<ArrayList<String>> {
        /**
         * String elements pass here and also pass CharSequenceArrayListHandler's check, because
         * String implements CharSequence.
         */
        @SuppressWarnings("rawtypes")
        @Override
        boolean supports(Class<?> type, Class<?> elementType) {
            return ArrayList.class.isAssignableFrom(type) && String.class.isAssignableFrom(elementType);
        }

        @Override
        public ArrayList<String> restore(String key, Bundle bundle) {
            try {
                @SuppressWarnings("unchecked")
                ArrayList<String> restoredValue = bundle.getStringArrayList(key);
                if (restoredValue != null) {
                    //noinspection unchecked
                    ArrayList<String> list = (ArrayList<String>) Class.forName(bundle.getString(typeKey(key))).newInstance();
                    list.addAll(restoredValue);
                    return list;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void write(String key, ArrayList<String> value, Bundle bundle) {
            bundle.putStringArrayList(key, value);
            if (value != null) {
                bundle.putString(typeKey(key), value.getClass().getName());
            }
        }
    }

    static class CharSequenceArrayListHandler extends TypedBundler<ArrayList<CharSequence>> {
        /**
         * Accepts ArrayLists whose element type is CharSequence or any implementation of it.
         */
        @SuppressWarnings("rawtypes")
        @Override
        boolean supports(Class<?> type, Class<?> elementType) {
            return ArrayList.class.isAssignableFrom(type) && CharSequence.class.isAssignableFrom(elementType);
        }

        @Override
        public ArrayList<CharSequence> restore(String key, Bundle bundle) {
            try {
                @SuppressWarnings("unchecked")
                ArrayList<CharSequence> restoredValue = bundle.getCharSequenceArrayList(key);
                if (restoredValue != null) {
                    //noinspection unchecked
                    ArrayList<CharSequence> list = (ArrayList<CharSequence>) Class.forName(bundle.getString(typeKey(key))).newInstance();
                    list.addAll(restoredValue);
                    return list;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void write(String key, ArrayList<CharSequence> value, Bundle bundle) {
            bundle.putCharSequenceArrayList(key, value);
            // The class name is recorded only when the list is non-null.
            if (value != null) {
                bundle.putString(typeKey(key), value.getClass().getName());
            }
        }
    }

    static class ByteArrayHandler extends TypedBundler<byte[]> {
        /**
         * Primitive arrays match only their exact array class, so a Byte[] field is not handled
         * here.
         */
        @Override
        boolean supports(Class<?> type, @SuppressWarnings("UnusedParameters") Class<?> elementType) {
            return byte[].class.isAssignableFrom(type);
        }

        @Override
        public byte[] restore(String key, Bundle bundle) {
            // Returns null when the key is absent.
            return bundle.getByteArray(key);
        }

        @Override
        public void write(String key, byte[] value, Bundle bundle) {
            bundle.putByteArray(key, value);
        }
    }

    static class ShortArrayHandler extends TypedBundler<short[]> {
        @Override
        boolean supports(Class<?> type, @SuppressWarnings("UnusedParameters") Class<?> elementType) {
            // Matches only short[]; a Short[] is a different class and fails this check.
            return short[].class.isAssignableFrom(type);
        }

        @Override
        public short[] restore(String key, Bundle bundle) {
            return bundle.getShortArray(key);
        }

        @Override
        public void write(String key, short[] value, Bundle bundle) {
            bundle.putShortArray(key, value);
        }
    }

    static class CharArrayHandler extends TypedBundler<char[]> {
        @Override
        boolean supports(Class<?> type, @SuppressWarnings("UnusedParameters") Class<?> elementType) {
            // Matches only char[], not Character[].
            return char[].class.isAssignableFrom(type);
        }

        @Override
        public char[] restore(String key, Bundle bundle) {
            return bundle.getCharArray(key);
        }

        @Override
        public void write(String key, char[] value, Bundle bundle) {
            bundle.putCharArray(key, value);
        }
    }

    static class FloatArrayHandler extends TypedBundler<float[]> {
        @Override
        boolean supports(Class<?> type, @SuppressWarnings("UnusedParameters") Class<?> elementType) {
            // Matches only float[].
            return float[].class.isAssignableFrom(type);
        }

        @Override
        public float[] restore(String key, Bundle bundle) {
            return bundle.getFloatArray(key);
        }

        @Override
        public void write(String key, float[] value, Bundle bundle) {
            bundle.putFloatArray(key, value);
        }
    }

    static class BooleanArrayHandler extends TypedBundler<boolean[]> {
        @Override
        boolean supports(Class<?> type, @SuppressWarnings("UnusedParameters") Class<?> elementType) {
            // Matches only boolean[]; a Boolean[] does not pass.
            return boolean[].class.isAssignableFrom(type);
        }

        @Override
        public boolean[] restore(String key, Bundle bundle) {
            return bundle.getBooleanArray(key);
        }

        @Override
        public void write(String key, boolean[] value, Bundle bundle) {
            bundle.putBooleanArray(key, value);
        }
    }

    static class DoubleArrayHandler extends TypedBundler<double[]> {
        @Override
        boolean supports(Class<?> type, @SuppressWarnings("UnusedParameters") Class<?> elementType) {
            // Matches only double[].
            return double[].class.isAssignableFrom(type);
        }

        @Override
        public double[] restore(String key, Bundle bundle) {
            return bundle.getDoubleArray(key);
        }

        @Override
        public void write(String key, double[] value, Bundle bundle) {
            bundle.putDoubleArray(key, value);
        }
    }

    static class LongArrayHandler extends TypedBundler<long[]> {
        @Override
        boolean supports(Class<?> type, @SuppressWarnings("UnusedParameters") Class<?> elementType) {
            // Matches only long[].
            return long[].class.isAssignableFrom(type);
        }

        @Override
        public long[] restore(String key, Bundle bundle) {
            return bundle.getLongArray(key);
        }

        @Override
        public void write(String key, long[] value, Bundle bundle) {
            bundle.putLongArray(key, value);
        }
    }

    static class IntArrayHandler extends TypedBundler<int[]> {
        @Override
        boolean supports(Class<?> type, @SuppressWarnings("UnusedParameters") Class<?> elementType) {
            // Matches only int[], not Integer[].
            return int[].class.isAssignableFrom(type);
        }

        @Override
        public int[] restore(String key, Bundle bundle) {
            return bundle.getIntArray(key);
        }

        @Override
        public void write(String key, int[] value, Bundle bundle) {
            bundle.putIntArray(key, value);
        }
    }

    static class CharSequenceArrayHandler extends TypedBundler<CharSequence[]> {
        @Override
        boolean supports(Class<?> type, @SuppressWarnings("UnusedParameters") Class<?> elementType) {
            // A String[] also passes, because array assignability follows element assignability,
            // so it overlaps with StringArrayHandler.
            return CharSequence[].class.isAssignableFrom(type);
        }

        @Override
        public CharSequence[] restore(String key, Bundle bundle) {
            // Returns null when the key is absent.
            return bundle.getCharSequenceArray(key);
        }

        @Override
        public void write(String key, CharSequence[] value, Bundle bundle) {
            bundle.putCharSequenceArray(key, value);
        }
    }

    static class StringArrayHandler extends TypedBundler<String[]> {
        @Override
        boolean supports(Class<?> type, @SuppressWarnings("UnusedParameters") Class<?> elementType) {
            // Only String[] matches, since String is final.
            return String[].class.isAssignableFrom(type);
        }

        @Override
        public String[] restore(String key, Bundle bundle) {
            return bundle.getStringArray(key);
        }

        @Override
        public void write(String key, String[] value, Bundle bundle) {
            bundle.putStringArray(key, value);
        }
    }

    static class BundleHandler extends TypedBundler<Bundle> {
        @Override
        boolean supports(Class<?> type, @SuppressWarnings("UnusedParameters") Class<?> elementType) {
            // Nested Bundles are stored whole as a single value under the key.
            return Bundle.class.isAssignableFrom(type);
        }

        @Override
        public Bundle restore(String key, Bundle bundle) {
            return bundle.getBundle(key);
        }

        @Override
        public void write(String key, Bundle value, Bundle bundle) {
            bundle.putBundle(key, value);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    static class BinderHandler extends TypedBundler<IBinder> {
        @Override
        boolean supports(Class<?> type, @SuppressWarnings("UnusedParameters") Class<?> elementType) {
            // Matches any IBinder implementation, including Binder subclasses.
            return IBinder.class.isAssignableFrom(type);
        }

        @Override
        public IBinder restore(String key, Bundle bundle) {
            return bundle.getBinder(key);
        }

        @Override
        public void write(String key, IBinder value, Bundle bundle) {
            bundle.putBinder(key, value);
        }
    }

    /**
     * Stores a List of MvpRecyclerItem by spreading its items over indexed keys, with the element
     * count under the "#Size" key and the list class under the "#Type" key. Each item is checked
     * for Parcelable at write time, not at selection.
     */
    static class ParcelableItemListHandler extends de.renvivex.mvplib.util.bundler.TypedBundler<List<MvpRecyclerItem>> {

        @Override
        boolean supports(Class<?> type, Class<?> elementType) {
            // The declared element type only has to be MvpRecyclerItem or a subtype; whether items
            // are Parcelable is checked later, in write.
            return List.class.isAssignableFrom(type)
                && MvpRecyclerItem.class.isAssignableFrom(elementType);
        }

        @Override
        public List<MvpRecyclerItem> restore(String key, Bundle bundle) {
            try {
                @SuppressWarnings("unchecked")
                List<MvpRecyclerItem> list = (List<MvpRecyclerItem>) Class.forName(bundle.getString(typeKey(key))).newInstance();
                // A missing size key reads as 0 through getInt, which gives an empty list of the
                // recorded class.
                int size = bundle.getInt(sizeKey(key));
                for (int i = 0; i < size; i++) {
                    // Items are read back under the base key plus the index, e.g. key "items" with
                    // size 2 reads "items0" and "items1". A stored value that is not an
                    // MvpRecyclerItem fails the cast, and the whole restore then yields null.
                    list.add((MvpRecyclerItem) bundle.getParcelable(key + i));
                }
                return list;

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void write(String key, List<MvpRecyclerItem> value, Bundle bundle) {
            // A null list writes no keys at all, so a later restore finds no type key and returns
            // null.
            if (value == null) {
                return;
            }
            // i counts the items written so far and supplies each item's key suffix, starting at
            // 0.
            int i = 0;
            for (MvpRecyclerItem item : value) {
                // Every item must implement Parcelable. The first one that does not throws after
                // earlier items are already put, leaving per-item entries but no size or type key.
                if (item instanceof Parcelable) {
                    bundle.putParcelable(key + i, (Parcelable) item);
                    i++;
                } else {
                    throw new RuntimeException("All MVPRecyclerItem ind a List Annotated by @MVPIncludeToState must be Parcelable!");
                }
            }
            // The size and type keys are written after every item; on reaching here value.size()
            // equals i, since any non-Parcelable item would already have thrown.
            bundle.putInt(sizeKey(key), value.size());
            bundle.putString(typeKey(key), value.getClass().getName());
        }
    }
}
