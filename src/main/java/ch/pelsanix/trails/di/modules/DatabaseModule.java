/*
 * Wires the local greenDAO database. An open helper named by the constructor's database name
 * yields a writable SQLiteDatabase, which feeds one TrailsDaoMaster, and DaoSessions are made from
 * that master on each request. The helper, database and master are singletons within the
 * component, while sessions are not. The helper's upgrade hook migrates older schemas step by step
 * and stores 0 under "lastUpdate" when the trail image table is added.
 */
package ch.pelsanix.trails.di.modules;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import app.database.DaoSession;
import app.database.TrailsDaoMaster;

import ch.pelsanix.trails.persistence.greendao.RunSessionModelDao;
import ch.pelsanix.trails.persistence.greendao.TrailImageModelDao;
import ch.pelsanix.trails.persistence.greendao.TrailModelDao;

import dagger.Provides;

import org.greenrobot.greendao.database.Database;

import javax.inject.Singleton;

@dagger.Module
public class DatabaseModule {
  /**
   * Name of the database file handed to the open helper; fixed for the module's lifetime.
   */
  private final String databaseName;

  public DatabaseModule(String databaseName) {
    this.databaseName = databaseName;
  }

  @Provides
  @Singleton
  public TrailsDaoMaster provideDaoMaster(SQLiteDatabase db) {
    return new TrailsDaoMaster(db);
  }

  @Provides
  public DaoSession provideDaoSession(TrailsDaoMaster daoMaster) {
    return daoMaster.newSession();
  }

  @Provides
  @Singleton
  public SQLiteDatabase provideDatabase(TrailsDaoMaster.UpgradeHelper openHelper) {
    return openHelper.getWritableDatabase();
  }

  @Provides
  @Singleton
  public TrailsDaoMaster.UpgradeHelper provideOpenHelper(Context context, SharedPreferences preferences) {
    return new TrailsDaoMaster.UpgradeHelper(context, databaseName, null) {
      // Each block runs only when the current version matches exactly and a higher target remains;
      // a downgrade, equal versions or a start above 3 run no block.
      @Override
      public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Schema migrations are applied one version step after another.
        if (oldVersion == 1 && newVersion > oldVersion) {
          db.execSQL("ALTER TABLE TRAIL_MODEL ADD COLUMN " + TrailModelDao.Properties.TechnicalDistance.columnName + " INTEGER");
          // Raising oldVersion lets the next block run in the same call, so an upgrade from 1 to 4
          // adds both columns and then the image table, in that order; without it only the first
          // step would run.
          oldVersion++;
        }

        if (oldVersion == 2 && newVersion > oldVersion) {
          db.execSQL("ALTER TABLE RUN_SESSION_MODEL ADD COLUMN " + RunSessionModelDao.Properties.HPlusShared.columnName + " BOOLEAN");
          oldVersion++;
        }

        if (oldVersion == 3 && newVersion > oldVersion) {
          // The true flag makes greenDAO create the table only if it does not already exist.
          TrailImageModelDao.createTable(db, true);
          // Storing 0 under "lastUpdate" means any code comparing against that time sees the
          // oldest possible value; apply writes the change to disk asynchronously.
          preferences.edit().putLong("lastUpdate", 0l).apply();
        }
      }
    };
  }
}
