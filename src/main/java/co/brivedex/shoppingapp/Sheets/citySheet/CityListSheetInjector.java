/*
 * Static setter that writes the ApiInterface into CityListSheet's package-private field, which is
 * why it shares that package.
 */
package co.brivedex.shoppingapp.Sheets.citySheet;

import co.brivedex.shoppingapp.Injection.ApiInterface;

/** Writes the component's services into CityListSheet's fields. */
public final class CityListSheetInjector {

    private CityListSheetInjector() {
    }

    public static void setApiInterface(CityListSheet instance, ApiInterface apiInterface) {
        instance.apiInterface = apiInterface;
    }
}
