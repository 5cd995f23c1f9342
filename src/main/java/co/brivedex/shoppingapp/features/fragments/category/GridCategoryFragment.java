/*
 * Shows product categories in a two-column grid under an image slider, and opens a subcategory or
 * product screen on tap. injectDependencies fills the @Inject fields and creates a
 * CategoryPresenterImpl, which sets itself back through setPresenter. initViews then wires the
 * grid and the refresh control and requests categories and slides. Results return through the
 * CategoryView callbacks, which fill the adapter, rebuild the slider and toggle the spinner. A
 * swipe refresh repeats both requests with a currency filter.
 */
package co.brivedex.shoppingapp.features.fragments.category;

import android.annotation.SuppressLint;
import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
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
import co.brivedex.shoppingapp.adapter.GridCategoryAdapter;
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

public class GridCategoryFragment extends BaseFragment implements CategoryView, GridCategoryAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout Refresh;
    @BindString(R.string.app_name)
    String strCategory;
    @BindView(R.id.rvCategory)
    RecyclerView rvCategory;
    @BindView(R.id.slider)
    SliderLayout slider;

    /**
     * Passed to GridCategoryAdapter during view setup.
     */
    @Inject
    RequestManager requestManager;
    /**
     * Used only on refresh, to put the current currency into the category filter.
     */
    @Inject
    CurrencyProvider filterHolder;

    @Inject
    ApiInterface apiInterface;
    private FragmentActivity activity;
    private CategoryPresenter presenter;
    private GridCategoryAdapter adapter;
    private GridLayoutManager layoutManager;

    /**
     * Creates one slide for the attached activity from a title and an image string and appends it
     * to slider, once per entry in showSliders.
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

    @SuppressLint("CheckResult")
    private void setupViews() {
        Refresh.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3);
        adapter = new GridCategoryAdapter(requestManager);
        adapter.setListener(this);
        layoutManager = new GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false);

        rvCategory.setLayoutManager(layoutManager);
        rvCategory.setAdapter(adapter);

        Refresh.setOnRefreshListener(this);

        // The first load sends empty Params; only onRefresh adds the currency filter.
        presenter.loadCategories(new ProductCategoryRequest(new ProductCategoryRequest.Params()));
        presenter.getSlider();


    }

    @Override
    public void injectDependencies() {
        App.getInstance().getAppComponent().injectGridCategory(this);
        // The presenter's constructor calls setPresenter(this) as well, so the field ends up
        // holding the same object.
        presenter = new CategoryPresenterImpl(this, CategoryDataSourceImpl.getInstance(apiInterface));


    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_category;
    }

    @Override
    public FragmentActivity attachActivity(Activity activity) {
        // Throws ClassCastException if the activity is not a FragmentActivity.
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
        // This also stops a spinner left running by a failed slider request, since that observer
        // never hides loading.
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

    @Override
    public void openGroup(ProductGroup group) {
        // Example: a count of 2 pushes SubCategoryFragment; 0 or less pushes ProductFragment for
        // the same group.
        if (group.getDirect_children_count() > 0)
            showFragment(SubCategoryFragment.newInstance(group));
        else
            showFragment(ProductFragment.newInstance(group));

    }

    private void showFragment(Fragment f) {
        // Exceptions from the push are swallowed, so a failed navigation keeps the current screen
        // without feedback.
        try {
            navigator.pushFragment(f);
        } catch (Exception ignored) {

        }

    }

    @Override
    public void onRefresh() {
        // Requests slides, then categories filtered by the current currency and the category
        // filter constants.
        presenter.getSlider();
        presenter.loadCategories(new ProductCategoryRequest(new ProductCategoryRequest.Params(new Filters(filterHolder.getCurrency(), AppConstants.CURRENCY_FILTER_FIELD, AppConstants.CURRENCY_FILTER_OPERATOR))));
    }

    @Override
    public void showSliders(SliderResponse sliderResponse) {
        // There is no slider card here, so no visibility changes. A null or empty list just adds
        // no slides, while two entries add two slides and skip the single-entry step.
        slider.removeAllSliders();
        if (sliderResponse.getSliders() != null && sliderResponse.getSliders().size() > 0) {

            for (int i = 0; i < sliderResponse.getSliders().size(); i++) {
                addSlide(sliderResponse.getSliders().get(i).getTitle(), sliderResponse.getSliders().get(i).getImage());
            }
            if (sliderResponse.getSliders().size() == 1)
                slider.stopAutoCycle();

        }
    }


    @Override
    public void showCategories(ProductCategoryResponse productCategoryResponse) {
        // Passes only the group's children; a null results, group or children value leaves the
        // grid unchanged.
        if (productCategoryResponse.getResults() != null && productCategoryResponse.getResults().getGroup() != null && productCategoryResponse.getResults().getGroup().getChildren() != null)
            adapter.setItems(productCategoryResponse.getResults().getGroup().getChildren());
    }
}
