package tv.danmaku.ijk.media.playerLib;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black_overlay = 0x7f060025;
        public static final int ijk_color_blue_100 = 0x7f0600a4;
        public static final int ijk_color_blue_200 = 0x7f0600a5;
        public static final int ijk_color_blue_300 = 0x7f0600a6;
        public static final int ijk_color_blue_400 = 0x7f0600a7;
        public static final int ijk_color_blue_50 = 0x7f0600a8;
        public static final int ijk_color_blue_500 = 0x7f0600a9;
        public static final int ijk_color_blue_600 = 0x7f0600aa;
        public static final int ijk_color_blue_700 = 0x7f0600ab;
        public static final int ijk_color_blue_800 = 0x7f0600ac;
        public static final int ijk_color_blue_900 = 0x7f0600ad;
        public static final int ijk_color_blue_main = 0x7f0600ae;
        public static final int ijk_transparent_dark = 0x7f0600af;
        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f07004b;
        public static final int activity_vertical_margin = 0x7f07004c;
        public static final int ijk_horizontal_margin = 0x7f070095;
        public static final int ijk_vertical_margin = 0x7f070096;
        public static final int space_70 = 0x7f07010a;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int ic_action_dark_aspect_ratio = 0x7f080080;
        public static final int ic_action_dark_filter = 0x7f080081;
        public static final int ic_action_dark_settings = 0x7f080082;
        public static final int ic_theme_description = 0x7f0800ae;
        public static final int ic_theme_folder = 0x7f0800af;
        public static final int ic_theme_play_arrow = 0x7f0800b0;
        public static final int live_room_audio = 0x7f0800bc;
        public static final int live_room_seek_bar_point = 0x7f0800bd;
        public static final int scrubber_control_disabled_holo = 0x7f0800da;
        public static final int scrubber_control_focused_holo = 0x7f0800db;
        public static final int scrubber_control_normal_holo = 0x7f0800dc;
        public static final int scrubber_control_pressed_holo = 0x7f0800dd;
        public static final int scrubber_control_selector_holo = 0x7f0800de;
        public static final int scrubber_primary_holo = 0x7f0800df;
        public static final int scrubber_progress_horizontal_holo_dark = 0x7f0800e0;
        public static final int scrubber_secondary_holo = 0x7f0800e1;
        public static final int scrubber_track_holo_dark = 0x7f0800e2;
        private drawable() {
        }
    }


    public static final class id {

        public static final int faster = 0x7f090118;
        public static final int ijkLib__relativeLayout = 0x7f090271;
        public static final int iv_background = 0x7f0902c4;
        public static final int mediacontroller_play_pause = 0x7f0903e5;
        public static final int mediacontroller_seekbar = 0x7f0903e6;
        public static final int mediacontroller_time_current = 0x7f0903e7;
        public static final int mediacontroller_time_total = 0x7f0903e8;
        public static final int normal = 0x7f090405;
        public static final int render_view = 0x7f090499;
        public static final int rll_options = 0x7f0904a0;
        public static final int slower = 0x7f0904cd;

        private id() {
        }
    }


    public static final class layout {
        public static final int ijk_media_control = 0x7f0c004a;

        private layout() {
        }
    }

    public static final class string {

        public static final int N_A = 0x7f100000;
        public static final int TrackType_audio = 0x7f100001;
        public static final int TrackType_metadata = 0x7f100002;
        public static final int TrackType_subtitle = 0x7f100003;
        public static final int TrackType_timedtext = 0x7f100004;
        public static final int TrackType_unknown = 0x7f100005;
        public static final int TrackType_video = 0x7f100006;
        public static final int VideoView_ar_16_9_fit_parent = 0x7f100007;
        public static final int VideoView_ar_4_3_fit_parent = 0x7f100008;
        public static final int VideoView_ar_aspect_fill_parent = 0x7f100009;
        public static final int VideoView_ar_aspect_fit_parent = 0x7f10000a;
        public static final int VideoView_ar_aspect_wrap_content = 0x7f10000b;
        public static final int VideoView_ar_match_parent = 0x7f10000c;
        public static final int VideoView_error_button = 0x7f10000d;
        public static final int VideoView_error_text_invalid_progressive_playback = 0x7f10000e;
        public static final int VideoView_error_text_unknown = 0x7f10000f;
        public static final int VideoView_player_AndroidMediaPlayer = 0x7f100010;
        public static final int VideoView_player_IjkExoMediaPlayer = 0x7f100011;
        public static final int VideoView_player_IjkMediaPlayer = 0x7f100012;
        public static final int VideoView_player_none = 0x7f100013;
        public static final int VideoView_render_none = 0x7f100014;
        public static final int VideoView_render_surface_view = 0x7f100015;
        public static final int VideoView_render_texture_view = 0x7f100016;
        public static final int a_cache = 0x7f100017;
        public static final int app_name = 0x7f100043;
        public static final int close = 0x7f10004b;
        public static final int exit = 0x7f10005a;
        public static final int fps = 0x7f100063;
        public static final int ijkplayer_dummy = 0x7f100081;
        public static final int media_information = 0x7f10008a;
        public static final int mi__selected_audio_track = 0x7f10008b;
        public static final int mi__selected_video_track = 0x7f10008c;
        public static final int mi_bit_rate = 0x7f10008d;
        public static final int mi_channels = 0x7f10008e;
        public static final int mi_codec = 0x7f10008f;
        public static final int mi_frame_rate = 0x7f100090;
        public static final int mi_language = 0x7f100091;
        public static final int mi_length = 0x7f100092;
        public static final int mi_media = 0x7f100093;
        public static final int mi_pixel_format = 0x7f100094;
        public static final int mi_player = 0x7f100095;
        public static final int mi_profile_level = 0x7f100096;
        public static final int mi_resolution = 0x7f100097;
        public static final int mi_sample_rate = 0x7f100098;
        public static final int mi_stream_fmt1 = 0x7f100099;
        public static final int mi_type = 0x7f10009a;
        public static final int recent = 0x7f1000b1;
        public static final int sample = 0x7f1000b6;
        public static final int settings = 0x7f1000b9;
        public static final int show_info = 0x7f1000ba;
        public static final int toggle_player = 0x7f100130;
        public static final int toggle_ratio = 0x7f100131;
        public static final int toggle_render = 0x7f100132;
        public static final int tracks = 0x7f100133;
        public static final int v_cache = 0x7f10014d;
        public static final int vdec = 0x7f10014e;

        private string() {
        }
    }

    public static final class style {

        public static final int MediaController_SeekBar = 0x7f1100de;
        public static final int MediaController_Text = 0x7f1100df;

        private style() {
        }
    }
}
