/*
 * Shows a fixed web page in a WebView with JavaScript on, a light grey background and normal text
 * size. boardClient keeps followed links inside the view, and the Back key walks back through the
 * page history before falling to the default Activity handling.
 */
package calnelia.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenreren.FKnight2.R;

import java.util.Calendar;
import java.util.Date;

public class board extends Activity {
	WebView webView;
	String tag = null;
	TextView getData;
	String noon = "";
	Calendar c;
	Date curMillis;
    int curYear;
    int curMonth;
    int curDay;
    int curHour;
    int curMinute;
    int curSecond;
    int curNoon;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.board);
        
        webView = findViewById(R.id.broser);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setBackgroundColor(Color.parseColor("#eeeeee"));
        
        WebSettings webSettings = webView.getSettings();
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        
        
        webView.loadUrl("http://www.gamestudio.example");
        webView.setWebViewClient(new boardClient());
        
        
    }
    
    public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back is consumed only while there is history; on the first page it reaches super, which
		// by default finishes the activity.
		if((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()){
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
    
    private void getday() {
    	
    }
}
