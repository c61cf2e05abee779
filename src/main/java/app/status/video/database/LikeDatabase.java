/*
 * Keeps liked post ids as rows of one SQLite table: isLiked checks whether a row exists, and
 * setLiked inserts or deletes one.
 */
package app.status.video.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The ids of the posts the user liked.
 */
public class LikeDatabase extends SQLiteOpenHelper {

    public LikeDatabase(Context context) {
        super(context, "status_likes.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The primary key stores each id at most once.
        db.execSQL("CREATE TABLE likes (id TEXT PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean isLiked(String id) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT id FROM likes WHERE id = ?", new String[]{id})) {
            // moveToFirst returns true only when a row matched, that is, when the id is stored.
            return cursor.moveToFirst();
        }
    }

    public void setLiked(String id, boolean liked) {
        if (liked) {
            // INSERT OR IGNORE turns liking an id that is already stored into a no-op instead of a
            // key error.
            getWritableDatabase().execSQL("INSERT OR IGNORE INTO likes (id) VALUES (?)", new Object[]{id});
        } else {
            getWritableDatabase().delete("likes", "id = ?", new String[]{id});
        }
    }
}
