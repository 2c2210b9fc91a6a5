package ir.zaldador.detal.basket;

import android.animation.Animator;
import android.view.View;

/**
 * Shows the empty-basket image, hidden before the landing animation, as soon as it starts.
 */
class LandingAnimationListener implements Animator.AnimatorListener {
    private final BasketActivity activity;

    LandingAnimationListener(BasketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        activity.binding.imgEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {

    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
