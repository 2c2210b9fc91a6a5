/*
 * Base binding type for an order tracking layout. Its constructor receives every mapped view and
 * keeps most of them as public fields. The placeholder images, header, content container, toolbar
 * and separators are accepted but not stored. It also holds the TrackOrderFragment variable in
 * mViewModel, which a subclass sets through setViewModel.
 */
package ir.zaldador.detal.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.zaldador.detal.trackOrder.inject.TrackOrderFragment;
import ir.zaldador.detal.util.MyTextView;

public abstract class TrackOrderBinding extends ViewDataBinding {
  /**
   * The first view argument is the root layout, exposed directly.
   */
  public final RelativeLayout rootLayout;

  public final MyTextView btnCallCourier;

  public final MyTextView txtOrderId;

  public final MyTextView txtStatus;

  public final MyTextView txtDate;

  public final MyTextView txtAddress;

  public final MyTextView txtTotal;

  public final ImageView imgStep1;

  public final ImageView imgStep2;

  public final LinearLayout llDetails;

  public final LinearLayout llFooter;

  public final ImageView imgLogo;

  public final RelativeLayout rlLoading;

  public final RecyclerView rvItems;

  public final RecyclerView rvSteps;

  public final MyTextView txtPrice;

  public final MyTextView txtDelivery;

  public final MyTextView txtTime;

  public final MyTextView txtPhone;

  public final MyTextView txtDriver;

  public final MyTextView txtEta;

  public final MyTextView txtTitle;

  public final MyTextView txtCourier;

  public final MyTextView txtCourierPhone;

  public final MyTextView txtHelp;

  public final ViewFlipper viewFlipper;

  /**
   * Stays null until setViewModel stores a fragment.
   */
  protected TrackOrderFragment mViewModel;

  /**
   * Arguments are matched by position, and many share the MyTextView type. Swapping two of them in
   * a subclass's super call still compiles but assigns the wrong view to a field.
   */
  protected TrackOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, MyTextView btnCallCourier, MyTextView txtOrderId,
      MyTextView txtStatus, MyTextView txtDate, MyTextView txtAddress, MyTextView txtTotal,
      ImageView imgPlaceholder1, ImageView imgPlaceholder2, ImageView imgStep1, ImageView imgStep2,
      LinearLayout llHeader, LinearLayout llDetails, LinearLayout llFooter,
      ConstraintLayout constraintContent, ImageView imgLogo, RelativeLayout rlLoading,
      RecyclerView rvItems, RecyclerView rvSteps, Toolbar toolbar, MyTextView txtPrice,
      MyTextView txtDelivery, MyTextView txtTime, MyTextView txtPhone, MyTextView txtDriver,
      MyTextView txtEta, MyTextView txtTitle, MyTextView txtCourier, MyTextView txtCourierPhone,
      MyTextView txtHelp, View viewSeparator1, View viewSeparator2, ViewFlipper viewFlipper) {
    // The local field count is the number of observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.btnCallCourier = btnCallCourier;
    this.txtOrderId = txtOrderId;
    this.txtStatus = txtStatus;
    this.txtDate = txtDate;
    this.txtAddress = txtAddress;
    this.txtTotal = txtTotal;
    this.imgStep1 = imgStep1;
    this.imgStep2 = imgStep2;
    this.llDetails = llDetails;
    this.llFooter = llFooter;
    this.imgLogo = imgLogo;
    this.rlLoading = rlLoading;
    this.rvItems = rvItems;
    this.rvSteps = rvSteps;
    this.txtPrice = txtPrice;
    this.txtDelivery = txtDelivery;
    this.txtTime = txtTime;
    this.txtPhone = txtPhone;
    this.txtDriver = txtDriver;
    this.txtEta = txtEta;
    this.txtTitle = txtTitle;
    this.txtCourier = txtCourier;
    this.txtCourierPhone = txtCourierPhone;
    this.txtHelp = txtHelp;
    // Each stored field keeps the exact view passed in; views that are not stored cannot be
    // reached through this type.
    this.viewFlipper = viewFlipper;
  }

  /**
   * An implementation must store the fragment in mViewModel and schedule a rebind.
   */
  public abstract void setViewModel(TrackOrderFragment viewModel);
}
