/*
 * Creates the app's view models for ViewModelProvider, handing each the factory's one
 * DetalRepository. create tests the requested class against a fixed list of known view model
 * types, top to bottom, and returns a new instance of the first that fits; a class with no branch
 * raises IllegalArgumentException. ViewModelProvider calls create only when its store has no
 * instance for that key, so a screen normally gets a new view model once and then reuses it.
 */
package ir.zaldador.detal.util;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ir.zaldador.detal.addComment.AddCommentViewModel;
import ir.zaldador.detal.addDescription.AddDescriptionViewModel;
import ir.zaldador.detal.address.addNewAddress.AddNewAddressViewModel;
import ir.zaldador.detal.address.userAddressList.AddressListViewModel;
import ir.zaldador.detal.basket.BasketViewModel;
import ir.zaldador.detal.completeOrder.CompleteOrderViewModel;
import ir.zaldador.detal.data.repository.DetalRepository;
import ir.zaldador.detal.deposit.DepositRepoViewModel;
import ir.zaldador.detal.deposit.DepositViewModel;
import ir.zaldador.detal.home.HomeViewModel;
import ir.zaldador.detal.home.browse.CategoriesViewModel;
import ir.zaldador.detal.home.browse.StoreViewModel;
import ir.zaldador.detal.home.storedetail.StoreDetailViewModel;
import ir.zaldador.detal.home.comments.CommentsViewModel;
import ir.zaldador.detal.home.foods.FoodsViewModel;
import ir.zaldador.detal.profile.ProfileViewModel;
import ir.zaldador.detal.profile.userinfo.UserInfoViewModel;
import ir.zaldador.detal.address.AddressViewModel;
import ir.zaldador.detal.credit.CreditViewModel;
import ir.zaldador.detal.ui.orders.OrdersViewModel;
import ir.zaldador.detal.ui.transactions.TransactionsViewModel;
import ir.zaldador.detal.search.SearchViewModel;
import ir.zaldador.detal.selectDeliveryType.DeliveryTypeViewModel;
import ir.zaldador.detal.signin.SigninViewModel;
import ir.zaldador.detal.tos.TosViewModel;
import ir.zaldador.detal.trackOrder.OrderDetailViewModel;
import ir.zaldador.detal.trackOrder.inject.TrackOrderViewModel;
import ir.zaldador.detal.trackOrder.orderItems.OrderItemViewModel;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ViewModelFactory implements ViewModelProvider.Factory  {
    /**
     * The one repository shared by every view model this factory creates; it is set once and never
     * replaced.
     */
    private final DetalRepository repository;

    @Inject
    public ViewModelFactory(DetalRepository repository) {
        this.repository = repository;

    }

    /**
     * Each call builds a new object; the factory keeps no reference to what it returns.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom is true when the listed class is modelClass or a subtype of it, so
        // order decides which branch wins: a request for a common supertype of several listed
        // types gets the one listed earliest. Example: create(SearchViewModel.class) passes over
        // every earlier test unless an earlier type extends SearchViewModel, then returns new
        // SearchViewModel(repository).
        if (modelClass.isAssignableFrom(SigninViewModel.class)) {
            // The unchecked cast to T cannot fail at run time, because the branch test has just
            // shown the new object is an instance of modelClass.
            return (T) new SigninViewModel(repository);
        } else if (modelClass.isAssignableFrom(HomeViewModel.class)) {
            return (T) new HomeViewModel(repository);
        } else if (modelClass.isAssignableFrom(CategoriesViewModel.class)) {
            return (T) new CategoriesViewModel(repository);
        } else if (modelClass.isAssignableFrom(StoreViewModel.class)) {
            return (T) new StoreViewModel(repository);
        } else if (modelClass.isAssignableFrom(StoreDetailViewModel.class)) {
            return (T) new StoreDetailViewModel(repository);
        } else if (modelClass.isAssignableFrom(FoodsViewModel.class)) {
            return (T) new FoodsViewModel(repository);
        } else if (modelClass.isAssignableFrom(ProfileViewModel.class)) {
            return (T) new ProfileViewModel(repository);
        } else if (modelClass.isAssignableFrom(UserInfoViewModel.class)) {
            return (T) new UserInfoViewModel(repository);
        } else if (modelClass.isAssignableFrom(AddressViewModel.class)) {
            return (T) new AddressViewModel(repository);
        } else if (modelClass.isAssignableFrom(OrdersViewModel.class)) {
            return (T) new OrdersViewModel(repository);
        } else if (modelClass.isAssignableFrom(TransactionsViewModel.class)) {
            return (T) new TransactionsViewModel(repository);
        } else if (modelClass.isAssignableFrom(CreditViewModel.class)) {
            return (T) new CreditViewModel(repository);
        } else if (modelClass.isAssignableFrom(AddressListViewModel.class)) {
            return (T) new AddressListViewModel(repository);
        } else if (modelClass.isAssignableFrom(AddNewAddressViewModel.class)) {
            return (T) new AddNewAddressViewModel(repository);
        } else if (modelClass.isAssignableFrom(OrderDetailViewModel.class)) {
            return (T) new OrderDetailViewModel(repository);
        } else if (modelClass.isAssignableFrom(CommentsViewModel.class)) {
            return (T) new CommentsViewModel(repository);
        } else if (modelClass.isAssignableFrom(AddCommentViewModel.class)) {
            return (T) new AddCommentViewModel(repository);
        } else if (modelClass.isAssignableFrom(BasketViewModel.class)) {
            return (T) new BasketViewModel(repository);
        } else if (modelClass.isAssignableFrom(AddDescriptionViewModel.class)) {
            return (T) new AddDescriptionViewModel(repository);
        } else if (modelClass.isAssignableFrom(DeliveryTypeViewModel.class)) {
            return (T) new DeliveryTypeViewModel(repository);
        } else if (modelClass.isAssignableFrom(CompleteOrderViewModel.class)) {
            return (T) new CompleteOrderViewModel(repository);
        } else if (modelClass.isAssignableFrom(OrderItemViewModel.class)) {
            return (T) new OrderItemViewModel(repository);
        } else if (modelClass.isAssignableFrom(TosViewModel.class)) {
            return (T) new TosViewModel(repository);
        } else if (modelClass.isAssignableFrom(DepositViewModel.class)) {
            return (T) new DepositViewModel(repository);
        } else if (modelClass.isAssignableFrom(SearchViewModel.class)) {
            return (T) new SearchViewModel(repository);
        } else if (modelClass.isAssignableFrom(TrackOrderViewModel.class)) {
            return (T) new TrackOrderViewModel(repository);
        } else if (modelClass.isAssignableFrom(DepositRepoViewModel.class)) {
            return (T) new DepositRepoViewModel(repository);
        } else {
            // A requested class that no branch fits reaches here; the message does not name it,
            // and each new view model type gets created only once a branch that calls its
            // constructor with the repository is added above.
            throw new IllegalArgumentException("ViewModel Not Found");
        }
    }


}
