/*
 * Turns an inflated view and its layout resource id into the matching generated data-binding
 * object. A static SparseIntArray maps each supported layout id to a local code from 1 to 9.
 * getDataBinder switches on that code and checks the root view's tag against the expected
 * "layout/<name>_0" string before building the binding. getLayoutId works the other way,
 * rebuilding that tag string for each table entry from its resource entry name until one matches.
 * Unknown layout ids give null or 0, and collectDependencies supplies the base-adapters mapper for
 * the library to consult.
 */
package com.velrabex.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrabex.app.Application.MyApplication;

import databinding.CustomDialogScreenBinding;
import databinding.FragmentQuoteFullViewBinding;
import databinding.GalleryAdUnifiedBinding;
import databinding.ActivityQcategoriesBinding;
import databinding.QuoteFullScreenBinding;
import databinding.ActivityQuoteListBinding;
import databinding.ActivityQuotesBinding;
import databinding.VideoSplitterBinding;
import databinding.VideoSplitterProcessBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps nine layout resource ids to their generated binding classes. Layouts not in the table are
 * left to the mappers from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not in the table".
   */
  private static final int LAYOUT_ACTIVITYQCATEGORIES = 1;

  private static final int LAYOUT_ACTIVITYQUOTEFULLSCREEN = 2;

  private static final int LAYOUT_ACTIVITYQUOTELIST = 3;

  private static final int LAYOUT_ACTIVITYQUOTES = 4;

  private static final int LAYOUT_ACTIVITYVIDEOSPLITTERPROCESS = 5;

  private static final int LAYOUT_ACTIVITYVIDEOSPLITTER = 6;

  private static final int LAYOUT_CUSTOMDIALOGSCREEN = 7;

  private static final int LAYOUT_FRAGMENTQUOTEFULLVIEW = 8;

  private static final int LAYOUT_GALLERYADUNIFIED = 9;

  /**
   * The initial capacity of 9 matches the nine entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qcategories, LAYOUT_ACTIVITYQCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quote_full_screen, LAYOUT_ACTIVITYQUOTEFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quote_list, LAYOUT_ACTIVITYQUOTELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quotes, LAYOUT_ACTIVITYQUOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_splitter_process, LAYOUT_ACTIVITYVIDEOSPLITTERPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_videosplitter, LAYOUT_ACTIVITYVIDEOSPLITTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_dialogscreen, LAYOUT_CUSTOMDIALOGSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quote_full_view, LAYOUT_FRAGMENTQUOTEFULLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gallery_adunified, LAYOUT_GALLERYADUNIFIED);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 fits the single dependency added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: a layout id outside the table gives 0, skips the tag check and reaches return null.
    // A known id goes on to require a tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is read from the root view. A missing tag throws before any binding is built,
      // since there is nothing to check the layout against.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYQCATEGORIES: {
          // Only the _0 form of each tag is accepted. A known layout with any other tag, such as
          // one ending in _1, throws IllegalArgumentException instead of returning null.
          if ("layout/activity_qcategories_0".equals(tag)) {
            return new ActivityQcategoriesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qcategories is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUOTEFULLSCREEN: {
          if ("layout/activity_quote_full_screen_0".equals(tag)) {
            // Binding class names do not always follow the layout names; here
            // activity_quote_full_screen yields QuoteFullScreenBinding.
            return new QuoteFullScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quote_full_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUOTELIST: {
          if ("layout/activity_quote_list_0".equals(tag)) {
            return new ActivityQuoteListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quote_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUOTES: {
          if ("layout/activity_quotes_0".equals(tag)) {
            return new ActivityQuotesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quotes is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOSPLITTERPROCESS: {
          if ("layout/activity_video_splitter_process_0".equals(tag)) {
            return new VideoSplitterProcessBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_splitter_process is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOSPLITTER: {
          if ("layout/activity_videosplitter_0".equals(tag)) {
            return new VideoSplitterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_videosplitter is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMDIALOGSCREEN: {
          if ("layout/custom_dialogscreen_0".equals(tag)) {
            return new CustomDialogScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialogscreen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUOTEFULLVIEW: {
          if ("layout/fragment_quote_full_view_0".equals(tag)) {
            return new FragmentQuoteFullViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quote_full_view is invalid. Received: " + tag);
        }
        case  LAYOUT_GALLERYADUNIFIED: {
          if ("layout/gallery_adunified_0".equals(tag)) {
            return new GalleryAdUnifiedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for gallery_adunified is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * The layout id for a root tag, e.g. "layout/activity_quotes_0"; 0 for a tag not in the table.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag != null) {
      // This is a linear scan over the nine keys. Each step asks Resources for an entry name, so
      // the cost is one resource lookup per entry until a match.
      for (int i = 0; i < INTERNAL_LAYOUT_ID_LOOKUP.size(); i++) {
        int layoutId = INTERNAL_LAYOUT_ID_LOOKUP.keyAt(i);
        // Example: for R.layout.gallery_adunified the entry name is gallery_adunified, so only the
        // tag "layout/gallery_adunified_0" returns that id. Resources are reached through
        // MyApplication.getAppContext().
        if (tag.equals("layout/" + MyApplication.getAppContext().getResources().getResourceEntryName(layoutId) + "_0")) {
          return layoutId;
        }
      }
    }
    return 0;
  }

  /** The layouts bind no variables, so the only binding-resource id is 0, "_all". */
  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before index 0 is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for layouts in the table. After that check
      // this overload returns null for every input.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
