/*
 * Supplies the address-list screen's objects from the one AddressListActivity passed in at
 * construction. The activity scopes the ViewModel and opens the preferences. The preferences yield
 * the editor, and the ViewModel is handed to the adapter, so every provided object depends on that
 * single activity.
 */
package ir.zaldador.detal.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProviders;

import dagger.Module;
import dagger.Provides;

import ir.zaldador.detal.address.userAddressList.AddressListActivity;
import ir.zaldador.detal.address.userAddressList.AddressListViewModel;
import ir.zaldador.detal.address.userAddressList.UserAddressAdapter;
import ir.zaldador.detal.util.ViewModelFactory;

@Module
public class AddressListModule {

    private final AddressListActivity activity;

    public AddressListModule(AddressListActivity activity) {
        this.activity = activity;
    }

    @Provides
    public AddressListActivity provideActivity(){
        return activity;
    }

    @Provides
    public AddressListViewModel provideViewModel(ViewModelFactory factory){
        // The view model is tied to the activity's ViewModel store, so repeated calls return the
        // same instance while that store lives; factory is used only to create it.
        return ViewModelProviders.of(activity, factory).get(AddressListViewModel.class);
    }

    @Provides
    public SharedPreferences providePreferences(AddressListActivity activity){
        // This is the same private "detal" file that OrderItemModule opens, so data written on
        // either screen is visible to the other.
        return activity.getSharedPreferences("detal",Context.MODE_PRIVATE);
    }

    @Provides
    public SharedPreferences.Editor provideEditor(SharedPreferences sharedPreferences){
        return sharedPreferences.edit();
    }

    @Provides
    public UserAddressAdapter providePresenter(AddressListViewModel viewModel){
        return new UserAddressAdapter(viewModel);
    }

}
