/*
 * Wires the comments fragment from a HomeModule2 and the AppComponent; inject gives a
 * CommentsFragment a CommentsViewModel and a CommentAdapter. The view model comes from the app's
 * ViewModelFactory. The adapter comes from that cached view model plus a cached Animation from the
 * module. Because the view-model provider caches, the fragment and the adapter factory read the
 * same CommentsViewModel for the life of one component.
 */
package ir.zaldador.detal.di.component;

import android.view.animation.Animation;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import ir.zaldador.detal.di.HomeAnimationFactory;
import ir.zaldador.detal.di.HomeModule2;
import ir.zaldador.detal.di.HomeViewFactory;
import ir.zaldador.detal.di.HomeViewModelFactory4;
import ir.zaldador.detal.home.comments.CommentAdapter;
import ir.zaldador.detal.home.comments.CommentsFragment;
import ir.zaldador.detal.home.comments.CommentsFragmentMembersInjector;
import ir.zaldador.detal.home.comments.CommentsViewModel;
import ir.zaldador.detal.util.ViewModelFactory;

import javax.inject.Provider;

public final class HomeItemViewComponentImpl implements HomeSectionComponent {
  private Provider<ViewModelFactory> utilProvider;

  private Provider<CommentsViewModel> itemPresenterProvider;

  private Provider<Animation> animationProvider;

  /**
   * Caching provider of the CommentAdapter injected into the fragment.
   */
  private Provider<CommentAdapter> itemViewModelProvider;

  private HomeItemViewComponentImpl(
      HomeModule2 homeModule2Param, AppComponent appComponentParam) {

    initialize(homeModule2Param, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependencies: utilProvider feeds itemPresenterProvider, and both
   * itemPresenterProvider and animationProvider feed itemViewModelProvider.
   */
  private void initialize(
      final HomeModule2 homeModule2Param, final AppComponent appComponentParam) {

    this.utilProvider = new UtilProvider(appComponentParam);
    this.itemPresenterProvider =
        DoubleCheck.provider(HomeViewModelFactory4.create(homeModule2Param, utilProvider));
    this.animationProvider = DoubleCheck.provider(HomeAnimationFactory.create(homeModule2Param));
    this.itemViewModelProvider =
        DoubleCheck.provider(
            HomeViewFactory.create(
                homeModule2Param, itemPresenterProvider, animationProvider));
  }

  @Override
  public void inject(CommentsFragment commentsFragment) {
    injectMembers(commentsFragment);
  }

  /**
   * Repeat calls on one component return the cached view model and adapter rather than new ones.
   */
  private CommentsFragment injectMembers(CommentsFragment instance) {
    CommentsFragmentMembersInjector.injectViewModel(instance, itemPresenterProvider.get());
    CommentsFragmentMembersInjector.injectAdapter(instance, itemViewModelProvider.get());
    return instance;
  }

  public static final class Builder {
    private HomeModule2 homeModule2;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if setModule or setAppComponent was skipped.
     */
    public HomeSectionComponent build() {
      Preconditions.checkBuilderRequirement(homeModule2, HomeModule2.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new HomeItemViewComponentImpl(homeModule2, appComponent);
    }

    public Builder setModule(HomeModule2 homeModule2) {
      this.homeModule2 = Preconditions.checkNotNull(homeModule2);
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
          appComponent.getUtilities(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
