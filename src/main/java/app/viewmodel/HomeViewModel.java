/*
 * Exposes an observable title and five click-event fields of type b_2, each created once in the
 * constructor through b_2.x0().
 */
package app.viewmodel;

import androidx.databinding.ObservableField;

import com.jakewharton.rxrelay.b_2;

import app.view.clicks.ClickEvent;

public class HomeViewModel {

  private ObservableField<String> title;

  private b_2<ClickEvent> eventA;
  private b_2<ClickEvent> eventB;
  private b_2<ClickEvent> eventC;
  private b_2<ClickEvent> eventD;
  private b_2<ClickEvent> eventE;

  public HomeViewModel() {
    this.title = new ObservableField<>();
    this.eventA = b_2.x0();
    this.eventB = b_2.x0();
    this.eventC = b_2.x0();
    this.eventD =  b_2.x0();
    this.eventE = b_2.x0();
  }

  public ObservableField<String> getTitle() {
    return title;
  }

  /**
   * Getter letters do not match field letters: getEventE returns eventD, getEventD returns eventC
   * and getEventF returns eventE.
   */
  public b_2<ClickEvent> getEventE() {
    return eventD;
  }

  public b_2<ClickEvent> getEventF() {
    return eventE;
  }

  public b_2<ClickEvent> getEventA() {
    return eventA;
  }

  public b_2<ClickEvent> getEventD() {
    return eventC;
  }

  public b_2<ClickEvent> getEventB() {
    return eventB;
  }
}
