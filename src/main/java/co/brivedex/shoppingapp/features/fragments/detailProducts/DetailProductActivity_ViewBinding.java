/*
 * Binds DetailProductActivity's view fields (each id named after its field) and its strings, and
 * wires its clicks: the plus, minus, count, favourite, market favourite, add-to-basket and back
 * views call their methods, and toolbar_menu goes to the activity's onClick. unbind clears the
 * fields and the listeners once and throws if called twice.
 */
package co.brivedex.shoppingapp.features.fragments.detailProducts;

import android.content.res.Resources;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.shoppingapp.rasooli.R;

import com.glide.slider.library.SliderLayout;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Implements ButterKnife's Unbinder; the constructor does all the binding work, and unbind undoes
 * it.
 */
public class DetailProductActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind is detected.
     */
    private DetailProductActivity target;

    /**
     * Each view_ field keeps a clicked view so that unbind can remove its listener. Views that are
     * only assigned to activity fields need no such reference.
     */
    private View view_imgPluse;
    private View view_imgFav;
    private View view_imgFavMarket;
    private View view_layoutNext;
    private View view_imgMinus;
    private View view_txtCnt;
    private View view_imgBack;
    private View view_toolbar_menu;

    /**
     * source is the root searched for every id. All lookups are required ones, so a missing id or
     * a view of the wrong type throws IllegalStateException, and nothing after that point gets
     * bound.
     */
    public DetailProductActivity_ViewBinding(final DetailProductActivity target, View source) {
        this.target = target;

        // Reused holder for each clickable view, from the moment it is found until it is stored in
        // its view_ field.
        View view;
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtProductPrice = Utils.findRequiredViewAsType(source, R.id.txtProductPrice, "field 'txtProductPrice'", TextView.class);
        target.txtProductUnit = Utils.findRequiredViewAsType(source, R.id.txtProductUnit, "field 'txtProductUnit'", TextView.class);
        target.txtNewPrice = Utils.findRequiredViewAsType(source, R.id.txtNewPrice, "field 'txtNewPrice'", TextView.class);
        target.txtProductTitle = Utils.findRequiredViewAsType(source, R.id.txtProductTitle, "field 'txtProductTitle'", TextView.class);
        target.txtMarketTitle = Utils.findRequiredViewAsType(source, R.id.txtMarketTitle, "field 'txtMarketTitle'", TextView.class);
        target.txtAddressMarket = Utils.findRequiredViewAsType(source, R.id.txtAddressMarket, "field 'txtAddressMarket'", TextView.class);
        target.txtTimeMarket = Utils.findRequiredViewAsType(source, R.id.txtTimeMarket, "field 'txtTimeMarket'", TextView.class);
        target.txtRateMarket = Utils.findRequiredViewAsType(source, R.id.txtRateMarket, "field 'txtRateMarket'", TextView.class);
        target.txtDiscontMarket = Utils.findRequiredViewAsType(source, R.id.txtDiscontMarket, "field 'txtDiscontMarket'", TextView.class);
        target.txtMinOrder = Utils.findRequiredViewAsType(source, R.id.txtMinOrder, "field 'txtMinOrder'", TextView.class);
        target.layoutCount = Utils.findRequiredViewAsType(source, R.id.layoutCount, "field 'layoutCount'", ConstraintLayout.class);
        // Clickable views are found first with a description naming both the field and the method,
        // then cast. The same View object serves as the field value and as the listener's owner.
        view = Utils.findRequiredView(source, R.id.layoutNext, "field 'layoutNext' and method 'layoutNext'");
        target.layoutNext = Utils.castView(view, R.id.layoutNext, "field 'layoutNext'", Button.class);
        view_layoutNext = view;
        // DebouncingOnClickListener ignores any further debounced click until the main thread runs
        // the re-enable it posts. A fast double tap therefore calls layoutNext once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.layoutNext();
            }
        });
        // The field imgPluse is wired to the activity method add, not to a method of its own name.
        view = Utils.findRequiredView(source, R.id.imgPluse, "field 'imgPluse' and method 'add'");
        target.imgPluse = Utils.castView(view, R.id.imgPluse, "field 'imgPluse'", ImageView.class);
        view_imgPluse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.add();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgMinus, "field 'imgMinus' and method 'minus'");
        target.imgMinus = Utils.castView(view, R.id.imgMinus, "field 'imgMinus'", ImageView.class);
        view_imgMinus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.minus();
            }
        });
        // txtCnt is both a field and a method on the activity; the click calls the method.
        view = Utils.findRequiredView(source, R.id.txtCnt, "field 'txtCnt' and method 'txtCnt'");
        target.txtCnt = Utils.castView(view, R.id.txtCnt, "field 'txtCnt'", TextView.class);
        view_txtCnt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.txtCnt();
            }
        });
        target.txtCountBasket = Utils.findRequiredViewAsType(source, R.id.txtCountBasket, "field 'txtCountBasket'", TextView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        // The method name imgFAV differs in case from the field imgFav. Renaming either one in the
        // activity must be matched here.
        view = Utils.findRequiredView(source, R.id.imgFav, "field 'imgFav' and method 'imgFAV'");
        target.imgFav = Utils.castView(view, R.id.imgFav, "field 'imgFav'", ImageView.class);
        view_imgFav = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.imgFAV();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgFavMarket, "field 'imgFavMarket' and method 'imgFavMarket'");
        target.imgFavMarket = Utils.castView(view, R.id.imgFavMarket, "field 'imgFavMarket'", ImageView.class);
        view_imgFavMarket = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.imgFavMarket();
            }
        });
        target.imgLogoMarket = Utils.findRequiredViewAsType(source, R.id.imgLogoMarket, "field 'imgLogoMarket'", ImageView.class);
        // The SliderLayout, AVLoadingIndicatorView and RecyclerView types must match the layout's
        // widgets, or findRequiredViewAsType throws.
        target.txtOffPercent = Utils.findRequiredViewAsType(source, R.id.txtOffPercent, "field 'txtOffPercent'", TextView.class);
        target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", SliderLayout.class);
        target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", ConstraintLayout.class);
        target.progressBarSubmit = Utils.findRequiredViewAsType(source, R.id.progressBarSubmit, "field 'progressBarSubmit'", AVLoadingIndicatorView.class);
        target.progressBarMarket = Utils.findRequiredViewAsType(source, R.id.progressBarMarket, "field 'progressBarMarket'", AVLoadingIndicatorView.class);
        target.rvSideFeatures = Utils.findRequiredViewAsType(source, R.id.rvSideFeatures, "field 'rvSideFeatures'", RecyclerView.class);
        // imgBack and toolbar_menu are looked up only to attach listeners. No activity field
        // receives them, and no type check is needed because a plain View is enough.
        view = Utils.findRequiredView(source, R.id.imgBack, "method 'onBack'");
        view_imgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_menu, "method 'onClick'");
        view_toolbar_menu = view;
        // The activity itself is the listener, which requires it to implement
        // View.OnClickListener. This click is not wrapped in a debouncing listener.
        view.setOnClickListener(target);

        // The strings are read once from the source view's context resources at bind time. They
        // are not refreshed later, and unbind leaves them in place.
        Resources res = source.getContext().getResources();
        target.detailService = res.getString(R.string.detailService);
        target.strMinOrderTitle = res.getString(R.string.minOrderTitle);
        target.strNoRate = res.getString(R.string.rate);
        target.strOffMarket = res.getString(R.string.off);
        target.emptyProduct = res.getString(R.string.emptyProduct);
        target.strPerUnit = res.getString(R.string.perUnit);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled before any clearing. A second
        // call therefore hits the null check instead of touching views again.
        DetailProductActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only view fields are cleared; the string fields set in the constructor keep their
        // values.
        target.txtTitle = null;
        target.txtProductPrice = null;
        target.txtProductUnit = null;
        target.txtNewPrice = null;
        target.txtProductTitle = null;
        target.txtMarketTitle = null;
        target.txtAddressMarket = null;
        target.txtTimeMarket = null;
        target.txtRateMarket = null;
        target.txtDiscontMarket = null;
        target.txtMinOrder = null;
        target.layoutCount = null;
        target.layoutNext = null;
        target.imgPluse = null;
        target.imgMinus = null;
        target.txtCnt = null;
        target.txtCountBasket = null;
        target.webview = null;
        target.imgFav = null;
        target.imgFavMarket = null;
        target.imgLogoMarket = null;
        target.txtOffPercent = null;
        target.slider = null;
        target.layout_loading = null;
        target.progressBarSubmit = null;
        target.progressBarMarket = null;
        target.rvSideFeatures = null;

        // Removing the listeners drops the anonymous listeners that capture the target, and for
        // toolbar_menu the activity itself, so the views stop referencing the activity.
        view_imgPluse.setOnClickListener(null);
        view_imgPluse = null;
        view_imgFav.setOnClickListener(null);
        view_imgFav = null;
        view_imgFavMarket.setOnClickListener(null);
        view_imgFavMarket = null;
        view_layoutNext.setOnClickListener(null);
        view_layoutNext = null;
        view_imgMinus.setOnClickListener(null);
        view_imgMinus = null;
        view_txtCnt.setOnClickListener(null);
        view_txtCnt = null;
        view_imgBack.setOnClickListener(null);
        view_imgBack = null;
        view_toolbar_menu.setOnClickListener(null);
        view_toolbar_menu = null;
    }
}
