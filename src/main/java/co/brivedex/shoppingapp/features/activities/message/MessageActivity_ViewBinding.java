/*
 * Connects MessageActivity's annotated fields to views in its layout by id. It also fills its
 * string field from resources and sends taps on the toolbar_menu view to onbackClick. The
 * constructor must run before the activity touches any of these fields. unbind sets them back to
 * null, removes the click listener, and may run only once.
 */
package co.brivedex.shoppingapp.features.activities.message;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.shoppingapp.rasooli.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  /**
   * Kept only so unbind can remove the click listener that the constructor set.
   */
  private View toolbarMenu;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View view) {
    this.target = target;

    // Each lookup fails at bind time, naming the field in its message, when the id is missing from
    // the layout, rather than leaving the field null.
    target.rvMessage = Utils.findRequiredViewAsType(view, R.id.rvMessage, "field 'rvMessage'", RecyclerView.class);
    target.edtSearch = Utils.findRequiredViewAsType(view, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.Refresh = Utils.findRequiredViewAsType(view, R.id.swipeRefreshLayout, "field 'Refresh'", SwipeRefreshLayout.class);
    target.empty_view = Utils.findRequiredView(view, R.id.empty_view, "field 'empty_view'");
    target.empty_title1 = Utils.findRequiredViewAsType(view, R.id.empty_view_title1, "field 'empty_title1'", TextView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.empty_image = Utils.findRequiredViewAsType(view, R.id.empty_view_image, "field 'empty_image'", ImageView.class);
    // The view parameter is reused for the toolbar_menu view, so the Context below comes from that
    // view.
    view = Utils.findRequiredView(view, R.id.toolbar_menu, "method 'onbackClick'");
    toolbarMenu = view;
    // The debouncing listener drops repeated taps that arrive together, so one quick double tap
    // does not run back navigation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onbackClick();
      }
    });

    Context context = view.getContext();
    // The string is read once, at bind time, in the resources of that moment.
    target.strMessageList = context.getResources().getString(R.string.messageList);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // A second call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMessage = null;
    target.edtSearch = null;
    target.Refresh = null;
    target.empty_view = null;
    target.empty_title1 = null;
    target.toolbar_title = null;
    target.empty_image = null;

    toolbarMenu.setOnClickListener(null);
    toolbarMenu = null;


  }
}
