/*
 * Connects the select-mode row holder's annotated fields to the views of its inflated layout and
 * clears them again. The constructor fills seventeen widget fields and three string fields; unbind
 * sets only the widget fields back to null. ButterKnife.bind in the holder's constructor finds
 * this class by name and runs the constructor.
 */
package co.brivedex.shoppingapp.adapter;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.shoppingapp.rasooli.R;

/**
 * The holder fields it writes are package-private, which lets this class in the same package
 * assign them directly.
 */
public class BasketAdapter$ContactViewSelectHolder_ViewBinding implements Unbinder {
  private BasketAdapter.ContactViewSelectHolder holder;

  /**
   * Every call gets the root view, a layout id, text naming the target field and the expected
   * widget class, and its result goes into that field. The field name matches the id except for
   * layoutCount, which takes id ConstraintLayoutf2.
   */
  public BasketAdapter$ContactViewSelectHolder_ViewBinding(BasketAdapter.ContactViewSelectHolder holder,
      View view) {
    this.holder = holder;

    holder.imgLogo = Utils.findRequiredViewAsType(view, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    holder.txtTitle = Utils.findRequiredViewAsType(view, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    holder.txtDesc = Utils.findRequiredViewAsType(view, R.id.txtDesc, "field 'txtDesc'", TextView.class);
    holder.txtNewPrice = Utils.findRequiredViewAsType(view, R.id.txtNewPrice, "field 'txtNewPrice'", TextView.class);
    holder.txtOldPrice = Utils.findRequiredViewAsType(view, R.id.txtOldPrice, "field 'txtOldPrice'", TextView.class);
    holder.txtPercent = Utils.findRequiredViewAsType(view, R.id.txtPercent, "field 'txtPercent'", TextView.class);
    holder.imgFAV = Utils.findRequiredViewAsType(view, R.id.imgFAV, "field 'imgFAV'", ImageView.class);
    holder.edtCnts = Utils.findRequiredViewAsType(view, R.id.edtCnts, "field 'edtCnts'", EditText.class);
    holder.imgMinus = Utils.findRequiredViewAsType(view, R.id.imgMinus, "field 'imgMinus'", ImageView.class);
    holder.imgPluse = Utils.findRequiredViewAsType(view, R.id.imgPluse, "field 'imgPluse'", ImageView.class);
    holder.imgBasket = Utils.findRequiredViewAsType(view, R.id.imgBasket, "field 'imgBasket'", ImageView.class);
    holder.layoutCount = Utils.findRequiredViewAsType(view, R.id.ConstraintLayoutf2, "field 'layoutCount'",
        ConstraintLayout.class);
    holder.txtCountUnit = Utils.findRequiredViewAsType(view, R.id.txtCountUnit, "field 'txtCountUnit'", TextView.class);
    holder.txtboxPrice = Utils.findRequiredViewAsType(view, R.id.txtboxPrice, "field 'txtboxPrice'", TextView.class);
    holder.txtCount_in_box = Utils.findRequiredViewAsType(view, R.id.txtCount_in_box, "field 'txtCount_in_box'", TextView.class);
    holder.txtMsg = Utils.findRequiredViewAsType(view, R.id.txtMsg, "field 'txtMsg'", TextView.class);
    holder.txtUnit = Utils.findRequiredViewAsType(view, R.id.txtUnit, "field 'txtUnit'", TextView.class);

    // The three strings are resolved once, from the view context's resources, when the binding is
    // built; they do not follow later configuration changes.
    Resources res = view.getContext().getResources();
    holder.strCntUnit = res.getString(R.string.countUnit);
    holder.strBoxPrice = res.getString(R.string.boxPrice);
    holder.strCount_in_box = res.getString(R.string.count_in_box);
  }

  /**
   * Can run only once: the first call clears the holder reference, and any later call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    BasketAdapter.ContactViewSelectHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so even the first call cannot be repeated.
    this.holder = null;

    // The widget fields are set to null, but strCntUnit, strBoxPrice and strCount_in_box keep
    // their values.
    holder.imgLogo = null;
    holder.txtTitle = null;
    holder.txtDesc = null;
    holder.txtNewPrice = null;
    holder.txtOldPrice = null;
    holder.txtPercent = null;
    holder.imgFAV = null;
    holder.edtCnts = null;
    holder.imgMinus = null;
    holder.imgPluse = null;
    holder.imgBasket = null;
    holder.layoutCount = null;
    holder.txtCountUnit = null;
    holder.txtboxPrice = null;
    holder.txtCount_in_box = null;
    holder.txtMsg = null;
    holder.txtUnit = null;
  }
}
