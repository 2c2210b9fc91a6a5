/*
 * Turns a layout resource id plus an inflated view into the matching data binding object. A static
 * SparseIntArray maps each R.layout id to a dense internal number from 1 to 53. getDataBinder
 * looks that number up and reads the view's root tag. It then picks one of two factory methods by
 * which block of 50 the number falls in. The factory checks the tag against the string expected
 * for that layout before it constructs the binding class. A layout id missing from the table gives
 * null, while a missing or mismatched tag throws. collectDependencies adds the data binding
 * library's base adapters mapper alongside this one.
 */
package ir.zaldador.detal;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.binding.ActivityCategoryBinding;
import ir.zaldador.detal.binding.ActivityDeliveryTypeBinding;
import ir.zaldador.detal.binding.AddAddressBinding;
import ir.zaldador.detal.binding.AddDescriptionBindingImpl;
import ir.zaldador.detal.binding.AddCommentBindingImpl;
import ir.zaldador.detal.binding.AddressBinding;
import ir.zaldador.detal.binding.AddressFormBindingImpl;
import ir.zaldador.detal.binding.AddressItemBindingImpl;
import ir.zaldador.detal.binding.AddressListBinding2;
import ir.zaldador.detal.binding.AddressListBinding3;
import ir.zaldador.detal.binding.AnimatedMessageBindingImpl;
import ir.zaldador.detal.binding.BasketActivityBinding;
import ir.zaldador.detal.binding.CommentItemBindingImpl;
import ir.zaldador.detal.binding.CommentsBinding;
import ir.zaldador.detal.binding.CompleteOrderBinding2;
import ir.zaldador.detal.binding.ContainerBinding;
import ir.zaldador.detal.binding.DeliverySwitchBindingImpl;
import ir.zaldador.detal.binding.DepositBinding;
import ir.zaldador.detal.binding.DialogLayoutBinding;
import ir.zaldador.detal.binding.DrawerHomeBindingImpl;
import ir.zaldador.detal.binding.FilterItemBinding;
import ir.zaldador.detal.binding.FoodItemBinding2;
import ir.zaldador.detal.binding.FoodItemBinding3;
import ir.zaldador.detal.binding.FoodItemBindingImpl;
import ir.zaldador.detal.binding.FoodListBinding;
import ir.zaldador.detal.binding.FrameBinding;
import ir.zaldador.detal.binding.HomeActivityBinding;
import ir.zaldador.detal.binding.HomeFragmentBinding2;
import ir.zaldador.detal.binding.OrderDetailBinding2;
import ir.zaldador.detal.binding.OrderHeaderBindingImpl;
import ir.zaldador.detal.binding.OrderInfoBinding;
import ir.zaldador.detal.binding.OrderItemActivityBindingImpl;
import ir.zaldador.detal.binding.OrderListBindingImpl;
import ir.zaldador.detal.binding.OrderStatusBindingImpl;
import ir.zaldador.detal.binding.PaymentRowBinding;
import ir.zaldador.detal.binding.PhoneVerificationBindingImpl;
import ir.zaldador.detal.binding.ProfileBinding;
import ir.zaldador.detal.binding.ProfileBindingImpl;
import ir.zaldador.detal.binding.ProfileMenuBindingImpl;
import ir.zaldador.detal.binding.SingleTextBindingImpl;
import ir.zaldador.detal.binding.SingleTextItemBindingImpl;
import ir.zaldador.detal.binding.StatusItemBinding;
import ir.zaldador.detal.binding.StoreHomeBinding;
import ir.zaldador.detal.binding.StoreInfoBinding;
import ir.zaldador.detal.binding.StoreItemBinding;
import ir.zaldador.detal.binding.StoreListBindingImpl;
import ir.zaldador.detal.binding.StoreNameBindingImpl;
import ir.zaldador.detal.binding.TosBinding2;
import ir.zaldador.detal.binding.TrackOrderBindingImpl;
import ir.zaldador.detal.binding.TransactionItemBinding;
import ir.zaldador.detal.binding.TransactionListBindingImpl;
import ir.zaldador.detal.binding.TransactionsBindingImpl;
import ir.zaldador.detal.binding.WebViewBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The LAYOUT_ constants are the internal numbers used as switch labels in both factory methods.
   * They run without gaps from 1 to 53 in the same order as the lookup entries. 0 is never used,
   * because SparseIntArray.get returns 0 for a key that was never put, and getDataBinder reads 0
   * as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYADDCOMMENT = 1;

  private static final int LAYOUT_ACTIVITYADDNEWADDRESS = 2;

  private static final int LAYOUT_ACTIVITYADDRESSTYPE = 3;

  private static final int LAYOUT_ACTIVITYBASKET = 4;

  private static final int LAYOUT_ACTIVITYBASKETDESCRIPTION = 5;

  private static final int LAYOUT_ACTIVITYCOMPLETEORDER = 6;

  private static final int LAYOUT_ACTIVITYDEPOSIT = 7;

  private static final int LAYOUT_ACTIVITYHOME = 8;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 9;

  private static final int LAYOUT_ACTIVITYORDERDETAILSIMPLE = 10;

  private static final int LAYOUT_ACTIVITYORDERITEM = 11;

  private static final int LAYOUT_ACTIVITYPAYMENT = 12;

  private static final int LAYOUT_ACTIVITYSELECTDELIVERYTYPE = 13;

  private static final int LAYOUT_ACTIVITYSIGNIN = 14;

  private static final int LAYOUT_ACTIVITYTOS = 15;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 16;

  private static final int LAYOUT_CUSTOMDIALOG = 17;

  private static final int LAYOUT_DIALOGADDADDRESS = 18;

  private static final int LAYOUT_FRAGMENTADDRESS = 19;

  private static final int LAYOUT_FRAGMENTCATEGORIES = 20;

  private static final int LAYOUT_FRAGMENTCREDITS = 21;

  private static final int LAYOUT_FRAGMENTFOODS = 22;

  private static final int LAYOUT_FRAGMENTHOME = 23;

  private static final int LAYOUT_FRAGMENTORDERS = 24;

  private static final int LAYOUT_FRAGMENTPROFILE = 25;

  private static final int LAYOUT_FRAGMENTSEARCH = 26;

  private static final int LAYOUT_FRAGMENTSTORE = 27;

  private static final int LAYOUT_FRAGMENTSTORECOMMENTS = 28;

  private static final int LAYOUT_FRAGMENTSTOREDETAIL = 29;

  private static final int LAYOUT_FRAGMENTTRACKORDER = 30;

  private static final int LAYOUT_FRAGMENTTRANSACTIONS = 31;

  private static final int LAYOUT_FRAGMENTUSERINFO = 32;

  private static final int LAYOUT_HOMEVIEW = 33;

  private static final int LAYOUT_ITEMADDRESS = 34;

  private static final int LAYOUT_ITEMBASKETITEM = 35;

  private static final int LAYOUT_ITEMBASKETSTORE = 36;

  private static final int LAYOUT_ITEMCOMMENT = 37;

  private static final int LAYOUT_ITEMDELIVERYTYPE = 38;

  private static final int LAYOUT_ITEMFILTER = 39;

  private static final int LAYOUT_ITEMFOOD = 40;

  private static final int LAYOUT_ITEMORDERITEM = 41;

  private static final int LAYOUT_ITEMORDERSTATUS = 42;

  private static final int LAYOUT_ITEMORDERSTORE = 43;

  private static final int LAYOUT_ITEMORDERS = 44;

  private static final int LAYOUT_ITEMPAYMENTTYPE = 45;

  private static final int LAYOUT_ITEMPROCESSINGORDERS = 46;

  private static final int LAYOUT_ITEMSELLERORDERSTATUS = 47;

  private static final int LAYOUT_ITEMSIMPLEADDRESS = 48;

  private static final int LAYOUT_ITEMSTORES = 49;

  private static final int LAYOUT_ITEMSUBCATEGORIES = 50;

  private static final int LAYOUT_ITEMTAG = 51;

  private static final int LAYOUT_ITEMTRANSACTION = 52;

  /**
   * This is the highest internal number. A layout added as 54 would give (54 - 1) / 50 = 1 in
   * getDataBinder, so it must also get a case in createMiscBinding and an entry in the static
   * block. Otherwise the lookup gives 0 or the factory falls through to null.
   */
  private static final int LAYOUT_SLIDINGMENU = 53;

  /**
   * The initial capacity of 53 equals the number of entries put below. SparseIntArray grows past
   * it if more are added, so the figure only sizes the first allocation.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(53);

  static {
    // Each line maps one R.layout id (the key) to its internal number (the value). Every layout
    // appears once, so no later put overwrites an earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_comment, LAYOUT_ACTIVITYADDCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_new_address, LAYOUT_ACTIVITYADDNEWADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_type, LAYOUT_ACTIVITYADDRESSTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_basket, LAYOUT_ACTIVITYBASKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_basket_description, LAYOUT_ACTIVITYBASKETDESCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complete_order, LAYOUT_ACTIVITYCOMPLETEORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deposit, LAYOUT_ACTIVITYDEPOSIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail_simple, LAYOUT_ACTIVITYORDERDETAILSIMPLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_item, LAYOUT_ACTIVITYORDERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_delivery_type, LAYOUT_ACTIVITYSELECTDELIVERYTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signin, LAYOUT_ACTIVITYSIGNIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tos, LAYOUT_ACTIVITYTOS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_dialog, LAYOUT_CUSTOMDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_address, LAYOUT_DIALOGADDADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address, LAYOUT_FRAGMENTADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_categories, LAYOUT_FRAGMENTCATEGORIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_credits, LAYOUT_FRAGMENTCREDITS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_foods, LAYOUT_FRAGMENTFOODS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_orders, LAYOUT_FRAGMENTORDERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store, LAYOUT_FRAGMENTSTORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_comments, LAYOUT_FRAGMENTSTORECOMMENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_storedetail, LAYOUT_FRAGMENTSTOREDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_track_order, LAYOUT_FRAGMENTTRACKORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transactions, LAYOUT_FRAGMENTTRANSACTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_info, LAYOUT_FRAGMENTUSERINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_view, LAYOUT_HOMEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address, LAYOUT_ITEMADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_basket_item, LAYOUT_ITEMBASKETITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_basket_store, LAYOUT_ITEMBASKETSTORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment, LAYOUT_ITEMCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_delivery_type, LAYOUT_ITEMDELIVERYTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter, LAYOUT_ITEMFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_food, LAYOUT_ITEMFOOD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_item, LAYOUT_ITEMORDERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_status, LAYOUT_ITEMORDERSTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_store, LAYOUT_ITEMORDERSTORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_orders, LAYOUT_ITEMORDERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_type, LAYOUT_ITEMPAYMENTTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_processing_orders, LAYOUT_ITEMPROCESSINGORDERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_seller_order_status, LAYOUT_ITEMSELLERORDERSTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_simple_address, LAYOUT_ITEMSIMPLEADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stores, LAYOUT_ITEMSTORES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sub_categories, LAYOUT_ITEMSUBCATEGORIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tag, LAYOUT_ITEMTAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transaction, LAYOUT_ITEMTRANSACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sliding_menu, LAYOUT_SLIDINGMENU);
  }

  /**
   * Single-root overload. Its result is the binding for the view, or null when the layout id is
   * not one of the 53 in the table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id never put in the table reads back as 0. That fails the check below and ends at
    // the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag carries the layout marker that each factory case compares with equals.
      Object tag = view.getTag();
      if(tag == null) {
        // Checked once here, before dispatch, so neither factory method ever sees a null tag. A
        // view of a known layout that has no tag fails with this message rather than with the
        // per-layout one.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 per factory method.
      switch((localizedLayoutId - 1) / 50) {
        // Worked numbers: LAYOUT_ITEMSUBCATEGORIES is 50, and (50 - 1) / 50 = 0, so it goes to
        // createActivityBinding. LAYOUT_ITEMTAG is 51, and (51 - 1) / 50 = 1, so it goes to
        // createMiscBinding. Numbers 1 to 50 give 0, and 51 to 53 give 1.
        case 0: {
          return createActivityBinding(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Only internal numbers 51, 52 and 53 (item_tag, item_transaction and sliding_menu)
          // reach this branch.
          return createMiscBinding(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for a layout id not in the table, and for a block index other than 0 or 1, which the
    // table's range of 1 to 53 never produces.
    return null;
  }

  /**
   * Multi-root overload, taking one view per root of the inflated layout. It gives null for a null
   * or empty array and for an unknown layout. For a known layout it only checks that the first
   * view has a tag and then also gives null, so no binding is ever built through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning here keeps views[0] below from being read on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other roots in the array are not read.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns a one-element list holding the base adapters mapper from the data binding library, so
   * layouts known to that mapper are resolved next to the ones in this table.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Only DataBindingUtil.bind looks a layout up by its root tag, and nothing here calls it.
   */
  @Override
  public int getLayoutId(String tag) {
    // Gives 0 for every tag, null included, without reading the argument.
    return 0;
  }

  /**
   * The bindings compare variable ids as plain numbers and no BR class is kept, so only id 0
   * ("_all") has a name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Worked case: convertBrIdToString(0) gives "_all", and any other id, such as 3 or -1, gives
    // null.
    return localId == 0 ? "_all" : null;
  }

  /**
   * Builds bindings for internal numbers 1 to 50. Every case follows one pattern: the literal tag
   * string is compared with equals, so a tag that is not a String, or a String for another layout,
   * fails the check. A failed check throws IllegalArgumentException naming the layout and the
   * received tag. The binding class for a layout is fixed only by its case here, and its name
   * often differs from the layout's. For example, activity_payment builds
   * AnimatedMessageBindingImpl, so a maintainer must read the case rather than infer the class
   * from the name.
   */
  private ViewDataBinding createActivityBinding(DataBindingComponent component, View view, int internalLayoutId, Object tag) {
    switch(internalLayoutId) {
      // Worked case: a view inflated from activity_add_comment maps to 1. With the tag
      // "layout/activity_add_comment_0" it yields an AddCommentBindingImpl; with any other tag,
      // such as "layout/item_tag_0", it throws and shows that tag in the message.
      case  LAYOUT_ACTIVITYADDCOMMENT: {
        if ("layout/activity_add_comment_0".equals(tag)) {
          return new AddCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDNEWADDRESS: {
        if ("layout/activity_add_new_address_0".equals(tag)) {
          return new AddAddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_new_address is invalid. Received: " + tag);
      }
      // activity_address_type builds AddressListBinding2, while fragment_address further down
      // builds AddressListBinding3. The two are separate classes for separate layouts.
      case  LAYOUT_ACTIVITYADDRESSTYPE: {
        if ("layout/activity_address_type_0".equals(tag)) {
          return new AddressListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_address_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBASKET: {
        if ("layout/activity_basket_0".equals(tag)) {
          return new BasketActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_basket is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBASKETDESCRIPTION: {
        if ("layout/activity_basket_description_0".equals(tag)) {
          return new AddDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_basket_description is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPLETEORDER: {
        if ("layout/activity_complete_order_0".equals(tag)) {
          return new CompleteOrderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complete_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEPOSIT: {
        if ("layout/activity_deposit_0".equals(tag)) {
          return new DepositBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_deposit is invalid. Received: " + tag);
      }
      // Four home-related layouts use four different classes: activity_home builds
      // DrawerHomeBindingImpl, fragment_categories HomeFragmentBinding2, fragment_home
      // ContainerBinding and home_view HomeActivityBinding.
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          return new DrawerHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      // activity_order_detail builds OrderDetailBinding2. Its sibling
      // activity_order_detail_simple, in the next case, builds FrameBinding instead.
      case  LAYOUT_ACTIVITYORDERDETAIL: {
        if ("layout/activity_order_detail_0".equals(tag)) {
          return new OrderDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERDETAILSIMPLE: {
        if ("layout/activity_order_detail_simple_0".equals(tag)) {
          return new FrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_detail_simple is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERITEM: {
        if ("layout/activity_order_item_0".equals(tag)) {
          return new OrderItemActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_item is invalid. Received: " + tag);
      }
      // activity_payment is bound by AnimatedMessageBindingImpl; no payment-named class is used
      // for it.
      case  LAYOUT_ACTIVITYPAYMENT: {
        if ("layout/activity_payment_0".equals(tag)) {
          return new AnimatedMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTDELIVERYTYPE: {
        if ("layout/activity_select_delivery_type_0".equals(tag)) {
          return new ActivityDeliveryTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_delivery_type is invalid. Received: " + tag);
      }
      // activity_signin builds PhoneVerificationBindingImpl.
      case  LAYOUT_ACTIVITYSIGNIN: {
        if ("layout/activity_signin_0".equals(tag)) {
          return new PhoneVerificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_signin is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOS: {
        if ("layout/activity_tos_0".equals(tag)) {
          return new TosBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tos is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new WebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMDIALOG: {
        if ("layout/custom_dialog_0".equals(tag)) {
          return new DialogLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADDADDRESS: {
        if ("layout/dialog_add_address_0".equals(tag)) {
          return new AddressFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_address is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDRESS: {
        if ("layout/fragment_address_0".equals(tag)) {
          return new AddressListBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_address is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATEGORIES: {
        if ("layout/fragment_categories_0".equals(tag)) {
          return new HomeFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_categories is invalid. Received: " + tag);
      }
      // fragment_credits builds TransactionListBindingImpl, while fragment_transactions builds
      // TransactionsBindingImpl. These are two different classes.
      case  LAYOUT_FRAGMENTCREDITS: {
        if ("layout/fragment_credits_0".equals(tag)) {
          return new TransactionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_credits is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFOODS: {
        if ("layout/fragment_foods_0".equals(tag)) {
          return new FoodListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_foods is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new ContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERS: {
        if ("layout/fragment_orders_0".equals(tag)) {
          return new OrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_orders is invalid. Received: " + tag);
      }
      // fragment_profile builds ProfileBindingImpl, while fragment_user_info builds
      // ProfileBinding. Swapping them would hand a screen a binding made for the other layout.
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new ProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      // fragment_search is bound by ActivityCategoryBinding.
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new ActivityCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTORE: {
        if ("layout/fragment_store_0".equals(tag)) {
          return new StoreListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTORECOMMENTS: {
        if ("layout/fragment_store_comments_0".equals(tag)) {
          return new CommentsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_comments is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTOREDETAIL: {
        if ("layout/fragment_storedetail_0".equals(tag)) {
          return new StoreHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_storedetail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRACKORDER: {
        if ("layout/fragment_track_order_0".equals(tag)) {
          return new TrackOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_track_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRANSACTIONS: {
        if ("layout/fragment_transactions_0".equals(tag)) {
          return new TransactionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transactions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERINFO: {
        if ("layout/fragment_user_info_0".equals(tag)) {
          return new ProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEVIEW: {
        if ("layout/home_view_0".equals(tag)) {
          return new HomeActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDRESS: {
        if ("layout/item_address_0".equals(tag)) {
          return new AddressItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
      }
      // Three food-item classes are split by layout: item_basket_item builds FoodItemBinding3,
      // item_food builds FoodItemBindingImpl and item_order_item builds FoodItemBinding2.
      case  LAYOUT_ITEMBASKETITEM: {
        if ("layout/item_basket_item_0".equals(tag)) {
          return new FoodItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_basket_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBASKETSTORE: {
        if ("layout/item_basket_store_0".equals(tag)) {
          return new StoreInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_basket_store is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMENT: {
        if ("layout/item_comment_0".equals(tag)) {
          return new CommentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDELIVERYTYPE: {
        if ("layout/item_delivery_type_0".equals(tag)) {
          return new DeliverySwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_delivery_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTER: {
        if ("layout/item_filter_0".equals(tag)) {
          return new FilterItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFOOD: {
        if ("layout/item_food_0".equals(tag)) {
          return new FoodItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_food is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERITEM: {
        if ("layout/item_order_item_0".equals(tag)) {
          return new FoodItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERSTATUS: {
        if ("layout/item_order_status_0".equals(tag)) {
          return new StatusItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERSTORE: {
        if ("layout/item_order_store_0".equals(tag)) {
          return new StoreNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_store is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERS: {
        if ("layout/item_orders_0".equals(tag)) {
          return new OrderHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_orders is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMENTTYPE: {
        if ("layout/item_payment_type_0".equals(tag)) {
          return new PaymentRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROCESSINGORDERS: {
        if ("layout/item_processing_orders_0".equals(tag)) {
          return new OrderInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_processing_orders is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELLERORDERSTATUS: {
        if ("layout/item_seller_order_status_0".equals(tag)) {
          return new OrderStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_seller_order_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSIMPLEADDRESS: {
        if ("layout/item_simple_address_0".equals(tag)) {
          return new AddressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_simple_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTORES: {
        if ("layout/item_stores_0".equals(tag)) {
          return new StoreItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_stores is invalid. Received: " + tag);
      }
      // Last case of this method, number 50. Its class, SingleTextItemBindingImpl, differs from
      // the SingleTextBindingImpl that item_tag builds in createMiscBinding.
      case  LAYOUT_ITEMSUBCATEGORIES: {
        if ("layout/item_sub_categories_0".equals(tag)) {
          return new SingleTextItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sub_categories is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case here. getDataBinder passes 1 to 50 to this method,
    // and each of those has a case.
    return null;
  }

  /**
   * Same pattern as createActivityBinding, for internal numbers 51 to 53. The tag is again
   * compared with equals against the literal string, and a mismatch throws
   * IllegalArgumentException naming the layout and the received tag.
   */
  private ViewDataBinding createMiscBinding(DataBindingComponent component, View view, int internalLayoutId, Object tag) {
    switch(internalLayoutId) {
      case  LAYOUT_ITEMTAG: {
        if ("layout/item_tag_0".equals(tag)) {
          return new SingleTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRANSACTION: {
        if ("layout/item_transaction_0".equals(tag)) {
          return new TransactionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_transaction is invalid. Received: " + tag);
      }
      case  LAYOUT_SLIDINGMENU: {
        if ("layout/sliding_menu_0".equals(tag)) {
          // sliding_menu is bound by ProfileMenuBindingImpl.
          return new ProfileMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sliding_menu is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers other than 51, 52 and 53, which getDataBinder does not send here.
    return null;
  }
}
