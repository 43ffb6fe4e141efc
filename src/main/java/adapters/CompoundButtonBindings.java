package adapters;

import android.widget.CompoundButton;

/**
 * Checked state of switches and check boxes.
 */
public final class CompoundButtonBindings {

    private CompoundButtonBindings() {
    }

    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
