/*
 * Turns a layout resource id and an inflated root view into the matching ViewDataBinding. A static
 * table maps each resource id to an internal id from 1 to 84. getDataBinder uses that id to choose
 * one of two switch methods, which check the root view's tag before building the binding. A
 * binding is built either by a constructor given only the view, or by a static create that also
 * takes the DataBindingComponent. The table is filled once in the static initializer and only read
 * afterwards, so all instances share it. Tag-to-layout-id and binding-id-to-name lookups are
 * handed to LayoutIdMap and DataBindingKeys.
 */
package com.ixvano.android.dcarshare;

import app.ui.DataBindingKeys;
import app.ui.LayoutIdMap;

import app.databinding.DrawerImpl;
import app.databinding.LayoutDatePickerBinding;
import app.databinding.LayoutToyotaShareInUseBinding;
import app.databinding.FragmentDialogLocationPermissionBinding;
import app.databinding.LayoutDateTimePickerBinding;
import app.databinding.LayoutToyotaShareOperationBinding;
import app.databinding.FragmentDialogMultipleWebViewBinding;
import app.databinding.LayoutDialogPickerBottomButtonBinding;
import app.databinding.LayoutToyotaShareReservationBinding;
import app.databinding.ItemSwitchRowBinding;
import app.databinding.DetailBindingImpl;
import app.databinding.CheckRowBindingImpl;
import app.databinding.SearchBindingImpl;
import app.databinding.ButtonBarBindingImpl;
import app.databinding.RadioRowBindingImpl;
import app.databinding.SingleButtonBindingImpl;
import app.databinding.CardBindingImpl;
import app.databinding.ButtonStateBinding;
import app.databinding.TextImageSwitchBinding;
import app.databinding.TabPagerContentBinding;
import app.databinding.ImageTextBinding;
import app.databinding.SkbConditionBinding;
import app.databinding.ImageOnlyBinding;
import app.databinding.ButtonOnlyBinding;
import app.databinding.FrameGridContentBinding;
import app.databinding.DualButtonSheetBinding;
import app.databinding.ImagePairTextLayoutBinding;
import app.databinding.HomeFragmentBinding;
import app.databinding.ButtonPairLayoutBinding;
import app.databinding.TimeLineDetailBinding;
import app.databinding.TripleButtonHeaderLayoutBinding;
import app.databinding.CardImageLayoutBinding;
import app.databinding.GroupedTextsBinding;
import app.databinding.WebViewLayoutBinding;
import app.databinding.ThreeTextIconImpl;
import app.databinding.TwoIconOneTextImpl;
import app.databinding.ShareFormImpl;
import app.databinding.ButtonTextImpl;
import app.databinding.SingleTextImpl;
import app.databinding.FourPanelImpl;
import app.databinding.WebHeaderImpl;
import app.databinding.SixViewImpl;
import app.databinding.TwoTextImpl;
import app.databinding.ButtonImpl;
import app.databinding.ButtonShareImpl;
import app.databinding.TripleButtonLayoutBinding;
import app.databinding.MaterialButtonPairBinding;
import app.databinding.ImageButtonLayoutBinding;
import app.databinding.ButtonCardBinding;
import app.databinding.TitleLayoutItemBinding;
import app.databinding.SliderCardItemBinding;
import app.databinding.TextButtonLayoutBinding;
import app.databinding.TabPagerLayoutBinding;
import app.databinding.ConstraintLayoutItemBinding;
import app.databinding.DatePickerDialogBinding;
import app.databinding.ImageTextItemBinding;
import app.databinding.ToggleBaseBinding;
import app.databinding.QuanoRexDetailBinding;
import app.databinding.QuanoRexContentBindingImpl;
import app.databinding.DateTimePickerBinding;
import app.databinding.ButtonPanelBindingImpl;
import app.databinding.SwitchPickerBindingImpl;
import app.databinding.WebHeaderBindingImpl;
import app.databinding.QuanoRexDetailBindingImpl;
import app.databinding.DetailSearchBindingImpl;
import app.databinding.CardBindingImpl2;
import app.databinding.QuanorexStatusBinding;
import app.databinding.QuanorexButtonBinding;
import app.databinding.ScreenReloadWebViewBinding;
import app.databinding.ImageButtonBindingImpl;
import app.databinding.CardTextBindingImpl;
import app.databinding.PlanListBindingImpl;
import app.databinding.ImageButtonAltBindingImpl;
import app.databinding.ObjectBindingImpl;
import app.databinding.TimelineBindingImpl;
import app.databinding.TabBindingImpl;
import app.databinding.ImageTitleItemBinding;
import app.databinding.HeaderCommonBindingImpl;
import app.databinding.CheckBoxItemBinding;
import app.databinding.DetailHeaderContentBinding;
import app.databinding.TextCardBinding;
import app.databinding.ChargeStatusBinding;
import app.databinding.ImageButtonTextsLayoutBinding;
import app.databinding.ImageItemBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state, since every field is static, so any number of instances give the same
 * answers. The data binding library calls the overridden methods below. A null or 0 result from
 * them means this mapper has no answer for the input it was given.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 84 with no gaps and no repeats. They start at 1 because
   * SparseIntArray.get yields 0 for a missing key, and getDataBinder treats 0 as unknown. They
   * also decide dispatch: ids 1 to 50 need a case in internalGetViewDataBinding0, and ids 51 to
   * 100 need one in internalGetViewDataBinding1. A new layout needs a constant here, a lookup
   * entry in the static block and a case in the method its number falls into.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_FRAGMENTABOUTAPP = 2;

  private static final int LAYOUT_FRAGMENTDIALOGBLUETOOTHPERMISSION = 3;

  private static final int LAYOUT_FRAGMENTDIALOGCAMERAPERMISSION = 4;

  private static final int LAYOUT_FRAGMENTDIALOGCHOKUNORILONGPLAN = 5;

  private static final int LAYOUT_FRAGMENTDIALOGDATEPICKER = 6;

  private static final int LAYOUT_FRAGMENTDIALOGDATETIMEPICKER = 7;

  private static final int LAYOUT_FRAGMENTDIALOGDATETIMEPICKERWITHSWITCH = 8;

  private static final int LAYOUT_FRAGMENTDIALOGDETAILSEARCH = 9;

  private static final int LAYOUT_FRAGMENTDIALOGEXTENDABLEDATE = 10;

  private static final int LAYOUT_FRAGMENTDIALOGHOWTOAPPLYREFUELING = 11;

  private static final int LAYOUT_FRAGMENTDIALOGHOWTOUNLOCK = 12;

  private static final int LAYOUT_FRAGMENTDIALOGLECTURE = 13;

  private static final int LAYOUT_FRAGMENTDIALOGLOCATIONPERMISSION = 14;

  private static final int LAYOUT_FRAGMENTDIALOGMULTIPLEWEBVIEW = 15;

  private static final int LAYOUT_FRAGMENTDIALOGNOTIFICATIONPERMISSION = 16;

  private static final int LAYOUT_FRAGMENTDIALOGPLACESEARCH = 17;

  private static final int LAYOUT_FRAGMENTDIALOGRENTALGUEST = 18;

  private static final int LAYOUT_FRAGMENTDIALOGRETURNCOMPLETION = 19;

  private static final int LAYOUT_FRAGMENTDIALOGRETURNCONFIRMATION = 20;

  private static final int LAYOUT_FRAGMENTDIALOGSKBUSESTART = 21;

  private static final int LAYOUT_FRAGMENTFORCEAPPUPDATE = 22;

  private static final int LAYOUT_FRAGMENTFORCESTOP = 23;

  private static final int LAYOUT_FRAGMENTHOME = 24;

  private static final int LAYOUT_FRAGMENTIDMREGISTRATION = 25;

  private static final int LAYOUT_FRAGMENTIDMUNLOCK = 26;

  private static final int LAYOUT_FRAGMENTNEARBYCARLIST = 27;

  private static final int LAYOUT_FRAGMENTOPENSOURCELICENSE = 28;

  private static final int LAYOUT_FRAGMENTOUTOFSERVICE = 29;

  private static final int LAYOUT_FRAGMENTREAGREEMENTOFTERMS = 30;

  private static final int LAYOUT_FRAGMENTSERVICEOUTLINE = 31;

  private static final int LAYOUT_FRAGMENTSERVICEOUTLINEPAGER = 32;

  private static final int LAYOUT_FRAGMENTSPLASH = 33;

  private static final int LAYOUT_FRAGMENTSTATIONMAP = 34;

  private static final int LAYOUT_FRAGMENTTERMSOFUSE = 35;

  private static final int LAYOUT_FRAGMENTTUTORIAL = 36;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 37;

  private static final int LAYOUT_LAYOUTATTENTIONVIEW = 38;

  private static final int LAYOUT_LAYOUTBASICAUTHENTRY = 39;

  private static final int LAYOUT_LAYOUTDATEPICKER = 40;

  private static final int LAYOUT_LAYOUTDATETIMEPICKER = 41;

  private static final int LAYOUT_LAYOUTDIALOGPICKERBOTTOMBUTTON = 42;

  private static final int LAYOUT_LAYOUTDRAWER = 43;

  private static final int LAYOUT_LAYOUTEXAMINATIONSTATUS = 44;

  private static final int LAYOUT_LAYOUTFIRSTUSEBANNER = 45;

  private static final int LAYOUT_LAYOUTFIRSTUSEBANNERMESSAGE = 46;

  private static final int LAYOUT_LAYOUTHEADERCOMMON = 47;

  private static final int LAYOUT_LAYOUTHEADERDETAILSEARCH = 48;

  private static final int LAYOUT_LAYOUTHEADERHOME = 49;

  /**
   * Id 50 is the highest number the first switch method covers, because (50 - 1) / 50 = 0, so its
   * case must stay in that method.
   */
  private static final int LAYOUT_LAYOUTHEADERMULTIPLEWEBVIEW = 50;

  /**
   * Id 51 is the first id of the second method, because (51 - 1) / 50 = 1. A case moved across
   * this boundary without renumbering its constant would never run. getDataBinder would send the
   * id to the other switch, which has no case for it and returns null.
   */
  private static final int LAYOUT_LAYOUTHOMEFOOTER = 51;

  private static final int LAYOUT_LAYOUTIDMBANNER = 52;

  private static final int LAYOUT_LAYOUTIDMBANNERMESSAGE = 53;

  private static final int LAYOUT_LAYOUTLOADINGANIMATIONWITHCANCEL = 54;

  private static final int LAYOUT_LAYOUTMESSAGETAB = 55;

  private static final int LAYOUT_LAYOUTNOTICE = 56;

  private static final int LAYOUT_LAYOUTPLANDISABLE = 57;

  private static final int LAYOUT_LAYOUTPLANNOTFOUND = 58;

  private static final int LAYOUT_LAYOUTRESERVATIONCARECO = 59;

  private static final int LAYOUT_LAYOUTRESERVATIONCARITECO = 60;

  private static final int LAYOUT_LAYOUTRESERVATIONDEFAULT = 61;

  private static final int LAYOUT_LAYOUTRESERVATIONORIX = 62;

  private static final int LAYOUT_LAYOUTSCREENRELOADWEBVIEW = 63;

  private static final int LAYOUT_LAYOUTSTATIONBOTTOMSHEET = 64;

  private static final int LAYOUT_LAYOUTTIMELINE = 65;

  private static final int LAYOUT_LAYOUTTOYOTASHAREINUSE = 66;

  private static final int LAYOUT_LAYOUTTOYOTASHAREOPERATION = 67;

  private static final int LAYOUT_LAYOUTTOYOTASHARERESERVATION = 68;

  private static final int LAYOUT_LISTITEMBUSINESSOPERATOR = 69;

  private static final int LAYOUT_LISTITEMCAPACITY = 70;

  private static final int LAYOUT_LISTITEMCARSHARE = 71;

  private static final int LAYOUT_LISTITEMEASYSEARCH = 72;

  private static final int LAYOUT_LISTITEMNEARBYCAR = 73;

  private static final int LAYOUT_LISTITEMPLACESEARCH = 74;

  private static final int LAYOUT_LISTITEMRENTALCAR = 75;

  private static final int LAYOUT_LISTITEMSTATION = 76;

  private static final int LAYOUT_PARTIALCARSHAREBUTTONSUBLINE = 77;

  private static final int LAYOUT_PARTIALCARSHARECARINFO = 78;

  private static final int LAYOUT_PARTIALCARSHARECARLABEL = 79;

  private static final int LAYOUT_PARTIALCARSHAREHELP = 80;

  private static final int LAYOUT_PARTIALCARSHARESTATELABEL = 81;

  private static final int LAYOUT_PARTIALSEARCHDATE = 82;

  private static final int LAYOUT_PARTIALSKBUSECONDITION = 83;

  /**
   * The highest id, 84, sits in the second method, since (84 - 1) / 50 = 1. Ids up to 100 would
   * still land there. Id 101 would give method index 2, which getDataBinder does not handle and
   * answers with null.
   */
  private static final int LAYOUT_RETURNCONFIRMATIONIMAGE = 84;

  /**
   * Keys are the app's R.layout resource ids and values are the internal ids above. The
   * constructor argument is only an initial capacity. The static block puts 86 keys because two
   * pairs of resource names share an internal id, and SparseIntArray grows as needed.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(84);

  static {
    // Runs once when the class is initialised, before any method here can read the table.
    // SparseIntArray.put replaces the value of a key that is already present, so a key put twice
    // keeps only its last internal id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    // This key and the four_panel key just below both resolve to 2, so either resource id reaches
    // the same switch case. That case accepts only the tag layout/fragment_about_app_0 and builds
    // a FourPanelImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_app, LAYOUT_FRAGMENTABOUTAPP);
    // four_panel names fragment_about_app too (res/values/layouts.xml); AboutAppFragment inflates it by that name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.four_panel, LAYOUT_FRAGMENTABOUTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_bluetooth_permission, LAYOUT_FRAGMENTDIALOGBLUETOOTHPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_camera_permission, LAYOUT_FRAGMENTDIALOGCAMERAPERMISSION);
    // This key and the dialog_chokunori_long_plan key both resolve to 5. A view passed under
    // either resource id must therefore carry the tag
    // layout/fragment_dialog_chokunori_long_plan_0, or the case throws.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_chokunori_long_plan, LAYOUT_FRAGMENTDIALOGCHOKUNORILONGPLAN);
    // dialog_chokunori_long_plan names it too (res/values/layouts.xml); ChokunoriLongPlanDialogFragment inflates it by that name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chokunori_long_plan, LAYOUT_FRAGMENTDIALOGCHOKUNORILONGPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_date_picker, LAYOUT_FRAGMENTDIALOGDATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_date_time_picker, LAYOUT_FRAGMENTDIALOGDATETIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_date_time_picker_with_switch, LAYOUT_FRAGMENTDIALOGDATETIMEPICKERWITHSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_detail_search, LAYOUT_FRAGMENTDIALOGDETAILSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_extendable_date, LAYOUT_FRAGMENTDIALOGEXTENDABLEDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_how_to_apply_refueling, LAYOUT_FRAGMENTDIALOGHOWTOAPPLYREFUELING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_how_to_unlock, LAYOUT_FRAGMENTDIALOGHOWTOUNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_lecture, LAYOUT_FRAGMENTDIALOGLECTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_location_permission, LAYOUT_FRAGMENTDIALOGLOCATIONPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_multiple_web_view, LAYOUT_FRAGMENTDIALOGMULTIPLEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_notification_permission, LAYOUT_FRAGMENTDIALOGNOTIFICATIONPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_place_search, LAYOUT_FRAGMENTDIALOGPLACESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_rental_guest, LAYOUT_FRAGMENTDIALOGRENTALGUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_return_completion, LAYOUT_FRAGMENTDIALOGRETURNCOMPLETION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_return_confirmation, LAYOUT_FRAGMENTDIALOGRETURNCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_skb_use_start, LAYOUT_FRAGMENTDIALOGSKBUSESTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_force_app_update, LAYOUT_FRAGMENTFORCEAPPUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_force_stop, LAYOUT_FRAGMENTFORCESTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_idm_registration, LAYOUT_FRAGMENTIDMREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_idm_unlock, LAYOUT_FRAGMENTIDMUNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nearby_car_list, LAYOUT_FRAGMENTNEARBYCARLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_open_source_license, LAYOUT_FRAGMENTOPENSOURCELICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_out_of_service, LAYOUT_FRAGMENTOUTOFSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_re_agreement_of_terms, LAYOUT_FRAGMENTREAGREEMENTOFTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_outline, LAYOUT_FRAGMENTSERVICEOUTLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_outline_pager, LAYOUT_FRAGMENTSERVICEOUTLINEPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_station_map, LAYOUT_FRAGMENTSTATIONMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms_of_use, LAYOUT_FRAGMENTTERMSOFUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial, LAYOUT_FRAGMENTTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_attention_view, LAYOUT_LAYOUTATTENTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_basic_auth_entry, LAYOUT_LAYOUTBASICAUTHENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_date_picker, LAYOUT_LAYOUTDATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_date_time_picker, LAYOUT_LAYOUTDATETIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_picker_bottom_button, LAYOUT_LAYOUTDIALOGPICKERBOTTOMBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_drawer, LAYOUT_LAYOUTDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_examination_status, LAYOUT_LAYOUTEXAMINATIONSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_first_use_banner, LAYOUT_LAYOUTFIRSTUSEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_first_use_banner_message, LAYOUT_LAYOUTFIRSTUSEBANNERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header_common, LAYOUT_LAYOUTHEADERCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header_detail_search, LAYOUT_LAYOUTHEADERDETAILSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header_home, LAYOUT_LAYOUTHEADERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header_multiple_web_view, LAYOUT_LAYOUTHEADERMULTIPLEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_footer, LAYOUT_LAYOUTHOMEFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_idm_banner, LAYOUT_LAYOUTIDMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_idm_banner_message, LAYOUT_LAYOUTIDMBANNERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading_animation_with_cancel, LAYOUT_LAYOUTLOADINGANIMATIONWITHCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_message_tab, LAYOUT_LAYOUTMESSAGETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_notice, LAYOUT_LAYOUTNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_plan_disable, LAYOUT_LAYOUTPLANDISABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_plan_not_found, LAYOUT_LAYOUTPLANNOTFOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reservation_careco, LAYOUT_LAYOUTRESERVATIONCARECO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reservation_cariteco, LAYOUT_LAYOUTRESERVATIONCARITECO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reservation_default, LAYOUT_LAYOUTRESERVATIONDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reservation_orix, LAYOUT_LAYOUTRESERVATIONORIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_screen_reload_web_view, LAYOUT_LAYOUTSCREENRELOADWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_station_bottom_sheet, LAYOUT_LAYOUTSTATIONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_time_line, LAYOUT_LAYOUTTIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toyota_share_in_use, LAYOUT_LAYOUTTOYOTASHAREINUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toyota_share_operation, LAYOUT_LAYOUTTOYOTASHAREOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toyota_share_reservation, LAYOUT_LAYOUTTOYOTASHARERESERVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_business_operator, LAYOUT_LISTITEMBUSINESSOPERATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_capacity, LAYOUT_LISTITEMCAPACITY);
    // list_item_quanorex maps to LAYOUT_LISTITEMCARSHARE, which is 71. A search for a constant
    // named after this resource finds nothing, so trace it by value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_quanorex, LAYOUT_LISTITEMCARSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_easy_search, LAYOUT_LISTITEMEASYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_nearby_car, LAYOUT_LISTITEMNEARBYCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_place_search, LAYOUT_LISTITEMPLACESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_rental_car, LAYOUT_LISTITEMRENTALCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_station, LAYOUT_LISTITEMSTATION);
    // The five partial_quanorex resources map to the PARTIALCARSHARE constants, 77 to 81, in the
    // same order as they are listed here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_quanorex_button_sub_line, LAYOUT_PARTIALCARSHAREBUTTONSUBLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_quanorex_car_info, LAYOUT_PARTIALCARSHARECARINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_quanorex_car_label, LAYOUT_PARTIALCARSHARECARLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_quanorex_help, LAYOUT_PARTIALCARSHAREHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_quanorex_state_label, LAYOUT_PARTIALCARSHARESTATELABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_search_date, LAYOUT_PARTIALSEARCHDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_skb_use_condition, LAYOUT_PARTIALSKBUSECONDITION);
    // Last entry, for id 84. Each id from 1 to 84 is the value of at least one entry, so every
    // switch case can be reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.return_confirmation_image, LAYOUT_RETURNCONFIRMATIONIMAGE);
  }

  /**
   * Maps the resource id to an internal id, rejects a root view that has no tag, and passes the
   * view, id and tag to the switch method chosen from the id. The result is a new binding for
   * view, or null for a layout this table does not list. An exception is thrown when the tag is
   * missing or does not match the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a resource id that is not in the table, and the check below
    // reads 0 as not this mapper's layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is found, so a view whose layout this table does not
      // list is never required to carry one.
      final Object tag = view.getTag();
      if(tag == null) {
        // A listed layout whose root has no tag cannot be matched to a variant. This throws rather
        // than returning null, which keeps an untagged root apart from the unknown-layout case.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split over two methods of 50 each; internal ids start at 1.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked example: layout_home_footer maps to 51, and (51 - 1) / 50 = 1, so
      // internalGetViewDataBinding1 builds it. The tag already read is passed along, so the switch
      // methods do not read it again.
      if (methodIndex == 0) {
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      if (methodIndex == 1) {
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for resource ids that are not in the table and for any method index other than 0 or
    // 1. The data binding library can then try other mappers, such as the one returned by
    // collectDependencies.
    return null;
  }

  /**
   * Variant for layouts whose root is given as several views in an array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is read only when
    // the array has at least one element.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view method, and an unknown resource id skips the tag read
    // entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and an untagged first view throws just as in the
      // single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Resolves a root-view tag string to its layout id through LayoutIdMap.keys.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 at once, so the map lookup never receives a null key.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.keys.get(tag);
    // A tag that is not in the map also gives 0, the value used for no layout. The Integer is
    // unboxed only when it is non-null, which avoids a NullPointerException on a miss.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Converts a binding variable id into its name by a lookup in DataBindingKeys.keys. No fallback
   * is applied, so whatever the lookup yields for an unknown id, including null, is returned
   * unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = DataBindingKeys.keys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one relies on, which here is a single mapper from the androidx
   * baseAdapters library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new mapper object is created on every call, and this class keeps no reference to it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds bindings for internal ids 1 to 50. Each case compares the tag with one expected string
   * and then either returns a binding or throws, so no case falls through into the next.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The switch keys are internal ids, not resource ids. Two resource ids that share an internal
    // id therefore share one case and one expected tag.
    switch(internalId) {
      case  LAYOUT_ACTIVITYMAIN: {
        // The comparison starts from the string literal, so a tag that is not a String is simply
        // unequal and reaches the throw. The tag is already known to be non-null here.
        if ("layout/activity_main_0".equals(tag)) {
          // Here the binding class constructor takes only the root view and does its own wiring.
          // Cases that pass the component as well get the same wiring from their binding class's
          // create(), which follows the fixed sequence described at
          // FragmentDialogMultipleWebViewBinding.create.
          return new DrawerImpl(view);
        }
        // The message names the layout and appends the received tag through string concatenation.
        // For example, a root tagged layout/fragment_home_0 passed with the activity_main resource
        // id is reported here with that tag.
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTABOUTAPP: {
        if ("layout/fragment_about_app_0".equals(tag)) {
          return new FourPanelImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_app is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGBLUETOOTHPERMISSION: {
        if ("layout/fragment_dialog_bluetooth_permission_0".equals(tag)) {
          return new ButtonImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_bluetooth_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGCAMERAPERMISSION: {
        if ("layout/fragment_dialog_camera_permission_0".equals(tag)) {
          return new ImageButtonLayoutBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_camera_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGCHOKUNORILONGPLAN: {
        // Reached for both resource ids that map to 5, and the tag alone decides whether a binding
        // is made.
        if ("layout/fragment_dialog_chokunori_long_plan_0".equals(tag)) {
          return new TextButtonLayoutBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_chokunori_long_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGDATEPICKER: {
        if ("layout/fragment_dialog_date_picker_0".equals(tag)) {
          return new DatePickerDialogBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_date_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGDATETIMEPICKER: {
        if ("layout/fragment_dialog_date_time_picker_0".equals(tag)) {
          return new DateTimePickerBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_date_time_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGDATETIMEPICKERWITHSWITCH: {
        if ("layout/fragment_dialog_date_time_picker_with_switch_0".equals(tag)) {
          return new SwitchPickerBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_date_time_picker_with_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGDETAILSEARCH: {
        if ("layout/fragment_dialog_detail_search_0".equals(tag)) {
          return new DetailSearchBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_detail_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGEXTENDABLEDATE: {
        if ("layout/fragment_dialog_extendable_date_0".equals(tag)) {
          return new QuanorexButtonBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_extendable_date is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGHOWTOAPPLYREFUELING: {
        if ("layout/fragment_dialog_how_to_apply_refueling_0".equals(tag)) {
          return new ImageButtonBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_how_to_apply_refueling is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGHOWTOUNLOCK: {
        if ("layout/fragment_dialog_how_to_unlock_0".equals(tag)) {
          return new ImageButtonAltBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_how_to_unlock is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGLECTURE: {
        if ("layout/fragment_dialog_lecture_0".equals(tag)) {
          return new TabBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_lecture is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGLOCATIONPERMISSION: {
        if ("layout/fragment_dialog_location_permission_0".equals(tag)) {
          return new FragmentDialogLocationPermissionBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_location_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGMULTIPLEWEBVIEW: {
        if ("layout/fragment_dialog_multiple_web_view_0".equals(tag)) {
          return FragmentDialogMultipleWebViewBinding.create(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_multiple_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGNOTIFICATIONPERMISSION: {
        if ("layout/fragment_dialog_notification_permission_0".equals(tag)) {
          return new ItemSwitchRowBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_notification_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGPLACESEARCH: {
        if ("layout/fragment_dialog_place_search_0".equals(tag)) {
          return new SearchBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_place_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGRENTALGUEST: {
        if ("layout/fragment_dialog_rental_guest_0".equals(tag)) {
          return new SingleButtonBindingImpl(view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_rental_guest is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGRETURNCOMPLETION: {
        if ("layout/fragment_dialog_return_completion_0".equals(tag)) {
          return ButtonStateBinding.create(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_return_completion is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGRETURNCONFIRMATION: {
        if ("layout/fragment_dialog_return_confirmation_0".equals(tag)) {
          return new TabPagerContentBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_return_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGSKBUSESTART: {
        if ("layout/fragment_dialog_skb_use_start_0".equals(tag)) {
          return SkbConditionBinding.create(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_skb_use_start is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORCEAPPUPDATE: {
        if ("layout/fragment_force_app_update_0".equals(tag)) {
          return ButtonOnlyBinding.create(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_force_app_update is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORCESTOP: {
        if ("layout/fragment_force_stop_0".equals(tag)) {
          return DualButtonSheetBinding.create(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_force_stop is invalid. Received: " + tag);
      }
      // Id 24 gives (24 - 1) / 50 = 0, which is why this case lives in the first method.
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new HomeFragmentBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIDMREGISTRATION: {
        if ("layout/fragment_idm_registration_0".equals(tag)) {
          return TripleButtonHeaderLayoutBinding.create(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_idm_registration is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIDMUNLOCK: {
        if ("layout/fragment_idm_unlock_0".equals(tag)) {
          return WebViewLayoutBinding.create(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_idm_unlock is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEARBYCARLIST: {
        if ("layout/fragment_nearby_car_list_0".equals(tag)) {
          return ShareFormImpl.create(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nearby_car_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOPENSOURCELICENSE: {
        if ("layout/fragment_open_source_license_0".equals(tag)) {
          return WebHeaderImpl.create(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_open_source_license is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOUTOFSERVICE: {
        if ("layout/fragment_out_of_service_0".equals(tag)) {
          return ButtonShareImpl.create(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_out_of_service is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREAGREEMENTOFTERMS: {
        if ("layout/fragment_re_agreement_of_terms_0".equals(tag)) {
          return ButtonCardBinding.create(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_re_agreement_of_terms is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVICEOUTLINE: {
        if ("layout/fragment_service_outline_0".equals(tag)) {
          return TabPagerLayoutBinding.create(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_outline is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVICEOUTLINEPAGER: {
        if ("layout/fragment_service_outline_pager_0".equals(tag)) {
          return ImageTextItemBinding.create(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_outline_pager is invalid. Received: " + tag);
      }
      // This layout has two variants. The v31 variant has a ConstraintLayout root, the default one
      // a FrameLayout root. The tag decides which variant the binding is built for.
      case  LAYOUT_FRAGMENTSPLASH: {
        // The v31 tag is tested first and the default tag second. Each test is an exact match, so
        // their order does not change the outcome. Any other tag, such as one for a different
        // resource qualifier, reaches the throw. The third argument is 1 for the layout-v31
        // variant and 0 for the default one.
        if ("layout-v31/fragment_splash_0".equals(tag)) {
          return ToggleBaseBinding.create(component, view, 1);
        }
        if ("layout/fragment_splash_0".equals(tag)) {
          return ToggleBaseBinding.create(component, view, 0);
        }
        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTATIONMAP: {
        if ("layout/fragment_station_map_0".equals(tag)) {
          return ButtonPanelBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_station_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTERMSOFUSE: {
        if ("layout/fragment_terms_of_use_0".equals(tag)) {
          return WebHeaderBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_terms_of_use is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTUTORIAL: {
        if ("layout/fragment_tutorial_0".equals(tag)) {
          // CardBindingImpl2 here and the CardBindingImpl in the layout_first_use_banner case are
          // separate classes, each tied to its own layout's tag.
          return CardBindingImpl2.create(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBVIEW: {
        if ("layout/fragment_web_view_0".equals(tag)) {
          // fragment_web_view is bound by ScreenReloadWebViewBinding, while
          // layout_screen_reload_web_view in the second method is bound by
          // HeaderCommonBindingImpl. Binding class names here do not follow layout names, so read
          // the pairing case by case.
          return ScreenReloadWebViewBinding.create(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTATTENTIONVIEW: {
        if ("layout/layout_attention_view_0".equals(tag)) {
          return CardTextBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_attention_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBASICAUTHENTRY: {
        if ("layout/layout_basic_auth_entry_0".equals(tag)) {
          return ObjectBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_basic_auth_entry is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDATEPICKER: {
        if ("layout/layout_date_picker_0".equals(tag)) {
          return LayoutDatePickerBinding.create(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_date_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDATETIMEPICKER: {
        if ("layout/layout_date_time_picker_0".equals(tag)) {
          return LayoutDateTimePickerBinding.create(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_date_time_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGPICKERBOTTOMBUTTON: {
        if ("layout/layout_dialog_picker_bottom_button_0".equals(tag)) {
          return LayoutDialogPickerBottomButtonBinding.create(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_picker_bottom_button is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDRAWER: {
        if ("layout/layout_drawer_0".equals(tag)) {
          return DetailBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_drawer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEXAMINATIONSTATUS: {
        if ("layout/layout_examination_status_0".equals(tag)) {
          return ButtonBarBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_examination_status is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFIRSTUSEBANNER: {
        if ("layout/layout_first_use_banner_0".equals(tag)) {
          return CardBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_first_use_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFIRSTUSEBANNERMESSAGE: {
        if ("layout/layout_first_use_banner_message_0".equals(tag)) {
          return TextImageSwitchBinding.create(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_first_use_banner_message is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHEADERCOMMON: {
        if ("layout/layout_header_common_0".equals(tag)) {
          return ImageTextBinding.create(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_common is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHEADERDETAILSEARCH: {
        if ("layout/layout_header_detail_search_0".equals(tag)) {
          return ImageOnlyBinding.create(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_detail_search is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHEADERHOME: {
        if ("layout/layout_header_home_0".equals(tag)) {
          return FrameGridContentBinding.create(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_home is invalid. Received: " + tag);
      }
      // Last case of the first method, id 50. A case added here for an id above 50 would never
      // run, because getDataBinder sends those ids to internalGetViewDataBinding1.
      case  LAYOUT_LAYOUTHEADERMULTIPLEWEBVIEW: {
        if ("layout/layout_header_multiple_web_view_0".equals(tag)) {
          return ImagePairTextLayoutBinding.create(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_multiple_web_view is invalid. Received: " + tag);
      }
    }
    // getDataBinder calls this method only with ids 1 to 50, and each of those has a case above.
    // This null covers any other value passed in.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 to 84, the second half of the split. Each case follows the
   * same scheme as the first method: an exact tag match, then a constructor or create, and
   * otherwise an IllegalArgumentException.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 51, the first id whose method index is 1.
      case  LAYOUT_LAYOUTHOMEFOOTER: {
        if ("layout/layout_home_footer_0".equals(tag)) {
          return ButtonPairLayoutBinding.create(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTIDMBANNER: {
        if ("layout/layout_idm_banner_0".equals(tag)) {
          // As in the DrawerImpl case, CardImageLayoutBinding is given only the view, and the
          // component is not passed on.
          return new CardImageLayoutBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_idm_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTIDMBANNERMESSAGE: {
        if ("layout/layout_idm_banner_message_0".equals(tag)) {
          return ThreeTextIconImpl.create(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_idm_banner_message is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOADINGANIMATIONWITHCANCEL: {
        if ("layout/layout_loading_animation_with_cancel_0".equals(tag)) {
          return ButtonTextImpl.create(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_loading_animation_with_cancel is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMESSAGETAB: {
        if ("layout/layout_message_tab_0".equals(tag)) {
          return SixViewImpl.create(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_message_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNOTICE: {
        if ("layout/layout_notice_0".equals(tag)) {
          return ImageTitleItemBinding.create(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPLANDISABLE: {
        if ("layout/layout_plan_disable_0".equals(tag)) {
          return TitleLayoutItemBinding.create(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_plan_disable is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPLANNOTFOUND: {
        if ("layout/layout_plan_not_found_0".equals(tag)) {
          return ConstraintLayoutItemBinding.create(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_plan_not_found is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRESERVATIONCARECO: {
        if ("layout/layout_reservation_careco_0".equals(tag)) {
          // This reservation layout is built by the QuanoRexDetailBinding constructor. The next
          // two reservation cases use a create call that also takes the component.
          return new QuanoRexDetailBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_reservation_careco is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRESERVATIONCARITECO: {
        if ("layout/layout_reservation_cariteco_0".equals(tag)) {
          return QuanoRexContentBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reservation_cariteco is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRESERVATIONDEFAULT: {
        if ("layout/layout_reservation_default_0".equals(tag)) {
          return QuanoRexDetailBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reservation_default is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRESERVATIONORIX: {
        if ("layout/layout_reservation_orix_0".equals(tag)) {
          return QuanorexStatusBinding.create(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_reservation_orix is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSCREENRELOADWEBVIEW: {
        if ("layout/layout_screen_reload_web_view_0".equals(tag)) {
          // The binding class for layout_screen_reload_web_view is HeaderCommonBindingImpl, not
          // the ScreenReloadWebViewBinding used for fragment_web_view.
          return HeaderCommonBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_screen_reload_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTATIONBOTTOMSHEET: {
        if ("layout/layout_station_bottom_sheet_0".equals(tag)) {
          return PlanListBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_station_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTIMELINE: {
        if ("layout/layout_time_line_0".equals(tag)) {
          return TimelineBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_time_line is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOYOTASHAREINUSE: {
        if ("layout/layout_toyota_share_in_use_0".equals(tag)) {
          return LayoutToyotaShareInUseBinding.create(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toyota_share_in_use is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOYOTASHAREOPERATION: {
        if ("layout/layout_toyota_share_operation_0".equals(tag)) {
          return LayoutToyotaShareOperationBinding.create(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toyota_share_operation is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOYOTASHARERESERVATION: {
        if ("layout/layout_toyota_share_reservation_0".equals(tag)) {
          return LayoutToyotaShareReservationBinding.create(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toyota_share_reservation is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMBUSINESSOPERATOR: {
        if ("layout/list_item_business_operator_0".equals(tag)) {
          return CheckRowBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_business_operator is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCAPACITY: {
        if ("layout/list_item_capacity_0".equals(tag)) {
          return RadioRowBindingImpl.create(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_capacity is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCARSHARE: {
        // The resource behind id 71 is list_item_quanorex, so the expected tag is built from that
        // name and not from the constant's name.
        if ("layout/list_item_quanorex_0".equals(tag)) {
          return TimeLineDetailBinding.create(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_quanorex is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMEASYSEARCH: {
        if ("layout/list_item_easy_search_0".equals(tag)) {
          return CheckBoxItemBinding.create(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_easy_search is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMNEARBYCAR: {
        if ("layout/list_item_nearby_car_0".equals(tag)) {
          return DetailHeaderContentBinding.create(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_nearby_car is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPLACESEARCH: {
        if ("layout/list_item_place_search_0".equals(tag)) {
          return TextCardBinding.create(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_place_search is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMRENTALCAR: {
        if ("layout/list_item_rental_car_0".equals(tag)) {
          return ChargeStatusBinding.create(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_rental_car is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSTATION: {
        if ("layout/list_item_station_0".equals(tag)) {
          return ImageButtonTextsLayoutBinding.create(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_station is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALCARSHAREBUTTONSUBLINE: {
        if ("layout/partial_quanorex_button_sub_line_0".equals(tag)) {
          // Ids 77 to 81 all come from partial_quanorex resources. Each expected tag spells out
          // the resource name, not the CARSHARE wording of its constant.
          return TripleButtonLayoutBinding.create(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_quanorex_button_sub_line is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALCARSHARECARINFO: {
        if ("layout/partial_quanorex_car_info_0".equals(tag)) {
          return GroupedTextsBinding.create(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_quanorex_car_info is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALCARSHARECARLABEL: {
        if ("layout/partial_quanorex_car_label_0".equals(tag)) {
          return TwoIconOneTextImpl.create(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_quanorex_car_label is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALCARSHAREHELP: {
        if ("layout/partial_quanorex_help_0".equals(tag)) {
          return SingleTextImpl.create(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_quanorex_help is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALCARSHARESTATELABEL: {
        if ("layout/partial_quanorex_state_label_0".equals(tag)) {
          return TwoTextImpl.create(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_quanorex_state_label is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALSEARCHDATE: {
        if ("layout/partial_search_date_0".equals(tag)) {
          return MaterialButtonPairBinding.create(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_search_date is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALSKBUSECONDITION: {
        if ("layout/partial_skb_use_condition_0".equals(tag)) {
          return SliderCardItemBinding.create(component, view);
        }
        throw new IllegalArgumentException("The tag for partial_skb_use_condition is invalid. Received: " + tag);
      }
      // Id 84, the highest internal id, which (84 - 1) / 50 = 1 places in this method.
      case  LAYOUT_RETURNCONFIRMATIONIMAGE: {
        if ("layout/return_confirmation_image_0".equals(tag)) {
          return ImageItemBinding.create(component, view);
        }
        throw new IllegalArgumentException("The tag for return_confirmation_image is invalid. Received: " + tag);
      }
    }
    // getDataBinder sends only ids 51 to 84 here, because the table holds no higher value, and
    // each of those ids has a case. This null covers any other value passed in.
    return null;
  }
}
