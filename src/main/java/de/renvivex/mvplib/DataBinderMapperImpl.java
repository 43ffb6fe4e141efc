/*
 * Maps layout ids and layout tag names to generated binding classes for this module, and hands
 * data binding the base-adapters mapper as a dependency so its layouts are searched too. Both
 * lookup tables start empty, so getLayoutId answers 0 and getDataBinder answers null unless a
 * layout id is registered.
 */
package de.renvivex.mvplib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent key, so the tag check applies only to layout
        // ids stored with a positive value.
        if (layoutIds.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        ViewDataBinding result = null;
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                         int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
        if (layoutIds.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        ViewDataBinding result = null;
        return result;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without touching the map.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.idsByName.get(tag);
        // Unknown tags also yield 0, the same value as a null tag.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * The map is built only when getLayoutId first touches this nested class, because Java
     * initialises a static nested class on first use.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(0);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
