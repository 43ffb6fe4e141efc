/*
 * A Bundler that also tells StateBundler which field and element types it accepts.
 */
package de.renvivex.mvplib.util.bundler;

abstract class TypedBundler<T> implements Bundler<T> {

    abstract boolean supports(Class<?> type, Class<?> elementType);

}
