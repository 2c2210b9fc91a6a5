/*
 * Holds typed references to the store list screen: sub-category and filter lists, the store list,
 * a SwipeRefreshLayout, an error message, a loading layout and a ViewFlipper. A subclass resolves
 * the views and passes them positionally, and the constructor stores seven of them under their
 * parameter names.
 */
package ir.zaldador.detal.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import ir.zaldador.detal.util.CustomRecyclerView;
import ir.zaldador.detal.util.MyTextView;

public abstract class StoreListBinding extends ViewDataBinding {
    public final RelativeLayout loadingLayout;
    public final RecyclerView subCategoriesList;
    /**
     * Typed as CustomRecyclerView, unlike the other two lists, so callers get that subtype without
     * a cast.
     */
    public final CustomRecyclerView storesList;
    public final RecyclerView filtersList;
    public final SwipeRefreshLayout refreshLayout;
    public final MyTextView errorMessageText;
    public final ViewFlipper viewFlipper;

    protected StoreListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               RelativeLayout loadingLayout, RecyclerView subCategoriesList, CustomRecyclerView storesList,
                               RecyclerView filtersList, SwipeRefreshLayout refreshLayout, AppBarLayout tabanimAppbar,
                               MyTextView errorMessageText, ViewFlipper viewFlipper, ImageView whiteShadow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingLayout = loadingLayout;
        this.subCategoriesList = subCategoriesList;
        this.storesList = storesList;
        this.filtersList = filtersList;
        this.refreshLayout = refreshLayout;
        this.errorMessageText = errorMessageText;
        this.viewFlipper = viewFlipper;
    }

}
