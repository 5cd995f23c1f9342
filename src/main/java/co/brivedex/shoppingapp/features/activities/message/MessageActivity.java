/*
 * Shows the user's inbox of notifications and lets the user search them by title without a new
 * request. On setup the activity builds a presenter over the shared repository, and the presenter
 * reports back through showLoading, showMessages or an error method, and hideLoading. The full
 * list is kept in a field, and each search edit filters that field into the adapter.
 * Pull-to-refresh and an "InboxBroadcast" broadcast both reload the list. The receiver is handed
 * over with its filter in onResume and handed back in onPause.
 */
package co.brivedex.shoppingapp.features.activities.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.Models.BaseModel.Notifications;
import co.brivedex.shoppingapp.Models.Messages.Messages;
import co.brivedex.shoppingapp.Sheets.MessageDetailsSheet;
import co.brivedex.shoppingapp.adapter.MessagesAdapter;
import co.brivedex.shoppingapp.shared.ui.SnackbarHelper;
import co.brivedex.shoppingapp.shared.utils.AppUtils;
import co.brivedex.shoppingapp.shared.util.NotificationUtils;
import co.brivedex.shoppingapp.features.activities.BaseActivity.BaseMvpActivity;
import co.brivedex.shoppingapp.features.activities.mainActivity.MainActivity;
import co.brivedex.shoppingapp.rasooli.R;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class MessageActivity extends BaseMvpActivity implements MessageView, MessagesAdapter.OnMessageClickListener {

    @BindView(R.id.empty_view_image)
    ImageView empty_image;
    @BindView(R.id.toolbar_title) TextView toolbar_title;
    @BindView(R.id.empty_view_title1) TextView empty_title1;
    @BindView(R.id.rvMessage)
    RecyclerView rvMessage;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout Refresh;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindString(R.string.messageList)
    String strMessageList;
    @Inject
    ApiInterface apiInterface;
    @Inject
    RequestManager requestManager;
    /**
     * Created in setupDependencies, then overwritten by setPresenter, which the presenter's
     * constructor calls with itself, so both assignments hold the same object.
     */
    private MessagePresenter presenter;
    private MessagesAdapter adapter;
    /**
     * Set to this in setupDependencies and used as the Context for snackbars, string resources and
     * the details sheet.
     */
    private MessageActivity activity;
    /**
     * Stays null until showMessages first runs, and the search watcher ignores edits until
     * then. It holds the whole list, so a filter never narrows what a later filter can match.
     */
    private List<Notifications> notifications;
    /**
     * Read from the "home" extra when the views are set up; it decides where back navigation goes.
     */
    private boolean fromHome = false;
    /** Set by a pause that cancelled a load still running, so the next resume starts it again. */
    private boolean reloadOnResume;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void setupDependencies() {
        // Injection has to run before the presenter is built, because the repository is created
        // from the injected apiInterface.
        App.getInstance()
                .getAppComponent()
                .injectMessage(this);
        activity = this;
        // The repository is a shared single instance, so only the ApiInterface from the first
        // screen that created it is used.
        presenter = new MessagePresenterImpl(this, MessageRepositoryImpl.getInstance(apiInterface));
    }

    @Override
    public void releaseResources() {
        presenter.dispose();
    }

    @Override
    public void setPresenter(MessagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        toolbar_title.setText(strMessageList);
        setupViews();
    }

    private void setupViews() {

        // Read before any back press can happen, so onBackPressed sees the launch intent's value.
        readHomeExtra();
        Refresh.setColorSchemeResources(
                R.color.refresh1,
                R.color.refresh2,
                R.color.refresh3
        );
        // The adapter is attached before loadMessages starts, so showMessages always finds it
        // ready.
        adapter = new MessagesAdapter(requestManager, this);
        rvMessage.setAdapter(adapter);

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Edits made before the first load do nothing.
                if (notifications != null && adapter != null) {
                    // Matching ignores case, so the query "sale" keeps the titles "Big Sale" and
                    // "SALE today". An empty query keeps every item, because every string contains
                    // "".
                    List<Notifications> filtered = filterNotifications(notifications, s.toString());
                    adapter.setFilteredItems(filtered);
                    rvMessage.scrollToPosition(0);
                }
            }
        });

        presenter.loadMessages();

        Refresh.setOnRefreshListener(this::reloadMessages);
    }

    private void reloadMessages() {
        presenter.loadMessages();
    }

    @Override
    public void onMessageClick(Notifications notification) {
        // Closes the keyboard opened by the search box, so it does not cover the sheet.
        AppUtils.hideKeyboard(rvMessage);
        MessageDetailsSheet sheet = MessageDetailsSheet.newInstance(notification);
        sheet.show(activity.getSupportFragmentManager(), sheet.getTag());
    }

    @Override
    public void showMessages(Messages messages) {
        if (messages.getResults() != null) {
            // The field refers to the response's own list, so the reverse below changes that list
            // in place.
            this.notifications = messages.getResults().getNotifications();

            // Reverses the server order for display; a response of [a, b, c] is shown and searched
            // as [c, b, a].
            Collections.reverse(notifications);
        }

        // Any non-empty list shows the list; a null result or zero items empties the list and
        // shows the "messageEmpty" text instead.
        if (messages.getResults() != null && messages.getResults()
                .getNotifications()
                .size() > 0) {
            showEmptyState(2);
            if (adapter != null) {
                adapter.setItems(notifications);
            }
        } else {
            notifications = new ArrayList<>();
            adapter.setItems(notifications);
            showEmptyState(0);
        }
    }

    @Override
    public void showServerError() {
        // Stops the pull-to-refresh spinner here as well, so the error never leaves it spinning.
        Refresh.setRefreshing(false);
        SnackbarHelper.show(activity, rvMessage, activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void showUserMessage(String messages) {
        SnackbarHelper.show(activity, rvMessage, messages);
    }

    @Override
    public void hideLoading() {
        Refresh.setRefreshing(false);
    }

    @Override
    public void showLoading() {
        Refresh.setRefreshing(true);
    }

    // 0: no messages, 1: no connection, 2: show the list
    private void showEmptyState(int state) {
        // The empty view is made visible first and is hidden again only for state 2. States 0 and
        // 1 only change its title and leave the list's visibility as it was.
        empty_view.setVisibility(View.VISIBLE);

        if (state == 0) {
            empty_title1.setText(activity.getResources().getString(R.string.messageEmpty));
        } else if (state == 1) {
            empty_title1.setText(activity.getResources().getString(R.string.nointernet));
        } else if (state == 2) {
            empty_view.setVisibility(View.GONE);
            rvMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a new list and leaves originalList unchanged, so clearing the search brings back
     * every item in the stored order.
     */
    private List<Notifications> filterNotifications(List<Notifications> originalList, String query) {
        String lowerCaseQuery = query.toLowerCase();
        List<Notifications> filteredList = new ArrayList<>();

        for (Notifications notification : originalList) {
            if (notification.getTitle().toLowerCase().contains(lowerCaseQuery)) {
                filteredList.add(notification);
            }
        }

        return filteredList;
    }

    @Override
    public void onBackPressed() {
        // When the screen was opened with "home" set to true, back starts MainActivity and closes
        // this screen instead of returning to whatever was below it.
        if (fromHome) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    private void readHomeExtra() {
        // A missing extra leaves fromHome false, so back behaves normally.
        if (getIntent() != null) {
            fromHome = getIntent().getBooleanExtra("home", false);
        }
    }

    @OnClick(R.id.toolbar_menu)
    void onbackClick() {
        onBackPressed();
    }

    /**
     * Each matching broadcast reloads the whole list from the server, not just the new item.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            NotificationUtils.onNotificationReceived(context);
            presenter.loadMessages();
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        presenter.dispose();
        reloadOnResume = Refresh.isRefreshing();
        App.leaveScreen("Inbox");
        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(receiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // start is empty in MessagePresenterImpl, so resuming reloads the list only when the pause
        // cancelled a load. Other loads come from setup, pull-to-refresh and the broadcast.
        presenter.start();
        if (reloadOnResume) {
            presenter.loadMessages();
        }
        App.enterScreen("Inbox");
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(receiver, new IntentFilter("InboxBroadcast"));
    }
}
