/*
 * Base binding for a screen that shows a WebView, holding the back image, progress bar, root
 * layout, title text and web view as final fields, plus the WebViewActivity that a subclass
 * receives through setWebViewActivity.
 */
package ir.zaldador.detal.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.deposit.WebViewActivity;
import ir.zaldador.detal.util.MyTextView;

public abstract class AbstractWebViewBinding extends ViewDataBinding {


    /**
     * Set only by a subclass in setWebViewActivity and null until that call.
     */
    protected WebViewActivity webViewActivity;
    public final ImageView imgBack;
    public final ProgressBar progressBar;
    public final RelativeLayout rootLayout;
    public final MyTextView titleText;
    public final WebView webView;

    protected AbstractWebViewBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView imgBack
            , ImageView imgMapMode
            , LinearLayout linearLayout
            , ProgressBar progressBar
            , RelativeLayout rlLoading
            , RelativeLayout rootLayout
            , Toolbar toolbar
            , MyTextView toolbarTitle
            , WebView webView
    ) {
        super(bindingComponent, root, localFieldCount
        );
        this.imgBack = imgBack;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        // The view passed in as toolbarTitle is exposed under the name titleText.
        this.titleText = toolbarTitle;
        this.webView = webView;
    }


    public abstract void setWebViewActivity(WebViewActivity webViewActivity);
}
