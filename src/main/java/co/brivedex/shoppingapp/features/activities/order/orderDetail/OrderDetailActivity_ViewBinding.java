/*
 * Binds OrderDetailActivity's views, click handlers and string resources from an inflated view
 * tree, in the style of the other hand-written bindings, and undoes the view and listener part in
 * unbind. Every id is named after the field it fills.
 */
package co.brivedex.shoppingapp.features.activities.order.orderDetail;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.shoppingapp.rasooli.R;

/**
 * The target field doubles as a bound flag: it is set by the constructor and cleared by the first
 * unbind.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
    private OrderDetailActivity target;
    /**
     * The three clickable views are kept here so that unbind can remove their listeners after the
     * target's fields have been cleared; imgBack has no field on the target at all.
     */
    private View viewImgBack;
    private View viewTxtRegRate;
    private View viewTxtRejOrder;

    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the source tree or the view has
        // another class, and the quoted text names the field in that error.
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.txtPeygiri = Utils.findRequiredViewAsType(source, R.id.txtPeygiri, "field 'txtPeygiri'", TextView.class);
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
        target.txtCustomerDesc = Utils.findRequiredViewAsType(source, R.id.txtCustomerDesc, "field 'txtCustomerDesc'", TextView.class);
        target.txtManagerDesc = Utils.findRequiredViewAsType(source, R.id.txtManagerDesc, "field 'txtManagerDesc'", TextView.class);
        target.txtMarketDesc = Utils.findRequiredViewAsType(source, R.id.txtMarketDesc, "field 'txtMarketDesc'", TextView.class);
        target.txtFactorCount = Utils.findRequiredViewAsType(source, R.id.txtFactorCount, "field 'txtFactorCount'", TextView.class);
        target.txtFactorTotalPrice = Utils.findRequiredViewAsType(source, R.id.txtFactorTotalPrice, "field 'txtFactorTotalPrice'", TextView.class);
        target.txtFactorOffPrice = Utils.findRequiredViewAsType(source, R.id.txtFactorOffPrice, "field 'txtFactorOffPrice'", TextView.class);
        target.txtDateOrder = Utils.findRequiredViewAsType(source, R.id.txtDateOrder, "field 'txtDateOrder'", TextView.class);
        target.txtState = Utils.findRequiredViewAsType(source, R.id.txtState, "field 'txtState'", TextView.class);
        target.txtPaymentDoDate = Utils.findRequiredViewAsType(source, R.id.txtPaymentDoDate, "field 'txtPaymentDoDate'", TextView.class);
        target.layoutDescCustomer = Utils.findRequiredViewAsType(source, R.id.layoutDescCustomer, "field 'layoutDescCustomer'", LinearLayout.class);
        target.layoutDescManager = Utils.findRequiredViewAsType(source, R.id.layoutDescManager, "field 'layoutDescManager'", LinearLayout.class);
        target.layoutDescMarket = Utils.findRequiredViewAsType(source, R.id.layoutDescMarket, "field 'layoutDescMarket'", LinearLayout.class);
        target.layoutPaymentDoDate = Utils.findRequiredViewAsType(source, R.id.layoutPaymentDoDate, "field 'layoutPaymentDoDate'", LinearLayout.class);
        target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'rvProduct'", RecyclerView.class);
        target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", ConstraintLayout.class);

        View view;
        // The view is looked up once and serves both as the field and as the click target;
        // castView checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.txtRejOrder, "field 'txtRejOrder' and method 'txtRejOrder'");
        target.txtRejOrder = Utils.castView(view, R.id.txtRejOrder, "field 'txtRejOrder'", TextView.class);
        viewTxtRejOrder = view;
        // ButterKnife's debouncing listener ignores a second click that arrives before the main
        // thread has handled the first, so one fast double tap triggers txtRejOrder once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.txtRejOrder();
            }
        });

        view = Utils.findRequiredView(source, R.id.txtRegRate, "field 'txtRegRate' and method 'rate'");
        target.txtRegRate = Utils.castView(view, R.id.txtRegRate, "field 'txtRegRate'", TextView.class);
        viewTxtRegRate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rate();
            }
        });

        // imgBack only receives a click handler; no field is filled from it.
        view = Utils.findRequiredView(source, R.id.imgBack, "method 'back'");
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });

        // The strings come from the source view's context, so they follow that context's
        // configuration at bind time and are read only once.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.strDetail = res.getString(R.string.strDetail);
        target.strPeygiri = res.getString(R.string.strPeygiri);
        target.strMsg = res.getString(R.string.strMsg);
        target.strButtonText = res.getString(R.string.strButtonText);
        target.strAddress = res.getString(R.string.strAddress);
        target.strDateOrder = res.getString(R.string.strDateOrder);
        target.strPageTitle = res.getString(R.string.strPageTitle);
    }

    @Override
    public void unbind() {
        OrderDetailActivity target = this.target;
        // A second unbind throws instead of running again, because target was nulled on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind the activity no longer holds any bound views; its string fields keep their
        // values.
        target.toolbar_title = null;
        target.txtPeygiri = null;
        target.txtAddress = null;
        target.txtCustomerDesc = null;
        target.txtManagerDesc = null;
        target.txtMarketDesc = null;
        target.txtFactorCount = null;
        target.txtFactorTotalPrice = null;
        target.txtFactorOffPrice = null;
        target.txtDateOrder = null;
        target.txtState = null;
        target.txtPaymentDoDate = null;
        target.txtRejOrder = null;
        target.txtRegRate = null;
        target.layoutDescCustomer = null;
        target.layoutDescManager = null;
        target.layoutDescMarket = null;
        target.layoutPaymentDoDate = null;
        target.rvProduct = null;
        target.layout_loading = null;

        // Each anonymous listener holds the activity, so removing the listeners from the kept
        // views breaks the link from the views back to the activity.
        viewTxtRejOrder.setOnClickListener(null);
        viewTxtRejOrder = null;
        viewTxtRegRate.setOnClickListener(null);
        viewTxtRegRate = null;
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
    }
}
