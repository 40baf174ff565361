/*
 * Resolves data-binding classes for the core module's layouts. getDataBinder turns a layout id
 * into an internal number through the lookup table, checks the root view's tag, then builds the
 * binding; getLayoutId goes the other way, from a tag. Unknown layouts give null or 0, and
 * collectDependencies adds the base adapters mapper so lookups can continue there.
 */
package jp.elteFen.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import jp.elteFen.core.databinding.ActivityEapModalBindingImpl;

/**
 * Maps core's one data-binding layout, activity_eap_modal, to its binding. Layouts that are not
 * listed here give null, so other mappers can handle them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYEAPMODAL = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.core.R.layout.activity_eap_modal, LAYOUT_ACTIVITYEAPMODAL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for a key it lacks, which is why internal numbers start at 1 and
    // only a value above 0 means a known layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEAPMODAL: {
          // The root's tag must name this layout; a view inflated from another layout throws here
          // instead of being bound to the wrong views.
          if ("layout/activity_eap_modal_0".equals(tag)) {
            return new ActivityEapModalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_eap_modal is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this module has a merge root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    return "layout/activity_eap_modal_0".equals(tag) ? jp.elteFen.core.R.layout.activity_eap_modal : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the "_all" entry, the only variable name this module maps; other ids give null.
      sKeys.put(0, "_all");
    }
  }
}
