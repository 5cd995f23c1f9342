/*
 * Loads the user's profile (the menu reply) and reports it to the view: the spinner while it
 * runs, the profile on success, the server's message otherwise and a server error on failure.
 */
package co.brivedex.shoppingapp.features.fragments.profile.profile;

import android.util.Log;

import co.brivedex.shoppingapp.data.profile.UserProfileEvent;
import co.brivedex.shoppingapp.shared.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ProfilePresenterImpl implements ProfilePresenter {

    private final ProfileView view;
    private final ProfilePresenterFactory dataSource;
    /**
     * Holds each running request so dispose() can cancel it; clear() keeps the container usable
     * for a later loadProfile.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public ProfilePresenterImpl(ProfileView view, ProfilePresenterFactory dataSource) {
        this.view = view;
        this.dataSource = dataSource;
        // The presenter hands itself to the view here, so the view can call it as soon as this
        // constructor returns.
        view.setPresenter(this);
    }

    @Override
    public void dispose() {
        disposables.clear();
    }

    @Override
    public void loadProfile() {
        // The request runs on an io thread, and the view callbacks below run on the main thread.
        dataSource.getAppMenu()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserProfileEvent>() {
                    @Override
                    protected void onStart() {
                        // BaseObserver calls onStart from its constructor, so the spinner shows
                        // before the request is subscribed.
                        view.showLoading();
                    }

                    @Override
                    protected void onSuccess(UserProfileEvent event) {
                        // A success of 1 carries the profile; any other value shows the server's
                        // user_message, and a null message shows as "null".
                        if (event.getSuccess() == 1) {
                            view.updateUserInfo(event);
                        } else {
                            view.showMessage("" + event.getUser_message());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // BaseObserver calls onFinish after onFailure, so the spinner is hidden on
                        // failure too.
                        view.showError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // BaseObserver's own onSubscribe does nothing; keeping the Disposable here
                        // lets dispose() stop a load that is still running.
                        disposables.add(d);
                    }
                });
    }
}
