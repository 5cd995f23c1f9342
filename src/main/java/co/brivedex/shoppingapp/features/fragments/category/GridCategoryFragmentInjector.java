/*
 * Writes GridCategoryFragment's three @Inject fields directly, one setter per field. This works
 * because those fields are package-private and this class shares their package; null arguments are
 * stored as given.
 */
package co.brivedex.shoppingapp.features.fragments.category;

import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;

import com.bumptech.glide.RequestManager;

/**
 * Injector for {@link GridCategoryFragment}.
 */
public final class GridCategoryFragmentInjector {
  public static void setRequestManager(GridCategoryFragment target, RequestManager requestManager) {
    target.requestManager = requestManager;
  }

  public static void setApiInterface(GridCategoryFragment target, ApiInterface apiInterface) {
    target.apiInterface = apiInterface;
  }

  public static void setFilterHolder(GridCategoryFragment target, CurrencyProvider filterHolder) {
    target.filterHolder = filterHolder;
  }
}
