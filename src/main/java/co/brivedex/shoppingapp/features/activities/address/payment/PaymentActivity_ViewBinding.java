/*
 * Binds PaymentActivity's views, click handlers and string resources from an inflated view tree,
 * and undoes the view and listener part in unbind. The constructor writes every bound field
 * directly into the activity. It keeps each clickable view in a field of its own so unbind can
 * detach its listener, and it reads strings through the source view's Context. The target field
 * doubles as the "cleared" flag, so unbind works once and a second call throws. The string fields
 * are set once and unbind leaves them as they are.
 */
package co.brivedex.shoppingapp.features.activities.address.payment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.shoppingapp.rasooli.R;

public class PaymentActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind treats null here as "already
     * cleared".
     */
    private PaymentActivity target;
    /**
     * These view* fields hold the views that received click listeners, so unbind can detach them
     * after the activity's fields are nulled. For imgBack, txtAddNewAddress, layoutAddCredit and
     * timeLayout the activity has no field, so this is the only reference kept.
     */
    private View viewImgShow;
    private View viewLayoutPayment;
    private View viewAddressLayout;
    private View viewClyPaymentDoDate;
    private View viewImgBack;
    private View viewTxtAddNewAddress;
    private View viewLayoutAddCredit;
    private View viewTimeLayout;

    /**
     * source must contain every id below. findRequiredView is ButterKnife's required lookup, so an
     * id missing from the layout fails here at bind time instead of leaving a null field. The
     * quoted text names the field or method and is used when reporting that failure.
     */
    public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
        this.target = target;

        target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layoutParent, "field 'layoutParent'", NestedScrollView.class);
        target.Refresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'Refresh'", SwipeRefreshLayout.class);
        target.layout_loading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layout_loading'", ConstraintLayout.class);
        target.txtWalletPrice = Utils.findRequiredViewAsType(source, R.id.txtWalletPrice, "field 'txtWalletPrice'", TextView.class);
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
        target.txtTitleMarket = Utils.findRequiredViewAsType(source, R.id.txtTitleMarket, "field 'txtTitleMarket'", TextView.class);
        target.txtMarketDesc = Utils.findRequiredViewAsType(source, R.id.txtMarketDesc, "field 'txtMarketDesc'", TextView.class);
        target.layoutWallet = Utils.findRequiredViewAsType(source, R.id.layoutWallet, "field 'layoutWallet'", ConstraintLayout.class);

        View view;
        // imgShow is both a field and a click target. It is looked up once as a plain View, passed
        // to Utils.castView with the field's type, and the same instance is stored for unbind. A new view
        // that needs both a field and a handler should follow this pattern.
        view = Utils.findRequiredView(source, R.id.imgShow, "field 'imgShow' and method 'showAddressList'");
        target.imgShow = Utils.castView(view, R.id.imgShow, "field 'imgShow'", ImageView.class);
        viewImgShow = view;
        // ButterKnife's debouncing listener forwards to doClick. The final target is captured, so
        // the handler always calls the activity instance passed to this constructor, even after
        // unbind nulls this.target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showAddressList();
            }
        });

        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
        target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layoutAddress, "field 'layoutAddress'", RelativeLayout.class);

        view = Utils.findRequiredView(source, R.id.layoutPayment, "field 'layoutPayment' and method 'credit'");
        target.layoutPayment = Utils.castView(view, R.id.layoutPayment, "field 'layoutPayment'", RelativeLayout.class);
        viewLayoutPayment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.credit();
            }
        });

        target.txtTitlePaymentType = Utils.findRequiredViewAsType(source, R.id.txtTitlePaymentType, "field 'txtTitlePaymentType'", TextView.class);
        // The field txtPaymentDesc is bound to R.id.txtTitlePaymentDesc. The id and the field name
        // differ, so renaming either one must keep this pairing.
        target.txtPaymentDesc = Utils.findRequiredViewAsType(source, R.id.txtTitlePaymentDesc, "field 'txtPaymentDesc'", TextView.class);
        target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
        target.txtPercent = Utils.findRequiredViewAsType(source, R.id.txtPercent, "field 'txtPercent'", TextView.class);
        target.txtTotalPrice = Utils.findRequiredViewAsType(source, R.id.txtTotalPrice, "field 'txtTotalPrice'", TextView.class);
        target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
        target.edtDec = Utils.findRequiredViewAsType(source, R.id.edtDec, "field 'edtDec'", EditText.class);
        // dividerTaxView is a plain View bound from R.id.viegw3ftt, so findRequiredView alone is
        // enough and no typed lookup is needed.
        target.dividerTaxView = Utils.findRequiredView(source, R.id.viegw3ftt, "field 'dividerTaxView'");
        target.tax = Utils.findRequiredViewAsType(source, R.id.tax, "field 'tax'", TextView.class);
        target.txtTax = Utils.findRequiredViewAsType(source, R.id.txtTax, "field 'txtTax'", TextView.class);
        target.txtPost = Utils.findRequiredViewAsType(source, R.id.txtPost, "field 'txtPost'", TextView.class);
        target.layoutPostPrice = Utils.findRequiredViewAsType(source, R.id.layoutPostPrice, "field 'layoutPostPrice'", LinearLayout.class);
        target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rvAddress, "field 'rvAddress'", RecyclerView.class);

        // addressLayout and imgShow both route to showAddressList, so that activity method is
        // reached from either view.
        view = Utils.findRequiredView(source, R.id.addressLayout, "field 'addressLayout' and method 'showAddressList'");
        target.addressLayout = Utils.castView(view, R.id.addressLayout, "field 'addressLayout'", ConstraintLayout.class);
        viewAddressLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showAddressList();
            }
        });

        view = Utils.findRequiredView(source, R.id.clyPaymentDoDate, "field 'clyPaymentDoDate' and method 'paymentDoDate'");
        target.clyPaymentDoDate = Utils.castView(view, R.id.clyPaymentDoDate, "field 'clyPaymentDoDate'", ConstraintLayout.class);
        viewClyPaymentDoDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.paymentDoDate();
            }
        });

        target.txtPaymentDoDate = Utils.findRequiredViewAsType(source, R.id.txtPaymentDoDate, "field 'txtPaymentDoDate'", AppCompatTextView.class);
        target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
        target.txtTimeDesc = Utils.findRequiredViewAsType(source, R.id.txtTimeDesc, "field 'txtTimeDesc'", TextView.class);

        // A click-only binding: no activity field is set, and the View is kept only in viewImgBack
        // so its listener can be removed later.
        view = Utils.findRequiredView(source, R.id.imgBack, "method 'backPress'");
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backPress();
            }
        });

        view = Utils.findRequiredView(source, R.id.txtAddNewAddress, "method 'addNewAddress'");
        viewTxtAddNewAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addNewAddress();
            }
        });

        view = Utils.findRequiredView(source, R.id.layoutAddCredit, "method 'layoutAddCredit'");
        viewLayoutAddCredit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.layoutAddCredit();
            }
        });

        view = Utils.findRequiredView(source, R.id.timeLayout, "method 'timeLayout'");
        viewTimeLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.timeLayout();
            }
        });

        // Strings are read from the Resources of the source view's context, so they follow that
        // context's configuration at bind time.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.strNoCredit = res.getString(R.string.noCredit);
        target.strHaveCredit = res.getString(R.string.haveCredit);
        target.strAddAddressFirst = res.getString(R.string.addAddressFirst);
        target.strSendOrderMsg = res.getString(R.string.regOrderMsg);
        target.strSendOrderButtonTextCash = res.getString(R.string.regOrder);
        // configOrder lacks the str prefix but is filled the same way as the other strings.
        target.configOrder = res.getString(R.string.configOrder);
        target.strSendOrderButtonText = res.getString(R.string.btn_payment);
        target.strFastTimeDelivery = res.getString(R.string.fastTimeDelivery);
        target.strCash = res.getString(R.string.cashPayment);
        target.strCash2 = res.getString(R.string.cashPayment2);
        target.strOnline = res.getString(R.string.onlinePayment);
        target.strWallet = res.getString(R.string.walletPayment);
        target.strCredit = res.getString(R.string.payByCredit);
    }

    @Override
    public void unbind() {
        PaymentActivity target = this.target;
        // A second call to unbind lands here because the first call nulled this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // this.target is cleared before anything else, so the guard above also trips if a later
        // step in this method throws.
        this.target = null;


        // Only view fields are nulled. Activity code that touches any of them after unbind will
        // find null.
        target.layoutParent = null;
        target.Refresh = null;
        target.layout_loading = null;
        target.txtWalletPrice = null;
        target.imgLogo = null;
        target.txtTitleMarket = null;
        target.txtMarketDesc = null;
        target.layoutWallet = null;
        target.imgShow = null;
        target.txtAddress = null;
        target.layoutAddress = null;
        target.layoutPayment = null;
        target.txtTitlePaymentType = null;
        target.txtPaymentDesc = null;
        target.txtPrice = null;
        target.txtPercent = null;
        target.txtTotalPrice = null;
        target.txtDate = null;
        target.edtDec = null;
        target.dividerTaxView = null;
        target.tax = null;
        target.txtTax = null;
        target.txtPost = null;
        target.layoutPostPrice = null;
        target.rvAddress = null;
        target.addressLayout = null;
        target.clyPaymentDoDate = null;
        target.txtPaymentDoDate = null;
        target.txtTime = null;
        target.txtTimeDesc = null;

        // Each listener is removed before its reference is dropped, because the anonymous
        // listeners capture target. These eight views must match the eight stored in the
        // constructor; a missing one would throw a NullPointerException here.
        viewImgShow.setOnClickListener(null);
        viewImgShow = null;
        viewLayoutPayment.setOnClickListener(null);
        viewLayoutPayment = null;
        viewAddressLayout.setOnClickListener(null);
        viewAddressLayout = null;
        viewClyPaymentDoDate.setOnClickListener(null);
        viewClyPaymentDoDate = null;
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewTxtAddNewAddress.setOnClickListener(null);
        viewTxtAddNewAddress = null;
        viewLayoutAddCredit.setOnClickListener(null);
        viewLayoutAddCredit = null;
        viewTimeLayout.setOnClickListener(null);
        viewTimeLayout = null;
    }
}
