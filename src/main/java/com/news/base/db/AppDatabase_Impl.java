package com.news.base.db;

import android.content.Context;

import converter.Converters;

import f1.h_2;
import f1.o_2;
import f1.s_2;

import h1.d_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    @Override
    public i1.c_2 d(h_2 config) {
        // The identity hash inserted at 217 must be the same literal as the first string argument
        // that closes this constructor call. A schema change must update both together.
        s_2 _openCallback = new s_2(config, new s_2.a_2(1) {
            @Override
            public void a(i1.b_2 _db) {
                // IF NOT EXISTS makes a rerun harmless when the table already exists. This column
                // list must match the expected columns built in g, or the comparison there fails.
                _db.p("CREATE TABLE IF NOT EXISTS `favorite_stock` (`code` TEXT NOT NULL, `searchSymbol` TEXT NOT NULL, `market` TEXT NOT NULL, `suffixUrl` TEXT NOT NULL, `name` TEXT NOT NULL, `price` TEXT, `percent` REAL, `diffPrice` TEXT, `currencyType` TEXT, `createdDateTime` TEXT NOT NULL, PRIMARY KEY(`code`))");
                _db.p("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE with the fixed id 42 keeps a single row in room_master_table
                // and overwrites any earlier hash.
                _db.p("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8eeb6eb0cba3780188d80bdbee8497b2')");
            }

            @Override
            public void b(i1.b_2 _db) {
                // This drops favorite_stock together with all its rows. Nothing in this method
                // recreates it.
                _db.p("DROP TABLE IF EXISTS `favorite_stock`");
                if (AppDatabase_Impl.this.f != null) {
                    int _size = AppDatabase_Impl.this.f.size();
                    // Registered callbacks must not be null.
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.f.get(_i));
                    }
                }
            }

            @Override
            public void c(i1.b_2 _db) {
                if (AppDatabase_Impl.this.f != null) {
                    int _size = AppDatabase_Impl.this.f.size();
                    // Registered callbacks must not be null.
                    for (int _i = 0; _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.f.get(_i));
                    }
                }
            }

            @Override
            public void d(i1.b_2 _db) {
                // The connection is stored in a before k runs and before any callback in f
                // receives it, so all of them see the same _db.
                AppDatabase_Impl.this.a = _db;
                AppDatabase_Impl.this.k(_db);
                if (AppDatabase_Impl.this.f != null) {
                    int _size = AppDatabase_Impl.this.f.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.f.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void f(i1.b_2 _db) {
                h1.c_2.a(_db);
            }

            @Override
            public s_2.b_2 g(i1.b_2 _db) {
                // The capacity of 10 matches the ten columns declared in the CREATE statement.
                final HashMap<String, d_2.a_2> _columnsFavoriteStock = new HashMap<String, d_2.a_2>(10);
                // These flags mirror the CREATE statement. The boolean is true on exactly the NOT
                // NULL columns, and a 1 in the fourth argument appears only on code, the primary
                // key.
                _columnsFavoriteStock.put("code", new d_2.a_2("code", "TEXT", true, 1, null, 1));
                _columnsFavoriteStock.put("searchSymbol", new d_2.a_2("searchSymbol", "TEXT", true, 0, null, 1));
                _columnsFavoriteStock.put("market", new d_2.a_2("market", "TEXT", true, 0, null, 1));
                _columnsFavoriteStock.put("suffixUrl", new d_2.a_2("suffixUrl", "TEXT", true, 0, null, 1));
                _columnsFavoriteStock.put("name", new d_2.a_2("name", "TEXT", true, 0, null, 1));
                _columnsFavoriteStock.put("price", new d_2.a_2("price", "TEXT", false, 0, null, 1));
                _columnsFavoriteStock.put("percent", new d_2.a_2("percent", "REAL", false, 0, null, 1));
                _columnsFavoriteStock.put("diffPrice", new d_2.a_2("diffPrice", "TEXT", false, 0, null, 1));
                _columnsFavoriteStock.put("currencyType", new d_2.a_2("currencyType", "TEXT", false, 0, null, 1));
                _columnsFavoriteStock.put("createdDateTime", new d_2.a_2("createdDateTime", "TEXT", true, 0, null, 1));
                final HashSet<d_2.b_2> _foreignKeysFavoriteStock = new HashSet<d_2.b_2>(0);
                final HashSet<d_2.d_3> _indicesFavoriteStock = new HashSet<d_2.d_3>(0);
                final d_2 _infoFavoriteStock = new d_2("favorite_stock", _columnsFavoriteStock, _foreignKeysFavoriteStock, _indicesFavoriteStock);
                // The live table is read back and compared with the expected description. If they
                // are unequal, the result is false, with a message giving the expected form first
                // and the found form second.
                final d_2 _existingFavoriteStock = d_2.a(_db, "favorite_stock");
                if (!_infoFavoriteStock.equals(_existingFavoriteStock)) {
                    return new s_2.b_2(false, "favorite_stock(com.news.base.db.FavoriteStock).\n"
                            + " Expected:\n" + _infoFavoriteStock + "\n"
                            + " Found:\n" + _existingFavoriteStock);
                }
                return new s_2.b_2(true, null);
            }

            @Override
            public void e(i1.b_2 _db) {
            }
        }, "8eeb6eb0cba3780188d80bdbee8497b2", "28498b56a7f1a47a27f5610ccc263969");
        final Context _context = config.b;
        final String _name = config.c;
        // A null context fails here, before the SQLite configuration is built. The name is passed
        // on without a check.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final i1.c_2.b_2 _sqliteConfig = new i1.c_2.b_2(_context, _name, _openCallback, false);
        return config.a.a(_sqliteConfig);
    }

    @Override
    public o_2 c() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // There are no shadow tables and no views. "favorite_stock" must stay in step with the
        // table created at 215.
        return new o_2(this, _shadowTablesMap, _viewTables, "favorite_stock");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> g() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Converters is registered with an empty list of further classes.
        _typeConvertersMap.put(Converters.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends g1.a_2>> f() {
        // No auto-migration spec classes are declared, so the set is always empty.
        final HashSet<Class<? extends g1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends g1.a_2>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<g1.b_2> e(
            final Map<Class<? extends g1.a_2>, g1.a_2> autoMigrationSpecsMap) {
        // No migrations are supplied, so the result is always an empty list.
        return Arrays.asList();
    }
}
