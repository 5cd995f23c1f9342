package co.brivedex.shoppingapp.adapter;

import com.bumptech.glide.RequestManager;

import co.brivedex.shoppingapp.rasooli.R;

/** Lists product groups as grid cells (image over title); a tap goes to the listener's openGroup. */
public class GridCategoryAdapter extends CategoryAdapter {

    public GridCategoryAdapter(RequestManager requestManager) {
        super(requestManager, R.layout.item_grid_category);
    }
}
