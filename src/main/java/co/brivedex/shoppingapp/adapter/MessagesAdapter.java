/*
 * Binds a list of Notifications to inbox rows inflated from item_message, filling each row's title
 * and date text and sending a row tap to the OnMessageClickListener given to the constructor. The
 * list is replaced as a whole by setItems or setFilteredItems. Both do the same work, so the full
 * list and a search result share one field, and each call redraws every row.
 */
package co.brivedex.shoppingapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

import co.brivedex.shoppingapp.Models.BaseModel.Notifications;
import co.brivedex.shoppingapp.rasooli.R;

/** The inbox rows: each message's title and date; a tap hands the message to the listener. */
public class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.MessageViewHolder> {

    public interface OnMessageClickListener {
        void onMessageClick(Notifications notification);
    }

    private final RequestManager requestManager;
    private final OnMessageClickListener listener;
    /**
     * Starts empty, so getItemCount returns 0 before the first setItems. The setters keep the
     * caller's own list object, so later edits to it show only after another notify call.
     */
    private List<Notifications> items = new ArrayList<>();

    public MessagesAdapter(RequestManager requestManager, OnMessageClickListener listener) {
        this.requestManager = requestManager;
        this.listener = listener;
    }

    /** Shows the whole list that was loaded. */
    public void setItems(List<Notifications> items) {
        this.items = items;
        // notifyDataSetChanged redraws every visible row, because the old and new lists are never
        // compared.
        notifyDataSetChanged();
    }

    /** Shows the messages a search kept. */
    public void setFilteredItems(List<Notifications> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
        return new MessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
        Notifications notification = items.get(position);
        holder.title.setText(notification.getTitle());
        holder.date.setText(notification.getDate());
        // The lambda captures the notification bound to this row at this moment. Each bind
        // replaces the listener, so a recycled holder reports the message it currently shows.
        holder.itemView.setOnClickListener(v -> listener.onMessageClick(notification));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the two text views once per inflated row, so binding does not search the layout
     * again.
     */
    static class MessageViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView date;

        MessageViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txtMessageTitle);
            date = itemView.findViewById(R.id.txtMessageDate);
        }
    }
}
