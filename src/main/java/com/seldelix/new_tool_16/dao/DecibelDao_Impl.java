/*
 * Implements DecibelDao against a RoomDatabase with fixed SQL. The constructor prepares the
 * statement holders once. Each DAO method then borrows a statement, binds values from
 * DecibelEntity getters and runs it. Writes run inside a transaction that commits only if the
 * statement finishes without throwing, and reads map each cursor row back through the setters. The
 * columns id, min, middle, max and time are bound by position, so the SQL column order and the
 * bind indexes must change together.
 */
package com.seldelix.new_tool_16.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seldelix.new_tool_16.entitys.DecibelEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DecibelDao_Impl implements DecibelDao {
    /**
     * Database that runs every statement and transaction here; each method first asserts it is not
     * inside a suspending transaction, where Room rejects blocking calls.
     */
    private final RoomDatabase __db;
    /**
     * Holds the compiled DELETE so that repeated deleteAll calls reuse it; every acquire must be
     * paired with a release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    private final EntityInsertionAdapter<DecibelEntity> __insertionAdapterOfDecibelEntity;
    private final EntityDeletionOrUpdateAdapter<DecibelEntity> __deletionAdapterOfDecibelEntity;
    private final EntityDeletionOrUpdateAdapter<DecibelEntity> __updateAdapterOfDecibelEntity;

    public DecibelDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM DecibelEntity";
                return _query;
            }
        };
        this.__insertionAdapterOfDecibelEntity = new EntityInsertionAdapter<DecibelEntity>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // nullif(?, 0) binds an id of 0 as NULL, which lets SQLite assign the key for an
                // integer primary key; an id of 5 stays 5 and, through OR REPLACE, overwrites any
                // existing row 5.
                return "INSERT OR REPLACE INTO `DecibelEntity` (`id`,`min`,`middle`,`max`,`time`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DecibelEntity value) {
                // Index 1 is `id` and indexes 2 to 5 follow min, middle, max and time in the
                // column list; a null field is bound as SQL NULL.
                stmt.bindLong(1, value.getId());
                if (value.getMin() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getMin());
                }
                if (value.getMiddle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getMiddle());
                }
                if (value.getMax() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getMax());
                }
                if (value.getTime() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTime());
                }
            }
        };
        this.__deletionAdapterOfDecibelEntity = new EntityDeletionOrUpdateAdapter<DecibelEntity>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Matches on id alone, so the entity's other fields have no effect on which row is
                // deleted.
                return "DELETE FROM `DecibelEntity` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DecibelEntity value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfDecibelEntity = new EntityDeletionOrUpdateAdapter<DecibelEntity>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Parameter 1 sets the new id and parameter 6 selects the old one; both come from
                // getId, so an update never moves a row to another key, and OR ABORT undoes only
                // this statement if a constraint fails.
                return "UPDATE OR ABORT `DecibelEntity` SET `id` = ?,`min` = ?,`middle` = ?,`max` = ?,`time` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DecibelEntity value) {
                stmt.bindLong(1, value.getId());
                if (value.getMin() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getMin());
                }
                if (value.getMiddle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getMiddle());
                }
                if (value.getMax() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getMax());
                }
                if (value.getTime() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTime());
                }
                stmt.bindLong(6, value.getId());
            }
        };
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public long insert(DecibelEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // insertAndReturnId yields the SQLite row id of the row just written. The value is
            // returned after setTransactionSuccessful, so the finally block commits instead of
            // rolling back.
            long _result = __insertionAdapterOfDecibelEntity.insertAndReturnId(entity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<DecibelEntity> getAll() {
        final String _sql = "SELECT * FROM DecibelEntity";
        // Borrows a pooled query object with zero bind arguments; the finally block must release
        // it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false asks DBUtil not to copy the cursor, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are looked up by column name, so the column order of SELECT * does not
            // matter; a missing column throws instead of filling the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "min");
            final int _cursorIndexOfMiddle = CursorUtil.getColumnIndexOrThrow(_cursor, "middle");
            final int _cursorIndexOfMax = CursorUtil.getColumnIndexOrThrow(_cursor, "max");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            // Sized from the row count; an empty table gives an empty list, not null.
            final List<DecibelEntity> _result = new ArrayList<DecibelEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DecibelEntity _item;
                _item = new DecibelEntity();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                // Each nullable text column is tested first, so a stored NULL becomes a null
                // field.
                if (_cursor.isNull(_cursorIndexOfMin)) {
                    _item.setMin(null);
                } else {
                    _item.setMin(_cursor.getString(_cursorIndexOfMin));
                }
                if (_cursor.isNull(_cursorIndexOfMiddle)) {
                    _item.setMiddle(null);
                } else {
                    _item.setMiddle(_cursor.getString(_cursorIndexOfMiddle));
                }
                if (_cursor.isNull(_cursorIndexOfMax)) {
                    _item.setMax(null);
                } else {
                    _item.setMax(_cursor.getString(_cursorIndexOfMax));
                }
                if (_cursor.isNull(_cursorIndexOfTime)) {
                    _item.setTime(null);
                } else {
                    _item.setTime(_cursor.getString(_cursorIndexOfTime));
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even if mapping throws, closing the cursor and returning the query object to
            // its pool.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list because every column is bound and read only as an integer or a String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
