/*
 * Holds typed references to a store's detail screen: avatar and cover images, name, address and
 * status texts, a rating bar, several progress bars, a menu RecyclerView and a ViewFlipper. A
 * subclass resolves the views and passes them in positional order, and the constructor keeps
 * sixteen of them as public finals under their parameter names. No variable is declared, so screen
 * code fills these views directly.
 */
package ir.zaldador.detal.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.zaldador.detal.util.MyTextView;

public abstract class StoreDetailBinding extends ViewDataBinding {
    public final ImageView avatarImage;
    public final ImageView coverImage;
    public final LinearLayout detailsLayout;
    public final LinearLayout reviewsLayout;
    /**
     * The five ProgressBar fields differ only by name, so a subclass must pass them in the listed
     * order: loadingBar, imageLoadingBar, reviewBar, ratingProgressBar, menuProgressBar.
     */
    public final ProgressBar loadingBar;
    public final ProgressBar imageLoadingBar;
    public final ProgressBar reviewBar;
    public final ProgressBar ratingProgressBar;
    public final ProgressBar menuProgressBar;
    /**
     * Holds the parameter named ratingBar, which comes after ratingBarExtra1 to ratingBarExtra5 in
     * the argument list; a subclass must put the intended view in that sixth RatingBar position.
     */
    public final RatingBar ratingBar;
    public final RelativeLayout rootLayout;
    public final RecyclerView menuList;
    public final MyTextView nameText;
    public final MyTextView addressText;
    public final MyTextView statusText;
    public final ViewFlipper viewFlipper;

    protected StoreDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageView avatarImage, ImageView coverImage, LinearLayout infoLayout,
                                 LinearLayout detailsLayout, LinearLayout reviewsLayout, ProgressBar loadingBar,
                                 ProgressBar imageLoadingBar, ProgressBar reviewBar, ProgressBar ratingProgressBar,
                                 ProgressBar menuProgressBar, RatingBar ratingBarExtra1, RatingBar ratingBarExtra2,
                                 RatingBar ratingBarExtra3, RatingBar ratingBarExtra4, RatingBar ratingBarExtra5,
                                 RatingBar ratingBar, RelativeLayout rootLayout, RecyclerView menuList,
                                 Toolbar toolbar, MyTextView nameText, MyTextView headerText, MyTextView addressText,
                                 MyTextView statusText, ViewFlipper viewFlipper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.detailsLayout = detailsLayout;
        this.reviewsLayout = reviewsLayout;
        this.loadingBar = loadingBar;
        this.imageLoadingBar = imageLoadingBar;
        this.reviewBar = reviewBar;
        this.ratingProgressBar = ratingProgressBar;
        this.menuProgressBar = menuProgressBar;
        this.ratingBar = ratingBar;
        this.rootLayout = rootLayout;
        this.menuList = menuList;
        this.nameText = nameText;
        this.addressText = addressText;
        this.statusText = statusText;
        this.viewFlipper = viewFlipper;
    }

}
