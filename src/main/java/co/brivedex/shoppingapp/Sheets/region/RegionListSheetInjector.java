/*
 * The private constructor keeps the class static-only; its setter writes the ApiInterface into
 * RegionListSheet's package-private field.
 */
package co.brivedex.shoppingapp.Sheets.region;

import co.brivedex.shoppingapp.Injection.ApiInterface;

/** Writes the component's services into RegionListSheet's fields. */
public final class RegionListSheetInjector {

    private RegionListSheetInjector() {
    }

    public static void setApiInterface(RegionListSheet instance, ApiInterface apiInterface) {
        instance.apiInterface = apiInterface;
    }
}
