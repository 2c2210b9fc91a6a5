/*
 * Shows one basket store's name and an editable description, and copies every edit back into that
 * Basket.Store, so the caller can read the typed text from getStore() without querying the view.
 */
package ir.zaldador.detal.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import ir.zaldador.detal.R;
import ir.zaldador.detal.service.model.Basket;

public class StoreDescriptionView extends LinearLayout {
    Basket.Store store;
    MyTextView txtStoreName;
    MyEditText edtDescription;

    public StoreDescriptionView(Context context) {
        super(context);
        init(context);
    }

    public void init(Context context) {
        // Layout previews skip inflation, leaving both child views null.
        if (isInEditMode()) {
            return;
        }
        LayoutInflater mInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout to this view, so findViewById searches
        // the new children.
        View convertView = mInflater.inflate(R.layout.item_store_description, this);
        txtStoreName = (MyTextView) convertView.findViewById(R.id.txtStoreName);
        edtDescription = (MyEditText) convertView.findViewById(R.id.edtDescription);
    }

    public Basket.Store getStore() {
        return store;
    }

    public void setStore(Basket.Store store) {
        this.store = store;
        txtStoreName.setText("فروشنده " + store.getStoreName());
        // Set before the watcher is attached, so loading the stored text does not write it back.
        // getDescription() must not be null or length() throws.
        edtDescription.setText(store.getDescription());
        edtDescription.setSelection(store.getDescription().length());
        edtDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                store.setDescription(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
