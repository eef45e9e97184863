/*
 * Shows one web page whose address is the "mylink" string extra of the starting intent. The page
 * loads into the layout's webview, and its WebViewClient keeps any followed links inside that view
 * instead of handing them to another app.
 */
package ir.galvetix.ba;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

@SuppressWarnings("ALL")
public class My_webview extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_webview);

        WebView webView = (WebView) findViewById(R.id.webview);
        // The WebViewClient keeps the links the page follows inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("mylink"));
    }
}
