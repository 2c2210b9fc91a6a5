package ir.zaldador.detal.home.storedetail;

import android.animation.Animator;

/**
 * Listener of the discount label's bounce in the store header. It takes no action of its own.
 */
class BounceListener implements Animator.AnimatorListener {

    BounceListener(StoreDetailFragment fragment) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
