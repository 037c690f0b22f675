/*
 * Room wiring for a database with a single Event table, whose rows hold a non-null integer
 * timestamp as primary key and a non-null text query. createOpenHelper supplies the callbacks that
 * create, drop, validate and open the version 1 schema, and hands them to the configured SQLite
 * open-helper factory. onOpen stores the opened database and starts change tracking before any
 * registered callbacks run. clearAllTables empties Event in a transaction and then compacts the
 * file, and eventDao lazily builds one EventDao_Impl that every caller of this instance shares.
 */
package org.matomo.sdk.dispatcher;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import dbutil.DatabaseUtil;
import dbutil.TableSchema;

import migration.MigrationSpec;
import migration.SchemaMigration;

import sqlite.SqlDatabase;
import sqlite.SqlOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import tracking.StoredEventDao;

// TieUp class for Room db
public final class EventDatabase_Impl extends EventDatabase {
    /**
     * Volatile so that the unlocked first check in eventDao sees a fully built DAO published by
     * another thread.
     */
    public volatile StoredEventDao _eventDao;

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // Only the Event table is registered for change tracking; the two empty maps mean no
        // shadow tables and no views are mapped.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), new String[]{"Event"});
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Room's assertion fails when this is called on the main thread, because the delete and
        // VACUUM below block on disk I/O.
        super.assertNotMainThread();
        SqlDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Event`");
            super.setTransactionSuccessful();
        } finally {
            // The checkpoint pushes the deletes from the write-ahead log into the main file.
            // VACUUM only runs when no transaction is still open, because SQLite rejects VACUUM
            // inside one; a call made within an outer transaction therefore empties the table but
            // skips compaction.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public SqlOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 passed to the delegate is the schema version. The first hash string passed after
        // the delegate is the same literal that createAllTables writes into room_master_table.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SqlDatabase db) {
                // Because timestamp alone is the primary key, the table can hold at most one row
                // for each timestamp value.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Event` (`timestamp` INTEGER NOT NULL, `query` TEXT NOT NULL, PRIMARY KEY(`timestamp`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1f5c2beeddfd42217566bf85e30d9bc2')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SqlDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `Event`");
                // mCallbacks is null when no callbacks were registered. Otherwise each one is told
                // of the destructive migration after the table is dropped.
                if (EventDatabase_Impl.this.mCallbacks != null) {
                    int size = EventDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) EventDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SqlDatabase db) {
                if (EventDatabase_Impl.this.mCallbacks != null) {
                    int size = EventDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) EventDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SqlDatabase db) {
                // mDatabase is set and the invalidation tracker is initialised before the open
                // callbacks run, so those callbacks see a usable database.
                EventDatabase_Impl.this.mDatabase = db;
                EventDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (EventDatabase_Impl.this.mCallbacks != null) {
                    int size = EventDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) EventDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SqlDatabase db) {
                DatabaseUtil.dropFtsSyncTriggers(db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SqlDatabase db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SqlDatabase db) {
                // Builds the expected schema: timestamp as non-null INTEGER at primary-key
                // position 1, and query as non-null TEXT outside the key, with no foreign keys or
                // indices. Any difference from the table read from disk fails validation and
                // reports both schemas.
                HashMap _columnsEvent = new HashMap(2);
                _columnsEvent.put("timestamp", new TableSchema.TableColumn("timestamp", "INTEGER", true, 1, null, 1));
                _columnsEvent.put("query", new TableSchema.TableColumn("query", "TEXT", true, 0, null, 1));
                TableSchema _infoEvent = new TableSchema("Event", _columnsEvent, new HashSet(0), new HashSet(0));
                TableSchema _existingEvent = TableSchema.read(db, "Event");
                if (_infoEvent.equals(_existingEvent)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                String _message = "Event(org.matomo.sdk.dispatcher.EventDto).\n Expected:\n" + _infoEvent + "\n Found:\n" + _existingEvent;
                return new RoomOpenHelper.ValidationResult(false, _message);
            }
        }, "1f5c2beeddfd42217566bf85e30d9bc2", "febdb9a186e8035b8fbd575441c22b71");
        // The helper takes its database file name from the configuration and uses the callback
        // above for create, open and migrate events.
        SqlOpenHelper.Config _sqliteConfig = SqlOpenHelper.Config.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        SqlOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override // androidx.room.RoomDatabase
    public List<SchemaMigration> getAutoMigrations(Map<Class<? extends MigrationSpec>, MigrationSpec> autoMigrationSpecs) {
        // An empty list: this database declares no automatic migrations.
        return Arrays.asList(new SchemaMigration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends MigrationSpec>> getRequiredAutoMigrationSpecs() {
        Set<Class<? extends MigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Reports the type converters that EventDao_Impl says the DAO needs, keyed by the DAO
        // interface.
        _typeConvertersMap.put(StoredEventDao.class, EventDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override // org.matomo.sdk.dispatcher.EventDatabase
    public StoredEventDao eventDao() {
        StoredEventDao eventDaoV;
        if (this._eventDao != null) {
            return this._eventDao;
        }
        // Double-checked creation: the lock is taken only while no DAO exists, and the re-check
        // stops two threads from each creating one.
        synchronized (this) {
            if (this._eventDao == null) {
                this._eventDao = new EventDao_Impl(this);
            }
            eventDaoV = this._eventDao;
        }
        return eventDaoV;
    }
}
