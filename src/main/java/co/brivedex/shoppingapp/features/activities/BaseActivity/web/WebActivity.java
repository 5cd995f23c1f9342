/*
 * Shows a web page inside the app. The toolbar text and the WebView's address both come from the
 * launching Intent's extras, under the keys defined in NavigationUtils. BaseMvpActivity calls
 * setupDependencies before initViews, so the injected ApiInterface is already set when the views
 * are filled.
 */
package co.brivedex.shoppingapp.features.activities.BaseActivity.web;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;
import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.features.activities.BaseActivity.BaseMvpActivity;
import co.brivedex.shoppingapp.rasooli.R;
import co.brivedex.shoppingapp.shared.navigation.NavigationUtils;
import javax.inject.Inject;

/** Shows a web page: the "title" extra in the toolbar and the "url" extra in a WebView. */
public class WebActivity extends BaseMvpActivity {

    @Inject
    ApiInterface apiInterface;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void setupDependencies() {
        // Fills the @Inject field from the app-wide component that App holds.
        App.getInstance().getAppComponent().injectWeb(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        TextView title = findViewById(R.id.toolbar_title);
        title.setText(getIntent().getStringExtra(NavigationUtils.EXTRA_TITLE));
        WebView webView = findViewById(R.id.webView);
        webView.loadUrl(getIntent().getStringExtra(NavigationUtils.EXTRA_URL));
    }
}
