/*
 * Binds a PropertyAdapter.ContactViewHolder. The title field comes from the txtTitle id,
 * txtProprety from its own id, and view from vixcw6 as a plain View with no type cast. Every id is
 * required, so a missing one throws at construction. unbind clears all three fields and throws if
 * called twice.
 */
package co.brivedex.shoppingapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.shoppingapp.rasooli.R;

public class PropertyAdapter$ContactViewHolder_ViewBinding implements Unbinder {
    private PropertyAdapter.ContactViewHolder target;

    public PropertyAdapter$ContactViewHolder_ViewBinding(PropertyAdapter.ContactViewHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'title'", TextView.class);
        target.txtProprety = Utils.findRequiredViewAsType(source, R.id.txtProprety, "field 'txtProprety'", TextView.class);
        target.view = Utils.findRequiredView(source, R.id.vixcw6, "field 'view'");
    }

    @Override
    public void unbind() {
        PropertyAdapter.ContactViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.txtProprety = null;
        target.view = null;
    }
}
