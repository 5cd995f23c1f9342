package co.brivedex.shoppingapp.Core.customViews;

import android.webkit.WebViewClient;

/** The WebView client of the product description: pages and links stay inside the WebView. */
public class DetailWebViewClient extends WebViewClient {
}
