package com.ixvano.android.dcarshare;

import app.ui.DataBindingKeys;
import app.ui.LayoutIdMap;

import app.databinding.DrawerImpl;
import app.databinding.LayoutDatePickerBinding;
import app.databinding.LayoutToyotaShareInUseBinding;
import app.databinding.FragmentDialogLocationPermissionBinding;
import app.databinding.ContentBinding;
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
import app.databinding.ImagePairTextBinding;
import app.databinding.DualButtonSheetBinding;
import app.databinding.ImagePairTextLayoutBinding;
import app.databinding.TripleButtonBinding;
import app.databinding.HomeFragmentBinding;
import app.databinding.ButtonPairLayoutBinding;
import app.databinding.GroupedTextsBindingBase;
import app.databinding.TripleButtonHeaderLayoutBinding;
import app.databinding.CardImageLayoutBinding;
import app.databinding.GroupedTextsBinding;
import app.databinding.WebViewLayoutBinding;
import app.databinding.TwoIconOneTextBinding;
import app.databinding.ThreeTextIconImpl;
import app.databinding.TwoIconOneTextImpl;
import app.databinding.ShareFormImpl;
import app.databinding.SingleTextBinding;
import app.databinding.ButtonTextImpl;
import app.databinding.SingleTextImpl;
import app.databinding.FourPanelImpl;
import app.databinding.WebHeaderImpl;
import app.databinding.SixViewBinding;
import app.databinding.TwoTextBinding;
import app.databinding.SixViewImpl;
import app.databinding.TwoTextImpl;
import app.databinding.ButtonImpl;
import app.databinding.ButtonShareImpl;
import app.databinding.TwoButtonBinding;
import app.databinding.MaterialButtonPairBinding;
import app.databinding.ImageButtonLayoutBinding;
import app.databinding.ButtonCardBinding;
import app.databinding.CardLayoutBaseBinding;
import app.databinding.SliderCardBaseBinding;
import app.databinding.TitleLayoutItemBinding;
import app.databinding.SliderCardItemBinding;
import app.databinding.TextButtonLayoutBinding;
import app.databinding.TabPagerLayoutBinding;
import app.databinding.ConstraintBaseBinding;
import app.databinding.DatePickerDialogBinding;
import app.databinding.ImageTextItemBinding;
import app.databinding.ToggleBaseBinding;
import app.databinding.QuanoRexDetailBinding;
import app.databinding.QuanoRexDetailBinding2;
import app.databinding.DateTimePickerBinding;
import app.databinding.ButtonPanelBindingImpl;
import app.databinding.SwitchPickerBindingImpl;
import app.databinding.WebHeaderBindingImpl;
import app.databinding.QuanoRexDetailBindingImpl;
import app.databinding.DetailSearchBindingImpl;
import app.databinding.CardBindingImpl2;
import app.databinding.QuanorexStatusBinding;
import app.databinding.QuanorexButtonBinding;
import app.databinding.HeaderCommonBinding;
import app.databinding.ScreenReloadWebViewBinding;
import app.databinding.ImageButtonBindingImpl;
import app.databinding.CardTextBindingImpl;
import app.databinding.PlanListBindingImpl;
import app.databinding.ImageButtonAltBindingImpl;
import app.databinding.TimelineBinding;
import app.databinding.ObjectBindingImpl;
import app.databinding.TimelineBindingImpl;
import app.databinding.TabBindingImpl;
import databinding.NoticeBindingImpl;
import databinding.ScreenReloadBinding;
import app.databinding.ScreenReloadWebBinding;
import databinding.StationBottomSheetBinding;
import databinding.EasySearchBindingImpl;
import databinding.NearbyCarBindingImpl;
import databinding.PlaceSearchBindingImpl;
import databinding.RentalCarBindingImpl;
import databinding.StationBindingImpl;
import databinding.ReturnConfirmationImageBinding;
import databinding.SearchDateBinding;
import databinding.CarInfoBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;
import com.ixvano.android.dcarshare.ui.widget.LoadingWithCancel;
import com.ixvano.android.dcarshare.ui.widget.TimeLinePartsView;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps each data-bound layout resource to the binding class built for it. Every layout gets a
 * dense internal id from 1 to 84. Ids 1 to 50 are handled by internalGetViewDataBinding0 and ids
 * 51 to 84 by internalGetViewDataBinding1. A new layout needs a constant, a lookup entry and a
 * case in the method that matches its id range.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, never 0. The lookup table returns 0 for an unknown resource id, and
   * getDataBinder treats that 0 as "not ours".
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
   * This is the last id served by internalGetViewDataBinding0. Any id above 50 has to get its case
   * in internalGetViewDataBinding1, or the lookup will route it to a switch that returns null.
   */
  private static final int LAYOUT_LAYOUTHEADERMULTIPLEWEBVIEW = 50;

  /**
   * This is the first id served by internalGetViewDataBinding1: (51 - 1) / 50 = 1.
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
   * This is the highest internal id, and it matches the initial capacity of the lookup table
   * below.
   */
  private static final int LAYOUT_RETURNCONFIRMATIONIMAGE = 84;

  /**
   * Initial capacity 84 is one slot per registered layout, so the static block below fills it
   * without growing it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(84);

  static {
    // Keys are R.layout resource ids and values are the internal ids above. Each resource must
    // appear once; a second put for the same key would overwrite the first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_app, LAYOUT_FRAGMENTABOUTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_bluetooth_permission, LAYOUT_FRAGMENTDIALOGBLUETOOTHPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_camera_permission, LAYOUT_FRAGMENTDIALOGCAMERAPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_chokunori_long_plan, LAYOUT_FRAGMENTDIALOGCHOKUNORILONGPLAN);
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
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_quanorex, LAYOUT_LISTITEMCARSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_easy_search, LAYOUT_LISTITEMEASYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_nearby_car, LAYOUT_LISTITEMNEARBYCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_place_search, LAYOUT_LISTITEMPLACESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_rental_car, LAYOUT_LISTITEMRENTALCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_station, LAYOUT_LISTITEMSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_quanorex_button_sub_line, LAYOUT_PARTIALCARSHAREBUTTONSUBLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_quanorex_car_info, LAYOUT_PARTIALCARSHARECARINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_quanorex_car_label, LAYOUT_PARTIALCARSHARECARLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_quanorex_help, LAYOUT_PARTIALCARSHAREHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_quanorex_state_label, LAYOUT_PARTIALCARSHARESTATELABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_search_date, LAYOUT_PARTIALSEARCHDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partial_skb_use_condition, LAYOUT_PARTIALSKBUSECONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.return_confirmation_image, LAYOUT_RETURNCONFIRMATIONIMAGE);
  }

  /**
   * Returns the binding for a single-root layout. Returns null when layoutId is not one of the 84
   * registered layouts. Throws when the root view carries no tag, or a tag that does not match the
   * layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // SparseIntArray.get yields 0 for a missing key, so a foreign layout falls through to the
    // final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag names the layout variant the view was inflated from, such as
      // "layout/fragment_home_0". The per-layout cases compare against it, so a view without it
      // cannot be bound.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split over two methods of 50 each; internal ids start at 1.
      int methodIndex = (localizedLayoutId - 1) / 50;
      if (methodIndex == 0) {
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      if (methodIndex == 1) {
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
    }
    return null;
  }

  /**
   * This is the multi-root variant. Null or empty input returns null. For a registered layout,
   * only the tag on the first view is checked, and every path ends in null because no layout here
   * is built from several roots.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Resolves a layout tag string to its resource id through LayoutIdMap. A null tag or an
   * unregistered tag both give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a binding variable id into its name through DataBindingKeys. The result is whatever
   * that table yields for localId.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = DataBindingKeys.keys.get(localId);
    return tmpVal;
  }

  /**
   * Chains the base-adapter mapper from the data binding library, so layouts and adapters it knows
   * are resolved after this mapper. The list is sized for that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case accepts only its own tag string and
   * throws IllegalArgumentException naming the layout and the received tag otherwise. An id with
   * no case here returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          // Here the binding class constructor takes only the root view and does its own wiring.
          // Cases that build the binding inline instead follow a fixed sequence, described at the
          // multiple-web-view case below.
          return new DrawerImpl(view);
        }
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
      // This is the fullest form of the inline sequence. The 7 view slots are read into locals;
      // index 0 is always the layout root. The binding is constructed, all dirty bits are set,
      // each included child binding is linked back to this parent, the root tag is cleared, the
      // binding tag is set on the view, and finally a full rebind is requested.
      case  LAYOUT_FRAGMENTDIALOGMULTIPLEWEBVIEW: {
        if ("layout/fragment_dialog_multiple_web_view_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.U(view, 7, FragmentDialogMultipleWebViewBinding.sIncludes, FragmentDialogMultipleWebViewBinding.sViewsWithIds);
          SixViewBinding messageTab = (SixViewBinding) bindings[3];
          WebView webView = (WebView) bindings[6];
          ImagePairTextBinding header = (ImagePairTextBinding) bindings[2];
          ConstraintLayout container = (ConstraintLayout) bindings[0];
          View topSpace = (View) bindings[1];
          ScreenReloadBinding reloadView = (ScreenReloadBinding) bindings[4];
          View bottomSpace = (View) bindings[5];
          // Constructor arguments are positional. Their order must match the binding class
          // constructor, not the order of the locals above.
          FragmentDialogMultipleWebViewBinding binding = new FragmentDialogMultipleWebViewBinding(component, view, messageTab, webView, header, container, topSpace, reloadView, bottomSpace);
          // -1L sets every bit, so every bound expression counts as changed on the first rebind.
          binding.mDirtyFlags = -1L;
          // Included layouts yield their own binding objects. Linking them to this parent lets
          // their changes be routed through it. The null check covers an include that is absent
          // from the inflated view.
          ViewDataBinding includedTab = binding.messageTab;
          if (includedTab != null) {
            includedTab.mContainingBinding = binding;
          }
          ViewDataBinding includedHeader = binding.header;
          if (includedHeader != null) {
            includedHeader.mContainingBinding = binding;
          }
          // The container is slot 0, the root. Its layout tag string has already been consumed by
          // the tag match above, so it is cleared before the binding tag is attached.
          binding.container.setTag(null);
          ViewDataBinding includedReload = binding.reloadView;
          if (includedReload != null) {
            includedReload.mContainingBinding = binding;
          }
          // This must come after the tag clear, since it puts the binding's own tag on the root
          // view.
          binding.setRootTag(view);
          // Called last, once every field and include link is in place, so the first rebind sees
          // the complete object.
          binding.invalidateAll();
          return binding;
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
          // A null includes argument means this layout has no included bindings, so there are no
          // parent links to set afterwards.
          Object[] bindings = ViewDataBinding.U(view, 4, null, ButtonStateBinding.sViewsWithIds);
          MaterialButton closeButton = (MaterialButton) bindings[3];
          ImageView image = (ImageView) bindings[2];
          TextView message = (TextView) bindings[1];
          // Only some of the read slots are passed to the constructor. The rest are read by
          // position only.
          ButtonStateBinding binding = new ButtonStateBinding(view, image, closeButton, null);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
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
          Object[] bindings = ViewDataBinding.U(view, 8, SkbConditionBinding.sIncludes, SkbConditionBinding.sViewsWithIds);
          MaterialButton startButton = (MaterialButton) bindings[6];
          SliderCardBaseBinding useCondition = (SliderCardBaseBinding) bindings[2];
          TextView note = (TextView) bindings[5];
          TextView description = (TextView) bindings[4];
          View divider = (View) bindings[1];
          MaterialButton cancelButton = (MaterialButton) bindings[7];
          TextView title = (TextView) bindings[3];
          SkbConditionBinding binding = new SkbConditionBinding(null, view, startButton, useCondition, note, divider, cancelButton);
          binding.mDirtyFlags = -1L;
          ViewDataBinding includedCondition = binding.useCondition;
          if (includedCondition != null) {
            includedCondition.mContainingBinding = binding;
          }
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_skb_use_start is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORCEAPPUPDATE: {
        if ("layout/fragment_force_app_update_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.U(view, 6, null, ButtonOnlyBinding.sViewsWithIds);
          ImageView icon = (ImageView) bindings[2];
          Guideline guideline = (Guideline) bindings[1];
          TextView message = (TextView) bindings[4];
          TextView title = (TextView) bindings[3];
          MaterialButton updateButton = (MaterialButton) bindings[5];
          ButtonOnlyBinding binding = new ButtonOnlyBinding(null, view, updateButton);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_force_app_update is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORCESTOP: {
        if ("layout/fragment_force_stop_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.U(view, 7, null, DualButtonSheetBinding.sViewsWithIds);
          ImageView icon = (ImageView) bindings[2];
          MaterialButton firstButton = (MaterialButton) bindings[5];
          Guideline guideline = (Guideline) bindings[1];
          TextView message = (TextView) bindings[4];
          MaterialButton secondButton = (MaterialButton) bindings[6];
          TextView title = (TextView) bindings[3];
          DualButtonSheetBinding binding = new DualButtonSheetBinding(null, view, firstButton, secondButton);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_force_stop is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new HomeFragmentBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIDMREGISTRATION: {
        if ("layout/fragment_idm_registration_0".equals(tag)) {
          // Slot 1 here is an included header binding rather than a plain view. This is why the
          // includes table is passed and the header is linked back to this binding after
          // construction.
          Object[] bindings = ViewDataBinding.U(view, 16, TripleButtonHeaderLayoutBinding.sIncludes, TripleButtonHeaderLayoutBinding.sViewsWithIds);
          TextView description = (TextView) bindings[3];
          ConstraintLayout stepsLayout = (ConstraintLayout) bindings[12];
          View headerSpace = (View) bindings[2];
          TextView firstStepNumber = (TextView) bindings[5];
          TextView secondStepNumber = (TextView) bindings[7];
          TextView firstStepText = (TextView) bindings[6];
          TextView thirdStepNumber = (TextView) bindings[9];
          TextView secondStepText = (TextView) bindings[8];
          TextView note = (TextView) bindings[11];
          TextView thirdStepText = (TextView) bindings[10];
          HeaderCommonBinding header = (HeaderCommonBinding) bindings[1];
          MaterialButton laterButton = (MaterialButton) bindings[14];
          MaterialButton helpButton = (MaterialButton) bindings[15];
          MaterialButton registerButton = (MaterialButton) bindings[13];
          ImageView image = (ImageView) bindings[4];
          TripleButtonHeaderLayoutBinding binding = new TripleButtonHeaderLayoutBinding(null, view, headerSpace, header, laterButton, helpButton, registerButton);
          binding.mDirtyFlags = -1L;
          ViewDataBinding includedHeader = binding.header;
          if (includedHeader != null) {
            includedHeader.mContainingBinding = binding;
          }
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_idm_registration is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIDMUNLOCK: {
        if ("layout/fragment_idm_unlock_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.U(view, 6, WebViewLayoutBinding.sIncludes, WebViewLayoutBinding.sViewsWithIds);
          ConstraintLayout errorLayout = (ConstraintLayout) bindings[4];
          View headerSpace = (View) bindings[3];
          HeaderCommonBinding header = (HeaderCommonBinding) bindings[1];
          MaterialButton retryButton = (MaterialButton) bindings[5];
          WebView webView = (WebView) bindings[2];
          WebViewLayoutBinding binding = new WebViewLayoutBinding(null, view, headerSpace, header, retryButton, webView);
          binding.mDirtyFlags = -1L;
          ViewDataBinding includedHeader = binding.header;
          if (includedHeader != null) {
            includedHeader.mContainingBinding = binding;
          }
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_idm_unlock is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEARBYCARLIST: {
        if ("layout/fragment_nearby_car_list_0".equals(tag)) {
          // This layout has 20 slots, two of which are included bindings: the header at slot 1 and
          // the search date at slot 2. Both are linked after construction.
          Object[] bindings = ViewDataBinding.U(view, 20, ShareFormImpl.sIncludes, ShareFormImpl.sViewsWithIds);
          AppCompatCheckBox filterCheck = (AppCompatCheckBox) bindings[4];
          TextView emptyMessage = (TextView) bindings[18];
          MaterialButton searchButton = (MaterialButton) bindings[5];
          Group emptyGroup = (Group) bindings[8];
          HeaderCommonBinding header = (HeaderCommonBinding) bindings[1];
          ImageView firstLegendIcon = (ImageView) bindings[12];
          ImageView secondLegendIcon = (ImageView) bindings[14];
          ConstraintLayout legendLayout = (ConstraintLayout) bindings[10];
          TextView firstLegendText = (TextView) bindings[13];
          TextView secondLegendText = (TextView) bindings[15];
          TextView legendTitle = (TextView) bindings[11];
          ImageView emptyImage = (ImageView) bindings[7];
          TextView emptyTitle = (TextView) bindings[9];
          LoadingWithCancel loading = (LoadingWithCancel) bindings[19];
          RecyclerView carList = (RecyclerView) bindings[6];
          TextView noteText = (TextView) bindings[17];
          TextView noteTitle = (TextView) bindings[16];
          SearchDateBinding searchDate = (SearchDateBinding) bindings[2];
          View divider = (View) bindings[3];
          ShareFormImpl binding = new ShareFormImpl(null, view, filterCheck, emptyMessage, searchButton, emptyGroup, header, emptyImage, loading, carList, searchDate, divider);
          binding.mDirtyFlags = -1L;
          ViewDataBinding includedHeader = binding.header;
          if (includedHeader != null) {
            includedHeader.mContainingBinding = binding;
          }
          ((ConstraintLayout) bindings[0]).setTag(null);
          ViewDataBinding includedSearchDate = binding.searchDate;
          if (includedSearchDate != null) {
            includedSearchDate.mContainingBinding = binding;
          }
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_nearby_car_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOPENSOURCELICENSE: {
        if ("layout/fragment_open_source_license_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.U(view, 3, WebHeaderImpl.sIncludes, WebHeaderImpl.sViewsWithIds);
          HeaderCommonBinding header = (HeaderCommonBinding) bindings[1];
          WebView webView = (WebView) bindings[2];
          WebHeaderImpl binding = new WebHeaderImpl(null, view, header, webView);
          binding.mDirtyFlags = -1L;
          ViewDataBinding includedHeader = binding.header;
          if (includedHeader != null) {
            includedHeader.mContainingBinding = binding;
          }
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_open_source_license is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOUTOFSERVICE: {
        if ("layout/fragment_out_of_service_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.U(view, 4, ButtonShareImpl.sIncludes, ButtonShareImpl.sViewsWithIds);
          MaterialButton button = (MaterialButton) bindings[3];
          TextView message = (TextView) bindings[2];
          ContentBinding content = (ContentBinding) bindings[1];
          ButtonShareImpl binding = new ButtonShareImpl(null, view, button, message, content);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          ViewDataBinding includedContent = binding.content;
          if (includedContent != null) {
            includedContent.mContainingBinding = binding;
          }
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_out_of_service is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREAGREEMENTOFTERMS: {
        if ("layout/fragment_re_agreement_of_terms_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.U(view, 7, null, ButtonCardBinding.sViewsWithIds);
          ImageView icon = (ImageView) bindings[2];
          Guideline guideline = (Guideline) bindings[1];
          TextView link = (TextView) bindings[5];
          TextView message = (TextView) bindings[4];
          MaterialButton agreeButton = (MaterialButton) bindings[6];
          TextView title = (TextView) bindings[3];
          ButtonCardBinding binding = new ButtonCardBinding(view, link, agreeButton, null);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_re_agreement_of_terms is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVICEOUTLINE: {
        if ("layout/fragment_service_outline_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.U(view, 7, null, TabPagerLayoutBinding.sViewsWithIds);
          Guideline guideline = (Guideline) bindings[4];
          ViewPager2 pager = (ViewPager2) bindings[2];
          View bottomSpace = (View) bindings[6];
          View topSpace = (View) bindings[1];
          TabLayout tabs = (TabLayout) bindings[3];
          TextView skipText = (TextView) bindings[5];
          TabPagerLayoutBinding binding = new TabPagerLayoutBinding(null, view, pager, bottomSpace, topSpace, tabs, skipText);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_service_outline is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVICEOUTLINEPAGER: {
        if ("layout/fragment_service_outline_pager_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.U(view, 5, null, ImageTextItemBinding.sViewsWithIds);
          Guideline guideline = (Guideline) bindings[2];
          ImageView image = (ImageView) bindings[1];
          TextView message = (TextView) bindings[4];
          TextView title = (TextView) bindings[3];
          ImageTextItemBinding binding = new ImageTextItemBinding(null, view, image, message, title);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_service_outline_pager is invalid. Received: " + tag);
      }
      // This layout has two variants. The v31 variant has a ConstraintLayout root, the default one
      // a FrameLayout root. The tag decides which cast is valid, so each branch clears the tag on
      // its own root type.
      case  LAYOUT_FRAGMENTSPLASH: {
        if ("layout-v31/fragment_splash_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.U(view, 1, null, null);
          // The final constructor argument is 1 for the v31 variant and 0 for the default one. It
          // is the only difference between the two constructions.
          ToggleBaseBinding binding = new ToggleBaseBinding(null, view, 0, 1);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        // This is checked after the v31 tag. A tag matching neither variant falls through to the
        // exception.
        if ("layout/fragment_splash_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.U(view, 1, null, null);
          ToggleBaseBinding binding = new ToggleBaseBinding(null, view, 0, 0);
          binding.mDirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTATIONMAP: {
        if ("layout/fragment_station_map_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.U(view, 11, null, ButtonPanelBindingImpl.sViewsWithIds);
          MaterialButton firstButton = (MaterialButton) bindings[2];
          MaterialButton secondButton = (MaterialButton) bindings[3];
          TextView message = (TextView) bindings[8];
          ConstraintLayout panel = (ConstraintLayout) bindings[5];
          ImageView icon = (ImageView) bindings[6];
          MaterialButton closeButton = (MaterialButton) bindings[10];
          LinearLayout buttonRow = (LinearLayout) bindings[1];
          Space space = (Space) bindings[4];
          MaterialButton actionButton = (MaterialButton) bindings[9];
          TextView title = (TextView) bindings[7];
          ButtonPanelBindingImpl binding = new ButtonPanelBindingImpl(null, view, firstButton, secondButton, message, icon, closeButton, buttonRow, actionButton, title);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_station_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTERMSOFUSE: {
        if ("layout/fragment_terms_of_use_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.U(view, 6, WebHeaderBindingImpl.sIncludes, WebHeaderBindingImpl.sViewsWithIds);
          View bottomSpace = (View) bindings[5];
          HeaderCommonBinding header = (HeaderCommonBinding) bindings[2];
          View topSpace = (View) bindings[1];
          View divider = (View) bindings[3];
          WebView webView = (WebView) bindings[4];
          WebHeaderBindingImpl binding = new WebHeaderBindingImpl(null, view, bottomSpace, header, topSpace, divider, webView);
          binding.mDirtyFlags = -1L;
          ViewDataBinding includedHeader = binding.header;
          if (includedHeader != null) {
            includedHeader.mContainingBinding = binding;
          }
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_terms_of_use is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTUTORIAL: {
        if ("layout/fragment_tutorial_0".equals(tag)) {
          // This layout has 25 slots: three cards with their groups, images, texts and buttons.
          // Constructor arguments follow the binding class parameter order and take only a subset
          // of the slots.
          Object[] bindings = ViewDataBinding.U(view, 25, null, CardBindingImpl2.sViewsWithIds);
          MaterialCardView lastCard = (MaterialCardView) bindings[19];
          MaterialCardView middleCard = (MaterialCardView) bindings[10];
          MaterialCardView firstCard = (MaterialCardView) bindings[3];
          MaterialButton lastButton = (MaterialButton) bindings[24];
          ImageView lastImage = (ImageView) bindings[22];
          TextView lastTitle = (TextView) bindings[21];
          TextView lastMessage = (TextView) bindings[23];
          TextView lastHeading = (TextView) bindings[20];
          MaterialButton middleNextButton = (MaterialButton) bindings[17];
          ImageView firstArrow = (ImageView) bindings[8];
          Group middleGroup = (Group) bindings[2];
          Group firstGroup = (Group) bindings[1];
          MaterialButton middleBackButton = (MaterialButton) bindings[16];
          ImageView middleImage = (ImageView) bindings[13];
          TextView middleTitle = (TextView) bindings[12];
          TextView middleMessage = (TextView) bindings[14];
          TextView middleNote = (TextView) bindings[15];
          TextView middleHeading = (TextView) bindings[11];
          ImageView middleArrow = (ImageView) bindings[18];
          ImageView firstIndicator = (ImageView) bindings[9];
          MaterialButton firstNextButton = (MaterialButton) bindings[7];
          ImageView firstImage = (ImageView) bindings[5];
          TextView firstMessage = (TextView) bindings[6];
          TextView firstTitle = (TextView) bindings[4];
          CardBindingImpl2 binding = new CardBindingImpl2(null, view, firstCard, lastButton, middleNextButton, middleGroup, firstGroup, middleBackButton, middleNote, firstNextButton,
              firstMessage);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBVIEW: {
        if ("layout/fragment_web_view_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.U(view, 5, ScreenReloadWebViewBinding.sIncludes, ScreenReloadWebViewBinding.sViewsWithIds);
          ScreenReloadBinding reloadView = (ScreenReloadBinding) bindings[2];
          View headerSpace = (View) bindings[3];
          WebView webView = (WebView) bindings[4];
          HeaderCommonBinding header = (HeaderCommonBinding) bindings[1];
          ScreenReloadWebViewBinding binding = new ScreenReloadWebViewBinding(null, view, reloadView, headerSpace, webView, header);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          ViewDataBinding includedReload = binding.reloadView;
          if (includedReload != null) {
            includedReload.mContainingBinding = binding;
          }
          ViewDataBinding includedHeader = binding.header;
          if (includedHeader != null) {
            includedHeader.mContainingBinding = binding;
          }
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTATTENTIONVIEW: {
        if ("layout/layout_attention_view_0".equals(tag)) {
          // Here the root, slot 0, is passed into the binding as the card field, so it is cleared
          // through that field rather than through the array.
          Object[] bindings = ViewDataBinding.U(view, 2, null, CardTextBindingImpl.sViewsWithIds);
          TextView message = (TextView) bindings[1];
          CardView card = (CardView) bindings[0];
          CardTextBindingImpl binding = new CardTextBindingImpl(component, view, message, card);
          binding.mDirtyFlags = -1L;
          binding.card.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_attention_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBASICAUTHENTRY: {
        if ("layout/layout_basic_auth_entry_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.U(view, 3, null, ObjectBindingImpl.sViewsWithIds);
          EditText passwordInput = (EditText) bindings[2];
          EditText userInput = (EditText) bindings[1];
          // The final argument 0 is passed as a fixed value. The two input views read above are
          // not handed to the constructor.
          ObjectBindingImpl binding = new ObjectBindingImpl(null, view, 0);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_basic_auth_entry is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDATEPICKER: {
        if ("layout/layout_date_picker_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.U(view, 5, null, LayoutDatePickerBinding.sViewsWithIds);
          NumberPicker fourthPicker = (NumberPicker) bindings[4];
          NumberPicker thirdPicker = (NumberPicker) bindings[3];
          NumberPicker firstPicker = (NumberPicker) bindings[1];
          NumberPicker secondPicker = (NumberPicker) bindings[2];
          LayoutDatePickerBinding binding = new LayoutDatePickerBinding(null, view, fourthPicker, thirdPicker, firstPicker, secondPicker);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_date_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDATETIMEPICKER: {
        if ("layout/layout_date_time_picker_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.U(view, 4, null, LayoutDateTimePickerBinding.sViewsWithIds);
          NumberPicker datePicker = (NumberPicker) bindings[1];
          NumberPicker hourPicker = (NumberPicker) bindings[2];
          NumberPicker minutePicker = (NumberPicker) bindings[3];
          LayoutDateTimePickerBinding binding = new LayoutDateTimePickerBinding(null, view, datePicker, hourPicker, minutePicker);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_date_time_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGPICKERBOTTOMBUTTON: {
        if ("layout/layout_dialog_picker_bottom_button_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.U(view, 3, null, LayoutDialogPickerBottomButtonBinding.sViewsWithIds);
          MaterialButton cancelButton = (MaterialButton) bindings[1];
          MaterialButton okButton = (MaterialButton) bindings[2];
          LinearLayout container = (LinearLayout) bindings[0];
          LayoutDialogPickerBottomButtonBinding binding = new LayoutDialogPickerBottomButtonBinding(component, view, cancelButton, okButton, container);
          binding.mDirtyFlags = -1L;
          binding.container.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_dialog_picker_bottom_button is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDRAWER: {
        if ("layout/layout_drawer_0".equals(tag)) {
          // The drawer has 53 slots, indices 0 to 52. Every index read below must stay below that
          // count, or the array access fails.
          Object[] bindings = ViewDataBinding.U(view, 53, null, DetailBindingImpl.sViewsWithIds);
          View userDivider = (View) bindings[5];
          TextView userName = (TextView) bindings[6];
          ImageView userArrow = (ImageView) bindings[4];
          ConstraintLayout userLayout = (ConstraintLayout) bindings[3];
          View footerDivider = (View) bindings[45];
          View footerBottomDivider = (View) bindings[48];
          View menuDivider = (View) bindings[8];
          ImageView userIcon = (ImageView) bindings[2];
          View versionDivider = (View) bindings[50];
          ImageView versionIcon = (ImageView) bindings[52];
          TextView versionText = (TextView) bindings[51];
          ImageView closeIcon = (ImageView) bindings[1];
          MaterialButton footerSecondButton = (MaterialButton) bindings[44];
          MaterialButton footerThirdButton = (MaterialButton) bindings[46];
          MaterialButton footerFirstButton = (MaterialButton) bindings[43];
          MaterialButton footerFourthButton = (MaterialButton) bindings[47];
          MaterialButton sectionOneButton = (MaterialButton) bindings[11];
          MaterialButton sectionOneSecondItem = (MaterialButton) bindings[15];
          MaterialButton sectionOneThirdItem = (MaterialButton) bindings[16];
          MaterialButton sectionOneFirstItem = (MaterialButton) bindings[14];
          MaterialButton sectionOneFifthItem = (MaterialButton) bindings[18];
          MaterialButton sectionOneFourthItem = (MaterialButton) bindings[17];
          MaterialButton secondMenuButton = (MaterialButton) bindings[10];
          MaterialButton sectionThreeButton = (MaterialButton) bindings[27];
          MaterialButton sectionThreeSecondItem = (MaterialButton) bindings[31];
          MaterialButton sectionThreeThirdItem = (MaterialButton) bindings[32];
          MaterialButton sectionThreeFirstItem = (MaterialButton) bindings[30];
          MaterialButton sectionThreeFifthItem = (MaterialButton) bindings[34];
          MaterialButton sectionThreeFourthItem = (MaterialButton) bindings[33];
          MaterialButton loginButton = (MaterialButton) bindings[7];
          MaterialButton sectionTwoButton = (MaterialButton) bindings[19];
          MaterialButton sectionTwoSecondItem = (MaterialButton) bindings[23];
          MaterialButton sectionTwoThirdItem = (MaterialButton) bindings[24];
          MaterialButton sectionTwoFirstItem = (MaterialButton) bindings[22];
          MaterialButton sectionTwoFifthItem = (MaterialButton) bindings[26];
          MaterialButton sectionTwoFourthItem = (MaterialButton) bindings[25];
          MaterialButton sectionFourButton = (MaterialButton) bindings[35];
          MaterialButton sectionFourSecondItem = (MaterialButton) bindings[39];
          MaterialButton sectionFourThirdItem = (MaterialButton) bindings[40];
          MaterialButton sectionFourFirstItem = (MaterialButton) bindings[38];
          MaterialButton sectionFourFifthItem = (MaterialButton) bindings[42];
          MaterialButton sectionFourFourthItem = (MaterialButton) bindings[41];
          MaterialButton firstMenuButton = (MaterialButton) bindings[9];
          Group extraGroup = (Group) bindings[49];
          ImageView sectionOneArrow = (ImageView) bindings[12];
          LinearLayout sectionOneItems = (LinearLayout) bindings[13];
          ImageView sectionThreeArrow = (ImageView) bindings[28];
          LinearLayout sectionThreeItems = (LinearLayout) bindings[29];
          ImageView sectionTwoArrow = (ImageView) bindings[20];
          LinearLayout sectionTwoItems = (LinearLayout) bindings[21];
          ImageView sectionFourArrow = (ImageView) bindings[36];
          LinearLayout sectionFourItems = (LinearLayout) bindings[37];
          // This is a long positional argument list. Reordering the locals above is harmless, but
          // these arguments must keep the constructor's parameter order.
          DetailBindingImpl binding = new DetailBindingImpl(null, view, userDivider, userName, userLayout, footerDivider, footerBottomDivider, menuDivider, userIcon, versionDivider, footerSecondButton,
              footerThirdButton, footerFirstButton, footerFourthButton, sectionOneButton, sectionOneSecondItem, sectionOneThirdItem, sectionOneFirstItem, sectionOneFifthItem, sectionOneFourthItem, secondMenuButton,
              sectionThreeButton, sectionThreeSecondItem, sectionThreeThirdItem, sectionThreeFirstItem, sectionThreeFifthItem, sectionThreeFourthItem, loginButton, sectionTwoButton, sectionTwoSecondItem,
              sectionTwoThirdItem, sectionTwoFirstItem, sectionTwoFifthItem, sectionTwoFourthItem, sectionFourButton, sectionFourSecondItem, sectionFourThirdItem, sectionFourFirstItem, sectionFourFifthItem,
              sectionFourFourthItem, firstMenuButton, extraGroup, sectionOneArrow, sectionOneItems, sectionThreeArrow, sectionThreeItems, sectionTwoArrow, sectionTwoItems, sectionFourArrow,
              sectionFourItems);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_drawer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEXAMINATIONSTATUS: {
        if ("layout/layout_examination_status_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.U(view, 10, null, ButtonBarBindingImpl.sViewsWithIds);
          MaterialButton fourthButton = (MaterialButton) bindings[8];
          MaterialButton firstButton = (MaterialButton) bindings[5];
          MaterialButton thirdButton = (MaterialButton) bindings[7];
          MaterialButton secondButton = (MaterialButton) bindings[6];
          MaterialButton fifthButton = (MaterialButton) bindings[9];
          TextView message = (TextView) bindings[3];
          TextView title = (TextView) bindings[1];
          TextView status = (TextView) bindings[2];
          TextView note = (TextView) bindings[4];
          ButtonBarBindingImpl binding = new ButtonBarBindingImpl(null, view, fourthButton, firstButton, thirdButton, secondButton, fifthButton, message, title, status,
              note);
          binding.mDirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_examination_status is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFIRSTUSEBANNER: {
        if ("layout/layout_first_use_banner_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.U(view, 5, null, CardBindingImpl.sViewsWithIds);
          CardView card = (CardView) bindings[1];
          MaterialButton button = (MaterialButton) bindings[3];
          ImageView closeIcon = (ImageView) bindings[4];
          TextView message = (TextView) bindings[2];
          CardBindingImpl binding = new CardBindingImpl(null, view, card, closeIcon);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_first_use_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFIRSTUSEBANNERMESSAGE: {
        if ("layout/layout_first_use_banner_message_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.U(view, 5, null, TextImageSwitchBinding.sViewsWithIds);
          TextView link = (TextView) bindings[3];
          CardView card = (CardView) bindings[1];
          TextView message = (TextView) bindings[2];
          ImageView closeIcon = (ImageView) bindings[4];
          TextImageSwitchBinding binding = new TextImageSwitchBinding(null, view, message, closeIcon);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_first_use_banner_message is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHEADERCOMMON: {
        if ("layout/layout_header_common_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.U(view, 3, null, ImageTextBinding.sViewsWithIds);
          ImageView backIcon = (ImageView) bindings[1];
          ConstraintLayout container = (ConstraintLayout) bindings[0];
          TextView title = (TextView) bindings[2];
          ImageTextBinding binding = new ImageTextBinding(component, view, backIcon, container, title);
          binding.mDirtyFlags = -1L;
          binding.container.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_header_common is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHEADERDETAILSEARCH: {
        if ("layout/layout_header_detail_search_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.U(view, 3, null, ImageOnlyBinding.sViewsWithIds);
          ImageView closeIcon = (ImageView) bindings[2];
          TextView title = (TextView) bindings[1];
          ImageOnlyBinding binding = new ImageOnlyBinding(null, view, closeIcon);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_header_detail_search is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHEADERHOME: {
        if ("layout/layout_header_home_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.U(view, 15, null, FrameGridContentBinding.sViewsWithIds);
          FrameLayout menuFrame = (FrameLayout) bindings[2];
          ImageView menuIcon = (ImageView) bindings[8];
          TextView badgeCount = (TextView) bindings[10];
          TextView title = (TextView) bindings[7];
          ImageView badgeIcon = (ImageView) bindings[9];
          ImageView searchClear = (ImageView) bindings[14];
          ImageView searchArrow = (ImageView) bindings[13];
          FrameLayout searchFrame = (FrameLayout) bindings[6];
          TextView searchText = (TextView) bindings[11];
          ImageView noticeIcon = (ImageView) bindings[4];
          FrameLayout noticeFrame = (FrameLayout) bindings[3];
          ImageView searchIcon = (ImageView) bindings[12];
          ImageView logo = (ImageView) bindings[1];
          FrameLayout messageFrame = (FrameLayout) bindings[5];
          FrameGridContentBinding binding = new FrameGridContentBinding(null, view, menuFrame, menuIcon, badgeCount, title, badgeIcon, searchFrame, searchText, noticeIcon, noticeFrame,
              searchIcon, logo, messageFrame);
          binding.mDirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_header_home is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHEADERMULTIPLEWEBVIEW: {
        if ("layout/layout_header_multiple_web_view_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.U(view, 4, null, ImagePairTextLayoutBinding.sViewsWithIds);
          ImageView backIcon = (ImageView) bindings[1];
          ImageView closeIcon = (ImageView) bindings[3];
          TextView title = (TextView) bindings[2];
          ConstraintLayout container = (ConstraintLayout) bindings[0];
          ImagePairTextLayoutBinding binding = new ImagePairTextLayoutBinding(component, view, backIcon, closeIcon, title, container);
          binding.mDirtyFlags = -1L;
          binding.container.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_header_multiple_web_view is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Builds the binding for internal ids 51 to 84 and follows the same per-case rules as
   * internalGetViewDataBinding0. An id with no case here returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_LAYOUTHOMEFOOTER: {
        if ("layout/layout_home_footer_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.U(view, 3, null, ButtonPairLayoutBinding.sViewsWithIds);
          ConstraintLayout container = (ConstraintLayout) bindings[0];
          MaterialButton secondButton = (MaterialButton) bindings[2];
          MaterialButton firstButton = (MaterialButton) bindings[1];
          ButtonPairLayoutBinding binding = new ButtonPairLayoutBinding(component, view, container, secondButton, firstButton);
          binding.mDirtyFlags = -1L;
          binding.container.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_home_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTIDMBANNER: {
        if ("layout/layout_idm_banner_0".equals(tag)) {
          // This binding class wires itself from the root view, so no slot array is read here.
          return new CardImageLayoutBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_idm_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTIDMBANNERMESSAGE: {
        if ("layout/layout_idm_banner_message_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.U(view, 6, null, ThreeTextIconImpl.sViewsWithIds);
          TextView link = (TextView) bindings[4];
          TextView message = (TextView) bindings[3];
          MaterialCardView card = (MaterialCardView) bindings[1];
          TextView title = (TextView) bindings[2];
          ImageView closeIcon = (ImageView) bindings[5];
          ThreeTextIconImpl binding = new ThreeTextIconImpl(view, closeIcon, link, message, title, null);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_idm_banner_message is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOADINGANIMATIONWITHCANCEL: {
        if ("layout/layout_loading_animation_with_cancel_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.U(view, 4, null, ButtonTextImpl.sViewsWithIds);
          MaterialButton cancelButton = (MaterialButton) bindings[3];
          LottieAnimationView animation = (LottieAnimationView) bindings[1];
          TextView message = (TextView) bindings[2];
          ButtonTextImpl binding = new ButtonTextImpl(view, message, cancelButton, null);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_loading_animation_with_cancel is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMESSAGETAB: {
        if ("layout/layout_message_tab_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.U(view, 7, null, SixViewImpl.sViewsWithIds);
          View firstTab = (View) bindings[1];
          View firstIndicator = (View) bindings[3];
          TextView firstLabel = (TextView) bindings[2];
          View secondTab = (View) bindings[4];
          View secondIndicator = (View) bindings[6];
          TextView secondLabel = (TextView) bindings[5];
          SixViewImpl binding = new SixViewImpl(null, view, firstTab, firstIndicator, firstLabel, secondTab, secondIndicator, secondLabel);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_message_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNOTICE: {
        if ("layout/layout_notice_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.U(view, 5, null, NoticeBindingImpl.sViewsWithIds);
          ImageView icon = (ImageView) bindings[1];
          TextView title = (TextView) bindings[2];
          TextView link = (TextView) bindings[4];
          TextView message = (TextView) bindings[3];
          NoticeBindingImpl binding = new NoticeBindingImpl(view, icon, title, link, message, null);
          binding.mDirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPLANDISABLE: {
        if ("layout/layout_plan_disable_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.U(view, 3, null, TitleLayoutItemBinding.sViewsWithIds);
          TextView message = (TextView) bindings[2];
          TextView title = (TextView) bindings[1];
          ConstraintLayout container = (ConstraintLayout) bindings[0];
          TitleLayoutItemBinding binding = new TitleLayoutItemBinding(component, view, message, container);
          binding.mDirtyFlags = -1L;
          binding.container.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_plan_disable is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPLANNOTFOUND: {
        if ("layout/layout_plan_not_found_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.U(view, 10, null, PlanListBindingImpl.sViewsWithIds);
          ImageView firstIcon = (ImageView) bindings[5];
          ImageView secondIcon = (ImageView) bindings[8];
          TextView title = (TextView) bindings[1];
          ConstraintLayout container = (ConstraintLayout) bindings[0];
          TextView firstText = (TextView) bindings[6];
          LinearLayout firstRow = (LinearLayout) bindings[4];
          TextView secondText = (TextView) bindings[9];
          LinearLayout secondRow = (LinearLayout) bindings[7];
          ConstraintLayout hintLayout = (ConstraintLayout) bindings[2];
          TextView hintTitle = (TextView) bindings[3];
          PlanListBindingImpl binding = new PlanListBindingImpl(component, view, container);
          binding.mDirtyFlags = -1L;
          binding.container.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_plan_not_found is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRESERVATIONCARECO: {
        if ("layout/layout_reservation_careco_0".equals(tag)) {
          return new QuanoRexDetailBinding(view);
        }
        throw new IllegalArgumentException("The tag for layout_reservation_careco is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRESERVATIONCARITECO: {
        if ("layout/layout_reservation_cariteco_0".equals(tag)) {
          // Five of the 8 slots are included bindings: help, button sub line, car info, car label
          // and state label. Each one is linked to this parent. The inner container at slot 1 and
          // the root at slot 0 both carry layout tags, and both are cleared.
          Object[] bindings = ViewDataBinding.U(view, 8, QuanoRexDetailBinding2.sIncludes, QuanoRexDetailBinding2.sViewsWithIds);
          SingleTextBinding help = (SingleTextBinding) bindings[6];
          TripleButtonBinding buttonSubLine = (TripleButtonBinding) bindings[4];
          CarInfoBinding carInfo = (CarInfoBinding) bindings[5];
          TwoIconOneTextBinding carLabel = (TwoIconOneTextBinding) bindings[3];
          ConstraintLayout container = (ConstraintLayout) bindings[1];
          TwoTextBinding stateLabel = (TwoTextBinding) bindings[2];
          ImageView carImage = (ImageView) bindings[7];
          QuanoRexDetailBinding2 binding = new QuanoRexDetailBinding2(null, view, help, buttonSubLine, carInfo, carLabel, container, stateLabel, carImage);
          binding.mDirtyFlags = -1L;
          ViewDataBinding includedHelp = binding.help;
          if (includedHelp != null) {
            includedHelp.mContainingBinding = binding;
          }
          ViewDataBinding includedButtons = binding.buttonSubLine;
          if (includedButtons != null) {
            includedButtons.mContainingBinding = binding;
          }
          ViewDataBinding includedCarInfo = binding.carInfo;
          if (includedCarInfo != null) {
            includedCarInfo.mContainingBinding = binding;
          }
          ViewDataBinding includedCarLabel = binding.carLabel;
          if (includedCarLabel != null) {
            includedCarLabel.mContainingBinding = binding;
          }
          binding.container.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          ViewDataBinding includedStateLabel = binding.stateLabel;
          if (includedStateLabel != null) {
            includedStateLabel.mContainingBinding = binding;
          }
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_reservation_cariteco is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRESERVATIONDEFAULT: {
        if ("layout/layout_reservation_default_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.U(view, 17, QuanoRexDetailBindingImpl.sIncludes, QuanoRexDetailBindingImpl.sViewsWithIds);
          Barrier barrier = (Barrier) bindings[13];
          TwoIconOneTextBinding carLabel = (TwoIconOneTextBinding) bindings[2];
          MaterialButton firstButton = (MaterialButton) bindings[8];
          MaterialButton fifthButton = (MaterialButton) bindings[12];
          MaterialButton thirdButton = (MaterialButton) bindings[10];
          Group firstGroup = (Group) bindings[5];
          Group secondGroup = (Group) bindings[9];
          TextView firstNote = (TextView) bindings[14];
          MaterialButton fourthButton = (MaterialButton) bindings[11];
          TextView carName = (TextView) bindings[4];
          TextView secondNote = (TextView) bindings[15];
          View bottomSpace = (View) bindings[16];
          MaterialButton reserveButton = (MaterialButton) bindings[6];
          TwoTextBinding stateLabel = (TwoTextBinding) bindings[1];
          MaterialButton secondButton = (MaterialButton) bindings[7];
          ImageView carImage = (ImageView) bindings[3];
          QuanoRexDetailBindingImpl binding = new QuanoRexDetailBindingImpl(null, view, carLabel, firstButton, fifthButton, thirdButton, firstGroup, secondGroup, firstNote, fourthButton, carName,
              secondNote, bottomSpace, reserveButton, stateLabel, secondButton, carImage);
          binding.mDirtyFlags = -1L;
          ViewDataBinding includedCarLabel = binding.carLabel;
          if (includedCarLabel != null) {
            includedCarLabel.mContainingBinding = binding;
          }
          ((ConstraintLayout) bindings[0]).setTag(null);
          ViewDataBinding includedStateLabel = binding.stateLabel;
          if (includedStateLabel != null) {
            includedStateLabel.mContainingBinding = binding;
          }
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_reservation_default is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRESERVATIONORIX: {
        if ("layout/layout_reservation_orix_0".equals(tag)) {
          // Three separate help includes share one binding type, so their positions (8, 7 and 6)
          // are the only thing that tells them apart.
          Object[] bindings = ViewDataBinding.U(view, 13, QuanorexStatusBinding.sIncludes, QuanorexStatusBinding.sViewsWithIds);
          SingleTextBinding firstHelp = (SingleTextBinding) bindings[8];
          SingleTextBinding secondHelp = (SingleTextBinding) bindings[7];
          SingleTextBinding thirdHelp = (SingleTextBinding) bindings[6];
          TripleButtonBinding buttonSubLine = (TripleButtonBinding) bindings[4];
          CarInfoBinding carInfo = (CarInfoBinding) bindings[5];
          TwoIconOneTextBinding carLabel = (TwoIconOneTextBinding) bindings[3];
          Group noteGroup = (Group) bindings[11];
          View bottomSpace = (View) bindings[12];
          ConstraintLayout container = (ConstraintLayout) bindings[1];
          MaterialButton detailButton = (MaterialButton) bindings[10];
          TwoTextBinding stateLabel = (TwoTextBinding) bindings[2];
          ImageView carImage = (ImageView) bindings[9];
          QuanorexStatusBinding binding = new QuanorexStatusBinding(null, view, firstHelp, secondHelp, thirdHelp, buttonSubLine, carInfo, carLabel, noteGroup, bottomSpace, container, detailButton, stateLabel,
              carImage);
          binding.mDirtyFlags = -1L;
          ViewDataBinding includedFirstHelp = binding.firstHelp;
          if (includedFirstHelp != null) {
            includedFirstHelp.mContainingBinding = binding;
          }
          ViewDataBinding includedSecondHelp = binding.secondHelp;
          if (includedSecondHelp != null) {
            includedSecondHelp.mContainingBinding = binding;
          }
          ViewDataBinding includedThirdHelp = binding.thirdHelp;
          if (includedThirdHelp != null) {
            includedThirdHelp.mContainingBinding = binding;
          }
          ViewDataBinding includedButtons = binding.buttonSubLine;
          if (includedButtons != null) {
            includedButtons.mContainingBinding = binding;
          }
          ViewDataBinding includedCarInfo = binding.carInfo;
          if (includedCarInfo != null) {
            includedCarInfo.mContainingBinding = binding;
          }
          ViewDataBinding includedCarLabel = binding.carLabel;
          if (includedCarLabel != null) {
            includedCarLabel.mContainingBinding = binding;
          }
          binding.container.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          ViewDataBinding includedStateLabel = binding.stateLabel;
          if (includedStateLabel != null) {
            includedStateLabel.mContainingBinding = binding;
          }
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_reservation_orix is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSCREENRELOADWEBVIEW: {
        if ("layout/layout_screen_reload_web_view_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.U(view, 4, null, ScreenReloadWebBinding.sViewsWithIds);
          Guideline guideline = (Guideline) bindings[1];
          ConstraintLayout container = (ConstraintLayout) bindings[0];
          TextView message = (TextView) bindings[2];
          MaterialButton reloadButton = (MaterialButton) bindings[3];
          ScreenReloadWebBinding binding = new ScreenReloadWebBinding(component, view, container, reloadButton);
          binding.mDirtyFlags = -1L;
          binding.container.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_screen_reload_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTATIONBOTTOMSHEET: {
        if ("layout/layout_station_bottom_sheet_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.U(view, 11, StationBottomSheetBinding.sIncludes, StationBottomSheetBinding.sViewsWithIds);
          ImageView stationIcon = (ImageView) bindings[6];
          RecyclerView carList = (RecyclerView) bindings[10];
          TextView address = (TextView) bindings[8];
          CardLayoutBaseBinding planDisable = (CardLayoutBaseBinding) bindings[2];
          ConstraintBaseBinding planNotFound = (ConstraintBaseBinding) bindings[1];
          RecyclerView operatorList = (RecyclerView) bindings[4];
          View handle = (View) bindings[3];
          ConstraintLayout stationLayout = (ConstraintLayout) bindings[5];
          View divider = (View) bindings[9];
          TextView stationName = (TextView) bindings[7];
          StationBottomSheetBinding binding = new StationBottomSheetBinding(null, view, stationIcon, carList, address, planDisable, planNotFound, operatorList, handle, stationLayout, divider, stationName);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          ViewDataBinding includedPlanDisable = binding.planDisable;
          if (includedPlanDisable != null) {
            includedPlanDisable.mContainingBinding = binding;
          }
          ViewDataBinding includedPlanNotFound = binding.planNotFound;
          if (includedPlanNotFound != null) {
            includedPlanNotFound.mContainingBinding = binding;
          }
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_station_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTIMELINE: {
        if ("layout/layout_time_line_0".equals(tag)) {
          // This layout has 42 slots. Slots 9 to 32 hold the 24 hour cells in order, so hourN sits
          // at index 9 + N; for example, hour23 is at 9 + 23 = 32.
          Object[] bindings = ViewDataBinding.U(view, 42, null, TimelineBindingImpl.sViewsWithIds);
          TextView nowLabel = (TextView) bindings[8];
          View middleMarker = (View) bindings[4];
          View startMarker = (View) bindings[2];
          View endMarker = (View) bindings[6];
          TextView startLabel = (TextView) bindings[1];
          TextView endLabel = (TextView) bindings[5];
          TextView middleLabel = (TextView) bindings[3];
          TextView extraLabel = (TextView) bindings[7];
          ImageView legendIcon = (ImageView) bindings[33];
          ImageView fourthLegendMark = (ImageView) bindings[38];
          ImageView fifthLegendMark = (ImageView) bindings[39];
          ImageView sixthLegendMark = (ImageView) bindings[40];
          ImageView seventhLegendMark = (ImageView) bindings[41];
          ImageView firstLegendMark = (ImageView) bindings[35];
          ImageView secondLegendMark = (ImageView) bindings[36];
          ImageView thirdLegendMark = (ImageView) bindings[37];
          TextView legendText = (TextView) bindings[34];
          TimeLinePartsView hour0 = (TimeLinePartsView) bindings[9];
          TimeLinePartsView hour1 = (TimeLinePartsView) bindings[10];
          TimeLinePartsView hour10 = (TimeLinePartsView) bindings[19];
          TimeLinePartsView hour11 = (TimeLinePartsView) bindings[20];
          TimeLinePartsView hour12 = (TimeLinePartsView) bindings[21];
          TimeLinePartsView hour13 = (TimeLinePartsView) bindings[22];
          TimeLinePartsView hour14 = (TimeLinePartsView) bindings[23];
          TimeLinePartsView hour15 = (TimeLinePartsView) bindings[24];
          TimeLinePartsView hour16 = (TimeLinePartsView) bindings[25];
          TimeLinePartsView hour17 = (TimeLinePartsView) bindings[26];
          TimeLinePartsView hour18 = (TimeLinePartsView) bindings[27];
          TimeLinePartsView hour19 = (TimeLinePartsView) bindings[28];
          TimeLinePartsView hour2 = (TimeLinePartsView) bindings[11];
          TimeLinePartsView hour20 = (TimeLinePartsView) bindings[29];
          TimeLinePartsView hour21 = (TimeLinePartsView) bindings[30];
          TimeLinePartsView hour22 = (TimeLinePartsView) bindings[31];
          TimeLinePartsView hour23 = (TimeLinePartsView) bindings[32];
          TimeLinePartsView hour3 = (TimeLinePartsView) bindings[12];
          TimeLinePartsView hour4 = (TimeLinePartsView) bindings[13];
          TimeLinePartsView hour5 = (TimeLinePartsView) bindings[14];
          TimeLinePartsView hour6 = (TimeLinePartsView) bindings[15];
          TimeLinePartsView hour7 = (TimeLinePartsView) bindings[16];
          TimeLinePartsView hour8 = (TimeLinePartsView) bindings[17];
          TimeLinePartsView hour9 = (TimeLinePartsView) bindings[18];
          // The hour cells are passed in text sort order (0, 1, 10 to 19, 2, 20 to 23, 3 to 9),
          // not numeric order. This must match the constructor exactly, since the parameters are
          // positional and share one type, so a swap would still compile.
          TimelineBindingImpl binding = new TimelineBindingImpl(null, view, nowLabel, middleMarker, startMarker, endMarker, hour0, hour1, hour10, hour11, hour12,
              hour13, hour14, hour15, hour16, hour17, hour18, hour19, hour2, hour20, hour21, hour22,
              hour23, hour3, hour4, hour5, hour6, hour7, hour8, hour9);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_time_line is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOYOTASHAREINUSE: {
        if ("layout/layout_toyota_share_in_use_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.U(view, 4, LayoutToyotaShareInUseBinding.sIncludes, LayoutToyotaShareInUseBinding.sViewsWithIds);
          ConstraintLayout container = (ConstraintLayout) bindings[0];
          ImageView icon = (ImageView) bindings[2];
          TextView message = (TextView) bindings[3];
          ContentBinding content = (ContentBinding) bindings[1];
          LayoutToyotaShareInUseBinding binding = new LayoutToyotaShareInUseBinding(component, view, container, content);
          binding.mDirtyFlags = -1L;
          binding.container.setTag(null);
          ViewDataBinding includedContent = binding.content;
          if (includedContent != null) {
            includedContent.mContainingBinding = binding;
          }
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_toyota_share_in_use is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOYOTASHAREOPERATION: {
        if ("layout/layout_toyota_share_operation_0".equals(tag)) {
          // This layout has 25 slots with four included bindings. Slots 0, 1 and 2 are all
          // ConstraintLayouts carrying layout tags, and each one is cleared below. Slot 2 is
          // cleared through the container field.
          Object[] bindings = ViewDataBinding.U(view, 25, LayoutToyotaShareOperationBinding.sIncludes, LayoutToyotaShareOperationBinding.sViewsWithIds);
          SingleTextBinding help = (SingleTextBinding) bindings[6];
          TwoIconOneTextBinding carLabel = (TwoIconOneTextBinding) bindings[3];
          SliderCardBaseBinding useCondition = (SliderCardBaseBinding) bindings[4];
          TextView keyStatus = (TextView) bindings[15];
          ImageView keyIcon = (ImageView) bindings[10];
          TextView keyMessage = (TextView) bindings[11];
          View keyDivider = (View) bindings[9];
          View operationDivider = (View) bindings[18];
          View bottomDivider = (View) bindings[23];
          SingleTextBinding secondHelp = (SingleTextBinding) bindings[5];
          Group lockGroup = (Group) bindings[13];
          Group keyGroup = (Group) bindings[12];
          View bottomSpace = (View) bindings[24];
          ConstraintLayout container = (ConstraintLayout) bindings[2];
          TextView operationTitle = (TextView) bindings[19];
          TextView returnTime = (TextView) bindings[8];
          TextView operationMessage = (TextView) bindings[20];
          TextView returnLabel = (TextView) bindings[7];
          MaterialButton returnButton = (MaterialButton) bindings[22];
          MaterialButton lockButton = (MaterialButton) bindings[21];
          MaterialButton unlockButton = (MaterialButton) bindings[16];
          MaterialButton keyButton = (MaterialButton) bindings[14];
          MaterialButton helpButton = (MaterialButton) bindings[17];
          LayoutToyotaShareOperationBinding binding = new LayoutToyotaShareOperationBinding(null, view, help, carLabel, useCondition, keyStatus, keyIcon, keyMessage, keyDivider, operationDivider, bottomDivider, secondHelp, lockGroup,
              keyGroup, bottomSpace, container, returnTime, operationMessage, returnButton, lockButton, unlockButton, keyButton, helpButton);
          binding.mDirtyFlags = -1L;
          ViewDataBinding includedHelp = binding.help;
          if (includedHelp != null) {
            includedHelp.mContainingBinding = binding;
          }
          ViewDataBinding includedCarLabel = binding.carLabel;
          if (includedCarLabel != null) {
            includedCarLabel.mContainingBinding = binding;
          }
          ViewDataBinding includedCondition = binding.useCondition;
          if (includedCondition != null) {
            includedCondition.mContainingBinding = binding;
          }
          ViewDataBinding includedSecondHelp = binding.secondHelp;
          if (includedSecondHelp != null) {
            includedSecondHelp.mContainingBinding = binding;
          }
          binding.container.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          ((ConstraintLayout) bindings[1]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_toyota_share_operation is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOYOTASHARERESERVATION: {
        if ("layout/layout_toyota_share_reservation_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.U(view, 11, LayoutToyotaShareReservationBinding.sIncludes, LayoutToyotaShareReservationBinding.sViewsWithIds);
          View divider = (View) bindings[7];
          TripleButtonBinding buttonSubLine = (TripleButtonBinding) bindings[2];
          TwoIconOneTextBinding carLabel = (TwoIconOneTextBinding) bindings[1];
          TextView startLabel = (TextView) bindings[8];
          TextView carName = (TextView) bindings[5];
          TextView startTime = (TextView) bindings[9];
          View bottomSpace = (View) bindings[10];
          TextView stationName = (TextView) bindings[4];
          ImageView carImage = (ImageView) bindings[3];
          MaterialButton detailButton = (MaterialButton) bindings[6];
          LayoutToyotaShareReservationBinding binding = new LayoutToyotaShareReservationBinding(null, view, divider, buttonSubLine, carLabel, carName, startTime, bottomSpace, carImage, detailButton);
          binding.mDirtyFlags = -1L;
          ViewDataBinding includedButtons = binding.buttonSubLine;
          if (includedButtons != null) {
            includedButtons.mContainingBinding = binding;
          }
          ViewDataBinding includedCarLabel = binding.carLabel;
          if (includedCarLabel != null) {
            includedCarLabel.mContainingBinding = binding;
          }
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for layout_toyota_share_reservation is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMBUSINESSOPERATOR: {
        if ("layout/list_item_business_operator_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.U(view, 3, null, CheckRowBindingImpl.sViewsWithIds);
          AppCompatCheckBox checkBox = (AppCompatCheckBox) bindings[2];
          AppCompatImageView logo = (AppCompatImageView) bindings[1];
          ConstraintLayout container = (ConstraintLayout) bindings[0];
          CheckRowBindingImpl binding = new CheckRowBindingImpl(component, view, checkBox, logo, container);
          binding.mDirtyFlags = -1L;
          binding.container.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for list_item_business_operator is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCAPACITY: {
        if ("layout/list_item_capacity_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.U(view, 5, null, RadioRowBindingImpl.sViewsWithIds);
          ConstraintLayout container = (ConstraintLayout) bindings[0];
          TextView label = (TextView) bindings[2];
          RadioButton radioButton = (RadioButton) bindings[4];
          TextView description = (TextView) bindings[3];
          LinearLayoutCompat textLayout = (LinearLayoutCompat) bindings[1];
          RadioRowBindingImpl binding = new RadioRowBindingImpl(component, view, container, label, radioButton, description);
          binding.mDirtyFlags = -1L;
          binding.container.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for list_item_capacity is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCARSHARE: {
        if ("layout/list_item_quanorex_0".equals(tag)) {
          // The root at slot 0 and the inner container at slot 1 both carry tags and both are
          // cleared. The timeline at slot 2 is an included binding.
          Object[] bindings = ViewDataBinding.U(view, 22, GroupedTextsBinding.sIncludes, GroupedTextsBinding.sViewsWithIds);
          ImageView carImage = (ImageView) bindings[3];
          TextView carName = (TextView) bindings[4];
          TextView priceText = (TextView) bindings[7];
          LinearLayout priceLayout = (LinearLayout) bindings[5];
          TextView priceLabel = (TextView) bindings[6];
          TextView priceNote = (TextView) bindings[8];
          ConstraintLayout container = (ConstraintLayout) bindings[1];
          TextView noteText = (TextView) bindings[20];
          LinearLayout stationLayout = (LinearLayout) bindings[11];
          MaterialButton reserveButton = (MaterialButton) bindings[17];
          ImageView distanceIcon = (ImageView) bindings[15];
          View bottomSpace = (View) bindings[21];
          ImageView stationIcon = (ImageView) bindings[13];
          TextView stationName = (TextView) bindings[14];
          View buttonDivider = (View) bindings[18];
          View distanceDivider = (View) bindings[16];
          View priceDivider = (View) bindings[9];
          View noteDivider = (View) bindings[19];
          ImageView operatorIcon = (ImageView) bindings[12];
          TimelineBinding timeline = (TimelineBinding) bindings[2];
          ImageView labelIcon = (ImageView) bindings[10];
          GroupedTextsBinding binding = new GroupedTextsBinding(null, view, carImage, carName, priceText, priceLayout, container, noteText, stationLayout, reserveButton, distanceIcon,
              bottomSpace, stationIcon, stationName, buttonDivider, distanceDivider, priceDivider, noteDivider, operatorIcon, timeline, labelIcon);
          binding.mDirtyFlags = -1L;
          binding.container.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          ViewDataBinding includedTimeline = binding.timeline;
          if (includedTimeline != null) {
            includedTimeline.mContainingBinding = binding;
          }
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for list_item_quanorex is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMEASYSEARCH: {
        if ("layout/list_item_easy_search_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.U(view, 4, null, EasySearchBindingImpl.sViewsWithIds);
          AppCompatCheckBox checkBox = (AppCompatCheckBox) bindings[1];
          ConstraintLayout container = (ConstraintLayout) bindings[0];
          TextView description = (TextView) bindings[3];
          TextView label = (TextView) bindings[2];
          EasySearchBindingImpl binding = new EasySearchBindingImpl(component, view, checkBox, container, description, label);
          binding.mDirtyFlags = -1L;
          binding.container.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for list_item_easy_search is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMNEARBYCAR: {
        if ("layout/list_item_nearby_car_0".equals(tag)) {
          // In this layout the root at slot 0 is a CardView, and slot 1 is an inner
          // ConstraintLayout whose tag is also cleared.
          Object[] bindings = ViewDataBinding.U(view, 26, NearbyCarBindingImpl.sIncludes, NearbyCarBindingImpl.sViewsWithIds);
          MaterialButton reserveButton = (MaterialButton) bindings[20];
          ImageView carImage = (ImageView) bindings[8];
          TextView carName = (TextView) bindings[9];
          TextView priceText = (TextView) bindings[12];
          LinearLayout priceLayout = (LinearLayout) bindings[10];
          TextView priceLabel = (TextView) bindings[11];
          TextView priceNote = (TextView) bindings[13];
          View buttonDivider = (View) bindings[21];
          View headerDivider = (View) bindings[7];
          ConstraintLayout headerLayout = (ConstraintLayout) bindings[3];
          ImageView operatorIcon = (ImageView) bindings[4];
          ImageView noteIcon = (ImageView) bindings[23];
          LinearLayout stationLayout = (LinearLayout) bindings[15];
          ConstraintLayout noteLayout = (ConstraintLayout) bindings[22];
          ImageView distanceIcon = (ImageView) bindings[19];
          View bottomSpace = (View) bindings[25];
          ImageView walkIcon = (ImageView) bindings[17];
          TextView walkText = (TextView) bindings[18];
          ImageView stationIcon = (ImageView) bindings[16];
          TextView operatorName = (TextView) bindings[5];
          TextView noteText = (TextView) bindings[24];
          TimelineBinding timeline = (TimelineBinding) bindings[2];
          TextView stationName = (TextView) bindings[6];
          ImageView labelIcon = (ImageView) bindings[14];
          NearbyCarBindingImpl binding = new NearbyCarBindingImpl(null, view, reserveButton, carImage, carName, priceText, priceLayout, buttonDivider, headerDivider, operatorIcon, noteLayout,
              distanceIcon, bottomSpace, walkIcon, walkText, stationIcon, operatorName, noteText, timeline, labelIcon);
          binding.mDirtyFlags = -1L;
          ((CardView) bindings[0]).setTag(null);
          ((ConstraintLayout) bindings[1]).setTag(null);
          ViewDataBinding includedTimeline = binding.timeline;
          if (includedTimeline != null) {
            includedTimeline.mContainingBinding = binding;
          }
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for list_item_nearby_car is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMPLACESEARCH: {
        if ("layout/list_item_place_search_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.U(view, 4, null, PlaceSearchBindingImpl.sViewsWithIds);
          TextView address = (TextView) bindings[2];
          ImageView arrow = (ImageView) bindings[3];
          TextView placeName = (TextView) bindings[1];
          ConstraintLayout container = (ConstraintLayout) bindings[0];
          PlaceSearchBindingImpl binding = new PlaceSearchBindingImpl(component, view, address, placeName, container);
          binding.mDirtyFlags = -1L;
          binding.container.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for list_item_place_search is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMRENTALCAR: {
        if ("layout/list_item_rental_car_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.U(view, 21, null, RentalCarBindingImpl.sViewsWithIds);
          Barrier barrier = (Barrier) bindings[6];
          TextView carName = (TextView) bindings[4];
          ImageView carImage = (ImageView) bindings[2];
          TextView carClass = (TextView) bindings[3];
          TextView priceText = (TextView) bindings[9];
          LinearLayout priceLayout = (LinearLayout) bindings[7];
          TextView priceLabel = (TextView) bindings[8];
          TextView priceNote = (TextView) bindings[10];
          TextView noteText = (TextView) bindings[19];
          LinearLayout shopLayout = (LinearLayout) bindings[12];
          MaterialButton reserveButton = (MaterialButton) bindings[17];
          View bottomSpace = (View) bindings[20];
          ImageView shopIcon = (ImageView) bindings[14];
          TextView shopName = (TextView) bindings[15];
          ConstraintLayout container = (ConstraintLayout) bindings[1];
          View buttonDivider = (View) bindings[18];
          View headerDivider = (View) bindings[5];
          View shopDivider = (View) bindings[16];
          View priceDivider = (View) bindings[11];
          ImageView operatorIcon = (ImageView) bindings[13];
          RentalCarBindingImpl binding = new RentalCarBindingImpl(null, view, carName, carImage, carClass, priceText, priceLayout, noteText, shopLayout, reserveButton, bottomSpace,
              shopIcon, shopName, buttonDivider, headerDivider, shopDivider, priceDivider, operatorIcon);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for list_item_rental_car is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSTATION: {
        if ("layout/list_item_station_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.U(view, 5, null, StationBindingImpl.sViewsWithIds);
          ImageView stationIcon = (ImageView) bindings[1];
          MaterialButton detailButton = (MaterialButton) bindings[4];
          TextView stationName = (TextView) bindings[2];
          TextView address = (TextView) bindings[3];
          StationBindingImpl binding = new StationBindingImpl(null, view, stationIcon, detailButton, stationName, address);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for list_item_station is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALCARSHAREBUTTONSUBLINE: {
        if ("layout/partial_quanorex_button_sub_line_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.U(view, 4, null, TwoButtonBinding.sViewsWithIds);
          MaterialButton secondButton = (MaterialButton) bindings[2];
          MaterialButton thirdButton = (MaterialButton) bindings[3];
          MaterialButton firstButton = (MaterialButton) bindings[1];
          TwoButtonBinding binding = new TwoButtonBinding(null, view, secondButton, thirdButton, firstButton);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for partial_quanorex_button_sub_line is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALCARSHARECARINFO: {
        if ("layout/partial_quanorex_car_info_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.U(view, 13, null, GroupedTextsBindingBase.sViewsWithIds);
          TextView noteText = (TextView) bindings[11];
          View bottomSpace = (View) bindings[12];
          TextView carName = (TextView) bindings[4];
          View nameDivider = (View) bindings[6];
          ImageView carImage = (ImageView) bindings[5];
          Group secondGroup = (Group) bindings[2];
          Group firstGroup = (Group) bindings[1];
          TextView noteLabel = (TextView) bindings[10];
          TextView operatorName = (TextView) bindings[3];
          TextView priceLabel = (TextView) bindings[7];
          TextView priceText = (TextView) bindings[8];
          View priceDivider = (View) bindings[9];
          GroupedTextsBindingBase binding = new GroupedTextsBindingBase(null, view, noteText, bottomSpace, carName, nameDivider, carImage, secondGroup, firstGroup, priceText, priceDivider);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for partial_quanorex_car_info is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALCARSHARECARLABEL: {
        if ("layout/partial_quanorex_car_label_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.U(view, 4, null, TwoIconOneTextImpl.sViewsWithIds);
          ImageView firstIcon = (ImageView) bindings[1];
          ImageView secondIcon = (ImageView) bindings[2];
          TextView label = (TextView) bindings[3];
          TwoIconOneTextImpl binding = new TwoIconOneTextImpl(null, view, firstIcon, secondIcon, label);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for partial_quanorex_car_label is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALCARSHAREHELP: {
        if ("layout/partial_quanorex_help_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.U(view, 2, null, SingleTextImpl.sViewsWithIds);
          TextView helpText = (TextView) bindings[1];
          SingleTextImpl binding = new SingleTextImpl(null, view, helpText);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for partial_quanorex_help is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALCARSHARESTATELABEL: {
        if ("layout/partial_quanorex_state_label_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.U(view, 3, null, TwoTextImpl.sViewsWithIds);
          TextView firstLabel = (TextView) bindings[1];
          TextView secondLabel = (TextView) bindings[2];
          TwoTextImpl binding = new TwoTextImpl(null, view, firstLabel, secondLabel);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for partial_quanorex_state_label is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALSEARCHDATE: {
        if ("layout/partial_search_date_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.U(view, 5, null, MaterialButtonPairBinding.sViewsWithIds);
          ImageView calendarIcon = (ImageView) bindings[1];
          MaterialButton endButton = (MaterialButton) bindings[4];
          MaterialButton startButton = (MaterialButton) bindings[2];
          TextView separator = (TextView) bindings[3];
          MaterialButtonPairBinding binding = new MaterialButtonPairBinding(null, view, endButton, startButton);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for partial_search_date is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTIALSKBUSECONDITION: {
        if ("layout/partial_skb_use_condition_0".equals(tag)) {
          // This layout has 22 slots: three option cards, each with an icon, text, check mark and
          // button, plus a slider with three labels. Only part of them reach the constructor.
          Object[] bindings = ViewDataBinding.U(view, 22, null, SliderCardItemBinding.sViewsWithIds);
          TextView secondCardText = (TextView) bindings[13];
          MaterialCardView secondCard = (MaterialCardView) bindings[11];
          ImageView secondCardIcon = (ImageView) bindings[12];
          ImageView secondCardCheck = (ImageView) bindings[16];
          MaterialButton firstOptionButton = (MaterialButton) bindings[14];
          MaterialButton secondOptionButton = (MaterialButton) bindings[15];
          Group sliderGroup = (Group) bindings[4];
          TextView sliderMinLabel = (TextView) bindings[7];
          View sliderDivider = (View) bindings[6];
          TextView thirdCardText = (TextView) bindings[19];
          MaterialButton thirdOptionButton = (MaterialButton) bindings[20];
          MaterialCardView thirdCard = (MaterialCardView) bindings[17];
          ImageView thirdCardIcon = (ImageView) bindings[18];
          ImageView thirdCardCheck = (ImageView) bindings[21];
          TextView firstCardText = (TextView) bindings[3];
          MaterialCardView firstCard = (MaterialCardView) bindings[1];
          TextView sliderMaxLabel = (TextView) bindings[9];
          TextView sliderMiddleLabel = (TextView) bindings[8];
          ImageView firstCardIcon = (ImageView) bindings[2];
          ImageView firstCardCheck = (ImageView) bindings[10];
          Slider slider = (Slider) bindings[5];
          SliderCardItemBinding binding = new SliderCardItemBinding(null, view, secondCardText, secondCard, secondCardCheck, firstOptionButton, secondOptionButton, sliderGroup, sliderDivider, thirdCardText, thirdOptionButton,
              thirdCard, thirdCardCheck, firstCardText, firstCard, firstCardCheck, slider);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for partial_skb_use_condition is invalid. Received: " + tag);
      }
      case  LAYOUT_RETURNCONFIRMATIONIMAGE: {
        if ("layout/return_confirmation_image_0".equals(tag)) {
          Object[] bindings = ViewDataBinding.U(view, 2, null, ReturnConfirmationImageBinding.sViewsWithIds);
          ImageView image = (ImageView) bindings[1];
          ReturnConfirmationImageBinding binding = new ReturnConfirmationImageBinding(null, view, image);
          binding.mDirtyFlags = -1L;
          ((LinearLayoutCompat) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        throw new IllegalArgumentException("The tag for return_confirmation_image is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 51 to 84, which the lookup never produces for this method.
    return null;
  }
}
