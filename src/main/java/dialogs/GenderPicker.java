/*
 * Single-choice dialog of the three genders, labelled as on the onboarding screen and opened on the
 * current one. Tapping a gender closes the dialog and hands it to the listener.
 */
package dialogs;

import android.content.Context;

import ch.pelsanix.trails.ui.shared.vo.GenderValue;
import ch.pelsanix.trailsapp.R;

import com.afollestad.materialdialogs.MaterialDialog;

public final class GenderPicker {

    public interface OnGenderSetListener {
        void onGenderSet(GenderValue.Gender gender);
    }

    private GenderPicker() {
    }

    public static MaterialDialog create(Context context, GenderValue.Gender gender, OnGenderSetListener listener) {
        GenderValue.Gender[] genders = GenderValue.Gender.values();

        return new MaterialDialog.Builder(context)
                .items(context.getString(R.string.onboarding_gender_male),
                        context.getString(R.string.onboarding_gender_female),
                        context.getString(R.string.onboarding_gender_neutral))
                .itemsCallbackSingleChoice(gender == null ? -1 : gender.ordinal(), (dialog, itemView, position, text) -> {
                    listener.onGenderSet(genders[position]);
                    return true;
                })
                .cancelable(true)
                .build();
    }
}
