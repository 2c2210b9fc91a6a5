/*
 * Shows a web page in an in-app WebView, taking its address and title from the URL and TITLE
 * extras. A custom WebViewClient shows the progress bar from page start to page finish and
 * intercepts detal links, handing each one to a matching app activity and then finishing with
 * result 100, or loading the link's fallback address when none matches. Load errors reach only an
 * empty handler, so the page is left as the WebView shows it.
 */
package ir.zaldador.detal.deposit;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import ir.zaldador.detal.R;
import ir.zaldador.detal.binding.AbstractWebViewBinding;
import ir.zaldador.detal.util.BaseActivity;

import java.net.URISyntaxException;

/**
 * Represents an activity for showing a web page
 */
public class WebViewActivity extends BaseActivity {
    AbstractWebViewBinding binding;
    String url, title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString("URL");
            title = bundle.getString("TITLE");
            binding.titleText.setText(title);
        }
        binding.setWebViewActivity(this);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished ( WebView view, String url ) {
                super.onPageFinished(view, url);
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @TargetApi(android.os.Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                // Forwards the API 23 error callback to the older overload, which does nothing.
                onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only detal links are intercepted; the false at the end lets the WebView load any
                // other URL itself.
                if (url.startsWith("detal://")) {
                    try {
                        Context context = view.getContext();
                        // Parses the link as an intent URI, so its action, data and extras, such
                        // as browser_fallback_url, come from the link text.
                        Intent intent = new Intent().parseUri(url, Intent.URI_INTENT_SCHEME);
                        if (intent != null) {
                            // BROWSABLE is added and the explicit component and selector are
                            // removed, so the intent resolves only to activities that accept
                            // browser links.
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            view.stopLoading();

                            PackageManager packageManager = context.getPackageManager();
                            ResolveInfo info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                            // If an app activity resolves, it is started and this screen finishes
                            // with result 100; otherwise the fallback URL is loaded in place.
                            if (info != null) {
                                context.startActivity(intent);
                                Intent returnIntent = new Intent();
                                returnIntent.putExtra("result", 100);
                                setResult(RESULT_OK, returnIntent);
                                finish();

                            } else {
                                String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                                view.loadUrl(fallbackUrl);
                            }

                            // true tells the WebView the link was handled and must not be loaded.
                            return true;
                        }
                    } catch (URISyntaxException e) {
                        // A malformed link is logged and falls through to false.
                        Log.e("detal", "Can't resolve intent://", e);
                    }
                }

                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

        });
        binding.webView.loadUrl(url);
        binding.imgBack.setOnClickListener(view -> finish());
    }

    public void closeActivity() {
        finish();
    }
}
