package co.brivedex.shoppingapp.Sheets.changeCity;

import co.brivedex.shoppingapp.Injection.ApiInterface;

/** Static setter that writes the sheet's ApiInterface into its package-private field. */
public final class ChangeCitySheetInjector {

    public static void setApiInterface(ChangeCitySheet sheet, ApiInterface apiInterface) {
        sheet.apiInterface = apiInterface;
    }
}
