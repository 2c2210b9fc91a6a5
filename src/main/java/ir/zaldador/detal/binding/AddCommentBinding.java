/*
 * Declares the view handles for the add-comment screen and the slot for its AddCommentActivity
 * variable. A subclass looks up the views in the inflated layout and passes them to the
 * constructor, which keeps ten of them as public finals so callers can read ratings and inputs
 * directly. setActivity is abstract so the subclass decides how a new activity is recorded and
 * when the views are rebound.
 */
package ir.zaldador.detal.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.addComment.AddCommentActivity;
import ir.zaldador.detal.util.MyEditText;
import ir.zaldador.detal.util.MyTextView;

public abstract class AddCommentBinding extends ViewDataBinding {
    public final MyTextView storeNameText;
    public final RatingBar ratingBar;
    public final MyTextView foodNameText;
    public final ImageView mapModeImage;
    public final RatingBar eRatingBar;
    public final RelativeLayout ratingLayout;
    public final MyTextView titleText;
    public final MyTextView commentedBeforeText;
    public final MyEditText commentInput;
    public final MyEditText commentTitleInput;
    /**
     * Written only through setActivity; the subclass's click handlers read it at click time and do
     * nothing while it is null.
     */
    protected AddCommentActivity activity;

    protected AddCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                MyTextView storeNameText, RatingBar ratingBar, MyTextView foodNameText,
                                ImageView mapModeImage, ImageView mapModeButton, LinearLayout linearLayout,
                                RatingBar eRatingBar, RelativeLayout ratingLayout, MyTextView titleText,
                                Toolbar toolbar, MyTextView commentedBeforeText, MyEditText commentInput,
                                MyEditText commentTitleInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.storeNameText = storeNameText;
        this.ratingBar = ratingBar;
        this.foodNameText = foodNameText;
        this.mapModeImage = mapModeImage;
        this.eRatingBar = eRatingBar;
        this.ratingLayout = ratingLayout;
        this.titleText = titleText;
        this.commentedBeforeText = commentedBeforeText;
        this.commentInput = commentInput;
        this.commentTitleInput = commentTitleInput;
    }

    /**
     * Implementations record the activity and schedule a binding pass rather than touching views
     * at once.
     */
    public abstract void setActivity(AddCommentActivity activity);

}
