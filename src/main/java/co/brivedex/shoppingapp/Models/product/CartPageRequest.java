package co.brivedex.shoppingapp.Models.product;

import java.util.List;

import co.brivedex.shoppingapp.Models.BaseModel.CartEntity;

/** Asks the server to price the stored basket rows and send one page of the priced items. */
public class CartPageRequest {

    private int page;
    private List<CartEntity> items;

    public CartPageRequest(int page, List<CartEntity> items) {
        this.page = page;
        this.items = items;
    }

    public int getPage() {
        return page;
    }

    public List<CartEntity> getItems() {
        return items;
    }
}
