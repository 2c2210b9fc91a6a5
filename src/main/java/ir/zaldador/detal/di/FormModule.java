/*
 * Binds objects for a CreditFragment: its CreditViewModel, the fragment itself, a zoom-in
 * Animation, and a TransactionAdapter built from the view model and that animation.
 */
package ir.zaldador.detal.di;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.ViewModelProviders;

import dagger.Module;
import dagger.Provides;

import ir.zaldador.detal.R;
import ir.zaldador.detal.credit.CreditFragment;
import ir.zaldador.detal.credit.CreditViewModel;
import ir.zaldador.detal.credit.TransactionAdapter;
import ir.zaldador.detal.util.ViewModelFactory;

@Module
public class FormModule {
    private final CreditFragment view;

    public FormModule(CreditFragment view) {
        this.view = view;
    }

    @Provides
    public CreditViewModel provideViewModel(ViewModelFactory factory) {
        // ViewModelProviders scopes the view model to the fragment, so repeated calls return the
        // same CreditViewModel while the fragment's store keeps it, and the factory is used only
        // to create it the first time.
        return ViewModelProviders.of(view, factory)
                .get(CreditViewModel.class);
    }

    @Provides
    public CreditFragment getView() {
        return view;
    }

    @Provides
    public Animation provideAnimation() {
        return AnimationUtils.loadAnimation(view.getContext(), R.anim.zoom_in);
    }

    @Provides
    public TransactionAdapter provideTransactionAdapter(CreditViewModel presenter, Animation suit) {
        return new TransactionAdapter(presenter, suit);
    }
}
