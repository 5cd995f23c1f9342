/*
 * Binds CategoryFragment's view fields to views in the inflated layout and clears them again on
 * unbind. The constructor fills each field by its view ID, passing the field name as a label, and
 * reads the title string from resources. unbind nulls the four view fields and may run only once.
 */
package co.brivedex.shoppingapp.features.fragments.category;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.brivedex.shoppingapp.rasooli.R;

import com.glide.slider.library.SliderLayout;

/**
 * View binding for {@link CategoryFragment}.
 */
public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
    this.target = target;

    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rvCategory, "field 'rvCategory'", RecyclerView.class);
    target.Refresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'Refresh'", SwipeRefreshLayout.class);
    target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", SliderLayout.class);
    target.layer_slider = Utils.findRequiredViewAsType(source, R.id.layer_slider, "field 'layer_slider'", CardView.class);
    target.strCategory = source.getContext().getResources().getString(R.string.app_name);
  }

  @Override
  public void unbind() {
    CategoryFragment target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // strCategory is left as it is; only view references are released.
    target.rvCategory = null;
    target.Refresh = null;
    target.slider = null;
    target.layer_slider = null;
  }
}
