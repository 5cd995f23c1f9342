/*
 * A ListSheet of bank names. They are fetched through apiInterface once onAttach has had the app
 * component fill it, and each row shows a name as is. Choosing a row closes the sheet and then
 * reports the name to the listener given to the constructor.
 */
package co.brivedex.shoppingapp.Sheets.selectBank;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.RequestManager;

import javax.inject.Inject;

import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.Sheets.ListSheet;
import co.brivedex.shoppingapp.rasooli.R;

/** Lists the banks that take online payment; the chosen one goes to the listener. */
public class SelectBankSheet extends ListSheet<String> {

    public interface BankSelectListener {
        void onBankConfirmed(String bank);
    }

    @Inject
    ApiInterface apiInterface;
    @Inject
    RequestManager requestManager;

    private BankSelectListener listener;

    /**
     * The fragment system recreates a sheet through this constructor; a sheet built this way has
     * no listener, so a choice only closes it.
     */
    public SelectBankSheet() {
    }

    public SelectBankSheet(BankSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        App.getInstance().getAppComponent().injectSelectBank(this);
    }

    @Override
    protected int getTitleId() {
        return R.string.selectBankTitle;
    }

    @Override
    protected void loadItems() {
        load(apiInterface.getBanks());
    }

    @Override
    protected String getRowText(String bank) {
        return bank;
    }

    @Override
    protected void onItemChosen(String bank) {
        // Dismiss runs before the listener, and a null listener makes a choice only close the
        // sheet.
        dismiss();
        if (listener != null) {
            listener.onBankConfirmed(bank);
        }
    }
}
