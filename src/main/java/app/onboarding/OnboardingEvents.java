package app.onboarding;

import app.view.clicks.ClickEvent;

import com.jakewharton.rxrelay.b_2;

public class OnboardingEvents {
  private b_2<ClickEvent> primaryRelay = b_2.x0();

  private b_2<ClickEvent> secondaryRelay = b_2.x0();

  public b_2<ClickEvent> getPrimaryRelay() {
    return primaryRelay;
  }

  public b_2<ClickEvent> getSecondaryRelay() {
    return secondaryRelay;
  }
}
