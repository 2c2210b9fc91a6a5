/*
 * Checks that every data-bound layout inflates through DataBindingUtil in a fresh
 * AppCompatActivity themed with AppTheme. Each binding is then walked by reflection for null view
 * fields, descending into included bindings. Failures go into a list instead of being thrown, so
 * one run reports every broken layout. After the loop, the splash and gender-dialog layouts and
 * the StoreDescriptionView custom view are checked as their callers use them.
 */
package ir.zaldador.detal;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.zaldador.detal.util.MyTextView;
import ir.zaldador.detal.util.StoreDescriptionView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Every layout inflates in the app's theme, each binding with all its views. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /**
     * Layouts expected to yield a ViewDataBinding; nothing enumerates R.layout, so a new bound
     * layout is only covered once it is added here.
     */
    private static final int[] BOUND = {
        R.layout.activity_add_comment, R.layout.activity_add_new_address, R.layout.activity_address_type,
        R.layout.activity_basket, R.layout.activity_basket_description, R.layout.activity_complete_order,
        R.layout.activity_deposit, R.layout.activity_home, R.layout.activity_order_detail,
        R.layout.activity_order_detail_simple, R.layout.activity_order_item, R.layout.activity_payment,
        R.layout.activity_select_delivery_type, R.layout.activity_signin, R.layout.activity_tos,
        R.layout.activity_web_view, R.layout.custom_dialog, R.layout.dialog_add_address,
        R.layout.fragment_address, R.layout.fragment_categories, R.layout.fragment_credits,
        R.layout.fragment_foods, R.layout.fragment_home, R.layout.fragment_orders,
        R.layout.fragment_profile, R.layout.fragment_search, R.layout.fragment_store,
        R.layout.fragment_store_comments, R.layout.fragment_storedetail, R.layout.fragment_track_order,
        R.layout.fragment_transactions, R.layout.fragment_user_info, R.layout.home_view,
        R.layout.item_address, R.layout.item_basket_item, R.layout.item_basket_store,
        R.layout.item_comment, R.layout.item_delivery_type, R.layout.item_filter,
        R.layout.item_food, R.layout.item_order_item, R.layout.item_order_status,
        R.layout.item_order_store, R.layout.item_orders, R.layout.item_payment_type,
        R.layout.item_processing_orders, R.layout.item_seller_order_status, R.layout.item_simple_address,
        R.layout.item_stores, R.layout.item_sub_categories, R.layout.item_tag,
        R.layout.item_transaction, R.layout.sliding_menu,
    };

    private static AppCompatActivity activity() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the built but not yet created activity, so onCreate and every later
        // inflation resolve attributes against AppTheme.
        controller.get().setTheme(R.style.AppTheme);
        return controller.create().get();
    }

    @Test
    public void everyLayoutInflatesWithAllItsViews() throws Exception {
        List<String> failures = new ArrayList<>();
        for (int layout : BOUND) {
            // Entry name such as "activity_home", used as the root of each failure path.
            String name = Host.context().getResources().getResourceEntryName(layout);
            try {
                // A new activity each time: three layouts hold the map fragment under one id.
                AppCompatActivity activity = activity();
                // A throwaway FrameLayout parent with attachToRoot false lets root layout params
                // resolve without adding the view anywhere, so inflations do not pile up.
                ViewDataBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), layout,
                        new FrameLayout(activity), false);
                // DataBindingUtil.inflate returns null for a layout without a data-binding root,
                // so such a layout is reported instead of crashing the loop.
                if (binding == null) {
                    failures.add(name + ": no binding");
                } else {
                    nulls(binding, name, failures);
                }
            } catch (RuntimeException e) {
                // Any runtime exception from one layout is recorded with its message, and the loop
                // goes on to the next layout.
                failures.add(name + ": " + e);
            }
        }
        // The plain layouts, inflated as their callers do.
        AppCompatActivity activity = activity();
        // Unlike the loop, an exception here is not caught and fails the test at once.
        activity.setContentView(R.layout.activity_splash);
        View gender = activity.getLayoutInflater().inflate(R.layout.dialog_gender, null);
        // A missing id gives null, which instanceof rejects, so one message covers both an absent
        // view and a view of the wrong class.
        if (!(gender.findViewById(R.id.txtMale) instanceof MyTextView) || !(gender.findViewById(R.id.txtFemale) instanceof MyTextView)) {
            failures.add("dialog_gender: txtMale/txtFemale");
        }
        // The custom view is checked with the same reflective walk, under the path
        // "item_store_description".
        nulls(new StoreDescriptionView(activity), "item_store_description", failures);
        // Comparing against an empty list makes a failure print every collected entry at once.
        assertEquals(new ArrayList<String>(), failures);
    }

    /** Adds each view or included binding the object's own classes hold that is null. */
    private static void nulls(Object object, String path, List<String> failures) throws IllegalAccessException {
        // Climbs from the runtime class through superclasses while they are in the app's package,
        // so the generated binding implementation and its base are both checked. The walk stops at
        // the first framework class, whose fields are never inspected.
        for (Class<?> c = object.getClass(); c.getName().startsWith("ir.zaldador."); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                boolean held = View.class.isAssignableFrom(field.getType()) || ViewDataBinding.class.isAssignableFrom(field.getType());
                // Static fields are skipped. Non-public fields are checked only when typed as a
                // View or a binding, while every public instance field is checked whatever its
                // type.
                if (Modifier.isStatic(field.getModifiers()) || !(held || Modifier.isPublic(field.getModifiers()))) {
                    continue;
                }
                // Generated view fields may be non-public, so access is opened before reading.
                field.setAccessible(true);
                Object value = field.get(object);
                // A null is recorded under a dotted path, for example
                // "activity_home.include.txtTitle".
                if (value == null) {
                    failures.add(path + "." + field.getName());
                } else if (value instanceof ViewDataBinding) {
                    // Only nested bindings are walked; a non-null view is not searched further.
                    nulls(value, path + "." + field.getName(), failures);
                }
            }
        }
    }
}
