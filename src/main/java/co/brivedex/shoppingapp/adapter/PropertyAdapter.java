package co.brivedex.shoppingapp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A product property list; only its row holder, which its ViewBinding fills, is used. */
public class PropertyAdapter {

    static class ContactViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView txtProprety;
        View view;

        ContactViewHolder(View itemView) {
            super(itemView);
        }
    }
}
