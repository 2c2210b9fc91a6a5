/*
 * Provides the comments screen's objects from one CommentsFragment given at construction. The
 * fragment scopes the CommentsViewModel and supplies the context for the bounce Animation, and
 * both of these are fed into a new CommentAdapter.
 */
package ir.zaldador.detal.di;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.ViewModelProviders;

import dagger.Module;
import dagger.Provides;

import ir.zaldador.detal.R;
import ir.zaldador.detal.home.comments.CommentAdapter;
import ir.zaldador.detal.home.comments.CommentsFragment;
import ir.zaldador.detal.home.comments.CommentsViewModel;
import ir.zaldador.detal.util.ViewModelFactory;

@Module
public class HomeModule2 {

    private final CommentsFragment home;

    public HomeModule2(CommentsFragment home) {
        this.home = home;
    }

    @Provides
    public CommentsViewModel provideHomeViewModel(ViewModelFactory factory){
        // Tied to the fragment's ViewModel store, so repeated calls return the same view model
        // while that store lives.
        return ViewModelProviders.of(home,factory).get(CommentsViewModel.class);
    }

    @Provides
    public CommentsFragment provideHome(){
        return home;
    }

    @Provides
    public CommentAdapter providePresenter(CommentsViewModel viewModel, Animation animation){
        return new CommentAdapter(viewModel,animation);
    }

    @Provides
    public Animation provideAnimation(){
        // getContext() is null until the fragment is attached, so this must run only after
        // attachment.
        return AnimationUtils.loadAnimation(home.getContext(), R.anim.bounce);
    }


}
