/*
 * Supplies the RxJava2CallAdapterFactory from RetrofitModule.provideRxAdapter, which is
 * package-private and so reachable from this class in the same package. A null return is turned
 * into a NullPointerException.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class RxAdapterFactory implements Factory<RxJava2CallAdapterFactory> {
  private final RetrofitModule module;

  public RxAdapterFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public RxJava2CallAdapterFactory get() {
    return proxyProvideRxAdapter(module);
  }

  public static RxAdapterFactory create(RetrofitModule module) {
    return new RxAdapterFactory(module);
  }

  public static RxJava2CallAdapterFactory proxyProvideRxAdapter(RetrofitModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRxAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
