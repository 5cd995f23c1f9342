/*
 * The private constructor keeps the class static-only; its setter writes the ApiInterface into
 * ProvinceListSheet's package-private field.
 */
package co.brivedex.shoppingapp.Sheets.provinceSheet;

import co.brivedex.shoppingapp.Injection.ApiInterface;

/** Writes the component's services into ProvinceListSheet's fields. */
public final class ProvinceListSheetInjector {

    private ProvinceListSheetInjector() {
    }

    public static void setApiInterface(ProvinceListSheet instance, ApiInterface apiInterface) {
        instance.apiInterface = apiInterface;
    }
}
