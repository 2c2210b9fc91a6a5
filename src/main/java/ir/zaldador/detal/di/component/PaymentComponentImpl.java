/*
 * Implements PaymentComponent by injecting the AppComponent's Basket into a PeymentActivity. No
 * providers are cached, so each inject call asks the AppComponent for the Basket again.
 */
package ir.zaldador.detal.di.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import ir.zaldador.detal.di.PaymentModule;
import ir.zaldador.detal.deposit.PeymentActivity;
import ir.zaldador.detal.deposit.PeymentActivityInjector;

public final class PaymentComponentImpl implements PaymentComponent {
  /**
   * Needed at injection time to read the Basket.
   */
  private final AppComponent appComponent;

  private PaymentComponentImpl(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @Override
  public void inject(PeymentActivity peymentActivity) {
    injectPeymentActivity(peymentActivity);
  }

  /**
   * A null Basket from the AppComponent aborts injection with NullPointerException.
   */
  private PeymentActivity injectPeymentActivity(PeymentActivity instance) {
    PeymentActivityInjector.injectBasket(instance, checkNotNull(appComponent.getBasket(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    @Deprecated
    public Builder setModule(PaymentModule paymentModuleParam) {
      checkNotNull(paymentModuleParam);
      return this;
    }

    /**
     * Rejects null immediately; the last value set wins.
     */
    public Builder setDependencies(AppComponent appComponentParam) {
      this.appComponent = checkNotNull(appComponentParam);
      return this;
    }

    /**
     * Only the AppComponent is required; build throws IllegalStateException if setDependencies was
     * never called.
     */
    public PaymentComponent build() {
      checkBuilderRequirement(appComponent, AppComponent.class);

      return new PaymentComponentImpl(appComponent);
    }
  }
}
