/*
 * Receives a store image loaded by Picasso and shows it in the fragment's profile image, then
 * starts the fragment's bounce animation on it.
 */
package ir.zaldador.detal.home.storedetail;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

class StoreImageCallback implements Target {

    final StoreDetailFragment fragment;

    StoreImageCallback(StoreDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // The view is made visible only here, so after a failed load it keeps whatever visibility
        // it had. fragment.binding must be set when this fires.
        fragment.binding.profileImage.setVisibility(View.VISIBLE);
        fragment.binding.profileImage.setImageBitmap(bitmap);
        fragment.startBounceAnimation(fragment.binding.profileImage);
    }

    @Override
    public void onBitmapFailed(Drawable drawable) {
    }

    @Override
    public void onPrepareLoad(Drawable drawable) {
    }
}
