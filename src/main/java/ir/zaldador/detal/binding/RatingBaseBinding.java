/*
 * Abstract holder that publishes a rating row's RatingBar and four MyTextView labels, each
 * assigned once from a subclass constructor.
 */
package ir.zaldador.detal.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.util.MyTextView;

public abstract class RatingBaseBinding extends ViewDataBinding {
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final MyTextView nameText;

  @NonNull
  public final MyTextView dateText;

  @NonNull
  public final MyTextView commentText;

  @NonNull
  public final MyTextView countText;

  /**
   * The text parameters come in the order name, comment, date, count, which differs from the field
   * order. A subclass passing them in field order would show the date in commentText.
   */
  protected RatingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout, RatingBar ratingBar, MyTextView nameText, MyTextView commentText,
      MyTextView dateText, MyTextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingBar = ratingBar;
    this.nameText = nameText;
    this.dateText = dateText;
    this.commentText = commentText;
    this.countText = countText;
  }
}
