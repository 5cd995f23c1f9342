/*
 * Shows one product's detail screen and lets the user set how many to buy, pick side-feature
 * values and toggle product and market favorites, storing basket state through the Room basket DAO
 * as CartEntity rows. setupDependencies runs injection, builds the presenter, gets basketStore and
 * unwraps the starting product from the "list" intent extra. initViews then calls
 * setupViews, which asks for favorite status and subscribes to the app RxBus. onProductLoaded
 * replaces product with the full server copy and fills prices, slider, description, market block
 * and restored feature selections. Quantity changes go through product's count and are written to
 * basketStore, and an RxBus PaymentPresenter event updates the count text.
 */
package co.brivedex.shoppingapp.features.fragments.detailProducts;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Core.customViews.DetailWebViewClient;
import co.brivedex.shoppingapp.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.shoppingapp.Core.saveData.RoomDatabase.BasketDao;
import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.Models.BaseModel.CartEntity;
import co.brivedex.shoppingapp.Models.BaseModel.FeatureValues;
import co.brivedex.shoppingapp.Models.BaseModel.PaymentPresenter;
import co.brivedex.shoppingapp.Models.BaseModel.ProductDetailResponse;
import co.brivedex.shoppingapp.Models.BaseModel.Products;
import co.brivedex.shoppingapp.Models.BaseModel.SideFeatures;
import co.brivedex.shoppingapp.Models.product.MarketFavResponse;
import co.brivedex.shoppingapp.Models.product.ProductResponse;
import co.brivedex.shoppingapp.Sheets.EnterCountSheet;
import co.brivedex.shoppingapp.Sheets.ShowMessageSheet;
import co.brivedex.shoppingapp.adapter.SideFeaturesAdapter;
import co.brivedex.shoppingapp.features.activities.BaseActivity.BaseMvpActivity;
import co.brivedex.shoppingapp.features.activities.mainActivity.MainActivity;
import co.brivedex.shoppingapp.rasooli.R;
import co.brivedex.shoppingapp.shared.constants.AppConstants;
import co.brivedex.shoppingapp.shared.utils.AppUtils;
import co.brivedex.shoppingapp.shared.navigation.NavigationUtils;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;
import co.brivedex.shoppingapp.shared.ui.SnackbarHelper;

import com.bumptech.glide.RequestManager;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.slidertypes.BaseSliderView;
import com.glide.slider.library.slidertypes.DefaultSliderView;
import com.wang.avi.AVLoadingIndicatorView;

import org.parceler.Parcels;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Acts as the MVP view for DetailProductPresenter and as the listener for the count sheet, the
 * side-feature list and the message sheet, so those components call back into this activity.
 */
public class DetailProductActivity extends BaseMvpActivity implements View.OnClickListener, DetailProductView, EnterCountSheet.CountEnteredListener, SideFeaturesAdapter.SideFeatureListener, ShowMessageSheet.MessageSheetListener {
    @Inject
    ApiInterface apiService;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtProductPrice)
    TextView txtProductPrice;
    @BindView(R.id.txtProductUnit)
    TextView txtProductUnit;
    @BindView(R.id.txtNewPrice)
    TextView txtNewPrice;
    @BindView(R.id.txtProductTitle)
    TextView txtProductTitle;
    @BindView(R.id.txtMarketTitle)
    TextView txtMarketTitle;
    @BindView(R.id.txtAddressMarket)
    TextView txtAddressMarket;
    @BindView(R.id.txtTimeMarket)
    TextView txtTimeMarket;
    @BindView(R.id.txtRateMarket)
    TextView txtRateMarket;
    @BindView(R.id.txtDiscontMarket)
    TextView txtDiscontMarket;
    @BindView(R.id.txtMinOrder)
    TextView txtMinOrder;
    @BindView(R.id.layoutCount)
    ConstraintLayout layoutCount;
    @BindView(R.id.layoutNext)
    Button layoutNext;
    @BindView(R.id.imgPluse)
    ImageView imgPluse;
    @BindView(R.id.imgMinus)
    ImageView imgMinus;
    @BindView(R.id.txtCnt)
    TextView txtCnt;
    @BindView(R.id.txtCountBasket)
    TextView txtCountBasket;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.imgFav)
    ImageView imgFav;
    @BindView(R.id.imgFavMarket)
    ImageView imgFavMarket;
    @BindView(R.id.imgLogoMarket)
    ImageView imgLogoMarket;
    @BindView(R.id.txtOffPercent)
    TextView txtOffPercent;
    @BindView(R.id.slider)
    SliderLayout slider;
    @BindView(R.id.layout_loading)
    ConstraintLayout layout_loading;
    @BindView(R.id.progressBarSubmit)
    AVLoadingIndicatorView progressBarSubmit;
    @BindView(R.id.progressBarMarket)
    AVLoadingIndicatorView progressBarMarket;
    @BindView(R.id.rvSideFeatures)
    RecyclerView rvSideFeatures;

    @BindString(R.string.detailService)
    String detailService;
    @BindString(R.string.minOrderTitle)
    String strMinOrderTitle;
    @BindString(R.string.rate)
    String strNoRate;
    @BindString(R.string.off)
    String strOffMarket;
    @BindString(R.string.emptyProduct)
    String emptyProduct;
    @BindString(R.string.perUnit)
    String strPerUnit;
    @Inject
    RequestManager imageLoader;
    @Inject
    CurrencyProvider currencyFormatter;

    /**
     * Set from the intent in setupDependencies and replaced in onProductLoaded; the click handlers
     * dereference it directly, so it must be non-null before any of them run.
     */
    private Products product;
    private DetailProductPresenter presenter;
    private DetailProductActivity activity;
    private SideFeaturesAdapter sideFeaturesAdapter;
    /**
     * Maps a feature title to the values picked under it; layoutNext and onSideFeatureSelected
     * split each key on "-" and keep the first part as the SideFeatures title.
     */
    private HashMap<String, List<FeatureValues>> selectedFeatures = new HashMap<>();
    private BasketDao basketStore;
    /**
     * Scratch list for layoutNext; it is cleared once per call, so it gathers zero-count values
     * from every feature processed in that call.
     */
    private List<FeatureValues> zeroCountValues = new ArrayList<>();
    /**
     * Sum of the counts of the feature values kept in layoutNext; it is saved as the basket
     * quantity for products with side features.
     */
    private int totalCount;
    /** The RxBus subscription of setupViews, disposed when the screen goes. */
    private Disposable busSubscription;

    @Inject
    AppDatabase database;
    private final String logTag = DetailProductActivity.class.getSimpleName();

    @SuppressLint({"SetTextI18n", "CheckResult"})
    private void setupViews() {

        // The minimum-order line appears only above 1; with a minimum of 3 the text is the
        // minOrderTitle string, a space, then "3".
        if (product.getMinOrderNo() > 1) {
            txtMinOrder.setVisibility(View.VISIBLE);
            txtMinOrder.setText(strMinOrderTitle + " " + product.getMinOrderNo());
        }
        txtTitle.setText(detailService);
        // Strikes through the original price, because it is shown beside the discounted price in
        // txtNewPrice.
        txtProductPrice.setPaintFlags(txtProductPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        presenter.loadFavoriteStatus(product.getId());

        // Seeds the count from the basket row for this product, rounded for display, so 2.6 stored
        // shows as "3".
        if (database != null && product != null) {
            if (txtCnt != null)
                txtCnt.setText("" + Math.round(database.getDatabase(App.getContext()).cartDao().getCount(product.getId())));
        }

        rvSideFeatures.setHasFixedSize(true);
        rvSideFeatures.setItemViewCacheSize(10);
        rvSideFeatures.setDrawingCacheEnabled(false);
        rvSideFeatures.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);

        sideFeaturesAdapter = new SideFeaturesAdapter();
        sideFeaturesAdapter.setSelectable(true);
        sideFeaturesAdapter.setListener(this);

        rvSideFeatures.setAdapter(sideFeaturesAdapter);

        // Work is subscribed on the io scheduler and observed on the main thread, so handleEvent
        // may touch views directly.
        busSubscription = App.getRxBus().
                observe()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        o -> {
                            handleEvent(o);
                        });

        // existing_number is a string parsed as an int; below 1 the count and add controls are
        // hidden and the empty-stock text shown, and a non-numeric value throws
        // NumberFormatException.
        if (product != null) {
            if (product.getExisting_number() != null)
                if (Integer.parseInt(product.getExisting_number()) < 1) {
                    layoutCount.setVisibility(View.GONE);
                    layoutNext.setVisibility(View.GONE);
                    txtCountBasket.setText(emptyProduct);
                }
        }
    }

    /**
     * Builds one slider entry for url and gives it a callback that forwards to onSliderImageClick
     * with imageId, so the viewer can open at the matching image.
     */
    private void addSliderImage(String url, int imageId) {
        DefaultSliderView sliderView = new DefaultSliderView(activity);
        sliderView.image(url);
        sliderView
                .setOnSliderClickListener(slide -> onSliderImageClick(imageId, sliderView, slide));
        sliderView.setProgressBarVisible(true);
        slider.addSlider(sliderView);
    }

    /**
     * Used only when the product has no images and an empty cover; the entry is built from a
     * drawable resource and gets no callback.
     */
    private void addSliderPlaceholder(int placeholderRes, int imageId) {
        BaseSliderView sliderView = new DefaultSliderView(activity);
        sliderView.image(placeholderRes);
        sliderView
                .setProgressBarVisible(false);
        slider.addSlider(sliderView);
    }

    /**
     * Looks up the image whose id equals imageId and opens the image viewer with the whole list,
     * that image's path and its index; if no image carries the id, or there is no list, nothing
     * opens.
     */
    private void onSliderImageClick(int imageId, DefaultSliderView sliderView, BaseSliderView slide) {
        for (int j = 0; product.getImages() != null && j < product.getImages().size(); j++) {
            if (product.getImages().get(j).getId() == imageId) {
                NavigationUtils.openImageViewer(DetailProductActivity.this, sliderView.getView(),
                        product.getImages(), product.getImages().get(j).getPath(), j);
            }
        }
    }

    /**
     * Handles RxBus events: true reloads the favorite status, and a PaymentPresenter value is
     * parsed as a double and truncated for display, so "2.0" shows as "2"; a non-numeric value
     * throws NumberFormatException.
     */
    private void handleEvent(Object o) throws Exception {
        if (o instanceof Boolean) {
            if ((boolean) o) {
                if (product != null) {
                    presenter.loadFavoriteStatus(product.getId());
                }
            }
        }
        if (o instanceof PaymentPresenter) {

            double count = Double.parseDouble(((PaymentPresenter) o).getValue());
            txtCnt.setText("" + (int) count);
        }
    }

    /**
     * Sets up the description WebView and loads content as UTF-8 HTML; onProductLoaded passes ""
     * when there is no description and hides the view in that case.
     */
    private void loadDescriptionHtml(String content) {

        webview.getSettings().setBuiltInZoomControls(false);
        webview.getSettings().setDatabaseEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setGeolocationEnabled(true);
        webview.getSettings().setSaveFormData(true);
        webview.getSettings().setSavePassword(true);
        webview.setVerticalScrollBarEnabled(false);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webview.setScrollbarFadingEnabled(false);

        // false clears only the in-memory cache and leaves the disk cache files in place.
        webview.clearCache(false);
        // Caps the app cache at 8 * 1024 * 1024 bytes, that is 8 MiB.
        webview.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        webview.getSettings().setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        webview.getSettings().setAllowFileAccess(false);
        webview.getSettings().setAllowContentAccess(false);
        webview.getSettings().setAppCacheEnabled(true);

        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webview.setPadding(0, 0, 0, 0);
        webview.getSettings().setDefaultTextEncodingName("utf-8");

        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true);
        }


        webview.getSettings().setAppCachePath(getCacheDir().getAbsolutePath());
        webview.getSettings().setPluginState(WebSettings.PluginState.OFF);

        webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

        });

        webview.setWebViewClient(new DetailWebViewClient());
        // loadData renders the string itself as the page, so the description must be a complete
        // HTML fragment and needs no base URL; it goes as base64, so "#" and "%" stay text.
        webview.loadData(Base64.encodeToString(content.getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING), "text/html; charset=utf-8", "base64");
    }


    /**
     * Removes duplicates from any list.
     */

    public static <T> List<T> removeDuplicates(List<T> list) {
        // Copies through a HashSet, so equality follows the element type's equals and hashCode and
        // the original order is not kept.
        return new ArrayList<>(new HashSet<>(list));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onProductLoaded(ProductDetailResponse response) {
        // Leaves the screen as it is when the response has no data or no product.
        if (response.getData() == null || response.getData().getProduct() == null)
            return;

        product = response.getData().getProduct();
        // Takes the count from the basket so the plus and minus buttons continue from the stored
        // quantity, not from zero.
        product.setCount(database.getDatabase(App.getContext()).cartDao().getCount(product.getId()));
        txtProductTitle.setText(product.getName());

        // The underlined title set here is replaced by the plain setText in the market block
        // further down whenever the product has a market; without one it is empty.
        SpannableString content = new SpannableString(product.getMarket() != null ? product.getMarket().getTitle() : "");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        txtMarketTitle.setText(content);

        webview.setVisibility(product.getDescription() != null && !product.getDescription().equals("") ? View.VISIBLE : View.GONE);


        loadDescriptionHtml(product.getDescription() != null && !product.getDescription().equals("") ? product.getDescription() : "");

        // With a discount of "15" this renders a large bold "15 %" followed by the small bold off
        // text.
        String offContent = "<big><b>" + product.getFull_price().getDiscount_percent() + " %</b></big><small><b>" +
                strOffMarket + "</b></small>";

        // A discount of "0" empties the label and makes it INVISIBLE, which keeps its layout
        // space, unlike GONE.
        txtOffPercent.setText(!product.getFull_price().getDiscount_percent().equals("0") ? Html.fromHtml(offContent) : "");
        txtOffPercent.setVisibility(!product.getFull_price().getDiscount_percent().equals("0") ? View.VISIBLE : View.INVISIBLE);

        // The struck-out price shows only when the sale price differs from the discounted one and
        // is not "0"; with "1000" and "800" it shows. The values are compared as strings, so
        // "1000" and "1000.0" count as different.
        txtProductPrice.setVisibility(product.getFull_price().getSale_price()
                .equals(product.getFull_price().getSale_price_with_discount()) ? View.GONE : !product.getFull_price().getSale_price().equals("0") ? View.VISIBLE : View.GONE);
        txtProductPrice.setText(AppUtils.formatPrice(product.getFull_price().getSale_price()) + " " + currencyFormatter.getSymbol());
        // Falls back to strPerUnit when the product has no count unit.
        txtProductUnit.setText(getResources().

                getString(R.string.unitPerProduct, product.getCount_unit() != null ? product.getCount_unit().getTitle() : strPerUnit));
        // This visibility is overridden further down, where the unit label follows the discounted
        // price instead.
        txtProductUnit.setVisibility(product.getCount_unit() != null && !product.getCount_unit().getTitle().equals("") ?
                View.VISIBLE : View.GONE);


        txtNewPrice.setText(AppUtils.formatPrice(product.getFull_price().getSale_price_with_discount()) + " " + currencyFormatter.getSymbol());

        txtNewPrice.setVisibility(!product.getFull_price().getSale_price_with_discount().equals("0") ? View.VISIBLE : View.GONE);


        // Each image is added with its own id, so a click opens the viewer at that image. Without
        // images, the cover URL is used, and an empty cover falls back to the placeholder
        // drawable. The slides of an earlier load are removed first.
        slider.removeAllSliders();
        if (product.getImages() != null && product.getImages().size() > 0) {

            for (int i = 0; i < product.getImages().size(); i++) {

                addSliderImage(product.getImages().get(i).getPath(), product.getImages().get(i).getId());
            }

            if (product.getImages().size() == 1)
                slider.stopAutoCycle();
        } else {

            slider.stopAutoCycle();

            if (!product.getCover().equals("")) {
                addSliderImage(product.getCover(), 0);
            } else {
                addSliderPlaceholder(R.drawable.placeholder, 0);
            }

        }
        // Reads the basket count again and formats it through AppUtils for the count label.
        txtCnt.setText(AppUtils.formatCount(database.getDatabase(App.getContext()).cartDao().getCount(product.getId())));

        // A discounted price of "0" hides the unit label, the count controls and the add button
        // together.
        txtProductUnit.setVisibility(!product.getFull_price().getSale_price_with_discount().equals("0") ? View.VISIBLE : View.GONE);
        layoutCount.setVisibility(!product.getFull_price().getSale_price_with_discount().equals("0") ? View.VISIBLE : View.GONE);
        layoutNext.setVisibility(!product.getFull_price().getSale_price_with_discount().equals("0") ? View.VISIBLE : View.GONE);

        if (product.getIs_bookmarked() == AppConstants.BOOKMARKED) {
            imgFav.setImageResource(R.drawable.ic_favorite_select);
        } else {
            imgFav.setImageResource(R.drawable.ic_favorite);
        }

        if (product.getMarket() != null) {

            txtMarketTitle.setText(product.getMarket().getTitle());
            txtAddressMarket.setText(product.getMarket().getAddress() != null ? product.getMarket().getAddress() : "");

            txtAddressMarket.setVisibility(product.getMarket().getAddress() != null && !product.getMarket()
                    .getAddress().equals("") ? View.VISIBLE : View.GONE);

            txtMarketTitle.setSelected(true);

            // Working hours show only when both ends are present and neither is "0"; from "8" to
            // "22" gives "8 - 22".
            if (product.getMarket().getWork_hour() != null && product.getMarket().getWork_hour().getTo() != null &&
                    product.getMarket().getWork_hour().getFrom() != null && !product.getMarket().getWork_hour().getFrom()
                    .equals("0") && !product.getMarket().getWork_hour().getTo().equals("0")) {
                txtTimeMarket.setText(product.getMarket().getWork_hour().getFrom() + " - " + product
                        .getMarket().getWork_hour().getTo());
                txtTimeMarket.setVisibility(View.VISIBLE);
            } else {
                txtTimeMarket.setVisibility(View.GONE);
            }

            imageLoader.load(product.getMarket().getIcon()).into(imgLogoMarket);

            // A score of 0 shows strNoRate; a score of 85 shows a large bold "85" followed by "
            // %".
            String rateContent = "<big><b>" + product.getMarket().getScore() + "</b></big> %";
            txtRateMarket.setText(product.getMarket().getScore() != 0 ? Html.fromHtml(rateContent) : strNoRate);
            // The customer discount is always shown, including when it is 0.
            String discountContent = "<big><b>" + product.getMarket().getCustomer_discount_percent() + "</b></big> %";
            txtDiscontMarket.setText(Html.fromHtml(discountContent));
            if (product.getMarket().getIs_favorite() == AppConstants.BOOKMARKED) {
                imgFavMarket.setImageResource(R.drawable.ic_favorite_select);
            } else {
                imgFavMarket.setImageResource(R.drawable.ic_favorite);
            }

        }


        // For every value of every side feature, the value string is compared with every value
        // stored in every basket row, whatever product the row belongs to. Each match adds the
        // stored value to selectedFeatures under the stored feature title and copies its count
        // onto the product's value.
        if (product.getSideFeatures() != null && product.getSideFeatures().size() > 0) {
            // restore selections and counts of feature values already stored in the basket
            for (int i = 0; i < product.getSideFeatures().size(); i++) {
                for (int j = 0; j < product.getSideFeatures().get(i).getFeature_values().size(); j++) {
                    for (int n = 0; n < basketStore.getAll().size(); n++) {
                        for (int k = 0; k < basketStore.getAll().get(n).getSideFeatures().size(); k++) {
                            for (int l = 0; l < basketStore.getAll().get(n).getSideFeatures().get(k).getFeature_values().size(); l++) {
                                if (product.getSideFeatures().get(i).getFeature_values().get(j).getValue()
                                        .equals(basketStore.getAll().get(n).getSideFeatures().get(k).getFeature_values().get(l).getValue())) {
                                    addSelectedFeature(basketStore.getAll().get(n).getSideFeatures()
                                            .get(k).getFeature_title(), basketStore.getAll().get(n).getSideFeatures().get(k)
                                            .getFeature_values().get(l));
                                    product.getSideFeatures().get(i).getFeature_values().get(j).setCount
                                            (basketStore.getAll().get(n).getSideFeatures().get(k).getFeature_values().get(l).getCount());
                                }
                            }
                        }
                    }
                }
            }

            // Items are set only after the counts are copied, so the list shows the restored
            // counts.
            sideFeaturesAdapter.setItems(product.getSideFeatures());

            // With side features the count is kept per feature value, so the product-level plus
            // and minus buttons are hidden.
            imgMinus.setVisibility(View.INVISIBLE);
            imgPluse.setVisibility(View.INVISIBLE);

        }
        // Repeats the stock check from setupViews because the price-based visibility set above
        // would otherwise show the controls again for an out-of-stock product.
        if (product != null) {
            if (product.getExisting_number() != null)
                if (Integer.parseInt(product.getExisting_number()) < 1) {
                    layoutCount.setVisibility(View.GONE);
                    layoutNext.setVisibility(View.GONE);
                    txtCountBasket.setText(emptyProduct);
                }
        }
    }

    @Override
    public void onConfirm() {

        // Deletes this product's basket row, then leaves through the superclass back handling.
        basketStore.delete(product.getId());
        super.onBackPressed();
    }

    @Override
    public void showMarketLoading() {

        progressBarMarket.setVisibility(View.VISIBLE);
        imgFavMarket.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showFavLoading() {
        progressBarSubmit.setVisibility(View.VISIBLE);
        imgFav.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onCountEntered(String count) {

        // The text passes through BigDecimal first, so a non-numeric string throws
        // NumberFormatException before any compare.
        double enteredNumber = Double.parseDouble(new BigDecimal(count).toString());

        // With stock "3", entering "5" only shows a toast; entering "2" sets the count to 2, shows
        // "2" and saves the basket row.
        if (product.getExisting_number() != null && Double.parseDouble(product.getExisting_number()) >= 0 && enteredNumber > Double.parseDouble(product.getExisting_number())) {
            Toast.makeText(App.getContext(), "" + App.getContext().getResources().getString(R.string.count_exiting_alert), Toast.LENGTH_SHORT).show();
        } else {
            product.setCount(enteredNumber);
            txtCnt.setText("" + (int) Math.round(product.getCount()));
            basketStore.insert(new CartEntity(product.getId(), product.getCount(), product.getSideFeatures()));
        }
    }

    @Override
    public void hideFavLoading() {
        progressBarSubmit.setVisibility(View.GONE);
        imgFav.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMarketLoading() {
        progressBarMarket.setVisibility(View.GONE);
        imgFavMarket.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the server error, draws the icon from the bookmark flag as it was, then flips the
     * flag: BOOKMARKED becomes 0 and any other value becomes 1.
     */
    @Override
    public void onFavoriteError() {
        SnackbarHelper.show(activity, txtCnt, activity.getResources().getString(R.string.serverErorr));

        if (product.getIs_bookmarked() == AppConstants.BOOKMARKED) {
            imgFav.setImageResource(R.drawable.ic_favorite_select);
            product.setIs_bookmarked(0);
        } else {
            product.setIs_bookmarked(AppConstants.BOOKMARKED);
            imgFav.setImageResource(R.drawable.ic_favorite);
        }
    }

    @OnClick(R.id.imgPluse)
    @SuppressLint("SetTextI18n")
    void add() {
        // The plus button; every stock and maximum-order rule lives in addProductCount.
        addProductCount(product);
    }

    @Override
    public void showError(String s) {
        // Errors are shown as a snackbar anchored on the count label.
        SnackbarHelper.show(activity, txtCnt, s);
    }

    @Override
    public void hideLoading() {
        layout_loading.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        layout_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // setupViews dereferences presenter and product, so setupDependencies must have set them
        // before this runs.
        setupViews();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onFavoriteResult(ProductResponse response) {
        // Shows the server message and draws the icon from the returned flag; the local product
        // bookmark flag is not changed here.
        SnackbarHelper.show(activity, txtCnt, "" + response.getUser_message());
        if (response.getResults() != null) {
            imgFav.setImageResource(response.getResults().getFavorite() == AppConstants.BOOKMARKED
                    ? R.drawable.ic_favorite_select : R.drawable.ic_favorite);
        }

    }

    @Override
    public void setupDependencies() {
        App.getInstance().getAppComponent().injectDetailProduct(this);
        // Injection on the line above must come first, since apiService and database are injected
        // fields used here and below.
        presenter = new DetailProductPresenterImpl(this, ProductRepositoryFactory.create(apiService));
        basketStore = database.getDatabase(App.getContext()).cartDao();
        activity = this;
        // Parceler unwraps the product passed under the "list" extra; without it product stays
        // null until onProductLoaded.
        if (getIntent().getParcelableExtra("list") != null)
            product = Parcels.unwrap(getIntent().getParcelableExtra("list"));

        // requireNonNull throws NullPointerException when the intent has no extras at all.
        if (Objects.requireNonNull(getIntent().getExtras()).getInt("int") != 0)
            getIntent().getExtras().getInt("int");


    }

    @Override
    public void onSideFeatureSelected(SideFeatures sideFeatures, FeatureValues
            value) {

        // Records the choice first, so the rebuilt list below includes it.
        addSelectedFeature(sideFeatures.getFeature_title(), value);

        List<SideFeatures> sideFeaturesList = new ArrayList<>();
        for (Map.Entry<String, List<FeatureValues>> entry :
                selectedFeatures.entrySet()) {


            // Turns a key such as "Color-2" into "Color"; a title with no "-" is kept whole.
            sideFeaturesList.add(new SideFeatures(entry.getKey().split("-")[0], entry.getValue()));

        }

        // Saves the row with a count of 0; layoutNext later saves the summed count for products
        // with side features.
        basketStore.insert(new CartEntity(product.getId(), 0, removeDuplicates(sideFeaturesList)));

        // Posts the basket count on the RxBus; handleEvent receives it and updates the count
        // label.
        App.getRxBus().post(new PaymentPresenter("" + AppUtils.getBasketCount(basketStore, product.getId())));
    }

    /**
     * Keeps one list per feature title; an equal value (by equals) is removed and appended again,
     * so the newest instance, with its count, is kept at the end. The method is synchronized on
     * the activity.
     */
    public synchronized void addSelectedFeature(String featureTitle, FeatureValues feature) {


        List<FeatureValues> selected = selectedFeatures.get(featureTitle);
        if (selected == null) {
            selected = new ArrayList<>();
            selected.add(feature);

            selectedFeatures.put(featureTitle, selected);
        } else {

            if (selected.contains(feature)) {
                selected.remove(feature);
            }

            selected.add(feature);
        }

    }

    @Override
    public void setPresenter(DetailProductPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void releaseResources() {
        busSubscription.dispose();
        presenter.dispose();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_product;
    }

    @OnClick(R.id.imgFav)
    void imgFAV() {
        // The result arrives in onFavoriteResult, and failures arrive in onFavoriteError.
        presenter.toggleFavorite(product.getId());
    }

    @OnClick(R.id.imgFavMarket)
    void imgFavMarket() {
        // Does nothing when the product has no market; the result arrives in onMarketFavResult.
        if (product.getMarket() != null)
            presenter.toggleMarketFavorite(product.getMarket().getId());
    }

    @OnClick(R.id.layoutNext)
    void layoutNext() {


        // The gate reads the displayed count text, so "0" on screen blocks adding whatever the
        // stored count is.
        if (!txtCnt.getText().toString().equals("0")) {
            if (product.getSideFeatures() != null && product.getSideFeatures().size() > 0) {
                List<SideFeatures> sideFeaturesList = new ArrayList<>();
                for (Map.Entry<String, List<FeatureValues>> entry :
                        selectedFeatures.entrySet()) {


                    // Key suffixes after "-" are dropped, as in onSideFeatureSelected.
                    sideFeaturesList.add(new SideFeatures(entry.getKey().split("-")[0], entry.getValue()));

                }
                zeroCountValues.clear();

                if (sideFeaturesList.size() > 0) {
                    totalCount = 0;
                    for (int j = 0; j < sideFeaturesList.size(); j++) {


                        for (int k = 0; k < sideFeaturesList.get(j).getFeature_values().size(); k++) {

                            // Values with a count of 0 are collected and removed, so with Red at 2
                            // and Blue at 0 only Red is kept and totalCount becomes 2.
                            if (sideFeaturesList.get(j).getFeature_values().get(k).getCount() == 0) {

                                Log.d(logTag, "layoutNext: " + sideFeaturesList.get(j).getFeature_values().get(k).getValue());
                                zeroCountValues.add(sideFeaturesList.get(j).getFeature_values().get(k));

                            }
                        }

                        sideFeaturesList.get(j).getFeature_values().removeAll(zeroCountValues);


                        for (int k = 0; k < sideFeaturesList.get(j).getFeature_values().size(); k++) {
                            totalCount = totalCount + sideFeaturesList.get(j).getFeature_values().get(k).getCount();
                        }
                        sideFeaturesList.get(j).setFeature_values(removeDuplicates(sideFeaturesList.get(j).getFeature_values()));
                    }
                    // The cleaned list replaces the product's side features before saving, so the
                    // basket row holds only values with a count.
                    product.setSideFeatures(sideFeaturesList);

                    basketStore.insert(new CartEntity(product.getId(), totalCount, product.getSideFeatures()));

                    NavigationUtils.navigateTo(activity, MainActivity.class, true, AppConstants.MAIN_PAGE, "");
                } else {
                    // No feature value has been picked yet, so nothing is saved and the user is
                    // asked to choose.
                    SnackbarHelper.show(activity, txtCnt, activity.getResources().getString(R.string.selectSubFeaturesProduct));
                }

            } else {

                // Products without side features are saved with their own count and the current
                // side features.
                basketStore.insert(new CartEntity(product.getId(), product.getCount(), product.getSideFeatures()));

                NavigationUtils.navigateTo(activity, MainActivity.class, true, AppConstants.MAIN_PAGE, "");

            }
        } else {
            SnackbarHelper.show(activity, txtCnt, activity.getResources().getString(R.string.selectProduct));
        }


    }

    @OnClick(R.id.imgMinus)
    @SuppressLint("SetTextI18n")
    void minus() {

        // Clamps at zero: from 1 the count becomes 0, the count is updated and then the row is
        // deleted; from 0 it stays 0 and the row is deleted again.
        product.setCount(product.getCount() <= 0 ? 0.0 : product.getCount() - 1);
        txtCnt.setText("" + (int) Math.round(product.getCount()));
        basketStore.updateCount(product.getId(), product.getCount());
        if (product.getCount() == 0) {
            basketStore.delete(product.getId());
        }

    }


    @OnClick(R.id.imgBack)
    void onBack() {

        onBackPressed();

    }

    @Override
    public void onClick(View v) {

        // Only the toolbar menu id is handled; every other click is ignored.
        switch (v.getId()) {
            case R.id.toolbar_menu:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResume() {
        super.onResume();
        // Refreshes favorite status and the basket count on return, since either may have changed
        // on another screen.
        if (product != null)
            presenter.loadFavoriteStatus(product.getId());

        if (database != null && product != null) {
            if (txtCnt != null)


                txtCnt.setText("" + Math.round(database.getDatabase(App.getContext()).cartDao().getCount(product.getId())));
        }
    }


    void addProductCount(Products model) {

        // A negative existing_number skips both the stock and maximum-order checks; both branches
        // increment by one and save the row. An absent one skips only the stock check.
        if (model.getExisting_number() != null && Integer.parseInt(model.getExisting_number()) < 0) {
            if (model.getCount() == 0) {

                model.setCount(model.getCount() + 1);
                txtCnt.setText("" + (int) Math.round(model.getCount()));
                basketStore.insert(new CartEntity(model.getId(), model.getCount(), model.getSideFeatures()));
            } else {

                model.setCount(model.getCount() + 1);
                txtCnt.setText("" + (int) Math.round(model.getCount()));

                basketStore.insert(new CartEntity(model.getId(), model.getCount(), model.getSideFeatures()));
            }
        } else if (model.getMaximum_order_no() != 0 && model.getCount() >= model.getMaximum_order_no()) {
            Toast.makeText(App.getContext(), "" + App.getContext().getResources().getString(R.string.cantCountMore), Toast.LENGTH_SHORT).show();

        } else if (model.getExisting_number() == null || model.getCount() <= Integer.parseInt(model.getExisting_number())) {

            if (model.getCount() == 0) {

                model.setCount(model.getCount() + 1);
                txtCnt.setText("" + (int) Math.round(model.getCount()));

                basketStore.insert(new CartEntity(model.getId(), model.getCount(), model.getSideFeatures()));
            } else {

                model.setCount(model.getCount() + 1);
                // Increments first, then rolls back if the stock is exceeded: with stock "3" and
                // count 3 the count becomes 4, returns to 3 and a toast shows.
                if (model.getExisting_number() != null && model.getCount() > Integer.parseInt(model.getExisting_number())) {

                    model.setCount(model.getCount() - 1);
                    Toast.makeText(App.getContext(), "" + App.getContext().getResources().getString(R.string.cantCountMore), Toast.LENGTH_SHORT).show();

                } else {
                    txtCnt.setText("" + (int) Math.round(model.getCount()));

                    basketStore.insert(new CartEntity(model.getId(), model.getCount(), model.getSideFeatures()));

                }

            }
        }

    }

    @OnClick(R.id.txtCnt)
    void txtCnt() {

        // The count sheet opens only for products without side features, since those keep their
        // counts per feature value; it gets the current count and unit text.
        if (product.getSideFeatures() == null || product.getSideFeatures().size() <= 0) {
            EnterCountSheet sheet = EnterCountSheet.newInstance(txtCnt.getText().toString(), txtProductUnit.getText().toString(), 0, this);
            AppUtils.showSheet(activity, sheet);
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onMarketFavResult(MarketFavResponse response) {

        // Shows the server message and draws the market icon from the returned favorite flag.
        SnackbarHelper.show(activity, txtCnt, "" + response.getUser_message());
        if (response.getData() != null) {

            imgFavMarket.setImageResource(response.getData().getIs_favorite() ==
                    AppConstants.BOOKMARKED ? R.drawable.ic_favorite_select : R.drawable.ic_favorite);

        }
    }

}
