/*
 * Adapts an ObservableField to DialogFactory.OnValueSetListener, so a picker's int result is boxed
 * and stored in that field.
 */
package ch.pelsanix.trails.ui.onboarding;

import androidx.databinding.ObservableField;

import dialogs.DialogFactory;

public final class FieldSetter implements DialogFactory.OnValueSetListener {
    public final ObservableField field;

    public FieldSetter(ObservableField field) {
        this.field = field;
    }

    @Override
    public final void onValueSet(int it) {
        field.set(it);
    }
}
