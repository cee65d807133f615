package movil.cobaep.alumnos;

public final class R {

    public static final class color {
        public static final int background_blue_google = 2131034141;
        public static final int background_login = 2131034144;
        public static final int background_login_2 = 2131034145;
        public static final int background_login_3 = 2131034146;
        public static final int background_login_4 = 2131034147;
        public static final int background_login_5 = 2131034148;
        public static final int background_login_6 = 2131034149;
        public static final int background_warning_text = 2131034152;
        public static final int black = 2131034153;
        public static final int blue_google = 2131034154;
        public static final int brown = 2131034161;
        public static final int button_report_card_background_color = 2131034168;
        public static final int gray = 2131034228;
        public static final int gray_2 = 2131034229;
        public static final int gray_3 = 2131034230;
        public static final int gray_4 = 2131034231;
        public static final int gray_5 = 2131034232;
        public static final int green_1 = 2131034233;
        public static final int green_2 = 2131034234;
        public static final int green_3 = 2131034235;
        public static final int green_4 = 2131034236;
        public static final int green_5 = 2131034237;
        public static final int green_6 = 2131034238;
        public static final int green_7 = 2131034239;
        public static final int green_8 = 2131034240;
        public static final int green_9 = 2131034241;
        public static final int purple_200 = 2131034911;
        public static final int purple_500 = 2131034912;
        public static final int purple_700 = 2131034913;
        public static final int red = 2131034914;
        public static final int red_2 = 2131034915;
        public static final int red_3 = 2131034916;
        public static final int red_4 = 2131034917;
        public static final int teal_200 = 2131034930;
        public static final int teal_700 = 2131034931;
        public static final int text_blue_google = 2131034932;
        public static final int text_input_box_stroke = 2131034933;
        public static final int text_input_box_stroke_day = 2131034934;
        public static final int white = 2131034937;

        private color() {
        }
    }

    public static final class dimen {
        public static final int animation_height = 2131099729;
        public static final int banner_boletas_height = 2131099731;
        public static final int btn_submit_h = 2131099734;
        public static final int btn_submit_w = 2131099735;
        public static final int common_margin_elements = 2131099740;
        public static final int common_margin_elements_10 = 2131099741;
        public static final int common_margin_elements_11 = 2131099742;
        public static final int common_margin_elements_12 = 2131099743;
        public static final int common_margin_elements_13 = 2131099744;
        public static final int common_margin_elements_14 = 2131099745;
        public static final int common_margin_elements_15 = 2131099746;
        public static final int common_margin_elements_16 = 2131099747;
        public static final int common_margin_elements_17 = 2131099748;
        public static final int common_margin_elements_18 = 2131099749;
        public static final int common_margin_elements_2 = 2131099750;
        public static final int common_margin_elements_3 = 2131099751;
        public static final int common_margin_elements_4 = 2131099752;
        public static final int common_margin_elements_5 = 2131099753;
        public static final int common_margin_elements_6 = 2131099754;
        public static final int common_margin_elements_7 = 2131099755;
        public static final int common_margin_elements_8 = 2131099756;
        public static final int common_margin_elements_9 = 2131099757;
        public static final int common_margin_minimum = 2131099758;
        public static final int common_padding_default = 2131099759;
        public static final int common_padding_default_2 = 2131099760;
        public static final int common_padding_minimum = 2131099761;
        public static final int corner_radius_card_view_img_profile = 2131099769;
        public static final int height_img_view_facebook_1 = 2131099824;
        public static final int height_img_view_facebook_2 = 2131099825;
        public static final int height_img_view_twitter_1 = 2131099826;
        public static final int height_img_view_twitter_2 = 2131099827;
        public static final int height_progress_bar_report_card = 2131099828;
        public static final int height_progress_bar_schedule = 2131099829;
        public static final int pdf_viewer_height_1 = 2131100475;
        public static final int pdf_viewer_height_2 = 2131100476;
        public static final int pdf_viewer_height_3 = 2131100477;
        public static final int pdf_viewer_height_4 = 2131100478;
        public static final int profile_img_height = 2131100486;
        public static final int profile_img_width = 2131100487;
        public static final int redirect_img_height = 2131100488;
        public static final int redirect_img_width = 2131100489;
        public static final int text_size_common_1 = 2131100490;
        public static final int text_size_common_2 = 2131100491;
        public static final int text_size_common_3 = 2131100492;
        public static final int text_size_common_minimum = 2131100493;
        public static final int width_progress_bar_report_card = 2131100502;
        public static final int width_progress_bar_schedule = 2131100503;
        public static final int zero_dp = 2131100506;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int background_schedule_letter = 2131165305;
        public static final int background_schedule_letter_2 = 2131165306;
        public static final int background_schedule_letter_3 = 2131165307;
        public static final int banner_boletas_md = 2131165308;
        public static final int bg_radius_recycler_profile = 2131165309;
        public static final int bg_radius_recycler_profile_2 = 2131165310;
        public static final int bg_radius_recycler_profile_3 = 2131165311;
        public static final int bg_radius_recycler_profile_4 = 2131165312;
        public static final int btn_add = 2131165313;
        public static final int btn_edit = 2131165318;
        public static final int btn_minus = 2131165319;
        public static final int btn_restore = 2131165324;
        public static final int checked_text_view_background_color_d = 2131165325;
        public static final int checked_text_view_background_color_n = 2131165326;
        public static final int default_user_gray = 2131165328;
        public static final int default_user_green = 2131165329;
        public static final int facebook_color = 2131165335;
        public static final int facebook_white = 2131165336;
        public static final int ic_arrow_back = 2131165338;
        public static final int ic_arrow_back_2 = 2131165339;
        public static final int ic_assignment = 2131165342;
        public static final int ic_close = 2131165345;
        public static final int ic_close_2 = 2131165346;
        public static final int ic_hour_end = 2131165347;
        public static final int ic_hour_start = 2131165348;
        public static final int ic_shuffle = 2131165359;
        public static final int ic_shuffle_2 = 2131165360;
        public static final int not_calendar_found = 2131165420;
        public static final int not_calendar_found_2 = 2131165421;
        public static final int pdf_nf_day = 2131165434;
        public static final int pdf_nf_night = 2131165435;
        public static final int profile_man = 2131165437;
        public static final int profile_woman = 2131165438;
        public static final int profiles_nf_day = 2131165439;
        public static final int profiles_nf_night = 2131165440;
        public static final int selected_state_1 = 2131165441;
        public static final int selected_state_2 = 2131165442;
        public static final int selected_state_3 = 2131165443;
        public static final int undraw_move = 2131165447;
        public static final int xcorp_color = 2131165448;
        public static final int xcorp_white = 2131165449;

        private drawable() {
        }
    }

    public static final class font {
        public static final int roboto_bold = 2131230720;
        public static final int roboto_regular = 2131230721;

        private font() {
        }
    }

    public static final class id {
        public static final int action_change_background = 2131296315;
        public static final int action_close = 2131296316;
        public static final int action_config = 2131296317;
        public static final int btn_add_row = 2131296364;
        public static final int btn_add_school_material = 2131296365;
        public static final int btn_class_schedule = 2131296366;
        public static final int btn_delete_matter = 2131296367;
        public static final int btn_download_calendar = 2131296368;
        public static final int btn_download_pdf = 2131296369;
        public static final int btn_edit_enrollment = 2131296370;
        public static final int btn_edit_school_material = 2131296371;
        public static final int btn_fifth_grade = 2131296372;
        public static final int btn_finish = 2131296373;
        public static final int btn_first_grade = 2131296374;
        public static final int btn_four_grade = 2131296375;
        public static final int btn_institutional_events = 2131296376;
        public static final int btn_put_school_material = 2131296377;
        public static final int btn_report_card = 2131296378;
        public static final int btn_restore_school_material = 2131296379;
        public static final int btn_save_enrollment = 2131296380;
        public static final int btn_save_schedule_pdf = 2131296381;
        public static final int btn_second_grade = 2131296382;
        public static final int btn_sixth_grade = 2131296383;
        public static final int btn_teachers = 2131296384;
        public static final int btn_third_grade = 2131296385;
        public static final int btn_update_row = 2131296386;
        public static final int btn_view_schedule_pdf = 2131296387;
        public static final int card_view_image_profile = 2131296392;
        public static final int cb_delete_selected = 2131296394;
        public static final int clearCache = 2131296407;
        public static final int container = 2131296419;
        public static final int container_bar_msg = 2131296420;
        public static final int container_image_profile = 2131296421;
        public static final int container_main_settings = 2131296422;
        public static final int container_matter_and_name = 2131296423;
        public static final int container_nf_profiles = 2131296424;
        public static final int contentRedirect = 2131296427;
        public static final int contentVisitModules = 2131296428;
        public static final int content_btn_delete_matter = 2131296429;
        public static final int current_user = 2131296437;
        public static final int id_matter_hidden = 2131296526;
        public static final int id_matter_schedule_hidden = 2131296527;
        public static final int image_nf_profiles = 2131296533;
        public static final int image_profile = 2131296534;
        public static final int image_redirect = 2131296535;
        public static final int image_view_not_found_calendar = 2131296536;
        public static final int image_view_not_found_schedule = 2131296537;
        public static final int img_view_facebook = 2131296538;
        public static final int img_view_twitter = 2131296539;
        public static final int label_email = 2131296551;
        public static final int label_job_title = 2131296552;
        public static final int label_name = 2131296553;
        public static final int layout_options_buttons = 2131296556;
        public static final int pdf_layout = 2131296674;
        public static final int profileView = 2131296686;
        public static final int profile_img = 2131296687;
        public static final int progress_bar_calendar_student = 2131296689;
        public static final int progress_bar_profile_teachers = 2131296690;
        public static final int progress_bar_report_card = 2131296691;
        public static final int progress_bar_schedule = 2131296692;
        public static final int progress_bar_web_view_facebook = 2131296693;
        public static final int recyclerGridView = 2131296700;
        public static final int recyclerViewProfiles = 2131296701;
        public static final int row_content_delete_matters = 2131296710;
        public static final int row_content_edit_matters = 2131296711;
        public static final int row_content_matters = 2131296712;
        public static final int row_profile_teachers = 2131296714;
        public static final int signIn = 2131296747;
        public static final int simpleSplash = 2131296748;
        public static final int spinner_days_of_week = 2131296761;
        public static final int spinner_names_of_matter = 2131296762;
        public static final int text_field_spinner_days = 2131296808;
        public static final int th_tv_titles_schedule = 2131296818;
        public static final int tieEnrollment = 2131296819;
        public static final int tieHourEnd = 2131296820;
        public static final int tieHourStart = 2131296821;
        public static final int tilEnrollment = 2131296822;
        public static final int tilHourEnd = 2131296823;
        public static final int tilHourStart = 2131296824;
        public static final int tv_email = 2131296841;
        public static final int tv_hour_end = 2131296842;
        public static final int tv_hour_start = 2131296843;
        public static final int tv_info_download = 2131296844;
        public static final int tv_info_support = 2131296845;
        public static final int tv_job_title = 2131296846;
        public static final int tv_matter = 2131296847;
        public static final int tv_matter_teacher = 2131296848;
        public static final int tv_name_teacher = 2131296849;
        public static final int tv_profile_msg = 2131296850;
        public static final int tv_text_redirect = 2131296851;
        public static final int tv_warning = 2131296852;
        public static final int visitModules = 2131296877;
        public static final int web_view_facebook = 2131296878;
        public static final int web_view_twitter = 2131296879;

        private id() {
        }
    }

    public static final class integer {
        public static final int enrollment_student_max_length = 2131361800;
        public static final int max_length_hours = 2131361838;
        public static final int max_length_spinner_days_of_week = 2131361839;
        public static final int max_length_spinner_names_of_matter = 2131361840;

        private integer() {
        }
    }

    public static final class layout {
        public static final int activity_academic_charge = 2131492892;
        public static final int activity_delete_of_matters = 2131492893;
        public static final int activity_edit_of_matters = 2131492894;
        public static final int activity_enrollment_student = 2131492895;
        public static final int activity_institutional_events = 2131492896;
        public static final int activity_load_of_matters = 2131492897;
        public static final int activity_login_microsoft_profile = 2131492898;
        public static final int activity_main = 2131492899;
        public static final int activity_modules_student = 2131492900;
        public static final int activity_profile_teachers = 2131492901;
        public static final int activity_redirect = 2131492902;
        public static final int activity_report_card_student = 2131492903;
        public static final int activity_settings_application = 2131492904;
        public static final int activity_update_of_matters = 2131492905;
        public static final int activity_view_schedule_pdf = 2131492906;
        public static final int activity_web_view_facebook = 2131492907;
        public static final int activity_web_view_twitter = 2131492908;
        public static final int item_delete_grid_layout = 2131492934;
        public static final int item_edit_grid_layout = 2131492935;
        public static final int item_grid_layout = 2131492936;
        public static final int item_recycler_profile = 2131492937;

        private layout() {
        }
    }

    public static final class menu {
        public static final int menu_enrollment = 2131623936;
        public static final int menu_login = 2131623937;
        public static final int menu_view_schedule = 2131623938;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_background = 2131689473;
        public static final int ic_launcher_foreground = 2131689474;
        public static final int ic_launcher_round = 2131689475;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int auth_config_single_account = 2131820544;
        public static final int splash_component = 2131820547;

        private raw() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886109;
        public static final int btn_submit_text = 2131886123;
        public static final int helper_required = 2131886135;
        public static final int hint_enrollment = 2131886137;
        public static final int preferences_data_title = 2131886253;
        public static final int preferences_delete_data = 2131886254;
        public static final int preferences_edit_enrollment = 2131886255;
        public static final int preferences_enable_dark_mode = 2131886256;
        public static final int preferences_key_delete_data = 2131886257;
        public static final int preferences_key_edit_enrollment = 2131886258;
        public static final int preferences_key_enable_dark_mode = 2131886259;
        public static final int preferences_key_restore_config_data = 2131886260;
        public static final int preferences_key_restore_enrollment = 2131886261;
        public static final int preferences_restore_config_data = 2131886262;
        public static final int preferences_restore_enrollment = 2131886263;
        public static final int preferences_touch_title = 2131886264;
        public static final int text_alt_logo_cob = 2131886307;
        public static final int text_alt_profile_img = 2131886308;
        public static final int text_banner_report_card = 2131886309;
        public static final int text_btn_add_row = 2131886310;
        public static final int text_btn_class_schedule = 2131886311;
        public static final int text_btn_clear_cache = 2131886312;
        public static final int text_btn_delete_matter = 2131886313;
        public static final int text_btn_download_pdf = 2131886314;
        public static final int text_btn_edit_enrollment = 2131886315;
        public static final int text_btn_fifth_grade = 2131886316;
        public static final int text_btn_finish = 2131886317;
        public static final int text_btn_first_grade = 2131886318;
        public static final int text_btn_four_grade = 2131886319;
        public static final int text_btn_institutional_events = 2131886320;
        public static final int text_btn_report_card = 2131886321;
        public static final int text_btn_save_enrollment = 2131886322;
        public static final int text_btn_save_schedule_pdf = 2131886323;
        public static final int text_btn_second_grade = 2131886324;
        public static final int text_btn_sixth_grade = 2131886325;
        public static final int text_btn_teachers = 2131886326;
        public static final int text_btn_third_grade = 2131886327;
        public static final int text_btn_update_row = 2131886328;
        public static final int text_btn_view_schedule_pdf = 2131886329;
        public static final int text_btn_visit_modules = 2131886330;
        public static final int text_description_btn_add_school_material = 2131886331;
        public static final int text_description_btn_edit_school_material = 2131886332;
        public static final int text_description_btn_put_school_material = 2131886333;
        public static final int text_description_btn_restore_school_material = 2131886334;
        public static final int text_description_btn_save_school_material = 2131886335;
        public static final int text_description_spinner_days_of_week = 2131886336;
        public static final int text_h1_enrollment_student = 2131886337;
        public static final int text_hint_hour_end = 2131886338;
        public static final int text_hint_hour_start = 2131886339;
        public static final int text_hint_spinner_days_of_week = 2131886340;
        public static final int text_hint_spinner_days_of_week_lom = 2131886341;
        public static final int text_hint_spinner_names_of_matter = 2131886342;
        public static final int text_image_nf_profiles = 2131886343;
        public static final int text_image_profile_teacher = 2131886344;
        public static final int text_image_redirect = 2131886345;
        public static final int text_image_view_not_found_calendar = 2131886346;
        public static final int text_image_view_not_found_schedule = 2131886347;
        public static final int text_img_view_facebook = 2131886348;
        public static final int text_img_view_twitter = 2131886349;
        public static final int text_info_report_card = 2131886350;
        public static final int text_info_support_report_card = 2131886351;
        public static final int text_label_hour_end = 2131886352;
        public static final int text_label_hour_start = 2131886353;
        public static final int text_label_name_of_matter = 2131886354;
        public static final int text_label_spinner_days_of_week_lom = 2131886355;
        public static final int text_of_load = 2131886356;
        public static final int text_of_login = 2131886357;
        public static final int text_profile_msg = 2131886358;
        public static final int text_social_media_ie = 2131886359;
        public static final int text_tv_hour_end = 2131886360;
        public static final int text_tv_hour_start = 2131886361;
        public static final int text_tv_matter = 2131886362;
        public static final int text_tv_redirect = 2131886363;
        public static final int text_video_view_main = 2131886364;
        public static final int text_warning_enrollment = 2131886365;
        public static final int title_academic_charge = 2131886366;
        public static final int title_activity_academic_charge = 2131886367;
        public static final int title_activity_institutional_events = 2131886368;
        public static final int title_delete_of_matters = 2131886369;
        public static final int title_edit_of_matters = 2131886370;
        public static final int title_enrollment_student = 2131886371;
        public static final int title_institutional_events = 2131886372;
        public static final int title_load_of_matters = 2131886373;
        public static final int title_menu_config = 2131886374;
        public static final int title_menu_enrollment = 2131886375;
        public static final int title_menu_view_schedule = 2131886376;
        public static final int title_modules_activity = 2131886377;
        public static final int title_profile_activity = 2131886378;
        public static final int title_profile_teachers = 2131886379;
        public static final int title_report_card_student = 2131886380;
        public static final int title_settings_application = 2131886381;
        public static final int title_view_schedule_pdf = 2131886382;
        public static final int title_web_view_facebook = 2131886383;
        public static final int title_web_view_twitter = 2131886384;
        public static final int tv_hint_email = 2131886385;
        public static final int tv_hint_job_title = 2131886386;
        public static final int tv_hint_name = 2131886387;

        private string() {
        }
    }

    public static final class style {
        public static final int AlertDialogStyle = 2131951618;
        public static final int CustomCheckedTextViewSpinnerDropDownItem = 2131951909;
        public static final int NegativeButtonStyle = 2131951931;
        public static final int PositiveButtonStyle = 2131951946;
        public static final int PreferenceScreen = 2131951974;
        public static final int SpinnerDaysOfWeekStyle = 2131952058;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131952091;
        public static final int TextInputLayoutStyle = 2131952179;
        public static final int TextInputLayoutStyleEnrollment = 2131952180;
        public static final int TextInputLayoutStyleLoad = 2131952181;
        public static final int Theme_CobaepMovil = 2131952204;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132082688;
        public static final int data_extraction_rules = 2132082689;
        public static final int network_security_config = 2132082690;
        public static final int preferences = 2132082691;

        private xml() {
        }
    }

    private R() {
    }
}
