package co.brivedex.shoppingapp.shared.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer with request hooks. onStart runs when the observer is made, which is when its request
 * is subscribed, so it fires even where a presenter overrides onSubscribe to keep the Disposable.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    protected BaseObserver() {
        onStart();
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    protected void onStart() {
    }

    protected void onSuccess(T t) {
    }

    protected void onFailure(Throwable e) {
    }

    protected void onFinish() {
    }
}
