/*
 * Connects the edit-mode row holder's annotated fields to the views of its inflated layout and
 * clears them again. The constructor assigns every widget field and resolves the box-price string;
 * unbind sets the widget fields to null and may be called only once.
 */
package co.brivedex.shoppingapp.adapter;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.shoppingapp.rasooli.R;

/**
 * ButterKnife.bind finds this class from the holder class's name plus the _ViewBinding suffix and
 * calls its constructor.
 */
public class BasketAdapter$ContactViewEditHolder_ViewBinding implements Unbinder {
  private BasketAdapter.ContactViewEditHolder holder;

  /**
   * Every call gets the root view, a layout id, text naming the target field and the expected
   * widget class, and its result is stored in that field.
   */
  public BasketAdapter$ContactViewEditHolder_ViewBinding(BasketAdapter.ContactViewEditHolder holder,
      View view) {
    this.holder = holder;

    holder.imgLogo = Utils.findRequiredViewAsType(view, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    holder.txtTitle = Utils.findRequiredViewAsType(view, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    holder.txtPercent = Utils.findRequiredViewAsType(view, R.id.txtPercent, "field 'txtPercent'", TextView.class);
    holder.txtDesc = Utils.findRequiredViewAsType(view, R.id.txtDesc, "field 'txtDesc'", TextView.class);
    holder.txtMarketTitle = Utils.findRequiredViewAsType(view, R.id.txtMarketTitle, "field 'txtMarketTitle'",
        TextView.class);
    // The field name and the id differ here: txtPrice takes the view with id txtNewPrice.
    holder.txtPrice = Utils.findRequiredViewAsType(view, R.id.txtNewPrice, "field 'txtPrice'", TextView.class);
    holder.txtboxPrice = Utils.findRequiredViewAsType(view, R.id.txtboxPrice, "field 'txtboxPrice'", TextView.class);
    holder.txtOldPrice = Utils.findRequiredViewAsType(view, R.id.txtOldPrice, "field 'txtOldPrice'", TextView.class);
    holder.edtCnts = Utils.findRequiredViewAsType(view, R.id.edtCnts, "field 'edtCnts'", EditText.class);
    holder.imgMinus = Utils.findRequiredViewAsType(view, R.id.imgMinus, "field 'imgMinus'", ImageView.class);
    holder.imgPluse = Utils.findRequiredViewAsType(view, R.id.imgPluse, "field 'imgPluse'", ImageView.class);
    holder.cbSelect = Utils.findRequiredViewAsType(view, R.id.cbSelect, "field 'cbSelect'", AppCompatCheckBox.class);
    holder.layoutCount = Utils.findRequiredViewAsType(view, R.id.ConstraintLayoutf2, "field 'layoutCount'",
        ConstraintLayout.class);

    // The string comes from the view context's resources, so it is fixed when the binding is
    // created.
    Resources res = view.getContext().getResources();
    holder.strBoxPrice = res.getString(R.string.boxPrice);
  }

  @Override
  public void unbind() {
    BasketAdapter.ContactViewEditHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The holder reference is dropped first, so a second unbind reaches the exception above.
    this.holder = null;

    // Only the widget fields are set to null; strBoxPrice keeps its resolved value.
    holder.imgLogo = null;
    holder.txtTitle = null;
    holder.txtPercent = null;
    holder.txtDesc = null;
    holder.txtMarketTitle = null;
    holder.txtPrice = null;
    holder.txtboxPrice = null;
    holder.txtOldPrice = null;
    holder.edtCnts = null;
    holder.imgMinus = null;
    holder.imgPluse = null;
    holder.cbSelect = null;
    holder.layoutCount = null;
  }
}
