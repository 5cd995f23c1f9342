package co.brivedex.shoppingapp.Sheets;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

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
public class PaymentTypeSheet extends BottomSheetDialogFragment {

    @Inject
    CurrencyProvider currencyProvider;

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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sheet_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.txtSheetTitle)).setText(R.string.paymentTypeTitle);
        Markets market = Parcels.unwrap(requireArguments().getParcelable("market"));
        int walletAmount = requireArguments().getInt("walletAmount");
        String current = requireArguments().getString("paymentTypeName");

        List<PaymentTypeItem> items = new ArrayList<>();
        List<String> labels = new ArrayList<>();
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
        int checked = -1;
        for (int i = 0; i < items.size(); i++) {
            PaymentTypeItem item = items.get(i);
            labels.add(item.getPaymentType() == 50
                    ? item.getName() + " (" + AppUtils.formatPrice(String.valueOf(walletAmount)) + " " + currencyProvider.getSymbol() + ")"
                    : item.getName());
            if (item.getName().equals(current)) {
                checked = i;
            }
        }

        ListView listView = view.findViewById(R.id.listSheet);
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_single_choice, labels));
        if (checked >= 0) {
            listView.setItemChecked(checked, true);
        }
        listView.setOnItemClickListener((parent, row, position, id) -> {
            App.getRxBus().post(items.get(position));
            dismiss();
        });
    }
}
