/*
 * Shows a star-rating summary and a paged comment list for one item or store. Arguments are
 * restored in onCreate and injection happens in onAttach. onCreateView then wires the adapter and
 * starts the first load through loadByMode. Both fetch paths observe repository LiveData, hide the
 * loading layout, and branch three ways: on success showSummary fills the bars and hands comments
 * to CommentAdapter, a server refusal shows its message, and a throwable offers a retry. The
 * comments-added action opens AddCommentActivity only when the user has ordered.
 */
package ir.zaldador.detal.home.comments;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import ir.zaldador.detal.DetalApplication;
import ir.zaldador.detal.R;
import ir.zaldador.detal.di.HomeModule2;
import ir.zaldador.detal.di.component.HomeItemViewComponentImpl;
import ir.zaldador.detal.addComment.AddCommentActivity;
import ir.zaldador.detal.binding.StoreDetailBinding;
import ir.zaldador.detal.service.model.DetalMessage;
import ir.zaldador.detal.service.model.ItemComment;
import ir.zaldador.detal.util.BaseFragment;

import javax.inject.Inject;

public class CommentsFragment extends BaseFragment {

    @Inject
    CommentsViewModel viewModel;


    @Inject
    CommentAdapter adapter;
    StoreDetailBinding binding;
    /**
     * Passed to every load and to the adapter. It starts at 1, so the first result replaces the
     * adapter's rows and plays the fall animation.
     */
    private int page = 1;
    /**
     * 0 loads item comments and 1 loads ordered comments. Any other value makes loadByMode load
     * nothing, because the switch has no default.
     */
    int mode;
    long itemId;
    String storeName;
    String foodName;
    boolean ordered;
    boolean commentedBefore;
    /**
     * Called with the fragment's root view when the avatar image is tapped in showSummary.
     */
    View.OnClickListener clickListener;


    /**
     * Values are kept in fields and also in the Bundle passed to setArguments, except the click
     * listener.
     */
    public static CommentsFragment newInstance(View.OnClickListener clickListener,String storeName,String foodName, int mode, Long itemId, boolean ordered,boolean commentedBefore) {
        Bundle args = new Bundle();
        CommentsFragment fragment = new CommentsFragment();
        fragment.itemId = itemId;
        fragment.mode = mode;
        fragment.storeName = storeName;
        fragment.foodName = foodName;
        fragment.ordered = ordered;
        fragment.commentedBefore = commentedBefore;
        fragment.clickListener= clickListener;
        // These keys must match the ones read back in onCreate.
        args.putLong("ITEM_ID", itemId);
        args.putInt("MODE", mode);
        args.putString("STORE_NAME", storeName);
        args.putString("FOOD_NAME", foodName);
        args.putBoolean("ORDERED", ordered);
        args.putBoolean("COMMENTED_BEFORE", commentedBefore);
        fragment.setArguments(args);
        return fragment;


    }


    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without ITEM_ID the fields keep whatever newInstance assigned directly, or their
        // defaults.
        if (args != null && args.containsKey("ITEM_ID")) {
            itemId = args.getLong("ITEM_ID");
            mode = args.getInt("MODE");
            storeName = args.getString("STORE_NAME");
            foodName = args.getString("FOOD_NAME");
            ordered = args.getBoolean("ORDERED");
            commentedBefore = args.getBoolean("COMMENTED_BEFORE");
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // Builds the component from the application's app component and injects viewModel and
        // adapter here, so both exist before onCreateView uses them.
        HomeItemViewComponentImpl.builder()
                .setModule(new HomeModule2(this))
                .setAppComponent(
                        DetalApplication.from(requireActivity())
                                .getAppComponent()
                ).build()
                .inject(this);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_store_comments, container, false);

        View rootView = binding.getRoot();

        binding.menuList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.menuList.setAdapter(adapter);
        binding.statusText.setText(foodName);

        // Results arrive later through LiveData, so the view is returned before any data is shown.
        loadByMode(mode, itemId, page);


        return attachToSwipeBack(rootView);
    }

    private void loadByMode(int mode, long itemId, int page) {
        switch (mode) {
            case 0:
                fetchComments(itemId,page);
                break;
            case 1:
                fetchOrderedComments(itemId, page);
                break;
        }
    }


    /**
     * Weighted mean of the star counts. For example, two 5-star, one 3-star and one 1-star rating
     * with total 4 gives (10+3+1)/4 = 3.5. The division is in float because totalInfluence is a
     * float.
     */
    float averageRating(ItemComment.Stars stars, Integer total) {
        float totalInfluence = (5 * (float) stars.getStar5()) +
                0 + (4 * stars.getStar4()) +
                (3 * stars.getStar3()) +
                (2 * stars.getStar2()) +
                (1 * stars.getStar1());
        return totalInfluence / total;

    }
    private void fetchComments(long itemId, int page){
        // The token comes from the "detal" preferences, with an empty string when absent.
        String token = requireActivity().getSharedPreferences("detal", Context.MODE_PRIVATE)
                .getString("TOKEN", "");

        // rootLayout serves as the loading overlay and stays visible until the observer fires.
        binding.rootLayout.setVisibility(View.VISIBLE);
        // The observation is bound to the fragment's lifecycle. A retry calls this method again,
        // which adds a new observation for the same page.
        viewModel.getComments(itemId, token, page).observe(this, result -> {
            binding.rootLayout.setVisibility(View.GONE);
            // With status true the data is an ItemComment, and with false it is a DetalMessage.
            // With no data and no throwable, only the overlay is hidden.
            if (result.getData() != null) {
                if (result.isStatus()) {
                    if(((ItemComment)result.getData()).getData().getComments().isEmpty()) {
                    }
                    showSummary((ItemComment) result.getData(), page);
                } else {
                    showAlert(binding.getRoot(), ((DetalMessage) result.getData()).getMsg(),
                            BaseTransientBottomBar.LENGTH_SHORT);
                }
            } else if (result.getThrowable() != null) {
                showConfirmDialog(getView(),getString(R.string.error_in_operation), Snackbar.LENGTH_INDEFINITE, getString(R.string.retry), v -> {
                    fetchComments(itemId,page);
                });
            }


        });
    }
    /**
     * Same flow as fetchComments, but through getOrderedComments, and a retry repeats this method.
     */
    private void fetchOrderedComments(long itemId, int page){
        binding.rootLayout.setVisibility(View.VISIBLE);

        String token = requireActivity().getSharedPreferences("detal", Context.MODE_PRIVATE)
                .getString("TOKEN", "");

        viewModel.getOrderedComments(itemId, token, page).observe(this, result -> {
            binding.rootLayout.setVisibility(View.GONE);

            if (result.getData() != null) {
                if (result.isStatus()) {
                    if(((ItemComment)result.getData()).getData().getComments().isEmpty()) {
                    }
                    showSummary((ItemComment) result.getData(), page);
                } else {
                    showAlert(binding.getRoot(), ((DetalMessage) result.getData()).getMsg(),
                            BaseTransientBottomBar.LENGTH_SHORT);
                }
            } else if (result.getThrowable() != null) {
                showConfirmDialog(getView(),getString(R.string.error_in_operation), Snackbar.LENGTH_INDEFINITE, getString(R.string.retry), v -> {
                    fetchOrderedComments(itemId,page);
                });
            }


        });
    }
    /**
     * All five bars share the total as their maximum, so each one shows its star count as a share.
     * For example, total 10 and star5 of 4 fills the first bar 40%.
     */
    private void showSummary(ItemComment commentData, int page) {

        binding.menuProgressBar.setMax(commentData.getData().getTotal());
        binding.ratingProgressBar.setMax(commentData.getData().getTotal());
        binding.reviewBar.setMax(commentData.getData().getTotal());
        binding.imageLoadingBar.setMax(commentData.getData().getTotal());
        binding.loadingBar.setMax(commentData.getData().getTotal());

        binding.menuProgressBar.setProgress(commentData.getData().getStars().getStar5());
        binding.ratingProgressBar.setProgress(commentData.getData().getStars().getStar4());
        binding.reviewBar.setProgress(commentData.getData().getStars().getStar3());
        binding.imageLoadingBar.setProgress(commentData.getData().getStars().getStar2());
        binding.loadingBar.setProgress(commentData.getData().getStars().getStar1());

        // A total of zero shows a fixed no-rating text. Otherwise the average is formatted to one
        // decimal, such as 3.5, using the default locale.
        String ratingText = commentData.getData().getTotal() == 0 ? "هنوز امتیازی ثبت نشده است" : "میانگین " + String.format("%.1f", averageRating(commentData.getData().getStars(),
                commentData.getData().getTotal())) + " امتیاز";


        binding.nameText.setText(ratingText);

        binding.ratingBar.setRating(averageRating(commentData.getData().getStars(),
                commentData.getData().getTotal()));

        // The reviews block is shown only for mode 0.
        binding.reviewsLayout.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);


        // Only mode 1 with no comments shows the empty-state child 2. Mode 0 with no comments
        // still passes an empty list to the adapter.
        if (commentData.getData().getComments().isEmpty() && mode == 1) {
            // The image is kept invisible until the landing animation starts, so it appears only
            // as part of the animation.
            binding.coverImage.setVisibility(View.INVISIBLE);
            YoYo.with(Techniques.Landing).duration(800).withListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    binding.coverImage.setVisibility(View.VISIBLE);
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
            }).playOn(binding.coverImage);

            binding.viewFlipper.setDisplayedChild(2);
        } else {
            // Child 1 holds the list, and it is switched to only when another child is showing.
            if (binding.viewFlipper.getDisplayedChild() != 1) {
                binding.viewFlipper.setDisplayedChild(1);
            }

            adapter.updateComments(commentData.getData().getComments(), mode, page);
            if (page == 1) {
                // Only the first page plays the fall animation, so appended pages do not replay
                // it.
                runFallAnimation(binding.menuList);
            }
        }


        binding.avatarImage.setOnClickListener(view -> {
            if (clickListener != null) {
                // The listener receives the fragment's root view, not the tapped avatar.
                clickListener.onClick(getView());
            }
        });

        binding.addressText.setText(getString(ordered ? R.string.you_ordered_this_item : R.string.you_dont_buy_before_from_this_store));

        // The tap does nothing unless ordered is true. The extras use keys that differ from the
        // fragment's own argument keys.
        binding.detailsLayout.setOnClickListener(view -> {
            if (ordered){
                Intent intent = new Intent(requireActivity(), AddCommentActivity.class);
                intent.putExtra("ITEMID",itemId);
                intent.putExtra("FOOD_NAME",foodName);
                intent.putExtra("STORE_NAME",storeName);
                intent.putExtra("IS_COMMENT_BEFORE",commentedBefore);
                startActivity(intent);
            }
        });


    }

}
