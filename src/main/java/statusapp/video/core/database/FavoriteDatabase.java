/*
 * Stores the popular feed's favourite video ids in its own SQLite file, separate from the category
 * feed's file. addFavorite, removeFavorite and isFavorite all work on one table keyed by id.
 */
package statusapp.video.core.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The ids of the popular videos marked as favourites.
 */
public class FavoriteDatabase extends SQLiteOpenHelper {

    public FavoriteDatabase(Context context) {
        super(context, "popular_favorites.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because id is the primary key, each id is stored only once.
        db.execSQL("CREATE TABLE favorites (id TEXT PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean isFavorite(String id) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT id FROM favorites WHERE id = ?", new String[]{id})) {
            // moveToFirst returns true only when a row for the id exists.
            return cursor.moveToFirst();
        }
    }

    public void addFavorite(String id) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        // Adding an id that is already present is ignored instead of raising a constraint error.
        getWritableDatabase().insertWithOnConflict("favorites", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public void removeFavorite(String id) {
        // Removing an id that isn't there deletes no rows and raises no error.
        getWritableDatabase().delete("favorites", "id = ?", new String[]{id});
    }
}
