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

import i.b.a0.b;
import i.b.a0.c_2;

import l.b0;
import l.f0;

public class ProfileEditPresenterImpl implements ProfileEditPresenter {

    private final ProfileEditView view;
    private final ProfileEditDataSource dataSource;
    /**
     * Shared by both requests; each observer adds its subscription here in onSubscribe.
     */
    private final b disposables;

    public ProfileEditPresenterImpl(ProfileEditView view, ProfileEditDataSource dataSource) {
        this.view = view;
        this.dataSource = dataSource;
        this.disposables = new b();
        view.setPresenter(this);
    }

    @Override
    public void dispose() {
        disposables.d();
    }

    @Override
    public void updateProfile(f0 bankName, f0 bankAddress, f0 shaba, f0 cardNumber, f0 firstName, f0 lastPrice,
                              f0 gender, f0 phone, f0 email, f0 nationalCode,
                              f0 fatherName, f0 birthday, f0 subscribe, f0 address, b0.c_2 avatar, b0.c_2 newAvatar) {

        // subscribeOn and observeOn choose where the request runs and where the callbacks below
        // arrive; view methods are called only from those callbacks.
        dataSource.updateProfile(bankName, bankAddress, shaba, cardNumber, firstName, lastPrice, gender, phone, email,
                nationalCode, fatherName, birthday, subscribe, address, avatar, newAvatar)
                .subscribeOn(i.b.h0.a.b())
                .observeOn(i.b.z.b.a.a())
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
                        // A success flag of 1 shows the server's user message, any other value
                        // shows nothing, yet onProfileUpdated is called in both cases, so the view
                        // must not treat it as proof that the save was accepted.
                        if (profile.getSuccess() == 1) {
                            view.showMessage(""+profile.getUser_message());
                        }
                        view.onProfileUpdated();
                    }

                    @Override
                    public void onSubscribe(c_2 d) {
                        // Without this call the subscription would never be held by disposables
                        // and dispose() could not reach it.
                        disposables.c(d);
                    }

                });
    }

    @Override
    public void loadProfile() {
        dataSource.getProfile()
                .subscribeOn(i.b.h0.a.b())
                .observeOn(i.b.z.b.a.a())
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
                    public void onSubscribe(c_2 d) {
                        disposables.c(d);
                    }
                });
    }

}
