package de.renvivex.mvplib.util;

import androidx.databinding.ObservableField;

/**
 * Observable text for bindings.
 */
public class ObservableString extends ObservableField<String> {

    public ObservableString() {
    }

    public ObservableString(String value) {
        super(value);
    }
}
