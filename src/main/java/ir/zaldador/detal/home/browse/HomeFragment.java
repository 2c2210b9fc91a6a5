/*
 * Hosts the home tab's child screens in the home_fragment container. A CategoriesFragment sits at
 * the base, and store detail and comment screens are swapped in through animated replaces. Between
 * onStart and onStop it listens on the default EventBus: StoreOperation and FoodListItemTarget
 * events aimed at "CATEGORY" open screens, a TagHolder empties the child back stack, and a Double
 * of 2.0 either pops one child screen or posts 200.0. The shared backClickListener lets each
 * opened screen pop the child back stack.
 */
package ir.zaldador.detal.home.browse;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import ir.zaldador.detal.R;
import ir.zaldador.detal.binding.ContainerBaseBinding;
import ir.zaldador.detal.home.HomeActivity;
import ir.zaldador.detal.home.storedetail.StoreDetailFragment;
import ir.zaldador.detal.home.comments.CommentsFragment;
import ir.zaldador.detal.service.model.DetalStore;
import ir.zaldador.detal.service.model.FoodList;
import ir.zaldador.detal.service.model.FoodListItemTarget;
import ir.zaldador.detal.service.model.StoreOperation;
import ir.zaldador.detal.service.model.TagHolder;
import ir.zaldador.detal.util.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends BaseFragment {

    /**
     * Passed to every screen opened here; popping the child back stack returns to the screen
     * underneath.
     */
    View.OnClickListener backClickListener = view -> getChildFragmentManager().popBackStack();

    /**
     * Passes "CATEGORY" as the target, the same tag that the event handlers below match, and uses
     * "STORE_DETAIL" as the fragment tag.
     */
    private void showStoreDetail(DetalStore.Store store) {
        replaceFragmentAnimated(getChildFragmentManager(), StoreDetailFragment.newInstance(store,
                backClickListener,
                "CATEGORY"), R.id.home_fragment, "STORE_DETAIL");
    }

    /**
     * param1 is ignored, so the arguments bundle stays empty.
     */
    public static HomeFragment newInstance(String param1) {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ContainerBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        View view = binding.getRoot();
        // Tag "CATEGORY" is the same string passed to StoreDetailFragment and matched against
        // event targets below. Only an empty container gets a fresh CategoriesFragment.
        if (getChildFragmentManager().findFragmentById(R.id.home_fragment) == null)
            getChildFragmentManager().beginTransaction().replace(R.id.home_fragment, CategoriesFragment.newInstance(), "CATEGORY").commit();
        return view;
    }

    @Subscribe
    public void closeActivity(Double doubleNumber) {
        if (doubleNumber.equals(new Double(2.0)))
            if (getChildFragmentManager().getBackStackEntryCount() > 0)
                getChildFragmentManager().popBackStack();
            else
                EventBus.getDefault().post(new Double(200.0));
    }

    @Subscribe
    public void emptyBackStack(TagHolder holder) {
        getChildFragmentManager().popBackStack(null, 1);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering and unregistering here limits the handlers to the started state.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    public void openStoreDetail(StoreOperation operation) {
        if (operation.getStore() != null) {
            if (operation.getTarget().equalsIgnoreCase("CATEGORY"))
                switch (operation.getOperation()) {
                    case 200: {
                        showStoreDetail(operation.getStore());
                        break;
                    }
                    case 100: {
                        openStoreComment(operation.getStore());
                        break;
                    }
                }
        } else {
            Intent intent = new Intent(getActivity(), HomeActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Passes the store name twice, type 1, the store id and false for both flags. Food comments
     * instead pass type 0 and the item's purchased and commented flags.
     */
    private void openStoreComment(DetalStore.Store store) {
        replaceFragmentAnimated(getChildFragmentManager(), CommentsFragment.newInstance(backClickListener,
                store.getName(), store.getName(),
                1, store.getId(), false, false),
                R.id.home_fragment, "STORE_COMMENT");
    }

    @Subscribe
    public void showFoodComment(FoodListItemTarget operation) {
        if (operation.getTarget().equalsIgnoreCase("CATEGORY"))
            openFoodComment(operation.getFood());
    }

    private void openFoodComment(FoodList.Item food) {
        replaceFragmentAnimated(getChildFragmentManager(), CommentsFragment
                        .newInstance(backClickListener,
                                food.getStoreName(),
                                food.getName(), 0,
                                food.getId(), food.isPurchasedBefore(), food.isCommentedBefore()),
                R.id.home_fragment, "FOOD_COMMENT");
    }

}
