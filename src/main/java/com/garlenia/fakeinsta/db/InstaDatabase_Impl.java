/*
 * Implements InstaDatabase on Room: createOpenHelper supplies a RoomOpenHelper delegate that
 * creates the MessageModel, PostModel and UserModel tables plus Room's master table, drops the
 * three tables for a destructive migration, and checks after a migration that each table has the
 * expected columns. The schema identity hash is written by createAllTables and passed to
 * RoomOpenHelper, which compares the two when opening. An invalidation tracker watches the three
 * tables, clearAllTables empties them in one transaction, and getInstaDao builds the single
 * ChatDaoImpl on first use.
 */
package com.garlenia.fakeinsta.db;

import java.util.HashMap;
import java.util.HashSet;

import unnamed.ChatDao;
import unnamed.ChatDaoImpl;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.util.TableInfo;

public class InstaDatabase_Impl extends InstaDatabase {
    /**
     * Written once under the lock in getInstaDao; volatile so that the unlocked first check sees a
     * fully built DAO.
     */
    private volatile ChatDao _chatDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 2 is the schema version; the hash string passed after the delegate must equal the
        // one inserted into room_master_table below.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Column types and nullability here must match the TableInfo entries in
                // validateMigration, or opening the database throws.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MessageModel` (`id` TEXT NOT NULL, `userId` TEXT, `message` TEXT, `isMyMessage` INTEGER, `photo` TEXT, `date` INTEGER, `extraType` INTEGER, `extraStr` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `PostModel` (`id` TEXT NOT NULL, `name` TEXT, `content` TEXT, `likeCount` INTEGER, `likePerson` TEXT, `commentCount` INTEGER, `comment` TEXT, `commentPerson` TEXT, `location` TEXT, `time` TEXT, `profilePicUri` TEXT, `postPicUri` TEXT, `isLiked` INTEGER, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `UserModel` (`id` TEXT NOT NULL, `name` TEXT, `profilePic` TEXT, `lastMessage` TEXT, `date` INTEGER, `isUnReaded` INTEGER, `isVerified` INTEGER, PRIMARY KEY(`id`))");
                // Room keeps the identity hash in one fixed row of this table; it is not listed in
                // dropAllTables, so a destructive migration keeps the table and createAllTables
                // replaces the row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row even when creation runs again over an
                // existing master table.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"f42b1fb926385ae9a22161e934db1a9c\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Called by RoomOpenHelper for a destructive migration, before createAllTables
                // rebuilds the tables empty.
                _db.execSQL("DROP TABLE IF EXISTS `MessageModel`");
                _db.execSQL("DROP TABLE IF EXISTS `PostModel`");
                _db.execSQL("DROP TABLE IF EXISTS `UserModel`");
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored and the invalidation tracker set up before any callback
                // runs, so callbacks can already query and be tracked.
                InstaDatabase_Impl.this.mDatabase = _db;
                InstaDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (InstaDatabase_Impl.this.mCallbacks != null) {
                    int _size = InstaDatabase_Impl.this.mCallbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        InstaDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }

            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // Tables are created in createAllTables; this only forwards the first-creation
                // event to the registered callbacks, in list order.
                if (InstaDatabase_Impl.this.mCallbacks != null) {
                    int _size = InstaDatabase_Impl.this.mCallbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        InstaDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }

            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // Each TableInfo.Column takes the name, SQL type, not-null flag and primary key
                // position: id is NOT NULL with position 1, the only key column, while 0 marks a
                // column outside the key.
                HashMap _columnsMessageModel = new HashMap(8);
                _columnsMessageModel.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                _columnsMessageModel.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
                _columnsMessageModel.put("message", new TableInfo.Column("message", "TEXT", false, 0));
                _columnsMessageModel.put("isMyMessage", new TableInfo.Column("isMyMessage", "INTEGER", false, 0));
                _columnsMessageModel.put("photo", new TableInfo.Column("photo", "TEXT", false, 0));
                _columnsMessageModel.put("date", new TableInfo.Column("date", "INTEGER", false, 0));
                _columnsMessageModel.put("extraType", new TableInfo.Column("extraType", "INTEGER", false, 0));
                _columnsMessageModel.put("extraStr", new TableInfo.Column("extraStr", "TEXT", false, 0));
                // Empty foreign key and index sets mean the stored table must have neither to
                // compare equal.
                HashSet _foreignKeysMessageModel = new HashSet(0);
                HashSet _indicesMessageModel = new HashSet(0);
                TableInfo _infoMessageModel = new TableInfo("MessageModel", _columnsMessageModel, _foreignKeysMessageModel, _indicesMessageModel);
                TableInfo _existingMessageModel = TableInfo.read(_db, "MessageModel");
                // Tables are checked in the order MessageModel, PostModel, UserModel, and the
                // first mismatch throws with both the expected and the found layout, so later
                // tables are not read.
                if (!_infoMessageModel.equals(_existingMessageModel)) {
                    throw new IllegalStateException("Migration didn't properly handle MessageModel(com.garlenia.fakeinsta.model.MessageModel).\n Expected:\n" + _infoMessageModel + "\n Found:\n" + _existingMessageModel);
                } else {
                    // Thirteen columns, matching the PostModel CREATE TABLE statement.
                    HashMap _columnsPostModel = new HashMap(13);
                    _columnsPostModel.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                    _columnsPostModel.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                    _columnsPostModel.put("content", new TableInfo.Column("content", "TEXT", false, 0));
                    _columnsPostModel.put("likeCount", new TableInfo.Column("likeCount", "INTEGER", false, 0));
                    _columnsPostModel.put("likePerson", new TableInfo.Column("likePerson", "TEXT", false, 0));
                    _columnsPostModel.put("commentCount", new TableInfo.Column("commentCount", "INTEGER", false, 0));
                    _columnsPostModel.put("comment", new TableInfo.Column("comment", "TEXT", false, 0));
                    _columnsPostModel.put("commentPerson", new TableInfo.Column("commentPerson", "TEXT", false, 0));
                    _columnsPostModel.put("location", new TableInfo.Column("location", "TEXT", false, 0));
                    _columnsPostModel.put("time", new TableInfo.Column("time", "TEXT", false, 0));
                    _columnsPostModel.put("profilePicUri", new TableInfo.Column("profilePicUri", "TEXT", false, 0));
                    _columnsPostModel.put("postPicUri", new TableInfo.Column("postPicUri", "TEXT", false, 0));
                    _columnsPostModel.put("isLiked", new TableInfo.Column("isLiked", "INTEGER", false, 0));
                    HashSet _foreignKeysPostModel = new HashSet(0);
                    HashSet _indicesPostModel = new HashSet(0);
                    TableInfo _infoPostModel = new TableInfo("PostModel", _columnsPostModel, _foreignKeysPostModel, _indicesPostModel);
                    TableInfo _existingPostModel = TableInfo.read(_db, "PostModel");
                    if (!_infoPostModel.equals(_existingPostModel)) {
                        throw new IllegalStateException("Migration didn't properly handle PostModel(com.garlenia.fakeinsta.model.PostModel).\n Expected:\n" + _infoPostModel + "\n Found:\n" + _existingPostModel);
                    } else {
                        // Seven columns, matching the UserModel CREATE TABLE statement.
                        HashMap _columnsUserModel = new HashMap(7);
                        _columnsUserModel.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                        _columnsUserModel.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                        _columnsUserModel.put("profilePic", new TableInfo.Column("profilePic", "TEXT", false, 0));
                        _columnsUserModel.put("lastMessage", new TableInfo.Column("lastMessage", "TEXT", false, 0));
                        _columnsUserModel.put("date", new TableInfo.Column("date", "INTEGER", false, 0));
                        _columnsUserModel.put("isUnReaded", new TableInfo.Column("isUnReaded", "INTEGER", false, 0));
                        _columnsUserModel.put("isVerified", new TableInfo.Column("isVerified", "INTEGER", false, 0));
                        HashSet _foreignKeysUserModel = new HashSet(0);
                        HashSet _indicesUserModel = new HashSet(0);
                        TableInfo _infoUserModel = new TableInfo("UserModel", _columnsUserModel, _foreignKeysUserModel, _indicesUserModel);
                        TableInfo _existingUserModel = TableInfo.read(_db, "UserModel");
                        if (!_infoUserModel.equals(_existingUserModel)) {
                            throw new IllegalStateException("Migration didn't properly handle UserModel(com.garlenia.fakeinsta.model.UserModel).\n Expected:\n" + _infoUserModel + "\n Found:\n" + _existingUserModel);
                        }
                    }
                }
            }
        }, "f42b1fb926385ae9a22161e934db1a9c");
        // The helper opens the file under configuration.name, the "database" name given in
        // InstaDatabase.getInstance, with the delegate above as its callback.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Names the tables whose writes notify observers; a table left out here would never
        // trigger a refresh.
        return new InvalidationTracker(this, "MessageModel","PostModel","UserModel");
    }

    @Override
    public void clearAllTables() {
        // Deletes the rows of the three entity tables together, so a failure leaves all of them.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `MessageModel`");
            _db.execSQL("DELETE FROM `PostModel`");
            _db.execSQL("DELETE FROM `UserModel`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even when a DELETE throws; if setTransactionSuccessful was not reached, ending
            // the transaction rolls back every delete made so far.
            super.endTransaction();
        }
    }

    @Override
    public ChatDao getInstaDao() {
        // Fast path without locking once the DAO exists; the second null check inside the lock
        // stops two threads that both saw null from building two instances.
        if (_chatDao != null) {
            return _chatDao;
        } else {
            synchronized(this) {
                if(_chatDao == null) {
                    _chatDao = new ChatDaoImpl(this);
                }

                return _chatDao;
            }
        }
    }
}
