/*
 * Static setters that write each of SubCategoryFragment's three @Inject fields directly, as
 * injection would; they compile only because the fields are package-private and share this
 * package.
 */
package co.brivedex.shoppingapp.features.fragments.subCategory;

import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;

import com.bumptech.glide.RequestManager;

/**
 * Injector for {@link SubCategoryFragment}.
 */
public final class SubCategoryFragmentInjector {
  /**
   * Each setter simply overwrites the field, so a null argument clears it.
   */
  public static void setApiInterface(SubCategoryFragment target, ApiInterface apiInterface) {
    target.apiInterface = apiInterface;
  }

  public static void setCurrencyProvider(SubCategoryFragment target, CurrencyProvider currencyProvider) {
    target.currencyProvider = currencyProvider;
  }

  public static void setRequestManager(SubCategoryFragment target, RequestManager requestManager) {
    target.requestManager = requestManager;
  }
}
