/*
 * Wires the order-completion screen from a CompleteOrderModule and the AppComponent. Inject gives
 * a CompleteOrderActivity a cached CompleteOrderViewModel, which the module builds from the app's
 * ViewModelFactory, and the app's Basket, which is read afresh on each call. The Basket has no
 * local provider, so the AppComponent reference is kept for injectMembers.
 */
package ir.zaldador.detal.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import ir.zaldador.detal.completeOrder.CompleteOrderActivity;
import ir.zaldador.detal.completeOrder.CompleteOrderActivityMembersInjector;
import ir.zaldador.detal.completeOrder.CompleteOrderViewModel;
import ir.zaldador.detal.di.CompleteOrderModule;
import ir.zaldador.detal.di.CompleteOrderViewModelFactory;
import ir.zaldador.detal.util.ViewModelFactory;

import javax.inject.Provider;

public final class CompleteOrderComponentImpl implements CompleteOrderComponent {
	private final AppComponent appComponent;

	private Provider<ViewModelFactory> utilProvider;

	/**
	 * Cached with DoubleCheck, so repeated inject calls on one component return the same view
	 * model; a new component yields a new one.
	 */
	private Provider<CompleteOrderViewModel> presenterProvider;

	private CompleteOrderComponentImpl(CompleteOrderModule completeOrderModuleParam,
	                                   AppComponent appComponentParam) {
		this.appComponent = appComponentParam;
		initialize(completeOrderModuleParam, appComponentParam);
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * utilProvider has to be created first because the view-model factory receives it.
	 */
	private void initialize(final CompleteOrderModule completeOrderModuleParam,
	                        final AppComponent appComponentParam) {

		this.utilProvider = new UtilProvider(appComponentParam);
		this.presenterProvider =
				DoubleCheck.provider(CompleteOrderViewModelFactory.create(completeOrderModuleParam, utilProvider));
	}

	@Override
	public void inject(CompleteOrderActivity completeOrderActivity) {
		injectMembers(completeOrderActivity);
	}

	private CompleteOrderActivity injectMembers(CompleteOrderActivity instance) {
		CompleteOrderActivityMembersInjector.injectViewModel(instance, presenterProvider.get());
		// A null from getBasket fails here with NullPointerException before the activity sees it.
		CompleteOrderActivityMembersInjector.injectBasket(
				instance,
				Preconditions.checkNotNull(
						appComponent.getBasket(), "Cannot return null from a non-@Nullable component method"));
		return instance;
	}

	public static final class Builder {
		private CompleteOrderModule completeOrderModule;

		private AppComponent appComponent;

		private Builder() {
		}

		/**
		 * Throws IllegalStateException when setModule or setAppComponent was skipped.
		 */
		public CompleteOrderComponent build() {
			Preconditions.checkBuilderRequirement(completeOrderModule, CompleteOrderModule.class);
			Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
			return new CompleteOrderComponentImpl(completeOrderModule, appComponent);
		}

		public Builder setModule(CompleteOrderModule completeOrderModule) {
			this.completeOrderModule = Preconditions.checkNotNull(completeOrderModule);
			return this;
		}

		public Builder setAppComponent(AppComponent appComponent) {
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}
	}

	private static class UtilProvider implements Provider<ViewModelFactory> {
		private final AppComponent appComponent;

		UtilProvider(AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public ViewModelFactory get() {
			return Preconditions.checkNotNull(
					appComponent.getUtilities(), "Cannot return null from a non-@Nullable component method");
		}
	}
}
