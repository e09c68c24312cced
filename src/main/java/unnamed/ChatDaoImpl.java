/*
 * Turns PostModel, UserModel and MessageModel objects into rows of three tables and back, with
 * prepared SQL run on the RoomDatabase given to the constructor. The constructor builds every
 * write statement once per table: an insert adapter, an update adapter keyed by id and a DELETE.
 * Insert and update share one bind helper per model that fills parameters in column order, while
 * the readers rebuild models by column name. A change to a table must therefore touch its query
 * strings, its bind helper and its read helper together. Each write runs in its own transaction,
 * and each query borrows a RoomSQLiteQuery and returns it once its cursor is closed.
 */
package unnamed;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * ChatDao over the tables of InstaDatabase_Impl. Dates are stored as INTEGER milliseconds and booleans as
 * INTEGER 1 or 0; a null value stays NULL.
 */
public class ChatDaoImpl implements ChatDao {
    /**
     * Every adapter and statement below is created against this database, and insert, update and
     * delete open and close their transactions on it.
     */
    private final RoomDatabase __db;

    /**
     * The three insert adapters use INSERT OR ABORT, so a constraint conflict such as a duplicate
     * key throws from the insert call instead of replacing the existing row.
     */
    private final EntityInsertionAdapter __insertionAdapterOfPostModel;

    private final EntityInsertionAdapter __insertionAdapterOfUserModel;

    private final EntityInsertionAdapter __insertionAdapterOfMessageModel;

    /**
     * The update adapters match rows by the model's own id. An id that matches no row updates
     * nothing and raises no error.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfPostModel;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfUserModel;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfMessageModel;

    /**
     * One prepared DELETE per table, borrowed with acquire and handed back with release inside
     * delete().
     */
    private final SharedSQLiteStatement __preparedStmtOfDeletePost;

    private final SharedSQLiteStatement __preparedStmtOfDeleteUser;

    private final SharedSQLiteStatement __preparedStmtOfDeleteMessage;

    public ChatDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPostModel = new EntityInsertionAdapter<PostModel>(__db) {
            @Override
            public String createQuery() {
                // The column order here fixes the parameter indices 1 to 13 that bindPost fills,
                // so renaming or reordering a column means changing both.
                return "INSERT OR ABORT INTO `PostModel`(`id`,`name`,`content`,`likeCount`,`likePerson`,`commentCount`,`comment`,`commentPerson`,`location`,`time`,`profilePicUri`,`postPicUri`,`isLiked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PostModel value) {
                bindPost(stmt, value);
            }
        };
        this.__insertionAdapterOfUserModel = new EntityInsertionAdapter<UserModel>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `UserModel`(`id`,`name`,`profilePic`,`lastMessage`,`date`,`isUnReaded`,`isVerified`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserModel value) {
                bindUser(stmt, value);
            }
        };
        this.__insertionAdapterOfMessageModel = new EntityInsertionAdapter<MessageModel>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `MessageModel`(`id`,`userId`,`message`,`isMyMessage`,`photo`,`date`,`extraType`,`extraStr`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MessageModel value) {
                bindMessage(stmt, value);
            }
        };
        this.__updateAdapterOfPostModel = new EntityDeletionOrUpdateAdapter<PostModel>(__db) {
            @Override
            public String createQuery() {
                // The SET list repeats the insert columns so bindPost can fill 1 to 13, and the
                // WHERE id takes parameter 14. Because SET id receives the same id, a row's key
                // never changes through an update.
                return "UPDATE OR ABORT `PostModel` SET `id` = ?,`name` = ?,`content` = ?,`likeCount` = ?,`likePerson` = ?,`commentCount` = ?,`comment` = ?,`commentPerson` = ?,`location` = ?,`time` = ?,`profilePicUri` = ?,`postPicUri` = ?,`isLiked` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PostModel value) {
                bindPost(stmt, value);
                // Index 14 is the WHERE parameter, one past the 13 that bindPost fills.
                bindText(stmt, 14, value.getId());
            }
        };
        this.__updateAdapterOfUserModel = new EntityDeletionOrUpdateAdapter<UserModel>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `UserModel` SET `id` = ?,`name` = ?,`profilePic` = ?,`lastMessage` = ?,`date` = ?,`isUnReaded` = ?,`isVerified` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserModel value) {
                bindUser(stmt, value);
                // Index 8 is the WHERE parameter, after the seven SET values that bindUser fills.
                bindText(stmt, 8, value.getId());
            }
        };
        this.__updateAdapterOfMessageModel = new EntityDeletionOrUpdateAdapter<MessageModel>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `MessageModel` SET `id` = ?,`userId` = ?,`message` = ?,`isMyMessage` = ?,`photo` = ?,`date` = ?,`extraType` = ?,`extraStr` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MessageModel value) {
                bindMessage(stmt, value);
                // Index 9 is the WHERE parameter, after the eight SET values that bindMessage
                // fills.
                bindText(stmt, 9, value.getId());
            }
        };
        this.__preparedStmtOfDeletePost = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `PostModel` WHERE `id` = ?";
            }
        };
        this.__preparedStmtOfDeleteUser = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `UserModel` WHERE `id` = ?";
            }
        };
        this.__preparedStmtOfDeleteMessage = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `MessageModel` WHERE `id` = ?";
            }
        };
    }

    /**
     * Shared by insert and update, so both write the same columns. Some getters differ from their
     * column names: getOwnerName goes to name, getLikedBy to likePerson and getLocationText to
     * location.
     */
    private static void bindPost(SupportSQLiteStatement stmt, PostModel value) {
        bindText(stmt, 1, value.getId());
        bindText(stmt, 2, value.getOwnerName());
        bindText(stmt, 3, value.getContent());
        bindLong(stmt, 4, value.getLikeCount());
        bindText(stmt, 5, value.getLikedBy());
        bindLong(stmt, 6, value.getCommentCount());
        bindText(stmt, 7, value.getComment());
        bindText(stmt, 8, value.getCommentPerson());
        bindText(stmt, 9, value.getLocationText());
        bindText(stmt, 10, value.getTime());
        bindText(stmt, 11, value.getProfilePicUri());
        bindText(stmt, 12, value.getPostPicUri());
        bindBoolean(stmt, 13, value.getLiked());
    }

    private static void bindUser(SupportSQLiteStatement stmt, UserModel value) {
        bindText(stmt, 1, value.getId());
        // getTitle is stored in the name column and getImageUrl in profilePic, and readUser maps
        // them back the same way.
        bindText(stmt, 2, value.getTitle());
        bindText(stmt, 3, value.getImageUrl());
        bindText(stmt, 4, value.getLastMessage());
        // getTimestamp goes into the date column as milliseconds through bindDate.
        bindDate(stmt, 5, value.getTimestamp());
        bindBoolean(stmt, 6, value.getUnread());
        bindBoolean(stmt, 7, value.getVerified());
    }

    private static void bindMessage(SupportSQLiteStatement stmt, MessageModel value) {
        bindText(stmt, 1, value.getId());
        bindText(stmt, 2, value.getUserId());
        bindText(stmt, 3, value.getMessage());
        bindBoolean(stmt, 4, value.getMyMessage());
        bindText(stmt, 5, value.getPhoto());
        bindDate(stmt, 6, value.getCreatedAt());
        // The Integer extraType is widened to long for binding, null stays NULL, and readMessage
        // narrows it back.
        bindLong(stmt, 7, value.getExtraType() == null ? null : value.getExtraType().longValue());
        bindText(stmt, 8, value.getExtraStr());
    }

    /**
     * Null goes through bindNull instead of bindString, so a null field is stored as SQL NULL.
     */
    private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    private static void bindLong(SupportSQLiteStatement stmt, int index, Long value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, value);
        }
    }

    private static void bindDate(SupportSQLiteStatement stmt, int index, Date value) {
        // Stores epoch milliseconds: new Date(1500) binds 1500, and readDate turns 1500 back into
        // the same Date.
        bindLong(stmt, index, value == null ? null : value.getTime());
    }

    private static void bindBoolean(SupportSQLiteStatement stmt, int index, Boolean value) {
        // true binds 1 and false binds 0. readBoolean treats any nonzero value as true, so a
        // stored 2 would read back as true.
        bindLong(stmt, index, value == null ? null : (value ? 1L : 0L));
    }

    private static Long readLong(Cursor cursor, String column) {
        final int index = cursor.getColumnIndexOrThrow(column);
        // getLong does not report NULL, so the isNull check comes first. Without it, a NULL count,
        // date or flag would not come back as null.
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }

    private static Date readDate(Cursor cursor, String column) {
        final Long millis = readLong(cursor, column);
        return millis == null ? null : new Date(millis);
    }

    private static Boolean readBoolean(Cursor cursor, String column) {
        final Long value = readLong(cursor, column);
        return value == null ? null : value != 0;
    }

    private static PostModel readPost(Cursor cursor) {
        final PostModel item = new PostModel();
        // Columns are found by name, so the order of SELECT * does not matter, and
        // getColumnIndexOrThrow throws if a column is missing.
        item.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
        item.setOwnerName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
        item.setContent(cursor.getString(cursor.getColumnIndexOrThrow("content")));
        item.setLikeCount(readLong(cursor, "likeCount"));
        item.setLikedBy(cursor.getString(cursor.getColumnIndexOrThrow("likePerson")));
        item.setCommentCount(readLong(cursor, "commentCount"));
        item.setComment(cursor.getString(cursor.getColumnIndexOrThrow("comment")));
        item.setCommentPerson(cursor.getString(cursor.getColumnIndexOrThrow("commentPerson")));
        item.setLocationText(cursor.getString(cursor.getColumnIndexOrThrow("location")));
        item.setTime(cursor.getString(cursor.getColumnIndexOrThrow("time")));
        item.setProfilePicUri(cursor.getString(cursor.getColumnIndexOrThrow("profilePicUri")));
        item.setPostPicUri(cursor.getString(cursor.getColumnIndexOrThrow("postPicUri")));
        item.setLiked(readBoolean(cursor, "isLiked"));
        return item;
    }

    private static UserModel readUser(Cursor cursor) {
        final UserModel item = new UserModel();
        item.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
        item.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("name")));
        item.setImageUrl(cursor.getString(cursor.getColumnIndexOrThrow("profilePic")));
        item.setLastMessage(cursor.getString(cursor.getColumnIndexOrThrow("lastMessage")));
        item.setTimestamp(readDate(cursor, "date"));
        item.setUnread(readBoolean(cursor, "isUnReaded"));
        item.setVerified(readBoolean(cursor, "isVerified"));
        return item;
    }

    private static MessageModel readMessage(Cursor cursor) {
        final MessageModel item = new MessageModel();
        item.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
        item.setUserId(cursor.getString(cursor.getColumnIndexOrThrow("userId")));
        item.setMessage(cursor.getString(cursor.getColumnIndexOrThrow("message")));
        item.setMyMessage(readBoolean(cursor, "isMyMessage"));
        item.setPhoto(cursor.getString(cursor.getColumnIndexOrThrow("photo")));
        item.setCreatedAt(readDate(cursor, "date"));
        final Long count = readLong(cursor, "extraType");
        // intValue keeps only the low 32 bits. Values written by bindMessage come from an Integer,
        // so they always fit.
        item.setExtraType(count == null ? null : count.intValue());
        item.setExtraStr(cursor.getString(cursor.getColumnIndexOrThrow("extraStr")));
        return item;
    }

    /**
     * setTransactionSuccessful is reached only when the insert returns normally. If the insert
     * throws, endTransaction in finally rolls the transaction back and the exception propagates to
     * the caller.
     */
    private void insert(EntityInsertionAdapter adapter, Object value) {
        __db.beginTransaction();
        try {
            adapter.insert(value);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Follows the same transaction pattern as insert, with handle running the UPDATE for the one
     * object.
     */
    private void update(EntityDeletionOrUpdateAdapter adapter, Object value) {
        __db.beginTransaction();
        try {
            adapter.handle(value);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    private void delete(SharedSQLiteStatement statement, String id) {
        // Acquired before the transaction and released in finally after it ends, so the prepared
        // statement goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = statement.acquire();
        __db.beginTransaction();
        try {
            // A null id binds NULL, and id = NULL is never true in SQL, so a null id deletes no
            // row.
            bindText(_stmt, 1, id);
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            statement.release(_stmt);
        }
    }

    @Override
    public void insertPost(PostModel post) {
        insert(__insertionAdapterOfPostModel, post);
    }

    @Override
    public void updatePost(PostModel post) {
        update(__updateAdapterOfPostModel, post);
    }

    @Override
    public void deletePost(String id) {
        delete(__preparedStmtOfDeletePost, id);
    }

    @Override
    public PostModel getPost(String id) {
        // Borrowed from Room's pool with room for one parameter, and released in the finally below
        // together with the cursor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `PostModel` WHERE `id` = ?", 1);
        // As in delete, a null id matches no row, so getPost(null) returns null.
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            // An empty result gives null. If several rows matched, only the first is read.
            return _cursor.moveToFirst() ? readPost(_cursor) : null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<PostModel> getAllPosts() {
        // Takes no parameters, and sorting by rowid gives the list a fixed order from call to
        // call.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `PostModel` ORDER BY rowid", 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Sized from the row count up front, so an empty table yields an empty list, never
            // null.
            final List<PostModel> _result = new ArrayList<PostModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(readPost(_cursor));
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query happen in finally, so both still run when
            // readPost throws, for example on a missing column.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertUser(UserModel user) {
        insert(__insertionAdapterOfUserModel, user);
    }

    @Override
    public void updateUser(UserModel user) {
        update(__updateAdapterOfUserModel, user);
    }

    @Override
    public void deleteUser(String id) {
        delete(__preparedStmtOfDeleteUser, id);
    }

    @Override
    public List<UserModel> getUsers() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `UserModel` ORDER BY rowid", 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final List<UserModel> _result = new ArrayList<UserModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(readUser(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertMessage(MessageModel message) {
        insert(__insertionAdapterOfMessageModel, message);
    }

    @Override
    public void updateMessage(MessageModel message) {
        update(__updateAdapterOfMessageModel, message);
    }

    @Override
    public void deleteMessage(String id) {
        delete(__preparedStmtOfDeleteMessage, id);
    }

    @Override
    public List<MessageModel> getMessages(String userId) {
        // Returns only the messages whose userId equals the argument, in rowid order. A null
        // userId matches none and gives an empty list.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `MessageModel` WHERE `userId` = ? ORDER BY rowid", 1);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final List<MessageModel> _result = new ArrayList<MessageModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(readMessage(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
