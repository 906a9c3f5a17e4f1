package com.fendedex.umengtool;

public final class R {
    public static final class anim {
        public static final int umeng_fb_audio_play_anim = 2130968586;
        public static final int umeng_fb_dialog_enter_anim = 2130968587;
        public static final int umeng_fb_dialog_exit_anim = 2130968588;
    }

    public static final class array {
        public static final int umeng_fb_contact_key_array = 2131296257;
        public static final int umeng_fb_contact_type_array = 2131296256;
    }

    public static final class layout {
        public static final int umeng_fb_activity_conversation = 2130903099;
        public static final int umeng_fb_audio_dialog = 2130903100;
        public static final int umeng_fb_contact = 2130903101;
        public static final int umeng_fb_contact_spinner = 2130903102;
        public static final int umeng_fb_fragment = 2130903103;
        public static final int umeng_fb_image_dialog = 2130903104;
        public static final int umeng_fb_input_contact = 2130903105;
        public static final int umeng_fb_input_conversation = 2130903106;
        public static final int umeng_fb_input_conversation_audio = 2130903107;
        public static final int umeng_fb_reply_item_audio = 2130903108;
        public static final int umeng_fb_reply_item_image = 2130903109;
        public static final int umeng_fb_reply_item_text = 2130903110;
        public static final int umeng_fb_welcome_item = 2130903111;
    }

    public static final class dimen {
        public static final int umeng_fb_item_content_size = 2131165185;
        public static final int umeng_fb_item_height = 2131165184;
        public static final int umeng_fb_item_line_height = 2131165187;
        public static final int umeng_fb_item_time_size = 2131165186;
        public static final int umeng_fb_record_btn_text_size = 2131165189;
        public static final int umeng_fb_spinner_padding_left = 2131165188;
    }

    public static final class string {
        public static final int umeng_fb_back = 2131230721;
        public static final int umeng_fb_change_contact_title = 2131230724;
        public static final int umeng_fb_contact_email = 2131230738;
        public static final int umeng_fb_contact_info = 2131230725;
        public static final int umeng_fb_contact_info_hint = 2131230720;
        public static final int umeng_fb_contact_key_email = 2131230744;
        public static final int umeng_fb_contact_key_other = 2131230746;
        public static final int umeng_fb_contact_key_phone = 2131230745;
        public static final int umeng_fb_contact_key_qq = 2131230743;
        public static final int umeng_fb_contact_other = 2131230740;
        public static final int umeng_fb_contact_phone = 2131230739;
        public static final int umeng_fb_contact_qq = 2131230737;
        public static final int umeng_fb_contact_save = 2131230732;
        public static final int umeng_fb_count_down = 2131230752;
        public static final int umeng_fb_feedback = 2131230731;
        public static final int umeng_fb_no_record_permission = 2131230754;
        public static final int umeng_fb_notification_content_formatter_multiple_msg = 2131230730;
        public static final int umeng_fb_notification_content_formatter_single_msg = 2131230729;
        public static final int umeng_fb_notification_ticker_text = 2131230728;
        public static final int umeng_fb_please_select_picture = 2131230755;
        public static final int umeng_fb_press_speech = 2131230747;
        public static final int umeng_fb_record_fail = 2131230753;
        public static final int umeng_fb_record_time_short = 2131230751;
        public static final int umeng_fb_release_cancel = 2131230749;
        public static final int umeng_fb_release_send = 2131230748;
        public static final int umeng_fb_reply_content_default = 2131230727;
        public static final int umeng_fb_send = 2131230726;
        public static final int umeng_fb_send_fail = 2131230741;
        public static final int umeng_fb_sending = 2131230742;
        public static final int umeng_fb_slide_up_cancel = 2131230750;
        public static final int umeng_fb_time_minutes_ago = 2131230734;
        public static final int umeng_fb_time_pre_year_format = 2131230736;
        public static final int umeng_fb_time_right_now = 2131230733;
        public static final int umeng_fb_time_this_year_format = 2131230735;
        public static final int umeng_fb_title = 2131230722;
        public static final int umeng_fb_write_contact_title = 2131230723;
    }

    public static final class style {
        public static final int umeng_fb_image_dialog_anim = 2131361793;
        public static final int umeng_fb_speech_dialog_style = 2131361792;
    }

    public static final class color {
        public static final int umeng_fb_audo_dialog_bg = 2131099653;
        public static final int umeng_fb_gray = 2131099649;
        public static final int umeng_fb_lightblue = 2131099648;
        public static final int umeng_fb_line = 2131099650;
        public static final int umeng_fb_secondary_text_light = 2131099651;
        public static final int umeng_fb_white = 2131099652;
    }

    public static final class drawable {
        public static final int umeng_fb_action_replay = 2130837628;
        public static final int umeng_fb_arrow_right = 2130837629;
        public static final int umeng_fb_audio_dialog_cancel = 2130837630;
        public static final int umeng_fb_audio_dialog_content = 2130837631;
        public static final int umeng_fb_audio_play_01 = 2130837632;
        public static final int umeng_fb_audio_play_02 = 2130837633;
        public static final int umeng_fb_audio_play_03 = 2130837634;
        public static final int umeng_fb_audio_play_bg = 2130837635;
        public static final int umeng_fb_keyboard = 2130837636;
        public static final int umeng_fb_plus = 2130837637;
        public static final int umeng_fb_record = 2130837638;
    }

    public static final class id {
        public static final int fb_reply_item_view_line = 2131558597;
        public static final int fb_reply_item_view_tag = 2131558596;
        public static final int umeng_fb_action_collapse = 2131558582;
        public static final int umeng_fb_audio_dialog_count_down_tag_tv = 2131558580;
        public static final int umeng_fb_audio_dialog_count_down_tv = 2131558578;
        public static final int umeng_fb_audio_dialog_count_tv = 2131558579;
        public static final int umeng_fb_audio_dialog_layout = 2131558577;
        public static final int umeng_fb_contact_spinner = 2131558591;
        public static final int umeng_fb_contact_title = 2131558581;
        public static final int umeng_fb_container = 2131558576;
        public static final int umeng_fb_image_detail_imageview = 2131558587;
        public static final int umeng_fb_input_layout = 2131558588;
        public static final int umeng_fb_keyboard_tag_btn = 2131558598;
        public static final int umeng_fb_plus_btn = 2131558595;
        public static final int umeng_fb_record_btn = 2131558599;
        public static final int umeng_fb_record_tag_btn = 2131558594;
        public static final int umeng_fb_reply_audio_duration = 2131558603;
        public static final int umeng_fb_reply_audio_layout = 2131558601;
        public static final int umeng_fb_reply_audio_play_anim = 2131558602;
        public static final int umeng_fb_reply_content = 2131558606;
        public static final int umeng_fb_reply_content_layout = 2131558600;
        public static final int umeng_fb_reply_date = 2131558604;
        public static final int umeng_fb_reply_image = 2131558607;
        public static final int umeng_fb_reply_item_view_line = 2131558590;
        public static final int umeng_fb_reply_item_view_tag = 2131558589;
        public static final int umeng_fb_reply_list = 2131558586;
        public static final int umeng_fb_resend = 2131558605;
        public static final int umeng_fb_send_btn = 2131558592;
        public static final int umeng_fb_send_content = 2131558593;
        public static final int umeng_fb_send_layout = 2131558584;
        public static final int umeng_fb_spinnerTarget = 2131558583;
        public static final int umeng_fb_swipe_container = 2131558585;
        public static final int umeng_fb_welcome_info = 2131558608;
    }
}
