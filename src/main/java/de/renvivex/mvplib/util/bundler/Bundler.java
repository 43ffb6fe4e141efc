package de.renvivex.mvplib.util.bundler;

import android.os.Bundle;

/**
 * Use implementing classes to specify classes which are able to restore/write custom fields from/to bundles.
 * If you don't specify any custom bundlers, the framework will try to find a suitable one to the field type.
 */
public interface Bundler<T> {

    T restore(String key, Bundle bundle);

    void write(String key, T value, Bundle bundle);

}
