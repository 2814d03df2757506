package com.torvatec.mhand;

public final class R {
  private R() {}

  public static final class color {
    private color() {
    }

    public static int grey_main = 2131034214;
  }

  public static final class drawable {
    private drawable() {
    }

    public static int about_service_footer_image = 2131165267;

    public static int about_service_image = 2131165268;

    public static int app_icon = 2131165269;

    public static int arrow_left_svg = 2131165474;

    public static int category_accessories = 2131165280;

    public static int category_bags = 2131165281;

    public static int category_clothes = 2131165282;

    public static int category_other = 2131165283;

    public static int category_shoes = 2131165284;

    public static int cdek_map_point = 2131165285;

    public static int cdek_map_point_46 = 2131165286;

    public static int cdek_map_preview = 2131165287;

    public static int coupon_banner_image = 2131165308;

    public static int demo_qr_code = 2131165309;

    public static int erase = 2131165475;

    public static int ic_account = 2131165341;

    public static int ic_alert = 2131165342;

    public static int ic_arrow = 2131165343;

    public static int ic_arrow_back = 2131165477;

    public static int ic_arrow_right = 2131165478;

    public static int ic_attention = 2131165344;

    public static int ic_back = 2131165345;

    public static int ic_backspace = 2131165346;

    public static int ic_calendar = 2131165347;

    public static int ic_card = 2131165354;

    public static int ic_card_offline = 2131165355;

    public static int ic_catalog = 2131165356;

    public static int ic_check = 2131165357;

    public static int ic_chevron_bottom = 2131165358;

    public static int ic_chevron_left = 2131165359;

    public static int ic_chevron_right = 2131165360;

    public static int ic_chevron_top = 2131165361;

    public static int ic_close = 2131165362;

    public static int ic_copy = 2131165363;

    public static int ic_dark = 2131165364;

    public static int ic_delete = 2131165365;

    public static int ic_edit = 2131165366;

    public static int ic_exclamation = 2131165367;

    public static int ic_favourite = 2131165368;

    public static int ic_frown = 2131165369;

    public static int ic_heart = 2131165371;

    public static int ic_home = 2131165372;

    public static int ic_launcher_background = 2131165373;

    public static int ic_launcher_foreground = 2131165374;

    public static int ic_location = 2131165375;

    public static int ic_magnifying_glass = 2131165376;

    public static int ic_mail = 2131165377;

    public static int ic_map = 2131165378;

    public static int ic_minus = 2131165383;

    public static int ic_more = 2131165384;

    public static int ic_news = 2131165385;

    public static int ic_nfc = 2131165386;

    public static int ic_no_card = 2131165387;

    public static int ic_notification = 2131165388;

    public static int ic_notifications = 2131165389;

    public static int ic_open_dropdown_menu = 2131165479;

    public static int ic_open_fullsize = 2131165480;

    public static int ic_other = 2131165390;

    public static int ic_phone = 2131165391;

    public static int ic_play = 2131165392;

    public static int ic_plus = 2131165393;

    public static int ic_preference_dash = 2131165394;

    public static int ic_prize = 2131165395;

    public static int ic_profile = 2131165396;

    public static int ic_question = 2131165397;

    public static int ic_radio_button_active = 2131165398;

    public static int ic_radio_button_disabled = 2131165399;

    public static int ic_refresh = 2131165400;

    public static int ic_sale = 2131165401;

    public static int ic_search = 2131165402;

    public static int ic_setting = 2131165403;

    public static int ic_share = 2131165404;

    public static int ic_shop = 2131165405;

    public static int ic_shopping_cart = 2131165406;

    public static int ic_signal_off = 2131165407;

    public static int ic_signal_strenght = 2131165476;

    public static int ic_sparkles = 2131165408;

    public static int ic_star = 2131165409;

    public static int ic_sun = 2131165410;

    public static int ic_tag = 2131165411;

    public static int ic_ticket = 2131165412;

    public static int ic_trash = 2131165413;

    public static int ic_wrench = 2131165414;

    public static int icon = 2131165415;

    public static int image_placeholder = 2131165416;

    public static int intro_screen = 2131165417;

    public static int location_pin = 2131165418;

    public static int logo = 2131165419;

    public static int loyality_not_available = 2131165420;

    public static int loyality_onboarding_banner = 2131165421;

    public static int map_marker_128 = 2131165422;

    public static int master_card = 2131165425;

    public static int mir = 2131165426;

    public static int no_photo_placeholder = 2131165431;

    public static int onboarding_story_1 = 2131165445;

    public static int onboarding_story_2 = 2131165446;

    public static int onboarding_story_3 = 2131165447;

    public static int onboarding_story_4 = 2131165448;

    public static int profile_onboarding_banner = 2131165455;

    public static int sber_pay = 2131165457;

    public static int sbp = 2131165458;

    public static int shop_map_point = 2131165461;

    public static int splash = 2131165462;

    public static int splash_icon = 2131165463;

    public static int splash_screen_background = 2131165464;

    public static int t_bank = 2131165465;

    public static int update_available_image = 2131165470;

    public static int visa = 2131165471;

    public static int widget_preview = 2131165473;
  }

  public static final class font {
    private font() {
    }

    public static int golos_400 = 2131230720;

    public static int golos_500 = 2131230721;

    public static int manrope_400 = 2131230722;

    public static int manrope_500 = 2131230723;

    public static int manrope_600 = 2131230724;

    public static int manrope_700 = 2131230725;
  }

  public static final class id {
    private id() {
    }

    public static int payment_web_view = 2131296487;
  }

  public static final class layout {
    private layout() {
    }

    public static int payment_activity = 2131493494;
  }

  public static final class mipmap {
    private mipmap() {
    }

    public static int ic_launcher = 2131558400;

    public static int ic_launcher_foreground = 2131558401;

    public static int ic_launcher_round = 2131558402;
  }

  public static final class string {
    private string() {
    }

    public static int about_service = 2131689501;

    public static int about_service_headline = 2131689502;

    public static int add = 2131689503;

    public static int add_new_button = 2131689504;

    public static int add_user_information = 2131689936;

    public static int address_first_line_placeholder = 2131689505;

    public static int address_map_heading = 2131689506;

    public static int amount = 2131689507;

    public static int app_name = 2131689509;

    public static int app_unavailable = 2131689510;

    public static int apply = 2131689511;

    public static int auth_code = 2131689512;

    public static int auth_code_title = 2131689513;

    public static int auth_phone_number_label = 2131689514;

    public static int auth_privacy_policy_text = 2131689515;

    public static int auth_required_text = 2131689516;

    public static int authorization_required_heading = 2131689517;

    public static int birth_day = 2131689940;

    public static int birth_month = 2131689941;

    public static int birth_year = 2131689942;

    public static int bonus_withdraw_notice = 2131689521;

    public static int buy = 2131689522;

    public static int by_month = 2131689523;

    public static int by_weak = 2131689524;

    public static int can_choose_several_answers = 2131689542;

    public static int can_i_return_the_product = 2131689543;

    public static int cancel = 2131689544;

    public static int cancel_nfc_scan_button = 2131689545;

    public static int captcha_confirmation_failure = 2131689546;

    public static int card_burn_bonuses_text = 2131689547;

    public static int card_details_modal_title = 2131689548;

    public static int card_expiration_date_placeholder = 2131689549;

    public static int card_number_placeholder = 2131689550;

    public static int card_offline_mode_subtitle = 2131689551;

    public static int card_offline_mode_title = 2131689552;

    public static int card_photo_recognize = 2131689553;

    public static int card_recognize_error = 2131689554;

    public static int card_recognize_tutorial = 2131689555;

    public static int card_screen_title = 2131689556;

    public static int card_security_code_placeholder = 2131689557;

    public static int cart = 2131689558;

    public static int cashback = 2131689559;

    public static int cashback_level_0 = 2131689560;

    public static int cashback_level_1 = 2131689561;

    public static int cashback_level_2 = 2131689562;

    public static int cashback_level_3 = 2131689563;

    public static int cashback_level_4 = 2131689564;

    public static int cashback_level_5 = 2131689565;

    public static int checkout_date_placeholder = 2131689566;

    public static int checkout_delivery_notice = 2131689567;

    public static int checkout_loyality_system = 2131689568;

    public static int checkout_points_discount = 2131689569;

    public static int checkout_summary = 2131689570;

    public static int checkout_time_placeholder = 2131689571;

    public static int checkout_title = 2131689572;

    public static int choose = 2131689573;

    public static int choose_city_title = 2131689574;

    public static int city = 2131689575;

    public static int city_choose_screen_label = 2131689576;

    public static int clear_all = 2131689577;

    public static int clear_favourites_list = 2131689578;

    public static int clear_filters = 2131689579;

    public static int clear_selection = 2131689580;

    public static int collections = 2131689583;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2131689584;

    public static int confirm_city_choose_another = 2131689604;

    public static int confirm_city_correct = 2131689605;

    public static int confirm_city_title = 2131689606;

    public static int confirm_code_timer = 2131689607;

    public static int confirm_delete = 2131689608;

    public static int confirmation_code = 2131689609;

    public static int continue_checkout_button = 2131689610;

    public static int coupon_banner_subtitle = 2131689611;

    public static int coupon_banner_title = 2131689612;

    public static int coupon_error = 2131689613;

    public static int coupon_form_button = 2131689614;

    public static int coupon_form_subtitle = 2131689615;

    public static int coupon_success_message = 2131689616;

    public static int coupon_was_sent = 2131689617;

    public static int create_secure_code_title = 2131689618;

    public static int dark_theme_name = 2131689620;

    public static int date = 2131689621;

    public static int date_of_birth = 2131689622;

    public static int day = 2131689623;

    public static int decline_delete = 2131689624;

    public static int delete = 2131689627;

    public static int delete_account = 2131689628;

    public static int delete_account_confirmation = 2131689629;

    public static int delete_account_notice = 2131689630;

    public static int delete_account_title = 2131689631;

    public static int delivery_checkout_item = 2131689632;

    public static int delivery_method_heading = 2131689633;

    public static int delivery_option = 2131689634;

    public static int discount = 2131689635;

    public static int discount_addition = 2131689636;

    public static int discount_black_friday = 2131689637;

    public static int discount_calendar = 2131689638;

    public static int discount_calendar_bottomsheet_title = 2131689639;

    public static int discount_calendar_percent = 2131689640;

    public static int discount_clean_thursday = 2131689641;

    public static int discount_new = 2131689642;

    public static int discount_ticket = 2131689643;

    public static int edit = 2131689645;

    public static int empty_cart_text = 2131689646;

    public static int empty_order_history = 2131689647;

    public static int empty_screen_title = 2131689648;

    public static int enter_code_one_more_time = 2131689649;

    public static int enter_secure_code = 2131689650;

    public static int exit = 2131689651;

    public static int favourites_list_empty = 2131689652;

    public static int favourites_screen_title = 2131689653;

    public static int fill_profile_subtitle = 2131689656;

    public static int fill_profile_title = 2131689657;

    public static int filters = 2131689658;

    public static int finish_onboarding = 2131689659;

    public static int first_payment_card = 2131689661;

    public static int first_payment_sbp = 2131689662;

    public static int flat_placeholder = 2131689663;

    public static int forgot_secure_code = 2131689664;

    public static int gained_bonuses = 2131689676;

    public static int gather_coupon_title = 2131689677;

    public static int gcm_defaultSenderId = 2131689678;

    public static int get_details = 2131689679;

    public static int google_api_key = 2131689683;

    public static int google_app_id = 2131689684;

    public static int google_crash_reporting_api_key = 2131689685;

    public static int google_storage_bucket = 2131689686;

    public static int help = 2131689687;

    public static int help_screen_title = 2131689688;

    public static int hide = 2131689689;

    public static int house_placeholder = 2131689691;

    public static int how_the_delivery_takes_place = 2131689692;

    public static int in_cart = 2131689693;

    public static int incorrect_code = 2131689695;

    public static int incorrect_withdraw_amount_error_text = 2131689696;

    public static int increase = 2131689697;

    public static int invite_code_hint_text = 2131689699;

    public static int invite_link_field_title = 2131689700;

    public static int light_theme_name = 2131689701;

    public static int login = 2131689703;

    public static int logout = 2131689705;

    public static int look_for_all = 2131689706;

    public static int loyality_card_hint = 2131689707;

    public static int loyality_description = 2131689708;

    public static int loyality_not_available_in_your_city = 2131689709;

    public static int loyality_snackbar_message = 2131689710;

    public static int make_order_button = 2131689767;

    public static int make_primary = 2131689768;

    public static int make_refund_button = 2131689769;

    public static int manual_enter_button = 2131689770;

    public static int maximum_cashback_reached = 2131689776;

    public static int month = 2131689777;

    public static int name = 2131689779;

    public static int new_discount_system = 2131689781;

    public static int news_screen_title = 2131689782;

    public static int next = 2131689783;

    public static int no_internet_connection = 2131689784;

    public static int no_internet_subtitle = 2131689785;

    public static int no_notifications_yet = 2131689786;

    public static int not_authorized_subtitle = 2131689787;

    public static int not_authorized_title = 2131689788;

    public static int not_withdraw_radio = 2131689790;

    public static int nothing_found = 2131689791;

    public static int notifications = 2131689792;

    public static int notify_loyality = 2131689793;

    public static int novelties = 2131689794;

    public static int onboarding_description = 2131689796;

    public static int onboarding_intro_decline_button = 2131689797;

    public static int onboarding_intro_start_button = 2131689798;

    public static int onboarding_next = 2131689799;

    public static int open_catalog_button = 2131689800;

    public static int option_courier = 2131689801;

    public static int option_pickup_point = 2131689802;

    public static int order_cost = 2131689803;

    public static int order_date = 2131689804;

    public static int order_date_search_placeholder = 2131689805;

    public static int order_items = 2131689806;

    public static int order_no_track_status = 2131689807;

    public static int order_search_placeholder = 2131689808;

    public static int order_track = 2131689809;

    public static int order_track_copy_success = 2131689810;

    public static int orders_history_chip = 2131689811;

    public static int other = 2131689812;

    public static int other_banks = 2131689813;

    public static int out_of_stock = 2131689814;

    public static int pay_expired_order_button = 2131689815;

    public static int payment_link_receive_failure = 2131689816;

    public static int payment_method = 2131689817;

    public static int payment_method_type_title = 2131689818;

    public static int phone_change_code_warning = 2131689819;

    public static int phone_change_success_toast = 2131689820;

    public static int phone_number = 2131689821;

    public static int pickup_point_notice = 2131689822;

    public static int pickup_points_list_empty_warning = 2131689823;

    public static int postal_code_placeholder = 2131689824;

    public static int preference_paragraph_1 = 2131689825;

    public static int preference_paragraph_2 = 2131689826;

    public static int preference_paragraph_3 = 2131689827;

    public static int preference_paragraph_4 = 2131689828;

    public static int preference_paragraph_5 = 2131689829;

    public static int preference_paragraph_6 = 2131689830;

    public static int preference_paragraph_7 = 2131689831;

    public static int previously_used_banks = 2131689832;

    public static int privacy_policy = 2131689833;

    public static int privacy_policy_link = 2131689943;

    public static int news = 2131689944;

    public static int proceed = 2131689834;

    public static int proceed_checkout_button = 2131689835;

    public static int product = 2131689836;

    public static int products_count = 2131689837;

    public static int profile_cashback_label = 2131689838;

    public static int profile_city = 2131689839;

    public static int profile_edit_label = 2131689840;

    public static int profile_email = 2131689841;

    public static int profile_my_cashback = 2131689842;

    public static int profile_phone_number = 2131689843;

    public static int profile_ref_system = 2131689844;

    public static int profile_screen_title = 2131689845;

    public static int project_id = 2131689846;

    public static int promoCode = 2131689847;

    public static int receiver_data = 2131689851;

    public static int receiver_info_title = 2131689852;

    public static int recognize_card_modal = 2131689853;

    public static int ref_cashback = 2131689854;

    public static int ref_link_help = 2131689855;

    public static int referal_assets = 2131689856;

    public static int referal_cashback = 2131689857;

    public static int referal_code_card_heading = 2131689858;

    public static int referal_instruction = 2131689859;

    public static int referal_profit = 2131689860;

    public static int referals_count = 2131689861;

    public static int reload_page = 2131689862;

    public static int request_again = 2131689863;

    public static int request_sms_action = 2131689864;

    public static int resend_code_timer = 2131689865;

    public static int save = 2131689868;

    public static int save_address_checkbox = 2131689869;

    public static int save_in_profile_checkbox = 2131689870;

    public static int sbp_bank_instruction = 2131689871;

    public static int sbp_bank_modal_title = 2131689872;

    public static int sbp_banks_search_placeholder = 2131689873;

    public static int scan_card_nfc_button = 2131689874;

    public static int scan_card_nfc_description = 2131689875;

    public static int search_bar_placeholder = 2131689876;

    public static int search_by_name = 2131689877;

    public static int secure_code_create = 2131689879;

    public static int secure_code_input_blocked = 2131689880;

    public static int secure_code_input_locked = 2131689881;

    public static int security_code_animated_hint = 2131689882;

    public static int select_all = 2131689883;

    public static int send = 2131689885;

    public static int server_error_subtitle = 2131689886;

    public static int server_error_title = 2131689887;

    public static int server_tech_works = 2131689888;

    public static int shipping_address = 2131689893;

    public static int shop_contact_mail_text = 2131689894;

    public static int shop_contact_phone_text = 2131689895;

    public static int shops = 2131689896;

    public static int signal_stregth_description = 2131689937;

    public static int signal_strenght = 2131689938;

    public static int splash_screen_delay_text = 2131689898;

    public static int street_placeholder = 2131689904;

    public static int surname = 2131689905;

    public static int theme_switch = 2131689909;

    public static int time = 2131689910;

    public static int title_calendar_month = 2131689911;

    public static int transactions_history = 2131689915;

    public static int transactions_list_empty_subtitle = 2131689916;

    public static int transactions_list_is_empty = 2131689917;

    public static int turn_back = 2131689918;

    public static int tutorial_welcome = 2131689919;

    public static int unable_to_open_link = 2131689920;

    public static int update_available_dismiss_button = 2131689922;

    public static int update_available_modal_title = 2131689923;

    public static int update_available_proceed_button = 2131689924;

    public static int update_available_subtitle = 2131689925;

    public static int userData_addresses = 2131689939;

    public static int user_data_chip = 2131689926;

    public static int user_login = 2131689927;

    public static int vacancies = 2131689928;

    public static int vacancies_screen_title = 2131689929;

    public static int where_from_you_know_us = 2131689930;

    public static int widget_description = 2131689931;

    public static int withdraw_all = 2131689932;

    public static int withdraw_radio = 2131689933;

    public static int without_discount = 2131689934;

    public static int year = 2131689935;
  }

  public static final class style {
    private style() {
    }

    public static int Theme_AppCompatTheme = 2131755310;

    public static int Theme_MegaHandNew = 2131755311;

    public static int Theme_SplashScreenTheme = 2131755313;
  }

  public static final class xml {
    private xml() {
    }

    public static int backup_rules = 2131886080;

    public static int data_extraction_rules = 2131886082;

    public static int network_security_config = 2131886084;

    public static int nfc_tech_filter = 2131886085;

    public static int widget_metadata = 2131886086;
  }
}
