/*
 * Room database of the cart table that reads and writes each row's side-feature list through the
 * JSON converter, kept as one lazily built process-wide instance.
 */
package co.brivedex.shoppingapp.Core.saveData.RoomDatabase;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import co.brivedex.shoppingapp.Models.BaseModel.CartEntity;

/** The local database: the basket's rows. The screens query it on the main thread. */
@Database(entities = {CartEntity.class}, version = 1, exportSchema = false)
@TypeConverters(CartEntity.SideFeaturesConverter.class)
public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase instance;

    public abstract BasketDao cartDao();

    // Synchronized so two first callers cannot build two databases; the application context is
    // stored, and later calls ignore the context they pass.
    public static synchronized AppDatabase getDatabase(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "shop.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
