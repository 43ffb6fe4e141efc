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

  public ObservableField<String> getTitle() {
    return title;
  }

  /**
   * Getter letters do not match field letters: getEventE returns eventD, getEventD returns eventC
   * and getEventF returns eventE.
   */
  public PublishRelay<ClickEvent> getEventE() {
    return eventD;
  }

  public PublishRelay<ClickEvent> getEventF() {
    return eventE;
  }

  public PublishRelay<ClickEvent> getEventA() {
    return eventA;
  }

  public PublishRelay<ClickEvent> getEventD() {
    return eventC;
  }

  public PublishRelay<ClickEvent> getEventB() {
    return eventB;
  }
}
