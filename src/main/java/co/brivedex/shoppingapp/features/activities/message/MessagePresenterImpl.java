/*
 * Runs one notification request per loadMessages call and turns its outcome into MessageView
 * calls. Every subscription goes into one shared container, so dispose covers all outstanding
 * requests at once. The constructor registers the presenter with its view, so the view's presenter
 * field points here without a separate call.
 */
package co.brivedex.shoppingapp.features.activities.message;

import android.util.Log;

import co.brivedex.shoppingapp.Models.Messages.Messages;
import co.brivedex.shoppingapp.shared.base.BaseObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MessagePresenterImpl implements MessagePresenter {

    private final MessageView view;
    private final MessageRepository repository;
    private final CompositeDisposable disposables;

    public MessagePresenterImpl(MessageView view, MessageRepository repository) {
        this.view = view;
        this.repository = repository;
        disposables = new CompositeDisposable();
        // Calls back into the view during construction, so the view's field is already set when
        // the constructor returns.
        view.setPresenter(this);
    }

    @Override
    public void dispose() {
        disposables.clear();
    }

    @Override
    public void start() {
    }

    @Override
    public void loadMessages() {
        repository.fetchNotifications()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Messages>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each request is added to the shared container, so dispose reaches every
                        // load still in progress, including ones started by refresh or broadcasts.
                        disposables.add(d);
                    }

                    @Override
                    protected void onStart() {
                        view.showLoading();
                    }

                    @Override
                    protected void onSuccess(Messages messages) {
                        // Only success 1 counts as data; any other value shows the server's
                        // user_message. Joining it to "" turns a null or non-String value into
                        // text.
                        if (messages.getSuccess() == 1) {
                            view.showMessages(messages);
                        } else {
                            view.showUserMessage("" + messages.getUser_message());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // Any failure shows the same generic error; the cause goes only to the
                        // debug log.
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }
                });
    }
}
