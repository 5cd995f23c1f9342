/*
 * Holds one static setter that stores a given AppDatabase in a ResponsePaymentActivity's database
 * field.
 */
package co.brivedex.shoppingapp.features.activities.responsePayment;

import co.brivedex.shoppingapp.Core.saveData.RoomDatabase.AppDatabase;

/** Writes the component's services into ResponsePaymentActivity's fields. */
public final class ResponsePaymentActivityInjector {

    /**
     * Private, so no instance can be made outside the class.
     */
    private ResponsePaymentActivityInjector() {
    }

    public static void setDatabase(ResponsePaymentActivity instance, AppDatabase database) {
        instance.database = database;
    }
}
