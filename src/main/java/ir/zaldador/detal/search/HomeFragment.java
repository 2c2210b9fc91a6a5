/*
 * Hosts the search screen as a stack of child fragments inside R.id.home_fragment, with a
 * SearchFragment as the base entry. Between onStart and onStop it listens on the default EventBus.
 * Store and food events whose target is "SEARCH" (any case) replace the container content with a
 * store detail page or a comments page. A Double of 3 pops one child entry, or posts a Double of
 * 300 when none is left. Any TagHolder clears the stack and installs a fresh SearchFragment.
 */
package ir.zaldador.detal.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import ir.zaldador.detal.R;
import ir.zaldador.detal.binding.ContainerBaseBinding;
import ir.zaldador.detal.home.storedetail.StoreDetailFragment;
import ir.zaldador.detal.home.comments.CommentsFragment;
import ir.zaldador.detal.service.model.DetalStore;
import ir.zaldador.detal.service.model.FoodList;
import ir.zaldador.detal.service.model.FoodListItemTarget;
import ir.zaldador.detal.service.model.SearchFoodTarget;
import ir.zaldador.detal.service.model.StoreOperation;
import ir.zaldador.detal.service.model.TagHolder;
import ir.zaldador.detal.util.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends BaseFragment {


    /**
     * One listener is shared by every pushed fragment, and each click pops a single entry from
     * this fragment's child stack.
     */
    View.OnClickListener backClickListener = v -> getChildFragmentManager().popBackStack();

    private void showStoreDetail(DetalStore.Store store) {
        // Passes "SEARCH", the same target string the subscribers below match on, and tags the
        // transaction "STORE_DETAIL".
        replaceFragmentAnimated(getChildFragmentManager(), StoreDetailFragment.newInstance(store, backClickListener, "SEARCH"), R.id.home_fragment, "STORE_DETAIL");

    }

    public static HomeFragment newInstance(String param1) {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public HomeFragment() {
        // Required empty public constructor
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ContainerBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);

        // Puts a fresh SearchFragment in the container when it holds no fragment yet. It is not
        // added to the back stack, so it stays as the base entry that popping returns to.
        if (getChildFragmentManager().findFragmentById(R.id.home_fragment) == null) {
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.home_fragment, SearchFragment.newInstance(), "SEARCH")
                    .commit();
        }
        return binding.getRoot();
    }




    @Subscribe
    public void closeActivity(Double code) {
        // Only a Double equal to 3 is acted on. With child entries it pops one; with an empty
        // stack it posts a Double of 300 so another subscriber can handle it.
        if (code.equals(new Double(3))) {
            if (getChildFragmentManager().getBackStackEntryCount() > 0) {
                getChildFragmentManager().popBackStack();
            } else {
                EventBus.getDefault().post(new Double(300));
            }
        }
    }



    @Subscribe
    public void emptyBackStack(TagHolder code) {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every child entry. Replacing the base
        // afterwards makes the search restart from a new SearchFragment rather than the old one.
        getChildFragmentManager().
                popBackStack(
                        null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);

        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.home_fragment, SearchFragment.newInstance(), "SEARCH")
                .commit();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with unregister in onStop, so events posted while the fragment is
        // stopped are not delivered to it. EventBus also rejects registering the same object
        // twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void openStoreDetail(StoreOperation storeOp) {
        // Events with any other target are ignored, as are operation codes other than 100 and 200.
        if (storeOp.getTarget().equalsIgnoreCase("SEARCH")) {
            // 100 opens the store's comments, 200 its detail page
            switch (storeOp.getOperation()) {
                case 100:
                    openStoreComment(storeOp.getStore());
                    break;
                case 200:
                    showStoreDetail(storeOp.getStore());
                    break;
            }
        }
    }

    @Subscribe
    public void showFoodComment(FoodListItemTarget listItemTarget) {
        if (listItemTarget.getTarget().equalsIgnoreCase("SEARCH")) {
            openFoodComment(listItemTarget.getFood());
        }
    }

    @Subscribe
    public void showFoodComment(SearchFoodTarget listItemTarget) {
        if (listItemTarget.getTarget().equalsIgnoreCase("SEARCH")) {
            // Only name, store name, id and the two "before" flags are copied, which is all
            // openFoodComment reads. The remaining fields of the new Item keep their defaults.
            FoodList.Item item =new FoodList.Item();
            item.setName(listItemTarget.getFood().getName());
            item.setStoreName(listItemTarget.getFood().getStoreName());
            item.setId(listItemTarget.getFood().getId());
            item.setPurchasedBefore(listItemTarget.getFood().isPurchasedBefore());
            item.setCommentedBefore(listItemTarget.getFood().isCommentedBefore());
            openFoodComment(item);
        }
    }

    private void openFoodComment(FoodList.Item food) {

        // Passes 0 here and 1 in openStoreComment, along with the item id and its purchased and
        // commented flags, so the two kinds of comment pages are told apart.
        replaceFragmentAnimated(getChildFragmentManager(),
                CommentsFragment.newInstance(backClickListener,
                        food.getStoreName(),
                        food.getName(),
                        0,
                        food.getId(),
                        food.isPurchasedBefore(),
                        food.isCommentedBefore()),
                R.id.home_fragment,
                "FOOD_COMMENT");

    }

    private void openStoreComment(DetalStore.Store store) {
        // The store name is passed in both name slots, and both boolean flags are fixed to false
        // for store comments.
        replaceFragmentAnimated(getChildFragmentManager(),
                CommentsFragment.newInstance(backClickListener,
                        store.getName(),
                        store.getName(),
                        1,
                        store.getId(),
                        false,
                        false),
                R.id.home_fragment,
                "STORE_COMMENT");

    }
}
