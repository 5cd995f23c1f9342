/*
 * Runs the profile fetch and update requests from the data source and turns each outcome into view
 * calls: loading shown at start, hidden at finish, an error on failure, and a profile or message
 * on success. The constructor registers this presenter with the view, so constructing it is enough
 * to wire both sides. Every subscription is handed to the shared disposables container, which
 * dispose() later acts on.
 */
package co.brivedex.shoppingapp.features.fragments.profile.edit;

import android.util.Log;

import co.brivedex.shoppingapp.Models.profile.Profile;
import co.brivedex.shoppingapp.shared.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProfileEditPresenterImpl implements ProfileEditPresenter {

    private final ProfileEditView view;
    private final ProfileEditDataSource dataSource;
    /**
     * Shared by both requests; each observer adds its subscription here in onSubscribe.
     */
    private final CompositeDisposable disposables;

    public ProfileEditPresenterImpl(ProfileEditView view, ProfileEditDataSource dataSource) {
        this.view = view;
        this.dataSource = dataSource;
        this.disposables = new CompositeDisposable();
        view.setPresenter(this);
    }

    @Override
    public void dispose() {
        disposables.clear();
    }

    @Override
    public void updateProfile(RequestBody bankName, RequestBody bankAddress, RequestBody shaba, RequestBody cardNumber, RequestBody firstName, RequestBody lastName,
                              RequestBody gender, RequestBody phone, RequestBody email, RequestBody nationalCode,
                              RequestBody fatherName, RequestBody birthday, RequestBody subscribe, RequestBody address, MultipartBody.Part avatar, MultipartBody.Part newAvatar) {

        // subscribeOn and observeOn choose where the request runs and where the callbacks below
        // arrive; view methods are called only from those callbacks.
        dataSource.updateProfile(bankName, bankAddress, shaba, cardNumber, firstName, lastName, gender, phone, email,
                nationalCode, fatherName, birthday, subscribe, address, avatar, newAvatar)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Profile>() {
                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showError();
                        // The view is told first; the exception message is then logged under the
                        // onError tag.
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onStart() {
                        view.showLoading();
                    }

                    @Override
                    protected void onSuccess(Profile profile) {
                        // The server's user message is shown either way, so the user sees whether
                        // the save was accepted; onProfileUpdated follows only a success flag of 1.
                        view.showMessage(""+profile.getUser_message());
                        if (profile.getSuccess() == 1) {
                            view.onProfileUpdated();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Without this call the subscription would never be held by disposables
                        // and dispose() could not reach it.
                        disposables.add(d);
                    }

                });
    }

    @Override
    public void loadProfile() {
        dataSource.getProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Profile>() {
                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onStart() {
                        view.showLoading();
                    }

                    @Override
                    protected void onSuccess(Profile profile) {
                        // Only a success flag of 1 counts as a loaded profile; for example a flag
                        // of 0 sends getUser_message to showMessage instead, and showProfile is
                        // not called.
                        if (profile.getSuccess() == 1) {
                            view.showProfile(profile);
                        } else {
                            view.showMessage(""+profile.getUser_message());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

}
