/*
 * Implements a Room database with a single table, favorite_stock. createOpenHelper wraps a
 * RoomOpenHelper delegate inside a SupportSQLiteOpenHelper made by the configured factory. The
 * delegate creates and drops the table, checks the on-disk schema against the expected columns,
 * and on open stores the connection and starts invalidation tracking before notifying the
 * callbacks. createInvalidationTracker watches the same table name. clearAllTables deletes every
 * row inside one transaction. Converters is declared as a required type converter, and no
 * auto-migrations are supplied.
 */
package com.news.base.db;

import android.content.Context;

import converter.Converters;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.util.TableInfo;
import androidx.room.util.DBUtil;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Delegate(1) gives the schema version as 1. The context check runs after the RoomOpenHelper
     * has been built, and a missing context throws IllegalArgumentException before any helper is
     * returned.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The identity hash inserted in createAllTables must be the same literal as the first string
        // argument that closes this constructor call. A schema change must update both together.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // IF NOT EXISTS makes a rerun harmless when the table already exists. This column
                // list must match the expected columns built in onValidateSchema, or the comparison there fails.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_stock` (`code` TEXT NOT NULL, `searchSymbol` TEXT NOT NULL, `market` TEXT NOT NULL, `suffixUrl` TEXT NOT NULL, `name` TEXT NOT NULL, `price` TEXT, `percent` REAL, `diffPrice` TEXT, `currencyType` TEXT, `createdDateTime` TEXT NOT NULL, PRIMARY KEY(`code`))");
                // room_master_table holds a single row with a fixed id. INSERT OR REPLACE
                // overwrites that row on each run instead of adding another one.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8eeb6eb0cba3780188d80bdbee8497b2')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops only favorite_stock. The loop that follows only checks each registered
                // callback for null and calls none of them.
                _db.execSQL("DROP TABLE IF EXISTS `favorite_stock`");
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    // Registered callbacks must not be null.
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            // Invokes no callback method; it only checks each registered callback for null.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    // Registered callbacks must not be null.
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored in mDatabase before internalInitInvalidationTracker runs and
                // before any callback in mCallbacks receives it, so all of them see the same _db.
                AppDatabase_Impl.this.mDatabase = _db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes Room's FTS sync triggers before migrations run.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Column arguments are name, SQL type, not-null flag, primary-key position,
                // default value and how the column was created. "code" has primary-key position 1
                // and every other column 0. The not-null flags match the CREATE TABLE statement:
                // code, searchSymbol, market, suffixUrl, name and createdDateTime are true, and
                // price, percent, diffPrice and currencyType are false.
                final HashMap<String, TableInfo.Column> _columnsFavoriteStock = new HashMap<String, TableInfo.Column>(10);
                _columnsFavoriteStock.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, 1));
                _columnsFavoriteStock.put("searchSymbol", new TableInfo.Column("searchSymbol", "TEXT", true, 0, null, 1));
                _columnsFavoriteStock.put("market", new TableInfo.Column("market", "TEXT", true, 0, null, 1));
                _columnsFavoriteStock.put("suffixUrl", new TableInfo.Column("suffixUrl", "TEXT", true, 0, null, 1));
                _columnsFavoriteStock.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsFavoriteStock.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, 1));
                _columnsFavoriteStock.put("percent", new TableInfo.Column("percent", "REAL", false, 0, null, 1));
                _columnsFavoriteStock.put("diffPrice", new TableInfo.Column("diffPrice", "TEXT", false, 0, null, 1));
                _columnsFavoriteStock.put("currencyType", new TableInfo.Column("currencyType", "TEXT", false, 0, null, 1));
                _columnsFavoriteStock.put("createdDateTime", new TableInfo.Column("createdDateTime", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteStock = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFavoriteStock = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFavoriteStock = new TableInfo("favorite_stock", _columnsFavoriteStock, _foreignKeysFavoriteStock, _indicesFavoriteStock);
                // TableInfo.read takes the table's actual columns, foreign keys and indices from
                // the open database. Any difference makes equals fail, and the invalid result
                // carries both the expected and the found description to RoomOpenHelper.
                final TableInfo _existingFavoriteStock = TableInfo.read(_db, "favorite_stock");
                if (!_infoFavoriteStock.equals(_existingFavoriteStock)) {
                    return new RoomOpenHelper.ValidationResult(false, "favorite_stock(com.news.base.db.FavoriteStock).\n"
                            + " Expected:\n" + _infoFavoriteStock + "\n"
                            + " Found:\n" + _existingFavoriteStock);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }
        }, "8eeb6eb0cba3780188d80bdbee8497b2", "28498b56a7f1a47a27f5610ccc263969");
        final Context _context = config.context;
        final String _name = config.name;
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The two false arguments are the no-backup-directory flag and the
        // allow-data-loss-on-recovery flag. A null config.name asks the helper for an in-memory
        // database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // There are no shadow tables and no views. "favorite_stock" must stay in step with the
        // table created in createAllTables.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "favorite_stock");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps Converters to an empty list, meaning it depends on no other converter.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(Converters.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    /**
     * Returns an empty list whatever specs are passed in, matching the empty set returned by
     * getRequiredAutoMigrationSpecs.
     */
    @Override
    public List<Migration> getAutoMigrations(
            final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return Arrays.asList();
    }

    @Override
    public void clearAllTables() {
        // Room's check throws here if this runs on the main thread without main-thread queries
        // being allowed.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // endTransaction is in finally so that a failed DELETE, which skips
            // setTransactionSuccessful, is rolled back rather than committed.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `favorite_stock`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }
}
