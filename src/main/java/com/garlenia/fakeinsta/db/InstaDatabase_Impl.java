package com.garlenia.fakeinsta.db;

import java.util.HashMap;
import java.util.HashSet;

import unnamed.BaseRoomDatabase;
import unnamed.ChatDao;
import unnamed.ChatDaoImpl;
import unnamed.DatabaseConfiguration;
import unnamed.DatabaseOpenCallback;
import unnamed.SqlDatabase;
import unnamed.SqlOpenHelper;
import unnamed.TableChangeTracker;
import unnamed.TableSchema;

/**
 * Database implementation with a version 2 schema. The identity hash below must match both here
 * and in the room_master_table insert.
 */
public class InstaDatabase_Impl extends InstaDatabase {
    private volatile ChatDao _chatDao;

    @Override
    protected SqlOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        DatabaseOpenCallback _openCallback = new DatabaseOpenCallback(configuration, new DatabaseOpenCallback.Delegate(2) {
            @Override
            public void createAllTables(SqlDatabase _db) {
                // Column types and nullability here must match the TableSchema entries in
                // validateMigration, or opening the database throws.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MessageModel` (`id` TEXT NOT NULL, `userId` TEXT, `message` TEXT, `isMyMessage` INTEGER, `photo` TEXT, `date` INTEGER, `extraType` INTEGER, `extraStr` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `PostModel` (`id` TEXT NOT NULL, `name` TEXT, `content` TEXT, `likeCount` INTEGER, `likePerson` TEXT, `commentCount` INTEGER, `comment` TEXT, `commentPerson` TEXT, `location` TEXT, `time` TEXT, `profilePicUri` TEXT, `postPicUri` TEXT, `isLiked` INTEGER, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `UserModel` (`id` TEXT NOT NULL, `name` TEXT, `profilePic` TEXT, `lastMessage` TEXT, `date` INTEGER, `isUnReaded` INTEGER, `isVerified` INTEGER, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 records the schema hash, which is checked against the hash passed to the
                // delegate to detect a schema mismatch.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"f42b1fb926385ae9a22161e934db1a9c\")");
            }

            @Override
            public void dropAllTables(SqlDatabase _db) {
                // Drops only the three entity tables. The master table is kept, because
                // createAllTables rewrites its row with INSERT OR REPLACE.
                _db.execSQL("DROP TABLE IF EXISTS `MessageModel`");
                _db.execSQL("DROP TABLE IF EXISTS `PostModel`");
                _db.execSQL("DROP TABLE IF EXISTS `UserModel`");
            }

            @Override
            public void onOpen(SqlDatabase _db) {
                // The database and invalidation tracker are set before user callbacks run, so
                // those callbacks see a fully ready instance.
                InstaDatabase_Impl.this.database = _db;
                InstaDatabase_Impl.this.initInvalidationTracker(_db);
                if (InstaDatabase_Impl.this.callbacks != null) {
                    int _size = InstaDatabase_Impl.this.callbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        ((BaseRoomDatabase.Callback)InstaDatabase_Impl.this.callbacks.get(_i)).onOpen(_db);
                    }
                }

            }

            @Override
            protected void onCreate(SqlDatabase _db) {
                if (InstaDatabase_Impl.this.callbacks != null) {
                    int _size = InstaDatabase_Impl.this.callbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        ((BaseRoomDatabase.Callback)InstaDatabase_Impl.this.callbacks.get(_i)).onCreate(_db);
                    }
                }

            }

            @Override
            protected void validateMigration(SqlDatabase _db) {
                // Expected schema for each table. The tables are checked in order, and the first
                // mismatch throws with the expected and found schemas.
                HashMap _columnsMessageModel = new HashMap(8);
                // The fourth argument is the primary key position: 1 for id, 0 for columns outside
                // the key.
                _columnsMessageModel.put("id", new TableSchema.Column("id", "TEXT", true, 1));
                _columnsMessageModel.put("userId", new TableSchema.Column("userId", "TEXT", false, 0));
                _columnsMessageModel.put("message", new TableSchema.Column("message", "TEXT", false, 0));
                _columnsMessageModel.put("isMyMessage", new TableSchema.Column("isMyMessage", "INTEGER", false, 0));
                _columnsMessageModel.put("photo", new TableSchema.Column("photo", "TEXT", false, 0));
                _columnsMessageModel.put("date", new TableSchema.Column("date", "INTEGER", false, 0));
                _columnsMessageModel.put("extraType", new TableSchema.Column("extraType", "INTEGER", false, 0));
                _columnsMessageModel.put("extraStr", new TableSchema.Column("extraStr", "TEXT", false, 0));
                HashSet _foreignKeysMessageModel = new HashSet(0);
                HashSet _indicesMessageModel = new HashSet(0);
                TableSchema _infoMessageModel = new TableSchema("MessageModel", _columnsMessageModel, _foreignKeysMessageModel, _indicesMessageModel);
                TableSchema _existingMessageModel = TableSchema.read(_db, "MessageModel");
                if (!_infoMessageModel.equals(_existingMessageModel)) {
                    throw new IllegalStateException("Migration didn't properly handle MessageModel(com.garlenia.fakeinsta.model.MessageModel).\n Expected:\n" + _infoMessageModel + "\n Found:\n" + _existingMessageModel);
                } else {
                    HashMap _columnsPostModel = new HashMap(13);
                    _columnsPostModel.put("id", new TableSchema.Column("id", "TEXT", true, 1));
                    _columnsPostModel.put("name", new TableSchema.Column("name", "TEXT", false, 0));
                    _columnsPostModel.put("content", new TableSchema.Column("content", "TEXT", false, 0));
                    _columnsPostModel.put("likeCount", new TableSchema.Column("likeCount", "INTEGER", false, 0));
                    _columnsPostModel.put("likePerson", new TableSchema.Column("likePerson", "TEXT", false, 0));
                    _columnsPostModel.put("commentCount", new TableSchema.Column("commentCount", "INTEGER", false, 0));
                    _columnsPostModel.put("comment", new TableSchema.Column("comment", "TEXT", false, 0));
                    _columnsPostModel.put("commentPerson", new TableSchema.Column("commentPerson", "TEXT", false, 0));
                    _columnsPostModel.put("location", new TableSchema.Column("location", "TEXT", false, 0));
                    _columnsPostModel.put("time", new TableSchema.Column("time", "TEXT", false, 0));
                    _columnsPostModel.put("profilePicUri", new TableSchema.Column("profilePicUri", "TEXT", false, 0));
                    _columnsPostModel.put("postPicUri", new TableSchema.Column("postPicUri", "TEXT", false, 0));
                    _columnsPostModel.put("isLiked", new TableSchema.Column("isLiked", "INTEGER", false, 0));
                    HashSet _foreignKeysPostModel = new HashSet(0);
                    HashSet _indicesPostModel = new HashSet(0);
                    TableSchema _infoPostModel = new TableSchema("PostModel", _columnsPostModel, _foreignKeysPostModel, _indicesPostModel);
                    TableSchema _existingPostModel = TableSchema.read(_db, "PostModel");
                    if (!_infoPostModel.equals(_existingPostModel)) {
                        throw new IllegalStateException("Migration didn't properly handle PostModel(com.garlenia.fakeinsta.model.PostModel).\n Expected:\n" + _infoPostModel + "\n Found:\n" + _existingPostModel);
                    } else {
                        HashMap _columnsUserModel = new HashMap(7);
                        _columnsUserModel.put("id", new TableSchema.Column("id", "TEXT", true, 1));
                        _columnsUserModel.put("name", new TableSchema.Column("name", "TEXT", false, 0));
                        _columnsUserModel.put("profilePic", new TableSchema.Column("profilePic", "TEXT", false, 0));
                        _columnsUserModel.put("lastMessage", new TableSchema.Column("lastMessage", "TEXT", false, 0));
                        _columnsUserModel.put("date", new TableSchema.Column("date", "INTEGER", false, 0));
                        _columnsUserModel.put("isUnReaded", new TableSchema.Column("isUnReaded", "INTEGER", false, 0));
                        _columnsUserModel.put("isVerified", new TableSchema.Column("isVerified", "INTEGER", false, 0));
                        HashSet _foreignKeysUserModel = new HashSet(0);
                        HashSet _indicesUserModel = new HashSet(0);
                        TableSchema _infoUserModel = new TableSchema("UserModel", _columnsUserModel, _foreignKeysUserModel, _indicesUserModel);
                        TableSchema _existingUserModel = TableSchema.read(_db, "UserModel");
                        if (!_infoUserModel.equals(_existingUserModel)) {
                            throw new IllegalStateException("Migration didn't properly handle UserModel(com.garlenia.fakeinsta.model.UserModel).\n Expected:\n" + _infoUserModel + "\n Found:\n" + _existingUserModel);
                        }
                    }
                }
            }
        }, "f42b1fb926385ae9a22161e934db1a9c");
        // The open helper is built from the configuration's factory, using the database name and
        // the callback above.
        SqlOpenHelper.Configuration _sqliteConfig = SqlOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        SqlOpenHelper _helper = configuration.openHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected TableChangeTracker createInvalidationTracker() {
        // These table names must match the created tables so that observers are told about
        // changes.
        return new TableChangeTracker(this, "MessageModel","PostModel","UserModel");
    }

    @Override
    public ChatDao getInstaDao() {
        // Fast path with no lock. _chatDao is volatile, so a DAO built under the lock is seen
        // fully built.
        if (_chatDao != null) {
            return _chatDao;
        } else {
            synchronized(this) {
                if(_chatDao == null) {
                    _chatDao = _chatDao = new ChatDaoImpl(this);
                }

                return _chatDao;
            }
        }
    }
}
