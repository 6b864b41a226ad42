/*
 * Maps each Android layout to its data-binding class in three independent lookups, all plain
 * switches over constants from the app's R and BR classes. getDataBinder turns a layout resource
 * id and its root view into a binding. getLayoutId turns a root view tag of the form
 * layout/<name>_0 into that same resource id. convertBrIdToString turns a BR variable id into its
 * name. A caller holding only a view's tag can resolve it with getLayoutId and pass the result to
 * getDataBinder, so every layout listed in one table must also appear in the other, or its view
 * binds to null.
 */
package android.databinding;

import android.view.View;

import com.ixtedex.app.BR;
import com.ixtedex.app.R;
import com.ixtedex.app.databinding.*;

/**
 * Layout id to binding class, as the data-binding compiler would have written it: DataBindingUtil
 * looks each inflated layout up here by its id or by its root tag "layout/<name>_0".
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    /**
     * Builds the binding for a root view by calling the static bind(view, component) of the class
     * that matches layoutId. bindingComponent is passed through unchanged. The case is picked by
     * layoutId alone and the view is never checked here, so the caller must pass the root view
     * inflated from that same layout. An id with no case falls out of the switch and gets null,
     * even when the layout exists in R and inflates normally.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Switching directly on R.layout fields needs them to be compile-time constants, as they
        // are in the application module's own R class. Every case label must also be distinct, or
        // the switch does not compile, so no two entries can share an id.
        switch (layoutId) {
            // Entries are grouped by prefix: activities first, then dialogs, fragments, items and
            // a single layout_ entry. Order has no effect on which case matches; it only keeps
            // this table easy to compare against the tag table in getLayoutId.
            case R.layout.activity_about_v2:
                return ActivityAboutV2Binding.bind(view, bindingComponent);
            case R.layout.activity_add_ask_doctor:
                return ActivityAddAskDoctorBinding.bind(view, bindingComponent);
            // Binding class names follow the layout name in upper camel case plus Binding, so
            // activity_add_ask_doctor_comment pairs with ActivityAddAskDoctorCommentBinding. It
            // needs its own case beside activity_add_ask_doctor, and a new case should keep that
            // pairing.
            case R.layout.activity_add_ask_doctor_comment:
                return ActivityAddAskDoctorCommentBinding.bind(view, bindingComponent);
            case R.layout.activity_alarm_list:
                return ActivityAlarmListBinding.bind(view, bindingComponent);
            case R.layout.activity_ask_doctor:
                return ActivityAskDoctorBinding.bind(view, bindingComponent);
            case R.layout.activity_ask_doctor_detail:
                return ActivityAskDoctorDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_auth_help:
                return ActivityAuthHelpBinding.bind(view, bindingComponent);
            case R.layout.activity_axb:
                return ActivityAxbBinding.bind(view, bindingComponent);
            case R.layout.activity_bind_device:
                return ActivityBindDeviceBinding.bind(view, bindingComponent);
            case R.layout.activity_create_fence:
                return ActivityCreateFenceBinding.bind(view, bindingComponent);
            case R.layout.activity_create_wifi_v2:
                return ActivityCreateWifiV2Binding.bind(view, bindingComponent);
            case R.layout.activity_device_detail_v2:
                return ActivityDeviceDetailV2Binding.bind(view, bindingComponent);
            case R.layout.activity_device_location:
                return ActivityDeviceLocationBinding.bind(view, bindingComponent);
            case R.layout.activity_device_signs:
                return ActivityDeviceSignsBinding.bind(view, bindingComponent);
            case R.layout.activity_device_trans:
                return ActivityDeviceTransBinding.bind(view, bindingComponent);
            case R.layout.activity_disease_wiki:
                return ActivityDiseaseWikiBinding.bind(view, bindingComponent);
            case R.layout.activity_edit_tels:
                return ActivityEditTelsBinding.bind(view, bindingComponent);
            case R.layout.activity_edit_text:
                return ActivityEditTextBinding.bind(view, bindingComponent);
            case R.layout.activity_edit_voice_remind_v2:
                return ActivityEditVoiceRemindV2Binding.bind(view, bindingComponent);
            case R.layout.activity_edit_white_list:
                return ActivityEditWhiteListBinding.bind(view, bindingComponent);
            case R.layout.activity_fence_detail:
                return ActivityFenceDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_fence_list:
                return ActivityFenceListBinding.bind(view, bindingComponent);
            case R.layout.activity_find_pw:
                return ActivityFindPwBinding.bind(view, bindingComponent);
            case R.layout.activity_gsd:
                return ActivityGsdBinding.bind(view, bindingComponent);
            case R.layout.activity_history:
                return ActivityHistoryBinding.bind(view, bindingComponent);
            case R.layout.activity_history_detail:
                return ActivityHistoryDetailBinding.bind(view, bindingComponent);
            // The _v2 layouts are separate resources with their own binding classes.
            // activity_history_detail and activity_history_detail_v2 therefore each need their own
            // case here and their own tag below.
            case R.layout.activity_history_detail_v2:
                return ActivityHistoryDetailV2Binding.bind(view, bindingComponent);
            case R.layout.activity_home:
                return ActivityHomeBinding.bind(view, bindingComponent);
            // activity_home and activity_home_v3 are likewise distinct ids, so removing one case
            // leaves only that layout without a binding.
            case R.layout.activity_home_v3:
                return ActivityHomeV3Binding.bind(view, bindingComponent);
            case R.layout.activity_indoor_location:
                return ActivityIndoorLocationBinding.bind(view, bindingComponent);
            case R.layout.activity_kcloud_article_detail:
                return ActivityKcloudArticleDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_kcloud_home:
                return ActivityKcloudHomeBinding.bind(view, bindingComponent);
            case R.layout.activity_location_mode:
                return ActivityLocationModeBinding.bind(view, bindingComponent);
            case R.layout.activity_login_v2:
                return ActivityLoginV2Binding.bind(view, bindingComponent);
            case R.layout.activity_medical_guide:
                return ActivityMedicalGuideBinding.bind(view, bindingComponent);
            case R.layout.activity_my_ask_doctor:
                return ActivityMyAskDoctorBinding.bind(view, bindingComponent);
            case R.layout.activity_near_by_wifi_list:
                return ActivityNearByWifiListBinding.bind(view, bindingComponent);
            case R.layout.activity_new_message_remind_v2:
                return ActivityNewMessageRemindV2Binding.bind(view, bindingComponent);
            case R.layout.activity_not_disturb_mode:
                return ActivityNotDisturbModeBinding.bind(view, bindingComponent);
            case R.layout.activity_notify_detail:
                return ActivityNotifyDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_notify_list_v2:
                return ActivityNotifyListV2Binding.bind(view, bindingComponent);
            case R.layout.activity_order_confirm_v2:
                return ActivityOrderConfirmV2Binding.bind(view, bindingComponent);
            case R.layout.activity_qfz:
                return ActivityQfzBinding.bind(view, bindingComponent);
            case R.layout.activity_qfz_switch_model:
                return ActivityQfzSwitchModelBinding.bind(view, bindingComponent);
            case R.layout.activity_qrcode_v2:
                return ActivityQrcodeV2Binding.bind(view, bindingComponent);
            case R.layout.activity_recharge_v2:
                return ActivityRechargeV2Binding.bind(view, bindingComponent);
            case R.layout.activity_register_v2:
                return ActivityRegisterV2Binding.bind(view, bindingComponent);
            case R.layout.activity_repeat_list:
                return ActivityRepeatListBinding.bind(view, bindingComponent);
            case R.layout.activity_signs_day:
                return ActivitySignsDayBinding.bind(view, bindingComponent);
            case R.layout.activity_signs_detail:
                return ActivitySignsDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_switch_map:
                return ActivitySwitchMapBinding.bind(view, bindingComponent);
            case R.layout.activity_switch_voice:
                return ActivitySwitchVoiceBinding.bind(view, bindingComponent);
            case R.layout.activity_test_home1:
                return ActivityTestHome1Binding.bind(view, bindingComponent);
            // Digits stay attached to the word before them: activity_test_home2 gives
            // ActivityTestHome2Binding. Further down, item_test_home_2 also ends in Home2 because
            // the underscore before the digit is dropped.
            case R.layout.activity_test_home2:
                return ActivityTestHome2Binding.bind(view, bindingComponent);
            case R.layout.activity_unicom_auth:
                return ActivityUnicomAuthBinding.bind(view, bindingComponent);
            case R.layout.activity_user_detail_v2:
                return ActivityUserDetailV2Binding.bind(view, bindingComponent);
            case R.layout.activity_voice_label_list_v2:
                return ActivityVoiceLabelListV2Binding.bind(view, bindingComponent);
            case R.layout.activity_voice_remind_v2:
                return ActivityVoiceRemindV2Binding.bind(view, bindingComponent);
            case R.layout.activity_web:
                return ActivityWebBinding.bind(view, bindingComponent);
            case R.layout.activity_white_list:
                return ActivityWhiteListBinding.bind(view, bindingComponent);
            case R.layout.activity_wifi_detail:
                return ActivityWifiDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_wifi_list_v4:
                return ActivityWifiListV4Binding.bind(view, bindingComponent);
            // Dialog, fragment and item layouts go through the same bind call as activity layouts.
            // The mapper only cares which layout produced the view, not where that view is hosted.
            case R.layout.dialog_add_portrait2:
                return DialogAddPortrait2Binding.bind(view, bindingComponent);
            case R.layout.dialog_choose_map:
                return DialogChooseMapBinding.bind(view, bindingComponent);
            case R.layout.dialog_edit_fence_name:
                return DialogEditFenceNameBinding.bind(view, bindingComponent);
            case R.layout.dialog_number_input:
                return DialogNumberInputBinding.bind(view, bindingComponent);
            case R.layout.dialog_sound_v2:
                return DialogSoundV2Binding.bind(view, bindingComponent);
            case R.layout.dialog_tels:
                return DialogTelsBinding.bind(view, bindingComponent);
            case R.layout.dialog_update:
                return DialogUpdateBinding.bind(view, bindingComponent);
            case R.layout.fragment_auth_help:
                return FragmentAuthHelpBinding.bind(view, bindingComponent);
            case R.layout.fragment_axb:
                return FragmentAxbBinding.bind(view, bindingComponent);
            case R.layout.item_ad:
                return ItemAdBinding.bind(view, bindingComponent);
            case R.layout.item_alarm:
                return ItemAlarmBinding.bind(view, bindingComponent);
            case R.layout.item_ask_doctor:
                return ItemAskDoctorBinding.bind(view, bindingComponent);
            case R.layout.item_ask_doctor_detail_content:
                return ItemAskDoctorDetailContentBinding.bind(view, bindingComponent);
            case R.layout.item_ask_doctor_detail_title:
                return ItemAskDoctorDetailTitleBinding.bind(view, bindingComponent);
            case R.layout.item_device_trans:
                return ItemDeviceTransBinding.bind(view, bindingComponent);
            // item_fence_address, item_fence and item_fence_selected are three separate layouts
            // with three separate binding classes. Only an exact id picks one of them.
            case R.layout.item_fence_address:
                return ItemFenceAddressBinding.bind(view, bindingComponent);
            case R.layout.item_fence:
                return ItemFenceBinding.bind(view, bindingComponent);
            case R.layout.item_fence_selected:
                return ItemFenceSelectedBinding.bind(view, bindingComponent);
            case R.layout.item_history:
                return ItemHistoryBinding.bind(view, bindingComponent);
            case R.layout.item_history_v2:
                return ItemHistoryV2Binding.bind(view, bindingComponent);
            // Every underscore-separated token is capitalised, so item_history_v2_v2 pairs with
            // ItemHistoryV2V2Binding, distinct from ItemHistoryV2Binding just above.
            case R.layout.item_history_v2_v2:
                return ItemHistoryV2V2Binding.bind(view, bindingComponent);
            case R.layout.item_home:
                return ItemHomeBinding.bind(view, bindingComponent);
            case R.layout.item_home_none:
                return ItemHomeNoneBinding.bind(view, bindingComponent);
            case R.layout.item_home_qfz:
                return ItemHomeQfzBinding.bind(view, bindingComponent);
            case R.layout.item_kcloud_ad:
                return ItemKcloudAdBinding.bind(view, bindingComponent);
            case R.layout.item_kcloud_content:
                return ItemKcloudContentBinding.bind(view, bindingComponent);
            case R.layout.item_near_by_wifi:
                return ItemNearByWifiBinding.bind(view, bindingComponent);
            case R.layout.item_notify:
                return ItemNotifyBinding.bind(view, bindingComponent);
            case R.layout.item_recharge:
                return ItemRechargeBinding.bind(view, bindingComponent);
            case R.layout.item_repeat:
                return ItemRepeatBinding.bind(view, bindingComponent);
            case R.layout.item_signs_detail:
                return ItemSignsDetailBinding.bind(view, bindingComponent);
            case R.layout.item_test_home_2:
                return ItemTestHome2Binding.bind(view, bindingComponent);
            case R.layout.item_test_home_2_sub:
                return ItemTestHome2SubBinding.bind(view, bindingComponent);
            case R.layout.item_voice_label_v2:
                return ItemVoiceLabelV2Binding.bind(view, bindingComponent);
            case R.layout.item_voice_remind:
                return ItemVoiceRemindBinding.bind(view, bindingComponent);
            case R.layout.item_white:
                return ItemWhiteBinding.bind(view, bindingComponent);
            case R.layout.item_wifi_v4:
                return ItemWifiV4Binding.bind(view, bindingComponent);
            // This is the only layout named with the layout_ prefix. Its tag below therefore reads
            // layout/layout_device_signs_item_0, with the prefix appearing twice.
            case R.layout.layout_device_signs_item:
                return LayoutDeviceSignsItemBinding.bind(view, bindingComponent);
        }
        // Reached for any id missing from the switch, including the 0 that getLayoutId returns for
        // an unknown or null tag. Callers must be ready for a null binding.
        return null;
    }

    /**
     * Every call returns null whatever views and layoutId hold. A caller with an array of root
     * views never gets a binding from this overload.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // no layout here has a merge root
        return null;
    }

    /**
     * Turns a root tag into a layout id. The layout name sits between the layout/ prefix and the
     * _0 suffix, and the string switch matches the whole tag exactly and case-sensitively. For
     * example, layout/item_fence_0 gives R.layout.item_fence, while layout/item_fence or
     * Layout/item_fence_0 gives 0. Using 0 for "not found" works because Android never assigns 0
     * as a resource id.
     */
    int getLayoutId(String tag) {
        // A switch on a null String throws NullPointerException. Null is therefore screened out
        // first and mapped to the same 0 as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // A String switch compares hashCode and then equals, so adding entries does not slow the
        // lookup in step with their count. Each literal must be unique or the code does not
        // compile.
        switch (tag) {
            // Every tag here carries the same layout/ prefix and _0 suffix. Changing either
            // convention means changing every entry, and each tag must name the same layout as its
            // case in getDataBinder.
            case "layout/activity_about_v2_0":
                return R.layout.activity_about_v2;
            case "layout/activity_add_ask_doctor_0":
                return R.layout.activity_add_ask_doctor;
            case "layout/activity_add_ask_doctor_comment_0":
                return R.layout.activity_add_ask_doctor_comment;
            case "layout/activity_alarm_list_0":
                return R.layout.activity_alarm_list;
            case "layout/activity_ask_doctor_0":
                return R.layout.activity_ask_doctor;
            case "layout/activity_ask_doctor_detail_0":
                return R.layout.activity_ask_doctor_detail;
            case "layout/activity_auth_help_0":
                return R.layout.activity_auth_help;
            case "layout/activity_axb_0":
                return R.layout.activity_axb;
            case "layout/activity_bind_device_0":
                return R.layout.activity_bind_device;
            case "layout/activity_create_fence_0":
                return R.layout.activity_create_fence;
            case "layout/activity_create_wifi_v2_0":
                return R.layout.activity_create_wifi_v2;
            case "layout/activity_device_detail_v2_0":
                return R.layout.activity_device_detail_v2;
            case "layout/activity_device_location_0":
                return R.layout.activity_device_location;
            case "layout/activity_device_signs_0":
                return R.layout.activity_device_signs;
            case "layout/activity_device_trans_0":
                return R.layout.activity_device_trans;
            case "layout/activity_disease_wiki_0":
                return R.layout.activity_disease_wiki;
            case "layout/activity_edit_tels_0":
                return R.layout.activity_edit_tels;
            case "layout/activity_edit_text_0":
                return R.layout.activity_edit_text;
            case "layout/activity_edit_voice_remind_v2_0":
                return R.layout.activity_edit_voice_remind_v2;
            case "layout/activity_edit_white_list_0":
                return R.layout.activity_edit_white_list;
            case "layout/activity_fence_detail_0":
                return R.layout.activity_fence_detail;
            case "layout/activity_fence_list_0":
                return R.layout.activity_fence_list;
            case "layout/activity_find_pw_0":
                return R.layout.activity_find_pw;
            case "layout/activity_gsd_0":
                return R.layout.activity_gsd;
            case "layout/activity_history_0":
                return R.layout.activity_history;
            case "layout/activity_history_detail_0":
                return R.layout.activity_history_detail;
            case "layout/activity_history_detail_v2_0":
                return R.layout.activity_history_detail_v2;
            case "layout/activity_home_0":
                return R.layout.activity_home;
            case "layout/activity_home_v3_0":
                return R.layout.activity_home_v3;
            case "layout/activity_indoor_location_0":
                return R.layout.activity_indoor_location;
            case "layout/activity_kcloud_article_detail_0":
                return R.layout.activity_kcloud_article_detail;
            case "layout/activity_kcloud_home_0":
                return R.layout.activity_kcloud_home;
            case "layout/activity_location_mode_0":
                return R.layout.activity_location_mode;
            case "layout/activity_login_v2_0":
                return R.layout.activity_login_v2;
            case "layout/activity_medical_guide_0":
                return R.layout.activity_medical_guide;
            case "layout/activity_my_ask_doctor_0":
                return R.layout.activity_my_ask_doctor;
            case "layout/activity_near_by_wifi_list_0":
                return R.layout.activity_near_by_wifi_list;
            case "layout/activity_new_message_remind_v2_0":
                return R.layout.activity_new_message_remind_v2;
            case "layout/activity_not_disturb_mode_0":
                return R.layout.activity_not_disturb_mode;
            case "layout/activity_notify_detail_0":
                return R.layout.activity_notify_detail;
            case "layout/activity_notify_list_v2_0":
                return R.layout.activity_notify_list_v2;
            case "layout/activity_order_confirm_v2_0":
                return R.layout.activity_order_confirm_v2;
            case "layout/activity_qfz_0":
                return R.layout.activity_qfz;
            case "layout/activity_qfz_switch_model_0":
                return R.layout.activity_qfz_switch_model;
            case "layout/activity_qrcode_v2_0":
                return R.layout.activity_qrcode_v2;
            case "layout/activity_recharge_v2_0":
                return R.layout.activity_recharge_v2;
            case "layout/activity_register_v2_0":
                return R.layout.activity_register_v2;
            case "layout/activity_repeat_list_0":
                return R.layout.activity_repeat_list;
            case "layout/activity_signs_day_0":
                return R.layout.activity_signs_day;
            case "layout/activity_signs_detail_0":
                return R.layout.activity_signs_detail;
            case "layout/activity_switch_map_0":
                return R.layout.activity_switch_map;
            case "layout/activity_switch_voice_0":
                return R.layout.activity_switch_voice;
            case "layout/activity_test_home1_0":
                return R.layout.activity_test_home1;
            case "layout/activity_test_home2_0":
                return R.layout.activity_test_home2;
            case "layout/activity_unicom_auth_0":
                return R.layout.activity_unicom_auth;
            case "layout/activity_user_detail_v2_0":
                return R.layout.activity_user_detail_v2;
            case "layout/activity_voice_label_list_v2_0":
                return R.layout.activity_voice_label_list_v2;
            case "layout/activity_voice_remind_v2_0":
                return R.layout.activity_voice_remind_v2;
            case "layout/activity_web_0":
                return R.layout.activity_web;
            case "layout/activity_white_list_0":
                return R.layout.activity_white_list;
            case "layout/activity_wifi_detail_0":
                return R.layout.activity_wifi_detail;
            case "layout/activity_wifi_list_v4_0":
                return R.layout.activity_wifi_list_v4;
            case "layout/dialog_add_portrait2_0":
                return R.layout.dialog_add_portrait2;
            case "layout/dialog_choose_map_0":
                return R.layout.dialog_choose_map;
            case "layout/dialog_edit_fence_name_0":
                return R.layout.dialog_edit_fence_name;
            case "layout/dialog_number_input_0":
                return R.layout.dialog_number_input;
            case "layout/dialog_sound_v2_0":
                return R.layout.dialog_sound_v2;
            case "layout/dialog_tels_0":
                return R.layout.dialog_tels;
            case "layout/dialog_update_0":
                return R.layout.dialog_update;
            case "layout/fragment_auth_help_0":
                return R.layout.fragment_auth_help;
            case "layout/fragment_axb_0":
                return R.layout.fragment_axb;
            case "layout/item_ad_0":
                return R.layout.item_ad;
            case "layout/item_alarm_0":
                return R.layout.item_alarm;
            case "layout/item_ask_doctor_0":
                return R.layout.item_ask_doctor;
            case "layout/item_ask_doctor_detail_content_0":
                return R.layout.item_ask_doctor_detail_content;
            case "layout/item_ask_doctor_detail_title_0":
                return R.layout.item_ask_doctor_detail_title;
            case "layout/item_device_trans_0":
                return R.layout.item_device_trans;
            case "layout/item_fence_address_0":
                return R.layout.item_fence_address;
            // Because matching is exact, item_fence_0 never matches item_fence_address_0 or
            // item_fence_selected_0, and neither of those matches it.
            case "layout/item_fence_0":
                return R.layout.item_fence;
            case "layout/item_fence_selected_0":
                return R.layout.item_fence_selected;
            case "layout/item_history_0":
                return R.layout.item_history;
            case "layout/item_history_v2_0":
                return R.layout.item_history_v2;
            // The doubled suffix stays in the tag too: layout/item_history_v2_v2_0 resolves to
            // R.layout.item_history_v2_v2, not to item_history_v2.
            case "layout/item_history_v2_v2_0":
                return R.layout.item_history_v2_v2;
            case "layout/item_home_0":
                return R.layout.item_home;
            case "layout/item_home_none_0":
                return R.layout.item_home_none;
            case "layout/item_home_qfz_0":
                return R.layout.item_home_qfz;
            case "layout/item_kcloud_ad_0":
                return R.layout.item_kcloud_ad;
            case "layout/item_kcloud_content_0":
                return R.layout.item_kcloud_content;
            case "layout/item_near_by_wifi_0":
                return R.layout.item_near_by_wifi;
            case "layout/item_notify_0":
                return R.layout.item_notify;
            case "layout/item_recharge_0":
                return R.layout.item_recharge;
            case "layout/item_repeat_0":
                return R.layout.item_repeat;
            case "layout/item_signs_detail_0":
                return R.layout.item_signs_detail;
            case "layout/item_test_home_2_0":
                return R.layout.item_test_home_2;
            case "layout/item_test_home_2_sub_0":
                return R.layout.item_test_home_2_sub;
            case "layout/item_voice_label_v2_0":
                return R.layout.item_voice_label_v2;
            case "layout/item_voice_remind_0":
                return R.layout.item_voice_remind;
            case "layout/item_white_0":
                return R.layout.item_white;
            case "layout/item_wifi_v4_0":
                return R.layout.item_wifi_v4;
            case "layout/layout_device_signs_item_0":
                return R.layout.layout_device_signs_item;
        }
        // Unknown tags end here with 0, which getDataBinder in turn answers with null.
        return 0;
    }

    /**
     * Names a BR variable id. Only two ids are known here; every other id, including one a layout
     * might declare under a new name, returns null.
     */
    String convertBrIdToString(int id) {
        switch (id) {
            case BR._all:
                return "_all";
            // viewModel is the single named variable this mapper knows.
            case BR.viewModel:
                return "viewModel";
        }
        return null;
    }
}
