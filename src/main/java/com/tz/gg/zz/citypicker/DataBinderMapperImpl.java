/*
 * Data binding mapper with no layouts of its own. Both lookup tables start empty, so binder
 * requests resolve to null and tag lookups to 0, while collectDependencies hands the data binding
 * framework three other mappers for their layouts.
 */
package com.tz.gg.zz.citypicker;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.lottie.codec.Base64Decoder;
import shared.strings.StringDecoder;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps a layout id to a flag; it is empty as created, so get returns 0 for every id.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    public static class LayoutIdHolder {
        public static final HashMap<String,Integer> keyToId = new HashMap<String, Integer>(0);
    }

    /**
     * Returns null for every id, since this mapper defines no binding ids.
     */
    @Override
    public String convertBrIdToString(int localId) {
      return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                                                   int layoutId) {
        // A null or empty view array returns null before views[0] is read.
        if(views == null || views.length == 0) {
            return null;
        }
        // Only a layout flagged in layoutIds turns a missing root tag into an error; with the
        // empty table every id falls through to return null.
        if(layoutIds.get(layoutId) > 0) {
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{},248));
            }
        }
        return null;
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId)
    {
        // Same rule as the array version, applied to the single view.
        if(layoutIds.get(layoutId) > 0) {
            Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException(Base64Decoder.decodeBase64(new byte[]{},103));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and a tag missing from keyToId both give 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdHolder.keyToId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

}
