package co.brivedex.shoppingapp.Core.saveData.RoomDatabase;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import co.brivedex.shoppingapp.Models.BaseModel.CartEntity;

/** The basket's rows, one per product. */
@Dao
public interface BasketDao {

    /** Writes the product's row, replacing the one it had. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CartEntity entity);

    @Query("DELETE FROM cart WHERE productId = :productId")
    void delete(int productId);

    @Delete
    void delete(CartEntity entity);

    @Query("DELETE FROM cart")
    void deleteAll();

    @Query("SELECT * FROM cart")
    List<CartEntity> getAll();

    /** The count of the product in the basket, 0 when it has no row. */
    @Query("SELECT IFNULL((SELECT count FROM cart WHERE productId = :productId), 0)")
    double getCount(int productId);

    @Query("UPDATE cart SET count = :count WHERE productId = :productId")
    void updateCount(int productId, double count);
}
