/*
 * Static setters that each assign one dependency into a package-private field of ProductFragment:
 * the API interface, currency provider, database or Glide request manager. Each setter is
 * independent of the others and stores its argument exactly as given, with no null check, so it
 * has to run before the fragment reads that field.
 */
package co.brivedex.shoppingapp.features.fragments.product;

import co.brivedex.shoppingapp.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;

import com.bumptech.glide.RequestManager;

/**
 * Injector for {@link ProductFragment}.
 */
public final class ProductFragmentInjector {
  /**
   * The value is assigned as passed, so a null argument leaves the fragment with no API interface.
   */
  public static void setApiInterface(ProductFragment target, ApiInterface apiInterface) {
    target.apiInterface = apiInterface;
  }

  public static void setCurrencyProvider(ProductFragment target, CurrencyProvider currencyProvider) {
    target.currencyProvider = currencyProvider;
  }

  public static void setDatabase(ProductFragment target, AppDatabase database) {
    target.database = database;
  }

  public static void setRequestManager(ProductFragment target, RequestManager requestManager) {
    target.requestManager = requestManager;
  }
}
