/*
 * Shows product categories as a vertical list under an image slider, and opens a subcategory or
 * product screen when a category is tapped. injectDependencies fills the @Inject fields and builds
 * a CategoryPresenterImpl, which registers itself back through setPresenter. initViews then wires
 * the adapter and the refresh control, and asks the presenter for categories and slides. The
 * presenter answers through the CategoryView callbacks, which fill the adapter, rebuild the slider
 * and drive the refresh spinner. Swipe-to-refresh repeats both requests, this time with a currency
 * filter.
 */
package co.brivedex.shoppingapp.features.fragments.category;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import javax.inject.Inject;

import butterknife.BindString;
import butterknife.BindView;

import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.Models.BaseModel.Filters;
import co.brivedex.shoppingapp.Models.BaseModel.ProductCategoryRequest;
import co.brivedex.shoppingapp.Models.BaseModel.ProductCategoryResponse;
import co.brivedex.shoppingapp.Models.BaseModel.ProductGroup;
import co.brivedex.shoppingapp.adapter.CategoryAdapter;
import co.brivedex.shoppingapp.data.slider.SliderResponse;
import co.brivedex.shoppingapp.features.fragments.BaseFragment;
import co.brivedex.shoppingapp.features.fragments.product.ProductFragment;
import co.brivedex.shoppingapp.features.fragments.subCategory.SubCategoryFragment;
import co.brivedex.shoppingapp.rasooli.R;
import co.brivedex.shoppingapp.shared.constants.AppConstants;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;
import co.brivedex.shoppingapp.shared.ui.SnackbarHelper;

import com.bumptech.glide.RequestManager;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.slidertypes.BaseSliderView;
import com.glide.slider.library.slidertypes.TextSliderView;

public class CategoryFragment extends BaseFragment implements CategoryView, CategoryAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout Refresh;
    @BindString(R.string.app_name)
    String strCategory;
    @BindView(R.id.rvCategory)
    RecyclerView rvCategory;
    @BindView(R.id.layer_slider)
    CardView layer_slider;
    @BindView(R.id.slider)
    SliderLayout slider;
    /**
     * Handed to CategoryAdapter when the views are set up.
     */
    @Inject
    RequestManager requestManager;
    /**
     * Read only on refresh, where its currency goes into the category filter.
     */
    @Inject
    CurrencyProvider filterHolder;
    @Inject
    ApiInterface apiInterface;
    private FragmentActivity activity;
    private CategoryPresenter presenter;
    private CategoryAdapter adapter;

    /**
     * Builds one slide, bound to the attached activity, from a title and an image string and adds
     * it to slider; showSliders calls this once per entry, in list order.
     */
    private void addSlide(String title, String image) {
        BaseSliderView slide = new TextSliderView(activity);
        slide.description(title);
        slide.image(image);
        slide.setProgressBarVisible(true);
        slider.addSlider(slide);

    }

    @Override
    public void initViews() {
        setupViews();
    }

    /**
     * Dereferences presenter and requestManager, so injectDependencies must have run first. The
     * adapter gets this fragment as its listener before it is attached, so taps reach openGroup.
     */
    @SuppressLint("CheckResult")
    private void setupViews() {
        Refresh.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3);
        adapter = new CategoryAdapter(requestManager);
        adapter.setListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);

        rvCategory.setLayoutManager(layoutManager);
        rvCategory.setAdapter(adapter);

        Refresh.setOnRefreshListener(this);

        // The first load sends empty Params, unlike onRefresh, which adds the currency filter.
        presenter.loadCategories(new ProductCategoryRequest(new ProductCategoryRequest.Params()));
        presenter.getSlider();


    }

    @Override
    public void injectDependencies() {
        App.getInstance().getAppComponent().injectCategory(this);
        // The presenter's constructor also calls setPresenter(this), so both assignments leave the
        // same instance here. CategoryDataSourceImpl keeps whichever ApiInterface reached its
        // first getInstance call.
        presenter = new CategoryPresenterImpl(this, CategoryDataSourceImpl.getInstance(apiInterface));


    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_category;
    }

    @Override
    public FragmentActivity attachActivity(Activity activity) {
        // Kept for Snackbars, slide construction and resource lookups; the cast throws
        // ClassCastException for an Activity that is not a FragmentActivity.
        this.activity = (FragmentActivity) activity;
        return this.activity;
    }

    @Override
    public String getTitle() {
        return strCategory;
    }

    @Override
    public void setPresenter(CategoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showServerError() {
        // Stopping the spinner here also covers slider failures, because the slider observer never
        // hides loading itself.
        Refresh.setRefreshing(false);
        SnackbarHelper.show(activity, rvCategory, activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void showMessage(String msg) {
        SnackbarHelper.show(activity, rvCategory, msg);
    }

    @Override
    public void hideLoading() {
        Refresh.setRefreshing(false);
    }

    @Override
    public void showLoading() {
        Refresh.setRefreshing(true);
    }

    @Override
    public boolean hasBackButton() {
        return false;
    }

    @Override
    public void releaseResources() {
        presenter.dispose();
    }

    /**
     * Example: a group whose getDirect_children_count() is 3 opens SubCategoryFragment; a count of
     * 0, or any negative count, opens ProductFragment with the same group.
     */
    @Override
    public void openGroup(ProductGroup group) {
        if (group.getDirect_children_count() > 0)
            showFragment(SubCategoryFragment.newInstance(group));
        else
            showFragment(ProductFragment.newInstance(group));

    }

    /**
     * Any exception from the push is caught and dropped, so a failed push leaves the current
     * screen in place with no message.
     */
    private void showFragment(Fragment f) {
        try {
            navigator.pushFragment(f);
        } catch (Exception ignored) {

        }

    }

    /**
     * Slides are requested first, then categories with a Filters built from the current currency
     * and the category filter constants. Only the category request shows the spinner, and its end
     * hides it.
     */
    @Override
    public void onRefresh() {
        presenter.getSlider();
        presenter.loadCategories(new ProductCategoryRequest(new ProductCategoryRequest.Params(new Filters(filterHolder.getCurrency(), AppConstants.CURRENCY_FILTER_FIELD, AppConstants.CURRENCY_FILTER_OPERATOR))));
    }

    @Override
    public void showSliders(SliderResponse sliderResponse) {
        // A non-empty list shows the card and adds one slide per entry, so three entries give
        // three slides. A null or empty list hides the whole card.
        slider.removeAllSliders();
        if (sliderResponse.getSliders() != null && sliderResponse.getSliders().size() > 0) {
            layer_slider.setVisibility(View.VISIBLE);
            for (int i = 0; i < sliderResponse.getSliders().size(); i++) {
                addSlide(sliderResponse.getSliders().get(i).getTitle(), sliderResponse.getSliders().get(i).getImage());
            }
            if (sliderResponse.getSliders().size() == 1)
                slider.stopAutoCycle();

        } else {
            layer_slider.setVisibility(View.GONE);
        }
    }


    @Override
    public void showCategories(ProductCategoryResponse productCategoryResponse) {
        // Only the group's children reach the adapter. If results, group or children is null,
        // nothing happens and the list keeps its previous items.
        if (productCategoryResponse.getResults() != null && productCategoryResponse.getResults().getGroup() != null && productCategoryResponse.getResults().getGroup().getChildren() != null)
            adapter.setItems(productCategoryResponse.getResults().getGroup().getChildren());
    }
}
