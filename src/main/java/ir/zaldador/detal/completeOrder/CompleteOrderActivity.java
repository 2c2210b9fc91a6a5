/*
 * Shows the final checkout summary for a basket, lets the user try a coupon code, and submits the
 * order. onCreate reads the payment option, delivery type and payment type from the launching
 * intent, injects the view model and shared basket, and fills the price labels. The order and
 * coupon buttons get their listeners only once that data is present. Coupon checks and order
 * submission go through the view model as LiveData, with a loading overlay shown while each runs.
 * Results go back to the caller through setResult with a result extra of 100, after a finished
 * order and after a payment status event arrives on the EventBus.
 */
package ir.zaldador.detal.completeOrder;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import ir.zaldador.detal.DetalApplication;
import ir.zaldador.detal.R;
import ir.zaldador.detal.binding.CompleteOrderBinding;
import ir.zaldador.detal.di.component.CompleteOrderComponentImpl;
import ir.zaldador.detal.di.CompleteOrderModule;
import ir.zaldador.detal.service.model.Basket;
import ir.zaldador.detal.service.model.Cart;
import ir.zaldador.detal.service.model.CompleteOrder;
import ir.zaldador.detal.service.model.Copon;
import ir.zaldador.detal.service.model.DeliveryType;
import ir.zaldador.detal.service.model.DetalMessage;
import ir.zaldador.detal.service.model.StatusMessage;
import ir.zaldador.detal.util.BaseActivity;
import ir.zaldador.detal.util.DialogHelper;
import ir.zaldador.detal.util.MyEditText;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompleteOrderActivity extends BaseActivity {

    @Inject
    CompleteOrderViewModel viewModel;
    @Inject
    Basket basket;

    /**
     * Filled from intent extras in onCreate; bindDeliveryData finishes the activity if
     * deliveryType or data is missing, while payments may stay null and then the default button
     * title is used.
     */
    DeliveryType.Deliv deliveryType;
    DeliveryType.Data data;
    DeliveryType.Payments payments;
    /**
     * Read from the "detal" preferences; empty when no token is stored, and sent as is with every
     * request.
     */
    String token;
    CompleteOrderBinding binding;

    /**
     * Holds the last coupon code the server accepted and is sent by placeOrder, so an empty string
     * means the order goes without a coupon and a rejected code never replaces an accepted one.
     */
    private String couponDescription="";

    /**
     * Fades the coupon button out and hides the coupon layout and button only when the animation
     * ends, so the fade stays visible; runs when the description field loses focus or Enter is
     * pressed.
     */
    private void switchLayoutToCuponMode() {
        YoYo.with(Techniques.FadeOutUp)
                .duration(500)
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        binding.couponLayout.setVisibility(View.GONE);
                        binding.couponButton.setVisibility(View.GONE);
                        binding.couponButton.clearAnimation();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .playOn(binding.couponButton);
    }

    /**
     * The layout is shown at once and the button is made visible as the fade-in starts, so
     * FadeInDown plays on a visible view.
     */
    private void switchLayoutToInputMode() {

        binding.couponLayout.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.FadeInDown)
                .duration(500)
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        binding.couponButton.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        binding.couponButton.clearAnimation();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .playOn(binding.couponButton);
    }



    /**
     * Runs on the posting thread because no thread mode is given. The sum reads the injected
     * basket field, not the posted instance: each order adds count times discounted price, e.g. 2
     * × 15000 plus 1 × 8000 gives 38000, and a null basket shows 0. The result replaces the total
     * fee that bindDeliveryData wrote into timeText.
     */
    @Subscribe
    public void calculateTotalCost(Basket updatedBasket) {
        int price = 0;

        if (basket != null) {
            for (int i = 0; i < basket.getStores().size(); i++) {
                Basket.Store store = basket.getStores().get(i);
                for (int j = 0; j < store.getOrders().size(); j++) {
                    Basket.Order order = store.getOrders().get(j);
                    price += (order.getCount()) * order.getPriceOff();
                }
            }
        }

        binding.timeText.setText("جمع کل : " + formatPrice(price) + " تومان ");

    }

    /**
     * Tapping outside a focused MyEditText clears its focus and hides the keyboard; clearing focus
     * also fires the description field's focus listener, which collapses the coupon layout. The
     * event is still passed on, so the tap reaches its target.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof MyEditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK closes this screen, handing the same result extra
        // of 100 to its own caller; other results leave it open.
        if (requestCode == 100 && resultCode == RESULT_OK){
            Intent intent = new Intent();
            intent.putExtra("result", 100);
            setResult(RESULT_OK, intent);
            this.finish();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_complete_order);
        FirebaseAnalytics.getInstance(this);
        binding.setActivity(this);
        binding.contentLayout.requestFocus();
        SharedPreferences pref = getSharedPreferences("detal", Context.MODE_PRIVATE);
        token = pref.getString("TOKEN", "");
        // Injection runs before the extras are bound because bindDeliveryData reads the injected
        // basket.
        CompleteOrderComponentImpl.builder()
                .setModule(new CompleteOrderModule(this))
                .setAppComponent(DetalApplication.from(this).getAppComponent())
                .build()
                .inject(this);
        // With no extras nothing is bound and the screen stays open without order or coupon click
        // handlers; extras without PAY_OPTION close it with result 100 instead.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            data = bundle.getParcelable("PAY_OPTION");
            deliveryType = bundle.getParcelable("DELIVERY_TYPE");
            payments = bundle.getParcelable("PAYMENT_TYPE");
            if (data == null) {
                Intent intent = new Intent();
                intent.putExtra("result", 100);
                setResult(RESULT_OK, intent);
                this.finish();
            } else {
                bindDeliveryData(data);
            }
        }
        // Gaining focus expands the coupon input; losing it collapses it.
        binding.descriptionEdit.setOnFocusChangeListener(((v, hasFocus) -> {
            if (hasFocus) {
                switchLayoutToInputMode();
            } else {
                switchLayoutToCuponMode();
            }

        }));
        // Consuming Enter on key down collapses the layout and keeps the key from reaching the
        // field.
        binding.descriptionEdit.setOnKeyListener(((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN &&
                    keyCode == KeyEvent.KEYCODE_ENTER) {
                switchLayoutToCuponMode();
                return true;
            }
            return false;
        }));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart also delivers any sticky StatusMessage at once, so a payment
        // outcome posted while this screen was stopped is shown when it returns.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // While unregistered, plain Basket events are missed; only the sticky payment status is
        // seen again on the next start.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Finishes without calling setResult, so the caller gets whatever result was last set,
     * RESULT_CANCELED if none.
     */
    public void finishActivity() {
        finish();
    }

    /**
     * Handles only StatusMessage events whose target is 2, and only while the bus still holds a
     * sticky StatusMessage. Status 0 and 1 each show a one-button dialog with the matching text;
     * other statuses show nothing. Either button closes the screen with result extra 100.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void paymentResult(StatusMessage statusMessage) throws NullPointerException {
        if (EventBus.getDefault().getStickyEvent(StatusMessage.class) != null) {
            DialogHelper dialogHelper = new DialogHelper(this);
            if (statusMessage.getTarget() == 2) {
                switch (statusMessage.getStatus()) {
                    case 0:
                        dialogHelper.showSingleButtonDialog(getString(R.string.attention),
                                getString(R.string.order_payment_was_unsuccessful),
                                getString(R.string.bashe),
                                view -> {
                                    Intent intent = new Intent();
                                    intent.putExtra("result", 100);
                                    setResult(RESULT_OK, intent);
                                    this.finish();
                                });
                        break;
                    case 1:

                        dialogHelper.showSingleButtonDialog(getString(R.string.attention),
                                getString(R.string.order_payment_was_successful),
                                getString(R.string.bashe),
                                view -> {
                                    Intent intent = new Intent();
                                    intent.putExtra("result", 100);
                                    setResult(RESULT_OK, intent);
                                    this.finish();
                                });
                        break;

                }
            }
        }

    }

    // Values up to 100 are treated as a percentage of the total fee
    private void updateCostLabels(long cost) {
        // Fixed amount: cost 5000 with totalPayable 60000 shows 55000 payable. Percent: cost 20
        // with totalFee 50000 gives percentCost 50000 × 0.2 = 10000, so payable drops by 10000,
        // and the coupon label shows the number with a % sign instead of a price.
        if (cost > 100) {
            binding.costText.setText(formatPrice(cost + data.getCouponAmount()) + " تومان");
            binding.orderIdText.setText(formatPrice(cost + data.getYourProfit()) + " تومان");
            binding.payTypeText.setText(formatPrice(data.getTotalPayable() - cost) + " تومان");
        } else {
            long percentCost = (long) (data.getTotalFee() * ((float) cost / (float) 100));
            binding.costText.setText(formatPrice(cost + data.getCouponAmount()) + "%");
            binding.orderIdText.setText(formatPrice(percentCost + data.getYourProfit()) + " تومان");
            binding.payTypeText.setText(formatPrice((data.getTotalPayable() - percentCost)) + " تومان");
        }

    }

    /**
     * Fills every price label from the passed data and the delivery price, then sets the order and
     * coupon listeners; these exist only when both data and deliveryType are present, otherwise
     * the activity finishes without a result.
     */
    private void bindDeliveryData(DeliveryType.Data data) {
        if (data == null || deliveryType == null) {
            finish();
        } else {
            binding.statusText.setText("سفارش شما حداکثر تا " + data.getPreDeliveryDuration() + " دقیقه آینده به دست شما خواهد رسید");
            binding.timeText.setText(formatPrice((long) data.getTotalFee()) + " تومان");
            binding.storeDeliveryText.setText(formatPrice((long) data.getStoresDiscountPercent()) + " تومان");
            // A zero delivery price shows a fixed label instead of an amount.
            binding.courierCostText.setText(deliveryType.getPrice() == 0 ? "رایگان" : formatPrice(deliveryType.getPrice()) + " تومان");
            binding.costText.setText(formatPrice((long) data.getCouponAmount()) + " تومان");
            binding.orderIdText.setText(formatPrice((long) data.getYourProfit()) + " تومان");
            binding.payableText.setText(formatPrice((long) data.getTotal()) + " تومان");
            // When the deposit is used, the deposit balance is subtracted and the result is
            // floored at 0. For example, 120000 - 80000 = 40000, while 50000 against 80000 shows
            // "0".
            binding.payTypeText.setText((basket.getUseDeposite() == 1) ? ((data.getDelivery().getDeposite() > data.getTotalPayable()
                    ? "0" : formatPrice((long) (data.getTotalPayable() - data.getDelivery().getDeposite()))) + " تومان ")
                    : (formatPrice((long) data.getTotalPayable()) + " تومان"));
            // Button text comes from the payment option when it has non-empty text, else from the
            // default string; the next check replaces it when the deposit is in use and covers the
            // whole payable amount, e.g. payable 50000 against deposit 80000.
            binding.titleText.setText((payments != null && payments.getBtn() != null && !payments.getBtn().isEmpty())
                    ? payments.getBtn()
                    : getString(R.string.default_payment_title));
            if (data.getTotalPayable() <= data.getDelivery().getDeposite() && basket.getUseDeposite() == 1)
                binding.titleText.setText("ثبت نهایی سفارش");
            binding.bottomLayout.setOnClickListener(view -> placeOrder(data));
            // The coupon code is read from descriptionEdit at click time and trimmed, so
            // surrounding spaces never reach the server.
            binding.couponButton.setOnClickListener(view -> applyCoupon(token,
                    binding.descriptionEdit.getText().toString().trim()));
        }

    }

    /**
     * Each call, retries included, starts a fresh request and observes it with this activity as
     * owner. A null payload offers an indefinite retry; status false shows the server message from
     * a DetalMessage; status true either opens the payment page or, with no transaction id, shows
     * the server message and ends the screen.
     */
    private void placeOrder(DeliveryType.Data data) {
        binding.loadingLayout.setVisibility(View.VISIBLE);
        // A null payment type is sent as "ONLINE"; items and stores go as Base64 strings built
        // from the same basket.
        viewModel.submitOrder(token,
                encodeCartItems(basket),
                basket.getDeliveryType(),
                basket.getAddressId(),
                basket.getPaymentType() == null ? "ONLINE" : basket.getPaymentType(),
                basket.getUseDeposite(),
                encodeStoreSummary(basket),
                couponDescription)
                .observe(this, result -> {
                    binding.loadingLayout.setVisibility(View.GONE);
                    if (result.getData() != null) {
                        if (result.isStatus()) {
                            // A non-null inner id is used as the transaction id: the page is
                            // opened through ACTION_VIEW as url + "?tid=" + id, and this screen is
                            // left open.
                            if (((CompleteOrder) result.getData()).getData().getData() != null) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(((CompleteOrder) result.getData()).getData().getUrl() + "?tid=" +
                                        ((CompleteOrder) result.getData()).getData().getData()));
                                startActivity(intent);
                            } else {
                                DialogHelper dialogHelper = new DialogHelper(CompleteOrderActivity.this);
                                String messageText = ((CompleteOrder) result.getData()).getMsg();
                                dialogHelper.showSingleButtonDialog(getString(R.string.attention),
                                        messageText,
                                        getString(R.string.bashe),
                                        view -> {
                                            // The shared basket's store list is cleared only here,
                                            // once the user confirms the dialog, before closing
                                            // with result 100.
                                            basket.getStores().clear();
                                            Intent intent = new Intent();
                                            intent.putExtra("result", 100);
                                            setResult(RESULT_OK, intent);
                                            CompleteOrderActivity.this.finish();
                                        });

                            }
                        } else {
                            showAlert(binding.getRoot(), ((DetalMessage) result.getData()).getMsg(), Snackbar.LENGTH_LONG);
                        }

                    } else {
                        showConfirmDialog(binding.getRoot(), getString(R.string.error_in_operation), Snackbar.LENGTH_INDEFINITE,
                                getString(R.string.retry), view -> placeOrder(data));
                    }
                });
    }

    /**
     * Flattens every order of every store into one Cart list, e.g. two stores with 2 and 1 orders
     * give 3 entries, serialises it with Gson and encodes it with Base64.DEFAULT, which wraps long
     * output with line breaks. Bytes use the platform default charset.
     */
    private String encodeCartItems(Basket basket) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        List<Cart> cartItems = new ArrayList<>();
        for (Basket.Store temp : basket.getStores()) {
            for (Basket.Order order : temp.getOrders()) {
                cartItems.add(new Cart(order.getItemId(), order.getAdditionals(), order.getCount()));
            }
        }
        return Base64.encodeToString(gson.toJson(cartItems).getBytes(Charset.defaultCharset()), Base64.DEFAULT);
    }

    /**
     * The loading overlay hides on any reply. On success the returned number goes to
     * updateCostLabels and the code is kept for the order; a null payload with a throwable offers
     * a retry with the same code, while a null payload without one only hides the overlay.
     */
    private void applyCoupon(String token, String description) {
        binding.loadingLayout.setVisibility(View.VISIBLE);
        viewModel.applyCoupon(token, description).observe(this, result -> {
            binding.loadingLayout.setVisibility(View.GONE);
            if (result.getData() != null) {
                if (result.isStatus()) {
                    updateCostLabels(((Copon) result.getData()).getData());
                    couponDescription=description;
                } else {
                    showAlert(binding.getRoot(), ((DetalMessage) result.getData()).getMsg(), Snackbar.LENGTH_LONG);
                }

            } else if (result.getThrowable() != null) {
                showConfirmDialog(binding.getRoot(), getString(R.string.error_in_operation), Snackbar.LENGTH_INDEFINITE,
                        getString(R.string.retry), view -> applyCoupon(token, description));
            }
        });
    }

    /**
     * Builds a JSON object mapping each store id to its description, e.g. store 7 with "fast"
     * gives {"7":"fast"}; String.valueOf turns a null description into the text null before Gson
     * quotes it. A comma follows every store but the one at the last index, an empty store list
     * gives {}, and the text is Base64 encoded like encodeCartItems.
     */
    String encodeStoreSummary(Basket basket) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        List<Cart> cartItems = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        for (Basket.Store store : basket.getStores()) {
            builder.append("\"" + store.getStoreId() + "\":");
            builder.append(gson.toJson(String.valueOf(store.getDescription())));
            builder.append(basket.getStores().indexOf(store) == basket.getStores().size() - 1 ? "" : ",");
            for (Basket.Order order : store.getOrders()) {
                cartItems.add(new Cart(order.getItemId(), order.getAdditionals(), order.getCount()));
            }
        }
        builder.append("}");
        return Base64.encodeToString(builder.toString().getBytes(Charset.defaultCharset()), Base64.DEFAULT);
    }
}
