/*
 * List entry that appends a SwitchCompat to SimpleListEntryView's row and toggles it when the
 * whole row is clicked. initView runs from the superclass constructor, so switchView is set there.
 * The static helpers support two-way data binding: one writes the checked state only when it
 * differs, and the other chains a plain listener with an inverse-binding listener. In edit mode no
 * switch is created, so the checked accessors would fail.
 */
package ch.pelsanix.trails.ui.shared;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.InverseBindingListener;

public class SimpleListEntrySwitchView extends SimpleListEntryView {
    /**
     * Must keep having no initializer: one would run after the superclass constructor and wipe the
     * switch made in initView.
     */
    private SwitchCompat switchView;

    public SimpleListEntrySwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Toggling goes through setChecked, so any checked-change listener also fires for row clicks.
     */
    private void toggleSwitch(View view) {
        switchView.setChecked(!switchView.isChecked());
    }

    /**
     * The optional listener runs first, then inverseListener.onChange, which lets the binding read
     * the new isChecked.
     */
    private static void notifyCheckedChanged(
            CompoundButton.OnCheckedChangeListener listener,
            InverseBindingListener inverseListener,
            CompoundButton buttonView,
            boolean isChecked) {
        if (listener != null) {
            listener.onCheckedChanged(buttonView, isChecked);
        }

        inverseListener.onChange();
    }

    /**
     * Compares before writing, so a model value equal to the current state causes no call into the
     * switch.
     */
    public static void setCheckedIfChanged(SimpleListEntrySwitchView view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    public static void bindOnCheckedChanged(
            SimpleListEntrySwitchView view,
            CompoundButton.OnCheckedChangeListener listener,
            InverseBindingListener inverseListener) {
        // With no inverse listener, the plain listener is installed as is; a null listener clears
        // any previous one.
        if (inverseListener == null) {
            view.setOnCheckedChangeListener(listener);
            return;
        }

        view.setOnCheckedChangeListener((buttonView, isChecked) -> notifyCheckedChanged(listener, inverseListener, buttonView, isChecked));
    }

    @Override
    protected void initView(Context context, AttributeSet attrs) {
        super.initView(context, attrs);

        if (isInEditMode()) {
            return;
        }
        // The switch is built from the same XML attributes as the entry itself.
        this.switchView = new SwitchCompat(context, attrs);
        addView(this.switchView);

        setOnClickListener(this::toggleSwitch);
    }

    public boolean isChecked() {
        return switchView.isChecked();
    }

    public void setChecked(boolean checked) {
        switchView.setChecked(checked);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        switchView.setOnCheckedChangeListener(listener);
    }
}
