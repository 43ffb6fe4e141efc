/*
 * Dagger factory for the content pages cache. On each call, get pulls a DaoSession from its
 * provider and passes it through proxyProvide to AppModule.provideContentPagesDataSource, so every
 * call yields a new cache.
 */
package ch.pelsanix.trails.di.modules;

import app.database.DaoSession;
import ch.pelsanix.trails.logic.contentpages.ContentPagesCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentPagesDataSourceFactory implements Factory<ContentPagesCache> {
  private final AppModule module;
  private final Provider<DaoSession> daoSessionProvider;

  public ContentPagesDataSourceFactory(AppModule module, Provider<DaoSession> daoSessionProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public ContentPagesCache get() {
    return provideInstance(module, daoSessionProvider);
  }

  public static ContentPagesCache provideInstance(AppModule module, Provider<DaoSession> daoSessionProvider) {
    return proxyProvide(module, daoSessionProvider.get());
  }

  /**
   * create only stores the module and the provider; nothing is built until get is called.
   */
  public static ContentPagesDataSourceFactory create(AppModule module, Provider<DaoSession> daoSessionProvider) {
    return new ContentPagesDataSourceFactory(module, daoSessionProvider);
  }

  public static ContentPagesCache proxyProvide(AppModule module, DaoSession daoSession) {
    // A null from the module method is turned into a NullPointerException carrying this message
    // instead of being returned.
    return Preconditions.checkNotNull(module.provideContentPagesDataSource(daoSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
