package co.brivedex.shoppingapp.shared.base;

/** A presenter: start when its screen shows, dispose of its requests when the screen goes. */
public interface BasePresenter {

    default void start() {
    }

    default void dispose() {
    }
}
