/*
 * Static factory that builds a HomePresenter from a content pages repository.
 */
package ch.pelsanix.trails.logic.home;

import ch.pelsanix.trails.logic.contentpages.ContentPagesRepository;

import inject.InstanceFactory;

/** A {@link InstanceFactory} for {@link HomePresenter}. */
public final class HomePresenter_Factory implements InstanceFactory<HomePresenter> {

  /**
   * Proxies {@link HomePresenter#HomePresenter(ContentPagesRepository)}.
   */
  public static HomePresenter newHomePresenter(ContentPagesRepository repository) {
    // This works because the class shares HomePresenter's package, which gives it access to the
    // package-private constructor.
    return new HomePresenter(repository);
  }
}
