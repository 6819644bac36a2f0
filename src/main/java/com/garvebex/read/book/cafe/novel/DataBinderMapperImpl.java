/*
 * Connects layout resource ids and root-view tags to generated binding classes for twelve layouts.
 * getDataBinder turns an R.layout id into a local index 1 to 12 through INTERNAL_LAYOUT_ID_LOOKUP.
 * It then checks the root view's tag against the expected "layout/<name>_0" string and only then
 * constructs the matching binding. getLayoutId goes the other way, from tag string to R.layout id,
 * through InnerLayoutIdLookup, and convertBrIdToString turns BR ids into property names through
 * InnerBrLookup. collectDependencies returns new mappers from two libraries, for layouts and ids
 * this class does not list.
 */
package com.garvebex.read.book.cafe.novel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvebex.read.book.cafe.novel.databinding.ActivityBaseBindingImpl;
import com.garvebex.read.book.cafe.novel.databinding.ActivityJoinFinishDialogBindingImpl;
import com.garvebex.read.book.cafe.novel.databinding.AddToLibraryDialogBindingImpl;
import com.garvebex.read.book.cafe.novel.databinding.ChargeHintDialogBindingImpl;
import com.garvebex.read.book.cafe.novel.databinding.DialogBlurBaseBindingImpl;
import com.garvebex.read.book.cafe.novel.databinding.DialogFragmentMoneyChargeSuccess2BindingImpl;
import com.garvebex.read.book.cafe.novel.databinding.DialogFragmentSelectBindingImpl;
import com.garvebex.read.book.cafe.novel.databinding.DialogFragmentSingleBindingImpl;
import com.garvebex.read.book.cafe.novel.databinding.PayChapterDialogBindingImpl;
import com.garvebex.read.book.cafe.novel.databinding.ReadingDialogFragmentFinishReaderBindingImpl;
import com.garvebex.read.book.cafe.novel.databinding.UserLoginBindingImpl;
import com.garvebex.read.book.cafe.novel.databinding.UserReadrecordItemDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not a layout of this module" in both getDataBinder methods.
   */
  private static final int LAYOUT_ACTIVITYBASE = 1;

  private static final int LAYOUT_ACTIVITYJOINFINISHDIALOG = 2;

  private static final int LAYOUT_ADDTOLIBRARYDIALOG = 3;

  private static final int LAYOUT_CHARGEHINTDIALOG = 4;

  private static final int LAYOUT_DIALOGBLURBASE = 5;

  private static final int LAYOUT_DIALOGFRAGMENTMONEYCHARGESUCCESS2 = 6;

  private static final int LAYOUT_DIALOGFRAGMENTSELECT = 7;

  private static final int LAYOUT_DIALOGFRAGMENTSINGLE = 8;

  private static final int LAYOUT_PAYCHAPTERDIALOG = 9;

  private static final int LAYOUT_READINGDIALOGFRAGMENTFINISHREADER = 10;

  private static final int LAYOUT_USERLOGIN = 11;

  private static final int LAYOUT_USERREADRECORDITEMDIALOG = 12;

  /**
   * Keys are R.layout ids and values are the local indexes above. The capacity of 12 matches the
   * twelve entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base, LAYOUT_ACTIVITYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_join_finish_dialog, LAYOUT_ACTIVITYJOINFINISHDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_to_library_dialog, LAYOUT_ADDTOLIBRARYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.charge_hint_dialog, LAYOUT_CHARGEHINTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_blur_base, LAYOUT_DIALOGBLURBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_money_charge_success2, LAYOUT_DIALOGFRAGMENTMONEYCHARGESUCCESS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_select, LAYOUT_DIALOGFRAGMENTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_single, LAYOUT_DIALOGFRAGMENTSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_chapter_dialog, LAYOUT_PAYCHAPTERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reading_dialog_fragment_finish_reader, LAYOUT_READINGDIALOGFRAGMENTFINISHREADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_login, LAYOUT_USERLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_readrecord_item_dialog, LAYOUT_USERREADRECORDITEMDIALOG);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not registered here, such as one from a library, gives 0, skips the tag check
    // and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag throws RuntimeException instead of returning null, so a registered layout whose
      // root carries no tag fails loudly.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBASE: {
          // Only the "_0" tag is accepted for each layout. Any other value, for example
          // "layout/activity_base_1", falls through to an IllegalArgumentException that names the
          // layout and the tag received. The same pattern repeats in every case below.
          if ("layout/activity_base_0".equals(tag)) {
            return new ActivityBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJOINFINISHDIALOG: {
          if ("layout/activity_join_finish_dialog_0".equals(tag)) {
            return new ActivityJoinFinishDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_join_finish_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDTOLIBRARYDIALOG: {
          if ("layout/add_to_library_dialog_0".equals(tag)) {
            return new AddToLibraryDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_to_library_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CHARGEHINTDIALOG: {
          if ("layout/charge_hint_dialog_0".equals(tag)) {
            return new ChargeHintDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for charge_hint_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBLURBASE: {
          if ("layout/dialog_blur_base_0".equals(tag)) {
            return new DialogBlurBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_blur_base is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTMONEYCHARGESUCCESS2: {
          if ("layout/dialog_fragment_money_charge_success2_0".equals(tag)) {
            return new DialogFragmentMoneyChargeSuccess2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_money_charge_success2 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTSELECT: {
          if ("layout/dialog_fragment_select_0".equals(tag)) {
            return new DialogFragmentSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTSINGLE: {
          if ("layout/dialog_fragment_single_0".equals(tag)) {
            return new DialogFragmentSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_single is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYCHAPTERDIALOG: {
          if ("layout/pay_chapter_dialog_0".equals(tag)) {
            return new PayChapterDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_chapter_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_READINGDIALOGFRAGMENTFINISHREADER: {
          if ("layout/reading_dialog_fragment_finish_reader_0".equals(tag)) {
            return new ReadingDialogFragmentFinishReaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reading_dialog_fragment_finish_reader is invalid. Received: " + tag);
        }
        case  LAYOUT_USERLOGIN: {
          if ("layout/user_login_0".equals(tag)) {
            return new UserLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_login is invalid. Received: " + tag);
        }
        case  LAYOUT_USERREADRECORDITEMDIALOG: {
          if ("layout/user_readrecord_item_dialog_0".equals(tag)) {
            return new UserReadrecordItemDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_readrecord_item_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, because every matched case
    // above either returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that has no entry in the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only when a match exists, so an unknown tag such as "layout/other_0" gives
    // 0 rather than a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A null tag there throws, as in the single-view
      // method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for any of the twelve layouts this method requires a non-null
      // tag on views[0] and then still returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  public static class InnerBrLookup {
    /**
     * Holds the inverse of BR: index 0 to 22 maps to the field name. Capacity 23 covers exactly
     * those ids, so a new BR field needs an entry here.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "accountId");
      sKeys.put(2, "beenInvited");
      sKeys.put(3, "choose");
      sKeys.put(4, "feedAdType");
      sKeys.put(5, "freePostCardNum");
      sKeys.put(6, "invitationCode");
      sKeys.put(7, "loginType");
      sKeys.put(8, "memberType");
      sKeys.put(9, "membershipExpiration");
      sKeys.put(10, "newUser");
      sKeys.put(11, "presenter");
      sKeys.put(12, "readingGuideState");
      sKeys.put(13, "sbBalance");
      sKeys.put(14, "userAvatar");
      sKeys.put(15, "userFirstBind");
      sKeys.put(16, "userNickname");
      sKeys.put(17, "userSite");
      sKeys.put(18, "userStartupBeginTime");
      sKeys.put(19, "userToken");
      sKeys.put(20, "vm");
      sKeys.put(21, "wechatName");
      sKeys.put(22, "ybbBalance");
    }

    /**
     * The private constructor stops instantiation, so only the static map is used.
     */
    private InnerBrLookup() {
    }
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for an id with no entry, for example 23.
    return InnerBrLookup.sKeys.get(id);
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are root-view tags and values are R.layout ids, the reverse direction of the tag check
     * in getDataBinder. A new layout needs an entry here, an entry in INTERNAL_LAYOUT_ID_LOOKUP
     * and a switch case with the same tag string, or the two lookups disagree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/activity_base_0", R.layout.activity_base);
      sKeys.put("layout/activity_join_finish_dialog_0", R.layout.activity_join_finish_dialog);
      sKeys.put("layout/add_to_library_dialog_0", R.layout.add_to_library_dialog);
      sKeys.put("layout/charge_hint_dialog_0", R.layout.charge_hint_dialog);
      sKeys.put("layout/dialog_blur_base_0", R.layout.dialog_blur_base);
      sKeys.put("layout/dialog_fragment_money_charge_success2_0", R.layout.dialog_fragment_money_charge_success2);
      sKeys.put("layout/dialog_fragment_select_0", R.layout.dialog_fragment_select);
      sKeys.put("layout/dialog_fragment_single_0", R.layout.dialog_fragment_single);
      sKeys.put("layout/pay_chapter_dialog_0", R.layout.pay_chapter_dialog);
      sKeys.put("layout/reading_dialog_fragment_finish_reader_0", R.layout.reading_dialog_fragment_finish_reader);
      sKeys.put("layout/user_login_0", R.layout.user_login);
      sKeys.put("layout/user_readrecord_item_dialog_0", R.layout.user_readrecord_item_dialog);
    }

    /**
     * The private constructor stops instantiation, so only the static map is used.
     */
    private InnerLayoutIdLookup() {
    }
  }
}
