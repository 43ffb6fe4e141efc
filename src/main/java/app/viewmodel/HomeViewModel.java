/*
 * Exposes an observable title and five click-event fields of type PublishRelay, each created once in the
 * constructor through PublishRelay.x0().
 */
package app.viewmodel;

import androidx.databinding.ObservableField;

import com.jakewharton.rxrelay.PublishRelay;

import app.view.clicks.ClickEvent;

public class HomeViewModel {

  private ObservableField<String> title;

  private PublishRelay<ClickEvent> eventA;
  private PublishRelay<ClickEvent> eventB;
  private PublishRelay<ClickEvent> eventC;
  private PublishRelay<ClickEvent> eventD;
  private PublishRelay<ClickEvent> eventE;

  public HomeViewModel() {
    this.title = new ObservableField<>();
    this.eventA = PublishRelay.create();
    this.eventB = PublishRelay.create();
    this.eventC = PublishRelay.create();
    this.eventD =  PublishRelay.create();
    this.eventE = PublishRelay.create();
  }

  public ObservableField<String> getBackgroundImageUrl() {
    return title;
  }

  /**
   * Getter names do not follow field letters: card one is eventE, card two eventD, card three
   * eventB, card four eventA and the action button eventC.
   */
  public PublishRelay<ClickEvent> getActionCardTwoClicks() {
    return eventD;
  }

  public PublishRelay<ClickEvent> getActionCardOneClicks() {
    return eventE;
  }

  public PublishRelay<ClickEvent> getActionCardFourClicks() {
    return eventA;
  }

  public PublishRelay<ClickEvent> getActionButtonClicks() {
    return eventC;
  }

  public PublishRelay<ClickEvent> getActionCardThreeClicks() {
    return eventB;
  }
}
