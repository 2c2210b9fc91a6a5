/*
 * Base type for a search list screen, exposing the search field, an image, the containing layout,
 * the empty-state layout and text, two recyclers and the view flipper as public final fields.
 * Several fields are named differently from their parameters, so subclasses must pass arguments in
 * exactly this parameter order.
 */
package ir.zaldador.detal.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SearchListBinding extends ViewDataBinding {
    public final ir.zaldador.detal.util.MyEditText searchInput;
    public final android.widget.ImageView imageView;
    public final android.widget.LinearLayout linearLayout;
    public final android.widget.RelativeLayout emptyLayout;
    public final ir.zaldador.detal.util.CustomRecyclerView listRecycler;
    public final androidx.recyclerview.widget.RecyclerView processingRecycler;
    public final ir.zaldador.detal.util.MyTextView emptyText;
    public final android.widget.ViewFlipper viewFlipper;

    protected SearchListBinding(Object bindingComponent, View root, int localFieldCount
            , ir.zaldador.detal.util.MyEditText edtSearch
            , android.widget.ImageView closeImage
            , android.widget.ImageView imgEmpty
            , android.widget.LinearLayout linearLayout
            , android.widget.RelativeLayout emptyLayout
            , ir.zaldador.detal.util.CustomRecyclerView listRecycler
            , android.widget.LinearLayout llContent
            , androidx.recyclerview.widget.RecyclerView processingRecycler
            , ir.zaldador.detal.util.MyTextView txtError
            , android.widget.ViewFlipper viewFlipper
    ) {
        super(bindingComponent, root, localFieldCount);
        this.searchInput = edtSearch;
        // imageView is the imgEmpty argument, the third view, not closeImage, the second.
        this.imageView = imgEmpty;
        this.linearLayout = linearLayout;
        this.emptyLayout = emptyLayout;
        this.listRecycler = listRecycler;
        this.processingRecycler = processingRecycler;
        // emptyText holds the txtError argument.
        this.emptyText = txtError;
        this.viewFlipper = viewFlipper;
    }
}
