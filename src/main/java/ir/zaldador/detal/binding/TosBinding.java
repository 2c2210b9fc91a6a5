/*
 * Holds the terms screen's back image, root layout and WebView, plus the TosActivity variable that
 * a subclass sets through setTosActivity.
 */
package ir.zaldador.detal.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.tos.TosActivity;

public abstract class TosBinding extends ViewDataBinding {
    public final ImageView backImage;
    /**
     * Not set by the constructor; it stays null until setTosActivity is called.
     */
    protected TosActivity tosActivity;
    public final RelativeLayout rootLayout;
    public final WebView webView;

    protected TosBinding(Object _bindingComponent, View _root, int _localFieldCount,
                         ImageView backImage, ImageView headerImage, LinearLayout contentLayout,
                         RelativeLayout rootLayout, Toolbar toolbar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.rootLayout = rootLayout;
        this.webView = webView;
    }

    /**
     * Left to the subclass, which decides how the activity reaches the views.
     */
    public abstract void setTosActivity(TosActivity tosActivity);

}
