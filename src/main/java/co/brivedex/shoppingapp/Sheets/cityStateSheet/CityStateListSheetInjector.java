/*
 * The private constructor keeps the class static-only; its setter writes the ApiInterface into
 * CityStateListSheet's package-private field.
 */
package co.brivedex.shoppingapp.Sheets.cityStateSheet;

import co.brivedex.shoppingapp.Injection.ApiInterface;

/** Writes the component's services into CityStateListSheet's fields. */
public final class CityStateListSheetInjector {

    private CityStateListSheetInjector() {
    }

    public static void setApiInterface(CityStateListSheet instance, ApiInterface apiInterface) {
        instance.apiInterface = apiInterface;
    }
}
