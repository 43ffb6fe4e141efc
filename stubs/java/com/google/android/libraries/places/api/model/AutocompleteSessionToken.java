// Stand-in for the Places SDK (com.google.android.libraries.places): not the library, only the members the app calls.
package com.google.android.libraries.places.api.model;

import java.util.UUID;

/**
 * Groups the queries of one search session.
 */
public final class AutocompleteSessionToken {

    private final String id;

    private AutocompleteSessionToken(String id) {
        this.id = id;
    }

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken(UUID.randomUUID().toString());
    }

    @Override
    public String toString() {
        return id;
    }
}
