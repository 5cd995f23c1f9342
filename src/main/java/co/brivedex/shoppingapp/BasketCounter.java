package co.brivedex.shoppingapp;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/** The number of rows in the basket, as the badge of the main screen shows it. */
public class BasketCounter {

    private final BehaviorSubject<String> count = BehaviorSubject.createDefault("0");

    public void setCount(String value) {
        count.onNext(value);
    }

    public Observable<String> observe() {
        return count;
    }
}
