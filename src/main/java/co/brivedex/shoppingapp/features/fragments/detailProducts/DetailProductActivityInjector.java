/*
 * Static setters that copy four services into DetailProductActivity's fields. Three field names
 * differ from their setter names: the CurrencyProvider goes into currencyFormatter, the
 * RequestManager into imageLoader and the ApiInterface into apiService, while the database keeps
 * its name.
 */
package co.brivedex.shoppingapp.features.fragments.detailProducts;

import co.brivedex.shoppingapp.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;

import com.bumptech.glide.RequestManager;

/**
 * Injector for {@link DetailProductActivity}.
 */
public final class DetailProductActivityInjector {
  public static void setCurrencyProvider(DetailProductActivity target, CurrencyProvider currencyProvider) {
    target.currencyFormatter = currencyProvider;
  }

  public static void setDatabase(DetailProductActivity target, AppDatabase database) {
    target.database = database;
  }

  public static void setRequestManager(DetailProductActivity target, RequestManager requestManager) {
    target.imageLoader = requestManager;
  }

  public static void setApiInterface(DetailProductActivity target, ApiInterface apiInterface) {
    target.apiService = apiInterface;
  }
}
