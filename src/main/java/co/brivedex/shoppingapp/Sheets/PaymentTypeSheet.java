/*
 * Builds the payment-type list from the market's flags and shows it through ListSheet, which posts
 * the tapped item on the bus and closes. The arguments carry the name of the current choice, the
 * wallet balance and the market. The currency provider is injected in onAttach, which runs before
 * onViewCreated calls loadItems and, through it, getRowText.
 */
package co.brivedex.shoppingapp.Sheets;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Models.BaseModel.Markets;
import co.brivedex.shoppingapp.Models.BaseModel.PaymentTypeItem;
import co.brivedex.shoppingapp.rasooli.R;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;
import co.brivedex.shoppingapp.shared.utils.AppUtils;

/**
 * Lists the payment types the market takes (cash 48, online 49, wallet 50, credit 113); the wallet
 * row shows the balance. The chosen type is posted on the bus as a PaymentTypeItem.
 */
public class PaymentTypeSheet extends ListSheet<PaymentTypeItem> {

    @Inject
    CurrencyProvider currencyProvider;

    /**
     * The keys are string literals that loadItems, getRowText and isChecked repeat, so changing
     * one means changing every read.
     */
    public static PaymentTypeSheet newInstance(String paymentTypeName, int walletAmount, Markets market) {
        PaymentTypeSheet sheet = new PaymentTypeSheet();
        Bundle args = new Bundle();
        args.putString("paymentTypeName", paymentTypeName);
        args.putInt("walletAmount", walletAmount);
        args.putParcelable("market", Parcels.wrap(market));
        sheet.setArguments(args);
        return sheet;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        App.getInstance().getAppComponent().injectPaymentType(this);
    }

    @Override
    protected int getTitleId() {
        return R.string.paymentTypeTitle;
    }

    @Override
    protected void loadItems() {
        Markets market = Parcels.unwrap(requireArguments().getParcelable("market"));
        List<PaymentTypeItem> items = new ArrayList<>();
        // A row is added only when its flag is exactly 1, and rows keep the order cash, online,
        // wallet, credit; with no flag set the list is empty.
        if (market.getLocal_pay() == 1) {
            items.add(new PaymentTypeItem(getString(R.string.cashPayment), 48));
        }
        if (market.getOnline_pay() == 1) {
            items.add(new PaymentTypeItem(getString(R.string.onlinePayment), 49));
        }
        if (market.getWallet_pay() == 1) {
            items.add(new PaymentTypeItem(getString(R.string.walletPayment), 50));
        }
        if (market.getCredit_pay() == 1) {
            items.add(new PaymentTypeItem(getString(R.string.payByCredit), 113));
        }
        showItems(items);
    }

    @Override
    protected String getRowText(PaymentTypeItem item) {
        int walletAmount = requireArguments().getInt("walletAmount");
        // Only the wallet row, code 50, shows the balance: a balance of 1500 gives the name, then
        // formatPrice of "1500" and the currency symbol in brackets.
        return item.getPaymentType() == 50
                ? item.getName() + " (" + AppUtils.formatPrice(String.valueOf(walletAmount)) + " " + currencyProvider.getSymbol() + ")"
                : item.getName();
    }

    @Override
    protected boolean isChecked(PaymentTypeItem item) {
        // The checked row is matched by display name, not by code, so only a name equal to one of
        // the row strings checks a row, and a null name checks none.
        return item.getName().equals(requireArguments().getString("paymentTypeName"));
    }
}
