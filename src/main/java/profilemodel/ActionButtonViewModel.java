/*
 * Bindable edit-profile state built from a Context: plain ObservableFields for photo and name,
 * value holders for birth date, gender, height and weight, and two relays. Change streams are made
 * on demand by changes(), which turns a holder's ObservableField into an rx Observable through a
 * property-changed callback. The second block of getters hands the same instances to the binding
 * under other names, so the binding and the streams see one shared state.
 */
package profilemodel;

import android.content.Context;

import androidx.databinding.ObservableField;

import ch.pelsanix.trails.ui.shared.vo.AgeValue;
import ch.pelsanix.trails.ui.shared.vo.FormattedValue;
import ch.pelsanix.trails.ui.shared.vo.GenderValue;
import ch.pelsanix.trails.ui.shared.vo.HeightValue;
import ch.pelsanix.trails.ui.shared.vo.WeightValue;
import ch.pelsanix.trailsapp.R;

import com.jakewharton.rxrelay.PublishRelay;

import rx.Observable;
import rx.Subscriber;

/**
 * The edit profile screen's state: photo URL, name, birth date, gender, height and weight. A change
 * stream emits each time the screen sets a new value into a field (not the value it holds when
 * subscribed); name and photo arrive through relays instead, since the screen hands them over
 * rather than setting them.
 */
public class ActionButtonViewModel {

    /**
     * Both start null; getPhoto and getLabel return these same objects, so a set through either
     * name reaches both.
     */
    private final ObservableField<String> photoUrl = new ObservableField<>();
    private final ObservableField<CharSequence> name = new ObservableField<>();
    /**
     * Unlike the three holders below, birthDate takes no constructor arguments, so it is made at
     * declaration.
     */
    private final AgeValue birthDate = new AgeValue();
    private final GenderValue gender;
    private final HeightValue height;
    private final WeightValue weight;
    private final PublishRelay<String> nameChanged = PublishRelay.create();
    private final PublishRelay<String> photoSelected = PublishRelay.create();

    /**
     * The Context is read only here and not kept: it supplies the three gender labels and the
     * metre and kilogram unit strings handed to the holders.
     */
    public ActionButtonViewModel(Context context) {
        gender = new GenderValue(context.getString(R.string.onboarding_gender_male),
                context.getString(R.string.onboarding_gender_female),
                context.getString(R.string.onboarding_gender_neutral));
        height = new HeightValue(context.getString(R.string.unit_meter));
        weight = new WeightValue(context.getString(R.string.unit_kg));
    }

    /**
     * Observable.create runs subscribeField once per subscription, so each subscriber registers
     * its own callback, and nothing is emitted until the field next changes.
     */
    private static <T> Observable<T> changes(final ObservableField<T> field) {
        return Observable.create(subscriber -> subscribeField(field, subscriber));
    }

    private static <T> void subscribeField(final ObservableField<T> field, final Subscriber<? super T> subscriber) {
        field.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                // Removal is lazy: after unsubscribing, the callback stays on the field until its
                // next change, and that change is dropped rather than delivered.
                if (subscriber.isUnsubscribed()) {
                    field.removeOnPropertyChangedCallback(this);
                } else {
                    // Sends the value read from the field at callback time; propertyId is not
                    // checked.
                    subscriber.onNext(field.get());
                }
            }
        });
    }

    public ObservableField<String> photoUrl() {
        return photoUrl;
    }

    public ObservableField<CharSequence> name() {
        return name;
    }

    public AgeValue birthDate() {
        return birthDate;
    }

    public GenderValue gender() {
        return gender;
    }

    public HeightValue height() {
        return height;
    }

    public WeightValue weight() {
        return weight;
    }

    public PublishRelay<String> nameChanged() {
        return nameChanged;
    }

    public PublishRelay<String> photoSelected() {
        return photoSelected;
    }

    public Observable<Long> birthDateChanged() {
        return changes(birthDate.getObservable());
    }

    public Observable<GenderValue.Gender> genderChanged() {
        return changes(gender.getObservable());
    }

    public Observable<Integer> heightChanged() {
        return changes(height.getObservable());
    }

    public Observable<Integer> weightChanged() {
        return changes(weight.getObservable());
    }

    // the binding's names: photo, name as label, birth date as description, gender as value,
    // height as summary, weight as hint

    public ObservableField<String> getPhoto() {
        return photoUrl;
    }

    public ObservableField<CharSequence> getLabel() {
        return name;
    }

    public FormattedValue<Long, String> getDescription() {
        return birthDate;
    }

    public FormattedValue<GenderValue.Gender, String> getValue() {
        return gender;
    }

    public FormattedValue<Integer, String> getSummary() {
        return height;
    }

    public FormattedValue<Integer, String> getHint() {
        return weight;
    }
}
