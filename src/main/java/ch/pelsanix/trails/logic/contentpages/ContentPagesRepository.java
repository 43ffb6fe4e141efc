/*
 * Keeps localized content pages in a local cache and refreshes them from the server. sync requests
 * pages using the last stored update time, converts the DTOs, saves them to the cache and, on
 * success, stores a new timestamp and signals the updates subject. getPages starts a sync and
 * returns the cached page for one language, followed by a fresh cache read after each later
 * signal.
 */
package ch.pelsanix.trails.logic.contentpages;

import android.content.SharedPreferences;

import api.TrailsApi;

import app.routes.ContentPageField;
import app.routes.ContentPageResponse;
import app.routes.ContentPageSection;

import dto.ContentPagesDto;

import localization.LocalizedText;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.subjects.PublishSubject;

import schedulers.RxSchedulers;

public class ContentPagesRepository {

  private final TrailsApi api;
  private final ContentPagesCache cache;
  private final SharedPreferences prefs;
  /**
   * Blocks a second fetch while one is in flight; it is cleared in onSyncSuccess or onSyncError,
   * which run outside the sync lock.
   */
  private volatile boolean fetching;
  /**
   * Emits once per successful sync; a PublishSubject reaches only the subscribers attached at that
   * moment.
   */
  private PublishSubject<Void> updates = PublishSubject.create();
  private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);

  public ContentPagesRepository(TrailsApi api, ContentPagesCache cache, SharedPreferences prefs) {
    this.api = api;
    this.cache = cache;
    this.prefs = prefs;
  }

  public Observable<ContentPageResponse> getPages(String lang) {
    sync();

    // The cache read runs first, and concat subscribes to updates only after that read completes,
    // so a signal sent before then is missed.
    return Observable.concat(loadFromCache(lang), updates.flatMap((v) -> reloadPages(lang, v)))
      .subscribeOn(RxSchedulers.io());
  }

  /**
   * Returns as soon as the request is subscribed, before the network call finishes.
   */
  public synchronized void sync() {
    if (fetching) {
      return;
    }
    fetching = true;

    // With no stored time, getLastUpdate yields epoch zero. Any upstream error, including a failed
    // cache save, goes to onSyncError, so neither the timestamp nor the updates subject changes.
    api.fetchContentPages(dateFormat.format(getLastUpdate().getTime()))
      .subscribeOn(RxSchedulers.io())
      .map(ContentPagesDto::getPages)
      .map(this::convertPages)
      .doOnNext(this::saveToCache)
      .onErrorResumeNext(this::onSyncError)
      .subscribe(this::onSyncSuccess);
  }

  private Observable<ContentPageResponse> loadFromCache(String lang) {
    return Observable.defer(() -> readFromCache(lang))
      .subscribeOn(RxSchedulers.io());
  }

  private Observable reloadPages(String lang, Void v) {
    return loadFromCache(lang);
  }

  /**
   * A language with no cached page gives an empty Observable rather than a null item.
   */
  private Observable readFromCache(String lang) {
    ContentPageResponse cp = cache.getPage(lang);
    if (cp == null) {
      return Observable.empty();
    }
    return Observable.just(cp);
  }

  private void onSyncSuccess(List<ContentPageResponse> responses) {
    fetching = false;
    saveLastUpdate();
    updates.onNext(null);
  }

  private Observable<List<ContentPageResponse>> onSyncError(Throwable throwable) {
    fetching = false;
    return Observable.empty();
  }

  /**
   * A null sections or fields list leaves that property unset rather than empty; each field's four
   * language texts go into one LocalizedText keyed de, en, fr and it.
   */
  private List<ContentPageResponse> convertPages(List<ContentPagesDto.PageDto> dtos) {
    List<ContentPageResponse> pages = new ArrayList<>(dtos.size());
    for (ContentPagesDto.PageDto dto : dtos) {
      ContentPageResponse page = new ContentPageResponse();
      page.setId(dto.getId());
      page.setTitle(dto.getTitle());
      if (dto.getSections() != null) {
        List<ContentPageSection> sections = new ArrayList<>(dto.getSections().size());
        for (ContentPagesDto.SectionDto sectionDto : dto.getSections()) {
          ContentPageSection section = new ContentPageSection();
          section.setId(sectionDto.getId());
          section.setTitle(sectionDto.getTitle());
          section.setType(sectionDto.getType());
          if (sectionDto.getFields() != null) {
            List<ContentPageField> fields = new ArrayList<>(sectionDto.getFields().size());
            for (ContentPagesDto.FieldDto fieldDto : sectionDto.getFields()) {
              ContentPageField field = new ContentPageField();
              field.setId(fieldDto.getId());
              field.setType(fieldDto.getType());
              field.setValue(fieldDto.getValue());
              field.setText(new LocalizedText()
                .put("de", fieldDto.getTextDe())
                .put("en", fieldDto.getTextEn())
                .put("fr", fieldDto.getTextFr())
                .put("it", fieldDto.getTextIt())
              );
              fields.add(field);
            }
            section.setFields(fields);
          }
          sections.add(section);
        }
        page.setSections(sections);
      }
      pages.add(page);
    }
    return pages;
  }

  private void saveToCache(List<ContentPageResponse> pages) {
    cache.savePages(pages);
  }

  private Calendar getLastUpdate() {
    Calendar time = Calendar.getInstance();
    time.setTimeInMillis(prefs.getLong("lastUpdate", 0));
    return time;
  }

  private void saveLastUpdate() {
    prefs.edit()
      .putLong("lastUpdate", Calendar.getInstance().getTimeInMillis())
      .apply();
  }
}
