/*
 * Application subclass that, on start, records itself as the process-wide instance and builds the
 * app component from AppDependencies. The bus, basket counter and logger are static and exist from
 * class load, apart from any instance, so every caller shares one of each.
 */
package co.brivedex.shoppingapp;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import co.brivedex.shoppingapp.Injection.AppComponent;
import co.brivedex.shoppingapp.Injection.AppComponentImpl;
import co.brivedex.shoppingapp.Injection.AppDependencies;

/**
 * The application: builds the component from the real dependencies and holds the app-wide bus,
 * the basket counter and the name of the screen in front.
 */
public class App extends Application {

    private static App instance;
    private static final RxBus rxBus = new RxBus();
    private static final BasketCounter basketCounter = new BasketCounter();
    private static final Logger logger = new Logger();
    private static String currentScreen;
    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the component is built, so getInstance and getContext work from here on;
        // before onCreate both see null and getContext throws NullPointerException.
        instance = this;
        appComponent = AppComponentImpl.builder().appDependencies(new AppDependencies(this)).build();
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public static RxBus getRxBus() {
        return rxBus;
    }

    public static BasketCounter getBasketCounter() {
        return basketCounter;
    }

    public static Logger getLogger() {
        return logger;
    }

    public static void enterScreen(String name) {
        currentScreen = name;
    }

    /**
     * Clears only when the name matches, so a late leave from an older screen keeps the newer one:
     * enter("A"), enter("B"), leave("A") leaves "B". The name must not be null.
     */
    public static void leaveScreen(String name) {
        if (name.equals(currentScreen)) {
            currentScreen = null;
        }
    }

    /** Writes debug lines to the Android log. */
    public static class Logger {
        public void log(String message) {
            Log.d("ShoppingApp", message);
        }
    }
}
