/*
 * Operations the favorites screen asks of its presenter: loading with a search request, and a
 * favorite toggle that carries the row position through.
 */
package co.brivedex.shoppingapp.features.activities.favorite;

import co.brivedex.shoppingapp.Models.BaseModel.ProductCategoryRequest;
import co.brivedex.shoppingapp.shared.base.BasePresenter;

public interface FavoritePresenter extends BasePresenter {

    public void loadFavorites(ProductCategoryRequest request);


    void removeFromFavorite(int productID, int position);
}
