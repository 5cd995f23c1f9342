/*
 * Connects ProfileFragment to its inflated layout, in the style of the other bindings: each
 * required view is looked up by the id named after its field, the sixteen menu entries get
 * debouncing click listeners calling the handler named like their id, and the five strings are
 * read from resources. unbind nulls the fields and removes the listeners.
 */
package co.brivedex.shoppingapp.features.fragments.profile.profile;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.shoppingapp.rasooli.R;

/**
 * Between the constructor and unbind it keeps each of the sixteen clickable views, because unbind
 * needs them to detach listeners and the fragment has a field for only one of them.
 */
public class ProfileFragment_ViewBinding implements Unbinder {

    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private ProfileFragment target;
    /**
     * Each field keeps the view whose listener unbind must clear; each name is the handler name
     * plus View.
     */
    private View GuideView;
    private View NewsView;
    private View aboutClickView;
    private View chatView;
    private View editProfileClickView;
    private View inviteView;
    private View manageAddressListClickView;
    private View messagesView;
    private View orderClickView;
    private View rollsView;
    private View signOutClickView;
    private View supClickView;
    private View txtArticleView;
    private View txtCityNameView;
    private View txtFavView;
    private View walletView;

    public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
        this.target = target;

        // One local is reused for every clickable lookup; each value is copied into its own field
        // before the next lookup overwrites it.
        View view;
        // findRequiredViewAsType throws if the id is absent or the view has a different class,
        // naming the field in the message, so a layout change fails at bind time rather than
        // later.
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
        target.txtAbout = Utils.findRequiredViewAsType(source, R.id.txtAbout, "field 'txtAbout'", TextView.class);
        // txtCityName is both a field and a click target: it is found once, cast to TextView for
        // the field, and kept uncast for the listener.
        view = Utils.findRequiredView(source, R.id.txtCityName, "field 'txtCityName' and method 'txtCityName'");
        target.txtCityName = Utils.castView(view, R.id.txtCityName, "field 'txtCityName'", TextView.class);
        txtCityNameView = view;
        // Debounced clicks are ignored until the main thread re-enables them, so a double tap runs
        // the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous listener captures target, so the fragment stays reachable from the
                // view until unbind clears the listener.
                target.txtCityName();
            }
        });
        target.txtWalletPrice = Utils.findRequiredViewAsType(source, R.id.txtWalletPrice, "field 'txtWalletPrice'", TextView.class);
        // viewMessages is bound as a plain View, with no cast.
        target.viewMessages = Utils.findRequiredView(source, R.id.viewMessages, "field 'viewMessages'");
        target.txtMessages = Utils.findRequiredViewAsType(source, R.id.txtMessages, "field 'txtMessages'", TextView.class);
        target.layoutArticle = Utils.findRequiredViewAsType(source, R.id.layoutArticle, "field 'layoutArticle'", LinearLayout.class);
        target.layoutNews = Utils.findRequiredViewAsType(source, R.id.layoutNews, "field 'layoutNews'", LinearLayout.class);
        // layoutWallet must really be a ConstraintLayout, unlike the LinearLayout sections around
        // it; another class makes the bind throw.
        target.layoutWallet = Utils.findRequiredViewAsType(source, R.id.layoutWallet, "field 'layoutWallet'", ConstraintLayout.class);
        target.layoutChat = Utils.findRequiredViewAsType(source, R.id.layoutChat, "field 'layoutChat'", LinearLayout.class);
        // From here on, each menu entry has a handler but no field; the ids and methods are used
        // exactly as spelled, including the capitalised Guide and News.
        view = Utils.findRequiredView(source, R.id.Guide, "method 'Guide'");
        GuideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Guide();
            }
        });
        view = Utils.findRequiredView(source, R.id.News, "method 'News'");
        NewsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.News();
            }
        });
        view = Utils.findRequiredView(source, R.id.aboutClick, "method 'aboutClick'");
        aboutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.aboutClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.chat, "method 'chat'");
        chatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.chat();
            }
        });
        view = Utils.findRequiredView(source, R.id.editProfileClick, "method 'editProfileClick'");
        editProfileClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editProfileClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.invite, "method 'invite'");
        inviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.invite();
            }
        });
        view = Utils.findRequiredView(source, R.id.manageAddressListClick, "method 'manageAddressListClick'");
        manageAddressListClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.manageAddressListClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.messages, "method 'messages'");
        messagesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.messages();
            }
        });
        view = Utils.findRequiredView(source, R.id.orderClick, "method 'orderClick'");
        orderClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.orderClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rolls, "method 'rolls'");
        rollsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rolls();
            }
        });
        view = Utils.findRequiredView(source, R.id.signOutClick, "method 'signOutClick'");
        signOutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.signOutClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.supClick, "method 'supClick'");
        supClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.supClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtArticle, "method 'txtArticle'");
        txtArticleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.txtArticle();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtFav, "method 'txtFav'");
        txtFavView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.txtFav();
            }
        });
        // wallet is bound apart from layoutWallet: the first is only a click target, the second
        // only a field.
        view = Utils.findRequiredView(source, R.id.wallet, "method 'wallet'");
        walletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.wallet();
            }
        });

        // Resources are fetched once from the inflated view's context and reused for all five
        // strings.
        Resources res = source.getContext().getResources();
        // These strings are read at bind time in the current configuration and are not cleared by
        // unbind.
        target.strAppName = res.getString(R.string.appName);
        target.strAppSignOutMsg = res.getString(R.string.signOutMessage);
        target.strAppSignOutButton = res.getString(R.string.signOutButtonTxt);
        target.strSelectCity = res.getString(R.string.selectCity);
        target.strNoHeader = res.getString(R.string.noHeader);
    }

    /**
     * Clears in two passes: first the twelve view fields on the fragment, then the sixteen stored
     * click views.
     */
    @Override
    public void unbind() {
        ProfileFragment target = this.target;
        // Calling unbind twice throws IllegalStateException rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the guard already holds even if a later line
        // throws.
        this.target = null;

        target.refresh = null;
        target.imgAvatar = null;
        target.txtName = null;
        target.txtAbout = null;
        // txtCityName's field is nulled here, while its listener is removed further down through
        // txtCityNameView.
        target.txtCityName = null;
        target.txtWalletPrice = null;
        target.viewMessages = null;
        target.txtMessages = null;
        target.layoutArticle = null;
        target.layoutNews = null;
        target.layoutWallet = null;
        target.layoutChat = null;

        // Each listener is removed before its reference is dropped, so the views no longer hold
        // closures pointing at the fragment; the order among the entries does not matter.
        GuideView.setOnClickListener(null);
        GuideView = null;
        NewsView.setOnClickListener(null);
        NewsView = null;
        aboutClickView.setOnClickListener(null);
        aboutClickView = null;
        chatView.setOnClickListener(null);
        chatView = null;
        editProfileClickView.setOnClickListener(null);
        editProfileClickView = null;
        inviteView.setOnClickListener(null);
        inviteView = null;
        manageAddressListClickView.setOnClickListener(null);
        manageAddressListClickView = null;
        messagesView.setOnClickListener(null);
        messagesView = null;
        orderClickView.setOnClickListener(null);
        orderClickView = null;
        rollsView.setOnClickListener(null);
        rollsView = null;
        signOutClickView.setOnClickListener(null);
        signOutClickView = null;
        supClickView.setOnClickListener(null);
        supClickView = null;
        txtArticleView.setOnClickListener(null);
        txtArticleView = null;
        txtCityNameView.setOnClickListener(null);
        txtCityNameView = null;
        txtFavView.setOnClickListener(null);
        txtFavView = null;
        walletView.setOnClickListener(null);
        walletView = null;
    }
}
