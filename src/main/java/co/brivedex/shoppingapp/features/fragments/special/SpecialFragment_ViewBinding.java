/*
 * Links SpecialFragment's list and progress fields to the inflated layout and fills strSpecial
 * from resources. Each required view is looked up by id and cast. unbind clears the two view
 * fields once and throws IllegalStateException on a second call, while strSpecial keeps its value.
 */
package co.brivedex.shoppingapp.features.fragments.special;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.shoppingapp.rasooli.R;

import com.wang.avi.AVLoadingIndicatorView;

public class SpecialFragment_ViewBinding implements Unbinder {
    private SpecialFragment target;

    public SpecialFragment_ViewBinding(SpecialFragment target, View source) {
        this.target = target;

        target.rvSpecialSell = Utils.findRequiredViewAsType(source, R.id.rvSpecialSell, "field 'rvSpecialSell'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", AVLoadingIndicatorView.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        target.strSpecial = res.getString(R.string.specialSell);
    }

    @Override
    public void unbind() {
        SpecialFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeated unbind fail fast.
        this.target = null;

        target.rvSpecialSell = null;
        target.progressBar = null;
    }
}
