/*
 * Connects BasketFragment to its inflated layout. The constructor looks up each required view by
 * id, casts it to the field's type and writes it into the fragment's package-private fields. It
 * also wires the delete icon and the payment layer to delete and nextStage, and copies six strings
 * from the root's resources. unbind reverses this by nulling the fields and removing both click
 * listeners, so the fragment must not touch its views afterwards. Each instance binds one target
 * and can be unbound once.
 */
package co.brivedex.shoppingapp.features.fragments.basket;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.shoppingapp.rasooli.R;

public class BasketFragment_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; a null here means the binding has already been released.
     */
    private BasketFragment target;

    /**
     * Kept only so unbind can detach the click listener installed on it.
     */
    private View imgDeleteView;

    private View paymentLayerView;

    public BasketFragment_ViewBinding(BasketFragment target, View root) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout change fails here rather than later through a null field.
        target.rvProduct = Utils.findRequiredViewAsType(root, R.id.rvProduct, "field 'rvProduct'",
                RecyclerView.class);
        target.txtEditBasket = Utils.findRequiredViewAsType(root, R.id.txtEditBasket, "field 'txtEditBasket'",
                TextView.class);
        target.txtDoneEditBasket = Utils.findRequiredViewAsType(root, R.id.txtDoneEditBasket, "field 'txtDoneEditBasket'",
                TextView.class);
        target.txtTotalPrice = Utils.findRequiredViewAsType(root, R.id.txtTotalPrice, "field 'txtTotalPrice'",
                TextView.class);
        target.txtOffPrice = Utils.findRequiredViewAsType(root, R.id.txtOffPrice, "field 'txtOffPrice'",
                TextView.class);
        target.txtOffPercent = Utils.findRequiredViewAsType(root, R.id.txtOffPercent, "field 'txtOffPercent'",
                TextView.class);
        target.txtCountBasket = Utils.findRequiredViewAsType(root, R.id.txtCountBasket, "field 'txtCountBasket'",
                TextView.class);
        target.txtPriceSubText = Utils.findRequiredViewAsType(root, R.id.txtPriceSubText, "field 'txtPriceSubText'",
                TextView.class);
        target.txtPayment = Utils.findRequiredViewAsType(root, R.id.txtPayment, "field 'txtPayment'",
                TextView.class);
        // Looked up once and used both as the field and as the click target; the description names
        // both uses for error messages.
        View imgDelete = Utils.findRequiredView(root, R.id.imgDelete, "field 'imgDelete' and method 'delete'");
        target.imgDelete = Utils.castView(imgDelete, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
        this.imgDeleteView = imgDelete;
        // Taps arriving too soon after the previous one are dropped before delete is called.
        imgDelete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.delete();
            }
        });
        target.loading = Utils.findRequiredView(root, R.id.progressBar, "field 'loading'");
        target.Refresh = Utils.findRequiredViewAsType(root, R.id.swipeRefreshLayout, "field 'Refresh'",
                SwipeRefreshLayout.class);
        target.empty_view = Utils.findRequiredView(root, R.id.empty_view, "field 'empty_view'");
        target.empty_title1 = Utils.findRequiredViewAsType(root, R.id.empty_view_title1, "field 'empty_title1'",
                TextView.class);
        target.empty_image = Utils.findRequiredViewAsType(root, R.id.empty_view_image, "field 'empty_image'",
                ImageView.class);
        // No field holds this view; it serves only as the tap target for nextStage.
        View layerPayment = Utils.findRequiredView(root, R.id.layerPayment, "method 'nextStage'");
        this.paymentLayerView = layerPayment;
        layerPayment.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.nextStage();
            }
        });

        // Strings come from the root view's context, so they follow that context's configuration.
        Resources res = root.getContext().getResources();
        target.strLoading = res.getString(R.string.loading);
        target.strWithoutTax = res.getString(R.string.payblePrice);
        target.strWithTax = res.getString(R.string.payblePriceTax);
        target.strBasket = res.getString(R.string.basket);
        target.strPayment = res.getString(R.string.payment);
        target.strCashPayment = res.getString(R.string.JustPayment);
    }

    @Override
    public void unbind() {
        BasketFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvProduct = null;
        target.txtEditBasket = null;
        target.txtDoneEditBasket = null;
        target.txtTotalPrice = null;
        target.txtOffPrice = null;
        target.txtOffPercent = null;
        target.txtCountBasket = null;
        target.txtPriceSubText = null;
        target.txtPayment = null;
        target.imgDelete = null;
        target.loading = null;
        target.Refresh = null;
        target.empty_view = null;
        target.empty_title1 = null;
        target.empty_image = null;

        // Removing the listeners stops the views from calling delete or nextStage on a fragment
        // whose fields are now null.
        this.imgDeleteView.setOnClickListener(null);
        this.imgDeleteView = null;
        this.paymentLayerView.setOnClickListener(null);
        this.paymentLayerView = null;
    }
}
