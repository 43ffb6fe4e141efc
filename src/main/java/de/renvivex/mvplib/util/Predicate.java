package de.renvivex.mvplib.util;

/**
 * Condition without arguments.
 */
public interface Predicate {
    boolean test();
}
