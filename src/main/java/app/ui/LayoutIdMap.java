/*
 * Builds a fixed HashMap from layout resource keys to integer ids once, when the class loads. Each
 * key is a resource folder, a slash, a layout name and a trailing _0. Lookups are plain HashMap
 * gets, so a key missing from the table returns null, and unboxing that into an int throws
 * NullPointerException.
 */
package app.ui;

import java.util.HashMap;

public abstract class LayoutIdMap {
   public static final HashMap<String, Integer> keys;

   static {
      // The initial capacity of 85 matches the 85 puts below. HashMap rounds it up to a 128-slot
      // table with a resize point of 96 at the 0.75 load factor, so the static block fills the map
      // without rehashing. Adding 12 or more entries would cause one resize, at the 97th put.
      HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(85);
      // The field is assigned before the map is filled, so it already refers to this instance
      // while the puts run.
      keys = layoutIds;
      // Keys must match exactly, including the folder prefix and the _0 suffix; a name without the
      // suffix finds nothing.
      layoutIds.put("layout/activity_main_0", 2131427356);
      layoutIds.put("layout/fragment_about_app_0", 2131427380);
      layoutIds.put("layout/fragment_dialog_bluetooth_permission_0", 2131427381);
      layoutIds.put("layout/fragment_dialog_camera_permission_0", 2131427382);
      layoutIds.put("layout/fragment_dialog_chokunori_long_plan_0", 2131427383);
      layoutIds.put("layout/fragment_dialog_date_picker_0", 2131427384);
      layoutIds.put("layout/fragment_dialog_date_time_picker_0", 2131427385);
      layoutIds.put("layout/fragment_dialog_date_time_picker_with_switch_0", 2131427386);
      layoutIds.put("layout/fragment_dialog_detail_search_0", 2131427387);
      layoutIds.put("layout/fragment_dialog_extendable_date_0", 2131427388);
      layoutIds.put("layout/fragment_dialog_how_to_apply_refueling_0", 2131427389);
      layoutIds.put("layout/fragment_dialog_how_to_unlock_0", 2131427390);
      layoutIds.put("layout/fragment_dialog_lecture_0", 2131427391);
      layoutIds.put("layout/fragment_dialog_location_permission_0", 2131427392);
      layoutIds.put("layout/fragment_dialog_multiple_web_view_0", 2131427393);
      layoutIds.put("layout/fragment_dialog_notification_permission_0", 2131427394);
      layoutIds.put("layout/fragment_dialog_place_search_0", 2131427395);
      layoutIds.put("layout/fragment_dialog_rental_guest_0", 2131427396);
      layoutIds.put("layout/fragment_dialog_return_completion_0", 2131427397);
      layoutIds.put("layout/fragment_dialog_return_confirmation_0", 2131427398);
      layoutIds.put("layout/fragment_dialog_skb_use_start_0", 2131427399);
      layoutIds.put("layout/fragment_force_app_update_0", 2131427400);
      layoutIds.put("layout/fragment_force_stop_0", 2131427401);
      layoutIds.put("layout/fragment_home_0", 2131427402);
      layoutIds.put("layout/fragment_idm_registration_0", 2131427403);
      layoutIds.put("layout/fragment_idm_unlock_0", 2131427404);
      layoutIds.put("layout/fragment_nearby_car_list_0", 2131427405);
      layoutIds.put("layout/fragment_open_source_license_0", 2131427406);
      layoutIds.put("layout/fragment_out_of_service_0", 2131427407);
      layoutIds.put("layout/fragment_re_agreement_of_terms_0", 2131427408);
      layoutIds.put("layout/fragment_service_outline_0", 2131427409);
      layoutIds.put("layout/fragment_service_outline_pager_0", 2131427410);
      // The layout-v31 key and the plain layout key below map to the same value, so both spellings
      // give the same id.
      layoutIds.put("layout-v31/fragment_splash_0", 2131427411);
      layoutIds.put("layout/fragment_splash_0", 2131427411);
      layoutIds.put("layout/fragment_station_map_0", 2131427412);
      layoutIds.put("layout/fragment_terms_of_use_0", 2131427413);
      layoutIds.put("layout/fragment_tutorial_0", 2131427414);
      layoutIds.put("layout/fragment_web_view_0", 2131427415);
      // Values are not contiguous: this row jumps by 6 from the previous one, so an id cannot be
      // worked out from its position in the table.
      layoutIds.put("layout/layout_attention_view_0", 2131427421);
      layoutIds.put("layout/layout_basic_auth_entry_0", 2131427422);
      layoutIds.put("layout/layout_date_picker_0", 2131427424);
      layoutIds.put("layout/layout_date_time_picker_0", 2131427425);
      layoutIds.put("layout/layout_dialog_picker_bottom_button_0", 2131427427);
      layoutIds.put("layout/layout_drawer_0", 2131427428);
      layoutIds.put("layout/layout_examination_status_0", 2131427429);
      layoutIds.put("layout/layout_first_use_banner_0", 2131427430);
      layoutIds.put("layout/layout_first_use_banner_message_0", 2131427431);
      layoutIds.put("layout/layout_header_common_0", 2131427432);
      layoutIds.put("layout/layout_header_detail_search_0", 2131427433);
      layoutIds.put("layout/layout_header_home_0", 2131427434);
      layoutIds.put("layout/layout_header_multiple_web_view_0", 2131427435);
      layoutIds.put("layout/layout_home_footer_0", 2131427436);
      layoutIds.put("layout/layout_idm_banner_0", 2131427437);
      layoutIds.put("layout/layout_idm_banner_message_0", 2131427438);
      layoutIds.put("layout/layout_loading_animation_with_cancel_0", 2131427440);
      layoutIds.put("layout/layout_message_tab_0", 2131427441);
      layoutIds.put("layout/layout_notice_0", 2131427442);
      layoutIds.put("layout/layout_plan_disable_0", 2131427443);
      layoutIds.put("layout/layout_plan_not_found_0", 2131427444);
      layoutIds.put("layout/layout_reservation_careco_0", 2131427445);
      layoutIds.put("layout/layout_reservation_cariteco_0", 2131427446);
      layoutIds.put("layout/layout_reservation_default_0", 2131427447);
      layoutIds.put("layout/layout_reservation_orix_0", 2131427448);
      layoutIds.put("layout/layout_screen_reload_web_view_0", 2131427449);
      layoutIds.put("layout/layout_station_bottom_sheet_0", 2131427450);
      layoutIds.put("layout/layout_time_line_0", 2131427451);
      layoutIds.put("layout/layout_toyota_share_in_use_0", 2131427452);
      layoutIds.put("layout/layout_toyota_share_operation_0", 2131427453);
      layoutIds.put("layout/layout_toyota_share_reservation_0", 2131427454);
      // Another gap, of 4 from the previous value; ids are only reliable when read from the map.
      layoutIds.put("layout/list_item_business_operator_0", 2131427458);
      layoutIds.put("layout/list_item_capacity_0", 2131427459);
      // Values rise by one per row here even though quanorex sorts after easy_search
      // alphabetically. HashMap keeps no insertion order, so iteration over keys follows neither
      // sequence.
      layoutIds.put("layout/list_item_quanorex_0", 2131427460);
      layoutIds.put("layout/list_item_easy_search_0", 2131427461);
      layoutIds.put("layout/list_item_nearby_car_0", 2131427462);
      layoutIds.put("layout/list_item_place_search_0", 2131427463);
      layoutIds.put("layout/list_item_rental_car_0", 2131427464);
      layoutIds.put("layout/list_item_station_0", 2131427465);
      // The value jumps by 70 from the previous row.
      layoutIds.put("layout/partial_quanorex_button_sub_line_0", 2131427535);
      layoutIds.put("layout/partial_quanorex_car_info_0", 2131427536);
      layoutIds.put("layout/partial_quanorex_car_label_0", 2131427537);
      layoutIds.put("layout/partial_quanorex_help_0", 2131427538);
      layoutIds.put("layout/partial_quanorex_state_label_0", 2131427539);
      layoutIds.put("layout/partial_search_date_0", 2131427540);
      layoutIds.put("layout/partial_skb_use_condition_0", 2131427541);
      // This is the last of the 85 entries; its value is 17 above the previous row.
      layoutIds.put("layout/return_confirmation_image_0", 2131427558);
   }
}
