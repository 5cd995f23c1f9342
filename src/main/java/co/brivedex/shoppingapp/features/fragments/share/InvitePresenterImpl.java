/*
 * Runs the invite request and routes its outcome to the view. loadInvite subscribes to the
 * repository call, with the schedulers given to subscribeOn and observeOn. Each subscription is
 * handed to the disposables collection in onSubscribe. dispose, reached from the fragment's
 * releaseResources, clears that same collection.
 */
package co.brivedex.shoppingapp.features.fragments.share;

import android.util.Log;

import co.brivedex.shoppingapp.data.invite.InviteResponse;
import co.brivedex.shoppingapp.shared.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class InvitePresenterImpl implements InvitePresenter {

    private final InviteView view;
    private final InviteRepository repository;
    private final CompositeDisposable disposables;

    public InvitePresenterImpl(InviteView view, InviteRepository repository) {
        this.view = view;
        this.repository = repository;
        disposables = new CompositeDisposable();
        // Registers itself with the view, so a view built with this presenter needs no separate
        // setPresenter call.
        view.setPresenter(this);
    }

    @Override
    public void dispose() {
        disposables.clear();
    }

    @Override
    public void loadInvite() {
        repository.requestInvite()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<InviteResponse>() {

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onSuccess(InviteResponse response) {
                        // Only success == 1 counts; any other value shows user_message, and "" +
                        // turns a null message into the text "null".
                        if (response.getSuccess() == 1) {
                            view.showInviteCode(response);
                        } else {
                            view.showMessage("" + response.getUser_message());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Every subscription goes into the collection that dispose later acts on.
                        disposables.add(d);
                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onStart() {

                    }
                });
    }
}
