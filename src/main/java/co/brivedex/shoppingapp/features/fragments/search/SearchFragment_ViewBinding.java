/*
 * Connects SearchFragment's annotated fields to views in a given layout, reads the search title
 * string from the source view's context, and wires the clear icon's click to imgClear(). unbind()
 * reverses all of it. Every lookup is a required one, so a layout missing any of these ids fails
 * while this object is being constructed.
 */
package co.brivedex.shoppingapp.features.fragments.search;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.shoppingapp.rasooli.R;

import com.wang.avi.AVLoadingIndicatorView;

public class SearchFragment_ViewBinding implements Unbinder {
    private SearchFragment target;
    private View imgClearView;

    /**
     * Assigns straight into the target's fields, so those fields must stay non-private and keep
     * these exact types. The imgClear view is kept separately so its listener can be removed
     * later.
     */
    public SearchFragment_ViewBinding(final SearchFragment target, View source) {
        this.target = target;

        target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rvSearch, "field 'rvSearch'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.imgClear, "field 'imgClear' and method 'imgClear'");
        target.imgClear = Utils.castView(view, R.id.imgClear, "field 'imgClear'", ImageView.class);
        imgClearView = view;
        // The debouncing listener drops rapid repeat taps before calling the fragment's
        // imgClear().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.imgClear();
            }
        });
        target.Loading = Utils.findRequiredViewAsType(source, R.id.Loading, "field 'Loading'", AVLoadingIndicatorView.class);
        target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", AppCompatEditText.class);

        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.empty_image = Utils.findRequiredViewAsType(source, R.id.empty_view_image, "field 'empty_image'", ImageView.class);
        target.empty_title1 = Utils.findRequiredViewAsType(source, R.id.empty_view_title1, "field 'empty_title1'", TextView.class);

        Context context = source.getContext();
        target.strSearch = context.getResources().getString(R.string.searchTitle);
    }

    @Override
    public void unbind() {
        SearchFragment target = this.target;
        // A second unbind throws, because target is set to null on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSearch = null;
        target.imgClear = null;
        target.Loading = null;
        target.edt_search = null;

        target.empty_view = null;
        target.empty_image = null;
        target.empty_title1 = null;

        // Removing the listener drops the view's reference to the fragment, which the anonymous
        // listener holds.
        imgClearView.setOnClickListener(null);
        imgClearView = null;
    }
}
