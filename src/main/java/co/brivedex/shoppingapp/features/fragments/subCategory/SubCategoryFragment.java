/*
 * Shows the children of a product group as a vertical list and, on a tap, pushes the next screen:
 * another level of this same fragment for a group that has direct children, or the product list
 * for one that has none. The group passed to newInstance is read back with getGroup in initViews.
 * The injected Glide RequestManager is handed to the adapter, and the fragment itself is the
 * adapter's click listener, so taps arrive in openGroup.
 */
package co.brivedex.shoppingapp.features.fragments.subCategory;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import javax.inject.Inject;

import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.Models.BaseModel.ProductGroup;
import co.brivedex.shoppingapp.adapter.CategoryAdapter;
import co.brivedex.shoppingapp.features.fragments.GroupFragment;
import co.brivedex.shoppingapp.features.fragments.product.ProductFragment;
import co.brivedex.shoppingapp.rasooli.R;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;

/**
 * Lists the children of a category like the category screen does; a tap opens the next level,
 * or the products of a group that has no children.
 */
public class SubCategoryFragment extends GroupFragment implements CategoryAdapter.OnItemClickListener {

    /**
     * These three fields are filled by injectDependencies through AppComponent.injectSubCategory;
     * they stay package-private so the Injector class in this package can write them too.
     */
    @Inject
    ApiInterface apiInterface;
    @Inject
    CurrencyProvider currencyProvider;
    @Inject
    RequestManager requestManager;

    /**
     * Hands a new fragment and the group to withGroup, which returns the fragment that carries it;
     * initViews reads the group back with getGroup.
     */
    public static SubCategoryFragment newInstance(ProductGroup group) {
        return withGroup(new SubCategoryFragment(), group);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sub_category;
    }

    @Override
    public void injectDependencies() {
        App.getInstance().getAppComponent().injectSubCategory(this);
    }

    @Override
    public void initViews() {
        // requireView throws if the view is not created yet, so initViews must run after the
        // layout from getLayoutId has been inflated.
        RecyclerView rvSubCategory = requireView().findViewById(R.id.rvSubCategory);
        CategoryAdapter adapter = new CategoryAdapter(requestManager);
        adapter.setListener(this);
        rvSubCategory.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        rvSubCategory.setAdapter(adapter);
        ProductGroup group = getGroup();
        // A null group or a group whose children list is null leaves the list empty instead of
        // failing.
        if (group != null && group.getChildren() != null)
            adapter.setItems(group.getChildren());
    }

    @Override
    public void openGroup(ProductGroup group) {
        // The decision uses the direct-children count, not the children list: a group with count 3
        // opens another SubCategoryFragment, a group with count 0 opens its ProductFragment.
        Fragment next = group.getDirect_children_count() > 0 ? SubCategoryFragment.newInstance(group) : ProductFragment.newInstance(group);
        // Without a navigator the tap does nothing; the next fragment is built but never shown.
        if (navigator != null)
            navigator.pushFragment(next);
    }
}
