/*
 * Connects InviteFragment's annotated fields and click handler to the inflated layout, and undoes
 * that link on unbind. The constructor looks up each required view by id and assigns it to the
 * fragment. It attaches a debouncing click listener to txtShare that forwards to shareClick, then
 * fills the two string fields from resources. unbind reverses the view and listener parts.
 */
package co.brivedex.shoppingapp.features.fragments.share;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.shoppingapp.Core.customViews.Typewriter;
import co.brivedex.shoppingapp.rasooli.R;

public class InviteFragment_ViewBinding implements Unbinder {
    private InviteFragment target;

    private View shareView;

    public InviteFragment_ViewBinding(InviteFragment target, View source) {
        this.target = target;

        View view;
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.edtCode, "field 'edtCode'", Typewriter.class);
        target.txtPersonInvite = Utils.findRequiredViewAsType(source, R.id.txtPersonInvite, "field 'txtPersonInvite'", TextView.class);
        // The view is kept in shareView only so that unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.txtShare, "method 'shareClick'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.shareClick();
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        target.strInvite = res.getString(R.string.invite);
        target.strPersonInvite = res.getString(R.string.personInvite);
    }

    @Override
    public void unbind() {
        InviteFragment target = this.target;
        // A second unbind throws because the first one already cleared target; the two string
        // fields stay set after unbinding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtCode = null;
        target.txtPersonInvite = null;

        shareView.setOnClickListener(null);
        shareView = null;
    }
}
