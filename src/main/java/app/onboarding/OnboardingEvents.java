/*
 * Holds two separate click relays, primary and secondary, each created once and returned as is so
 * callers can both emit and subscribe.
 */
package app.onboarding;

import app.view.clicks.ClickEvent;

import com.jakewharton.rxrelay.PublishRelay;

public class OnboardingEvents {
  private PublishRelay<ClickEvent> primaryRelay = PublishRelay.create();

  private PublishRelay<ClickEvent> secondaryRelay = PublishRelay.create();

  public PublishRelay<ClickEvent> getPrimaryRelay() {
    return primaryRelay;
  }

  public PublishRelay<ClickEvent> getSecondaryRelay() {
    return secondaryRelay;
  }
}
