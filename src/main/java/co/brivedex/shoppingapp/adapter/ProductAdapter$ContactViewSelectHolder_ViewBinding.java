/*
 * Fills the fields of a ProductAdapter.ContactViewSelectHolder in the ButterKnife style. The
 * constructor looks up each view by id under the item view, casts it to the field's type and
 * stores it, then reads one colour and four strings from the item view's context. unbind releases
 * the view references and may be called only once per instance.
 */
package co.brivedex.shoppingapp.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.shoppingapp.rasooli.R;

import com.wang.avi.AVLoadingIndicatorView;

public class ProductAdapter$ContactViewSelectHolder_ViewBinding implements Unbinder {
    private ProductAdapter.ContactViewSelectHolder target;

    /**
     * Every lookup is required: findRequiredViewAsType throws, naming the field, when the id is
     * missing or the view has another type, so the inflated layout must contain all twenty ids.
     * layoutCount is bound from the ConstraintLayoutf2 id, not from an id matching its own name.
     */
    public ProductAdapter$ContactViewSelectHolder_ViewBinding(ProductAdapter.ContactViewSelectHolder target, View source) {
        this.target = target;

        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
        target.txtNewPrice = Utils.findRequiredViewAsType(source, R.id.txtNewPrice, "field 'txtNewPrice'", TextView.class);
        target.txtOldPrice = Utils.findRequiredViewAsType(source, R.id.txtOldPrice, "field 'txtOldPrice'", TextView.class);
        target.txtPercent = Utils.findRequiredViewAsType(source, R.id.txtPercent, "field 'txtPercent'", TextView.class);
        target.txtCountUnit = Utils.findRequiredViewAsType(source, R.id.txtCountUnit, "field 'txtCountUnit'", TextView.class);
        target.txtboxPrice = Utils.findRequiredViewAsType(source, R.id.txtboxPrice, "field 'txtboxPrice'", TextView.class);
        target.txtCount_in_box = Utils.findRequiredViewAsType(source, R.id.txtCount_in_box, "field 'txtCount_in_box'", TextView.class);
        target.txtMsg = Utils.findRequiredViewAsType(source, R.id.txtMsg, "field 'txtMsg'", TextView.class);
        target.txtUnit = Utils.findRequiredViewAsType(source, R.id.txtUnit, "field 'txtUnit'", TextView.class);
        target.txtCountBasket = Utils.findRequiredViewAsType(source, R.id.txtCountBasket, "field 'txtCountBasket'", TextView.class);
        target.edtCnts = Utils.findRequiredViewAsType(source, R.id.edtCnts, "field 'edtCnts'", EditText.class);
        target.imgMinus = Utils.findRequiredViewAsType(source, R.id.imgMinus, "field 'imgMinus'", ImageView.class);
        target.imgPluse = Utils.findRequiredViewAsType(source, R.id.imgPluse, "field 'imgPluse'", ImageView.class);
        target.imgBasket = Utils.findRequiredViewAsType(source, R.id.imgBasket, "field 'imgBasket'", ImageView.class);
        target.imgFAV = Utils.findRequiredViewAsType(source, R.id.imgFAV, "field 'imgFAV'", ImageView.class);
        target.layoutCount = Utils.findRequiredViewAsType(source, R.id.ConstraintLayoutf2, "field 'layoutCount'", ConstraintLayout.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ConstraintLayout.class);
        target.Loading = Utils.findRequiredViewAsType(source, R.id.Loading, "field 'Loading'", AVLoadingIndicatorView.class);

        // The colour and the strings are resolved once here from the item view's context, so they
        // reflect that context's configuration when the holder is created.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.colorEmptyPrdct = ContextCompat.getColor(context, R.color.redCount);
        target.strCntUnit = res.getString(R.string.countUnit);
        target.strBoxPrice = res.getString(R.string.boxPrice);
        target.strCount_in_box = res.getString(R.string.count_in_box);
        target.emptyProduct = res.getString(R.string.emptyProduct);
    }

    @Override
    public void unbind() {
        ProductAdapter.ContactViewSelectHolder target = this.target;
        // A second unbind is an error rather than a no-op, and target is cleared before the fields
        // so that repeat call is detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view fields are cleared. The colour and string fields keep their values.
        target.imgLogo = null;
        target.txtTitle = null;
        target.txtDesc = null;
        target.txtNewPrice = null;
        target.txtOldPrice = null;
        target.txtPercent = null;
        target.txtCountUnit = null;
        target.txtboxPrice = null;
        target.txtCount_in_box = null;
        target.txtMsg = null;
        target.txtUnit = null;
        target.txtCountBasket = null;
        target.edtCnts = null;
        target.imgMinus = null;
        target.imgPluse = null;
        target.imgBasket = null;
        target.imgFAV = null;
        target.layoutCount = null;
        target.layout = null;
        target.Loading = null;
    }
}
