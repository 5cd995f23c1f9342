package co.brivedex.shoppingapp;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/** The app's one event bus: sheets and screens post events, screens observe them. */
public class RxBus {

    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public void post(Object event) {
        bus.onNext(event);
    }

    public Observable<Object> observe() {
        return bus;
    }
}
