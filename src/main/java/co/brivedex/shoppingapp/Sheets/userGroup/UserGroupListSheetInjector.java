/*
 * The private constructor keeps the class static-only; its setter writes the ApiInterface into
 * UserGroupListSheet's package-private field.
 */
package co.brivedex.shoppingapp.Sheets.userGroup;

import co.brivedex.shoppingapp.Injection.ApiInterface;

/** Writes the component's services into UserGroupListSheet's fields. */
public final class UserGroupListSheetInjector {

    private UserGroupListSheetInjector() {
    }

    public static void setApiInterface(UserGroupListSheet instance, ApiInterface apiInterface) {
        instance.apiInterface = apiInterface;
    }
}
