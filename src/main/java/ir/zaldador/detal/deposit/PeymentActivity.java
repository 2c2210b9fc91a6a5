/*
 * Shows the outcome of a payment that returns to the app through a detal link, for either a
 * deposit top-up or an order. handleResultIntent reads status and message from the link, picks a
 * success or warning animation and, for a successful order, empties the injected basket, so it
 * needs injection to have run first. The exit button posts the result as a sticky StatusMessage,
 * opens CompleteOrderActivity or DepositActivity to receive it, and finishes with result code 100.
 */
package ir.zaldador.detal.deposit;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.google.firebase.analytics.FirebaseAnalytics;

import ir.zaldador.detal.DetalApplication;
import ir.zaldador.detal.R;
import ir.zaldador.detal.binding.AnimatedMessageBinding;
import ir.zaldador.detal.completeOrder.CompleteOrderActivity;
import ir.zaldador.detal.di.component.PaymentComponentImpl;
import ir.zaldador.detal.di.PaymentModule;
import ir.zaldador.detal.service.model.Basket;
import ir.zaldador.detal.service.model.StatusMessage;
import ir.zaldador.detal.util.BaseActivity;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Represents an result activity for deposit or complete order operation.
 */
public class PeymentActivity extends BaseActivity {

    @Inject
    Basket basket;
    AnimatedMessageBinding binding;
    private String status,message;
    private int type;


    /**
     * Handles the result intent data and resets the basket after a successful order payment; a
     * deposit top-up keeps it
     */
    private void handleResultIntent() {
        Uri data = getIntent().getData();
        if (data != null) {
            if ("detal".equals(data.getScheme())) {
                status = data.getQueryParameter("status");
                // type==1 => deposit, type==2 => complete order
                type = data.toString().contains("payment")?1:2;

                binding.animationView.cancelAnimation();
                // Only status "1" counts as success; any other value shows the warning animation.
                binding.animationView.setAnimation(status.equalsIgnoreCase("1") ? "success.json" : "warning.json");
                binding.animationView.postDelayed(() -> binding.animationView.playAnimation(), 500);
                message=data.getQueryParameter("message");
                binding.txtMessage.setText(message);

                if (type == 2 && status.equalsIgnoreCase("1")){
                    basket.getStores().clear();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment);
        PaymentComponentImpl.newBuilder()
                .setModule(new PaymentModule(this))
                .setDependencies(DetalApplication.from(this).getAppComponent())
                .build().inject(this);
        FirebaseAnalytics.getInstance(this);

      // Runs after inject because it may clear the basket.
      handleResultIntent();
        binding.btnExit.setOnClickListener(view -> {
            // status stays null when no detal link arrived; then no event is posted and the
            // activity only finishes.
            if (status!=null){
                StatusMessage event = new StatusMessage(Integer.parseInt(status),type,message);
                EventBus.getDefault().postSticky(event);
                if (type == 2 && status.equalsIgnoreCase("1")){
                    basket.getStores().clear();
                }
                Intent intent;
                if (type==2){
                    intent = new Intent(this,CompleteOrderActivity.class);
                    // CompleteOrderActivity gets ORDER 0; DepositActivity needs no extras because
                    // it picks the sticky event up when it registers.
                    intent.putExtra("ORDER",0);
                }else {
                    intent = new Intent(this,DepositActivity.class);
                }

                startActivity(intent);
            }
            // Result 100 is the same code WebViewActivity returns after handing a detal link to
            // the app.
            Intent intent = new Intent();
            intent.putExtra("result", 100);
            setResult(RESULT_OK, intent);
            finish();
        });
    }
}
