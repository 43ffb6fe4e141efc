/*
 * Dagger module that hands the one activity given to its constructor to anything in its graph that
 * asks for BaseActivity<?>.
 */
package ch.pelsanix.trails.di.modules;

import app.ui.base.BaseActivity;

import dagger.Provides;

@dagger.Module
public class ActivityModule {
  private final BaseActivity<?> activity;

  public ActivityModule(BaseActivity<?> activity) {
    this.activity = activity;
  }

  @Provides
  public BaseActivity<?> provideActivity() {
    return activity;
  }
}
