/*
 * Home screen presenter that holds an injected content pages repository and does nothing else with
 * it.
 */
package ch.pelsanix.trails.logic.home;

import ch.pelsanix.trails.logic.contentpages.ContentPagesRepository;

import javax.inject.Inject;

public class HomePresenter {

  private final ContentPagesRepository repository;

  @Inject
  HomePresenter(ContentPagesRepository repository) {
    this.repository = repository;
  }
}
