/*
 * Supplies the Google Maps info window for a marker: getInfoWindow inflates item_sub_categories,
 * fills its subCategory view and returns it as the whole window, replacing the default frame. The
 * map consults getInfoContents, which returns null, only when getInfoWindow returns null.
 */
package ir.zaldador.detal.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import ir.zaldador.detal.R;

public class MarkerInfoWindowAdapter implements GoogleMap.InfoWindowAdapter
{
    LayoutInflater inflater = null;
    Context context=null;

    public MarkerInfoWindowAdapter(LayoutInflater inflater,Context context) {
        this.inflater=inflater;
        this.context=context;
    }

    @Override
    public View getInfoContents(Marker arg0)
    {
        return null;
    }

    @Override
    public View getInfoWindow(Marker arg0)
    {
        // With a null root, layout params on the root of item_sub_categories are ignored. The text
        // is taken from arg0.getTitle().
        View v  = inflater.inflate(R.layout.item_sub_categories, null);

        MyTextView myContentsField = (MyTextView)v.findViewById(R.id.subCategory);

        myContentsField.setText(arg0.getTitle());

        return v;
    }
}
