/*
 * Adds an address: the user writes it, the server stores it, and screens that list addresses are
 * told to load them again (RefreshEvent on the bus) before this screen closes.
 */
package co.brivedex.shoppingapp.features.activities.address.edit;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import javax.inject.Inject;

import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.Models.BaseModel.AddressBase;
import co.brivedex.shoppingapp.Models.BaseModel.SimpleResponse;
import co.brivedex.shoppingapp.data.user.RefreshEvent;
import co.brivedex.shoppingapp.features.activities.BaseActivity.BaseMvpActivity;
import co.brivedex.shoppingapp.rasooli.R;
import co.brivedex.shoppingapp.shared.ui.SnackbarHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Keeps the pending save request in disposable. releaseResources disposes it when the screen is
 * destroyed, so a late reply does not reach a finished activity.
 */
public class NewAddressActivity extends BaseMvpActivity {

    @Inject
    ApiInterface apiInterface;

    private EditText edtNewAddress;
    private View btnSaveAddress;
    private Disposable disposable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_address;
    }

    @Override
    public void setupDependencies() {
        App.getInstance().getAppComponent().injectNewAddress(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        edtNewAddress = findViewById(R.id.edtNewAddress);
        btnSaveAddress = findViewById(R.id.btnSaveAddress);
        findViewById(R.id.imgBack).setOnClickListener(v -> onBackPressed());
        btnSaveAddress.setOnClickListener(v -> save());
    }

    private void save() {
        // Trimming makes an address of only spaces count as empty, so it is rejected with a
        // snackbar before any request is sent.
        String address = edtNewAddress.getText().toString().trim();
        if (address.isEmpty()) {
            SnackbarHelper.show(this, edtNewAddress, getString(R.string.newAddressEmpty));
            return;
        }
        // Disabling the button before the request stops a second tap from sending the address
        // twice. Every failure path enables it again.
        btnSaveAddress.setEnabled(false);
        // The request runs on the io scheduler and its result arrives on the main thread, because
        // both callbacks touch views.
        disposable = apiInterface.addAddress(new AddressBase(address))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSaved, error -> {
                    // An error from the call re-enables the button and shows the general server
                    // error text.
                    btnSaveAddress.setEnabled(true);
                    SnackbarHelper.show(this, edtNewAddress, getString(R.string.serverErorr));
                });
    }

    private void onSaved(SimpleResponse response) {
        // The success code 1 means the address was stored. Any other value keeps the screen open
        // and shows the server's message.
        if (response.getSuccess() == 1) {
            // The "" + concatenation turns a null message into the text "null" instead of
            // throwing.
            Toast.makeText(this, "" + response.getUser_message(), Toast.LENGTH_SHORT).show();
            // The bus event is posted before finish, so screens that list addresses reload and
            // include the new one.
            App.getRxBus().post(new RefreshEvent(true));
            finish();
        } else {
            btnSaveAddress.setEnabled(true);
            SnackbarHelper.show(this, edtNewAddress, "" + response.getUser_message());
        }
    }

    @Override
    public void releaseResources() {
        // disposable is still null if no save was ever started.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
