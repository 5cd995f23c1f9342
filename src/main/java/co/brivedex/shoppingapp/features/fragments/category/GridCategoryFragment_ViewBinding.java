/*
 * Binds GridCategoryFragment's three view fields to views in the inflated layout by ID and reads
 * its title string from resources. unbind releases the view fields and must be called only once.
 */
package co.brivedex.shoppingapp.features.fragments.category;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.shoppingapp.rasooli.R;

import com.glide.slider.library.SliderLayout;

/**
 * View binding for {@link GridCategoryFragment}.
 */
public class GridCategoryFragment_ViewBinding implements Unbinder {
  private GridCategoryFragment target;

  public GridCategoryFragment_ViewBinding(GridCategoryFragment target, View source) {
    this.target = target;

    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rvCategory, "field 'rvCategory'", RecyclerView.class);
    target.Refresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'Refresh'", SwipeRefreshLayout.class);
    target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", SliderLayout.class);
    target.strCategory = source.getContext().getResources().getString(R.string.app_name);
  }

  @Override
  public void unbind() {
    GridCategoryFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the views are nulled; strCategory keeps its value.
    target.rvCategory = null;
    target.Refresh = null;
    target.slider = null;
  }
}
