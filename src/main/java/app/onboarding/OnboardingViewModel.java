/*
 * Keeps four profile inputs (weight, height, gender and age) as value objects whose labels come
 * from string resources, and turns each one's data-binding field into an Rx stream. Two click
 * relays, for navigation and actions, are created once and handed out as is. The streams are cold:
 * a change callback is attached to a field only when someone subscribes, and it is removed when
 * that subscriber unsubscribes, so no listener outlives its subscriber.
 */
package app.onboarding;

import android.content.Context;

import androidx.databinding.ObservableField;

import app.view.clicks.ClickEvent;

import ch.pelsanix.trails.ui.shared.vo.AgeValue;
import ch.pelsanix.trails.ui.shared.vo.GenderValue;
import ch.pelsanix.trails.ui.shared.vo.HeightValue;
import ch.pelsanix.trails.ui.shared.vo.WeightValue;
import ch.pelsanix.trailsapp.R;

import com.jakewharton.rxrelay.PublishRelay;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

public class OnboardingViewModel {
  private PublishRelay<ClickEvent> navigationRelay = PublishRelay.create();
  private PublishRelay<ClickEvent> actionRelay = PublishRelay.create();

  private WeightValue weight;
  private Observable<Integer> weightStream;

  private HeightValue height;
  private Observable<Integer> heightStream;

  private GenderValue genderValue;
  private Observable<GenderValue.Gender> genderStream;

  private AgeValue age;
  private Observable<Long> ageStream;

  /**
   * The Context is used only here, to read unit and gender labels; it is not stored, so the view
   * model keeps no reference to it.
   */
  public OnboardingViewModel(final Context context) {
    this.weight = new WeightValue(context.getString(R.string.unit_kg));
    this.weightStream = toObservable(this.weight.getObservable());

    this.height = new HeightValue(context.getString(R.string.unit_meter));
    this.heightStream = toObservable(this.height.getObservable());

    this.genderValue = new GenderValue(context.getString(R.string.onboarding_gender_male),
        context.getString(R.string.onboarding_gender_female),
        context.getString(R.string.onboarding_gender_neutral));
    this.genderStream = toObservable(this.genderValue.getObservable());

    this.age = new AgeValue();
    this.ageStream = toObservable(this.age.getObservable());
  }

  // Emits the field's value each time it changes.
  private <T> Observable<T> toObservable(final ObservableField<T> observableField) {
    // Each subscriber gets its own callback through subscribeField. Nothing is emitted at
    // subscribe time, so a subscriber sees only later changes, never the value already in the
    // field.
    return Observable.create((subscriber) -> subscribeField(observableField, subscriber));
  }

  private <T> void subscribeField(final ObservableField observableField,
                                  final Subscriber<? super T> subscriber) {
    final androidx.databinding.Observable.OnPropertyChangedCallback callback =
        new androidx.databinding.Observable.OnPropertyChangedCallback() {
          @Override
          public void onPropertyChanged(final androidx.databinding.Observable sender,
                                        final int propertyId) {
            // Skips delivery once the subscriber has unsubscribed, in case the field fires before
            // the removal registered below has run.
            if (!subscriber.isUnsubscribed()) {
              // The value is read from the field when the change fires, and the cast is unchecked
              // because the parameter is a raw ObservableField.
              subscriber.onNext((T) observableField.get());
            }
          }
        };
    observableField.addOnPropertyChangedCallback(callback);
    // Ties removal of the callback to the subscription, so unsubscribing detaches the listener
    // from the field.
    subscriber.add(Subscriptions.create(() -> observableField.removeOnPropertyChangedCallback(callback)));
  }

  public AgeValue getAge() {
    return age;
  }

  public GenderValue getGenderValue() {
    return genderValue;
  }

  public HeightValue getHeight() {
    return height;
  }

  public Observable<Long> getAgeStream() {
    return ageStream;
  }

  public Observable<GenderValue.Gender> getGenderStream() {
    return genderStream;
  }

  public Observable<Integer> getHeightStream() {
    return heightStream;
  }

  public Observable<Integer> getWeightStream() {
    return weightStream;
  }

  public PublishRelay<ClickEvent> getActionRelay() {
    return actionRelay;
  }

  public PublishRelay<ClickEvent> getNavigationRelay() {
    return navigationRelay;
  }

  public WeightValue getWeight() {
    return weight;
  }
}
