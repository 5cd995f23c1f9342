/*
 * Sends a wallet charge request. newInstance puts the suggested amount in the arguments, and
 * onViewCreated shows it formatted with the currency symbol and pre-fills an editable field with
 * the raw value. The button sends whatever the field holds through apiInterface, on the io
 * scheduler with the reply on the main thread. A reply with success 1 and a payment URL opens that
 * URL and closes the sheet; anything else shows the server message. The pending request is
 * disposed when the view goes.
 */
package co.brivedex.shoppingapp.Sheets.walletCharge;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import javax.inject.Inject;

import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.data.order.OrderResponse;
import co.brivedex.shoppingapp.rasooli.R;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;
import co.brivedex.shoppingapp.shared.utils.AppUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Charges the wallet: shows the amount the order still needs, lets the user change it and sends
 * it; the server answers with the payment page, which opens in the browser.
 */
public class WalletChargeSheet extends BottomSheetDialogFragment {

    @Inject
    ApiInterface apiInterface;
    @Inject
    RequestManager requestManager;
    @Inject
    CurrencyProvider currencyProvider;

    /**
     * Holds the latest charge request so onDestroyView can dispose it; each tap on the button
     * replaces it.
     */
    private Disposable disposable;

    public static WalletChargeSheet newInstance(String amount) {
        WalletChargeSheet sheet = new WalletChargeSheet();
        Bundle args = new Bundle();
        args.putString("amount", amount);
        sheet.setArguments(args);
        return sheet;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        App.getInstance().getAppComponent().injectWalletCharge(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sheet_wallet_charge, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing amount falls back to "0", so both the label and the field show zero rather
        // than nothing.
        String amount = requireArguments().getString("amount", "0");
        ((TextView) view.findViewById(R.id.txtChargeAmount)).setText(
                getString(R.string.walletChargeNeeded, AppUtils.formatPrice(amount) + " " + currencyProvider.getSymbol()));
        EditText edtChargeAmount = view.findViewById(R.id.edtChargeAmount);
        // The field gets the unformatted value, so an unedited field sends back exactly the string
        // the caller passed.
        edtChargeAmount.setText(amount);
        // The text is read at tap time, so edits made after the sheet opened are what gets sent,
        // as the typed string.
        view.findViewById(R.id.btnCharge).setOnClickListener(v -> charge(edtChargeAmount.getText().toString()));
    }

    private void charge(String amount) {
        // Any error from the call shows one generic message and leaves the sheet open for another
        // try.
        disposable = apiInterface.chargeWallet(amount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showResult, error ->
                        Toast.makeText(requireContext(), R.string.serverErorr, Toast.LENGTH_SHORT).show());
    }

    private void showResult(OrderResponse response) {
        // All three checks must hold before the URL is used. If any fails, the server message is
        // shown, and concatenating with "" turns a null message into the text null.
        if (response.getSuccess() == 1 && response.getResults() != null && response.getResults().getPaymentUrl() != null) {
            AppUtils.openUrl(requireContext(), response.getResults().getPaymentUrl());
            // Closes only after the URL has been handed on, so a failed reply leaves the sheet
            // open.
            dismiss();
        } else {
            Toast.makeText(requireContext(), "" + response.getUser_message(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        // Null when the button was never pressed, because charge is the only place that sets it.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroyView();
    }
}
