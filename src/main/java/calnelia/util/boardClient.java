/*
 * Keeps every followed link inside the WebView by loading it there and returning true.
 */
package calnelia.util;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class boardClient extends WebViewClient {
	
	public boolean shouldOverrideUrlLoading(WebView view, String url){
		view.loadUrl(url);
		return true;
	}
}
