/*
 * Provides the transactions screen's objects from one TransactionsFragment given at construction.
 * The fragment scopes the TransactionsViewModel and supplies the context for the zoom_in
 * Animation, and both are passed to a new TransactionAdapter.
 */
package ir.zaldador.detal.di;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.ViewModelProviders;

import dagger.Module;
import dagger.Provides;

import ir.zaldador.detal.R;
import ir.zaldador.detal.ui.transactions.TransactionAdapter;
import ir.zaldador.detal.ui.transactions.TransactionsFragment;
import ir.zaldador.detal.ui.transactions.TransactionsViewModel;
import ir.zaldador.detal.util.ViewModelFactory;

@Module
public class ZoomModule {

    private final TransactionsFragment fragment;

    public ZoomModule(TransactionsFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    public TransactionsViewModel provideViewModel(ViewModelFactory factory){
        // Tied to the fragment's ViewModel store, so repeated calls return the same view model
        // while that store lives.
        return ViewModelProviders.of(fragment,factory).get(TransactionsViewModel.class);
    }

    @Provides
    public TransactionsFragment provideFragment(){
        return fragment;
    }

    @Provides
    public Animation provideAnimation(){
        // getContext() is null while the fragment is detached, so this must run only after
        // attachment.
        return AnimationUtils.loadAnimation(fragment.getContext(), R.anim.zoom_in);
    }

    @Provides
    public TransactionAdapter providePresenter(TransactionsViewModel viewModel,Animation animation){
        return new TransactionAdapter(viewModel,animation);
    }

}
