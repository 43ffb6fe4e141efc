/*
 * Callback interface called with the MaterialDialog on which an action took place.
 */
package dialogs;

import com.afollestad.materialdialogs.MaterialDialog;

public interface DialogActionListener {

        void onDialogAction(final MaterialDialog dialog);

    }
