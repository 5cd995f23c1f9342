/*
 * Sets CategoryFragment's three @Inject fields one at a time. Each setter writes its field
 * directly, which is possible because the fields are package-private and this class is in the same
 * package; no argument is checked for null.
 */
package co.brivedex.shoppingapp.features.fragments.category;

import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;

import com.bumptech.glide.RequestManager;

/**
 * Injector for {@link CategoryFragment}.
 */
public final class CategoryFragmentInjector {
  public static void setRequestManager(CategoryFragment target, RequestManager requestManager) {
    target.requestManager = requestManager;
  }

  public static void setApiInterface(CategoryFragment target, ApiInterface apiInterface) {
    target.apiInterface = apiInterface;
  }

  public static void setFilterHolder(CategoryFragment target, CurrencyProvider filterHolder) {
    target.filterHolder = filterHolder;
  }
}
