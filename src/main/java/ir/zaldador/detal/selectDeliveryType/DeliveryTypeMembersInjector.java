/*
 * Assigns each of DeliveryTypeActivity's five injected fields directly, one static method per
 * field, which works because those fields are package-private. The Basket set here is the same
 * object that the activity encodes in onCreate, totals in calculateTotalCost, and updates with
 * delivery, address, payment and deposit choices in proceedToCheckout.
 */
package ir.zaldador.detal.selectDeliveryType;

import ir.zaldador.detal.service.model.Basket;
import ir.zaldador.detal.service.model.UserInfo;

public final class DeliveryTypeMembersInjector {

  public static void injectPaymentAdapter(DeliveryTypeActivity instance, PaymentTypeAdapter adapter){
    instance.paymentAdapter = adapter;
  }

  public static void injectDeliveryAdapter(DeliveryTypeActivity instance, DeliveryTypeAdapter adapter){
    instance.deliveryAdapter = adapter;
  }

  public static void injectDeliveryViewModel(DeliveryTypeActivity instance,
      DeliveryTypeViewModel viewModel){
    instance.deliveryViewModel = viewModel;
  }

  public static void injectBasket(DeliveryTypeActivity instance, Basket basket){
    instance.basket = basket;
  }

  public static void injectProfile(DeliveryTypeActivity instance, UserInfo.Profile profile){
    instance.profile = profile;
  }
}
