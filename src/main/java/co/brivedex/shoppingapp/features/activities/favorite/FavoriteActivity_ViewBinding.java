/*
 * Connects FavoriteActivity's @BindView fields and its back-button click to views under a given
 * source view, and undoes both in unbind. The constructor assigns every view field and installs a
 * listener on imgBack that calls backPress. unbind may run only once, and afterwards the activity
 * holds none of these views.
 */
package co.brivedex.shoppingapp.features.activities.favorite;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.shoppingapp.rasooli.R;

import com.wang.avi.AVLoadingIndicatorView;

public class FavoriteActivity_ViewBinding implements Unbinder {
    private FavoriteActivity target;

    /**
     * Kept only so unbind can remove the click listener installed on it.
     */
    private View backView;

    public FavoriteActivity_ViewBinding(final FavoriteActivity target, View source) {
        this.target = target;

        View view;
        target.rvFavorite = Utils.findRequiredViewAsType(source, R.id.rvFavorite, "field 'rvFavorite'", RecyclerView.class);
        target.edt_search = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edt_search'", AppCompatEditText.class);
        target.layout_loading = Utils.findRequiredViewAsType(source, R.id.Loading, "field 'layout_loading'", AVLoadingIndicatorView.class);
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.empty_title1 = Utils.findRequiredViewAsType(source, R.id.empty_view_title1, "field 'empty_title1'", TextView.class);
        target.empty_image = Utils.findRequiredViewAsType(source, R.id.empty_view_image, "field 'empty_image'", ImageView.class);
        target.Refresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'Refresh'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.imgBack, "method 'backPress'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backPress();
            }
        });
    }

    @Override
    public void unbind() {
        FavoriteActivity target = this.target;
        // A second call finds target already null and throws, so unbinding works only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields means the activity no longer refers to the views after unbind.
        target.rvFavorite = null;
        target.edt_search = null;
        target.layout_loading = null;
        target.empty_view = null;
        target.empty_title1 = null;
        target.empty_image = null;
        target.Refresh = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
