package com.norvario;

public final class R {

    private R() {
    }

    public static final class color {
        public static int black = 2131034145;
        public static int gray = 2131034221;
        public static int primary_color = 2131034880;
        public static int primary_red = 2131034885;
        public static int purple_200 = 2131034890;
        public static int purple_500 = 2131034891;
        public static int purple_700 = 2131034892;
        public static int secondry_color = 2131034899;
        public static int teal_200 = 2131034906;
        public static int teal_700 = 2131034907;
        public static int textinput_stroke_color = 2131034908;
        public static int white = 2131034911;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131099729;
        public static int activity_vertical_margin = 2131099730;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int access_time = 2131165304;
        public static int add = 2131165305;
        public static int app_icon = 2131165309;
        public static int arrow_forward = 2131165310;
        public static int bg_bottom_rounded = 2131165313;
        public static int calendar = 2131165322;
        public static int circle_button_background = 2131165323;
        public static int copy = 2131165343;
        public static int delete = 2131165344;
        public static int delete_white = 2131165345;
        public static int dots = 2131165351;
        public static int download_button = 2131165352;
        public static int edit = 2131165353;
        public static int empty_box = 2131165354;
        public static int eraser = 2131165355;
        public static int eye = 2131165356;
        public static int gradient_background = 2131165359;
        public static int hidden = 2131165360;
        public static int ic_launcher_background = 2131165371;
        public static int ic_launcher_foreground = 2131165372;
        public static int ic_mic_small = 2131165376;
        public static int mail = 2131165397;
        public static int mic = 2131165408;
        public static int microphone = 2131165409;
        public static int notification = 2131165448;
        public static int recording_ring = 2131165464;
        public static int stop = 2131165465;
        public static int tool = 2131165467;
        public static int user = 2131165470;
        public static int voice = 2131165471;

        private drawable() {
        }
    }

    public static final class id {
        public static int addNew = 2131230792;
        public static int add_new_task = 2131230793;
        public static int aiProgress = 2131230796;
        public static int aiPromptLayout = 2131230797;
        public static int audio_visualizer = 2131230810;
        public static int backButton = 2131230816;
        public static int banner_add = 2131230817;
        public static int bodyInputLayout = 2131230825;
        public static int btnCancel = 2131230836;
        public static int btnEmailNext = 2131230837;
        public static int btnEmailUpdate = 2131230838;
        public static int btnGoogleSignIn = 2131230839;
        public static int btnSave = 2131230840;
        public static int btnSend = 2131230841;
        public static int btnSendToAi = 2131230842;
        public static int btnVoiceSubject = 2131230843;
        public static int btn_clear_transcription = 2131230844;
        public static int btn_copy_transcription = 2131230845;
        public static int btn_download = 2131230846;
        public static int btn_play_pause = 2131230847;
        public static int btn_record = 2131230848;
        public static int btn_save_transcription = 2131230849;
        public static int btn_stop = 2131230850;
        public static int btn_stt = 2131230851;
        public static int btn_tts = 2131230852;
        public static int btn_use_in_tts = 2131230853;
        public static int change_password = 2131230867;
        public static int cnfNewPasswordEditText = 2131230877;
        public static int cnfNewPasswordInputLayout = 2131230878;
        public static int compose_email = 2131230880;
        public static int contacts_permission = 2131230884;
        public static int continue_button = 2131230889;
        public static int createdAt = 2131230895;
        public static int currentEmailLayout = 2131230896;
        public static int currentPasswordEditText = 2131230897;
        public static int currentPasswordInputLayout = 2131230898;
        public static int currentPasswordLayout = 2131230899;
        public static int customBottomNav = 2131230902;
        public static int customToolBarLayout = 2131230904;
        public static int customToolbar = 2131230905;
        public static int delete_item = 2131230913;
        public static int description = 2131230916;
        public static int descriptionInputLayout = 2131230917;
        public static int dueDateText = 2131230940;
        public static int edit_todo = 2131230948;
        public static int emailAiPromptLayout = 2131230950;
        public static int emailEditText = 2131230951;
        public static int emailInputLayout = 2131230952;
        public static int empty_layout = 2131230954;
        public static int etAiPrompt = 2131230960;
        public static int etBody = 2131230961;
        public static int etCurrentEmail = 2131230962;
        public static int etCurrentPassword = 2131230963;
        public static int etDescription = 2131230964;
        public static int etNewEmail = 2131230965;
        public static int etSubject = 2131230966;
        public static int etTaskTitle = 2131230967;
        public static int etTo = 2131230968;
        public static int et_input_text = 2131230969;
        public static int forgot_password_tv = 2131230987;
        public static int full_todo_edit = 2131230990;
        public static int homeTab = 2131231006;
        public static int home_data_Progress = 2131231007;
        public static int inputTextLayout = 2131231022;
        public static int layoutButtons = 2131231031;
        public static int linearLayout = 2131231039;
        public static int loading = 2131231042;
        public static int loginBtn = 2131231043;
        public static int loginProgress = 2131231044;
        public static int login_tv = 2131231045;
        public static int logout = 2131231046;
        public static int main = 2131231048;
        public static int main_container = 2131231049;
        public static int main_layout = 2131231050;
        public static int mic_permission = 2131231077;
        public static int nameEditText = 2131231111;
        public static int nameInputLayout = 2131231112;
        public static int newEmailLayout = 2131231123;
        public static int newPasswordEditText = 2131231124;
        public static int newPasswordInputLayout = 2131231125;
        public static int notes_task_listview = 2131231131;
        public static int notification = 2131231132;
        public static int notification_permission = 2131231136;
        public static int passwordEditText = 2131231166;
        public static int passwordInputLayout = 2131231167;
        public static int permissions_screen = 2131231173;
        public static int powered_by = 2131231177;
        public static int profile_pic = 2131231179;
        public static int profle_card = 2131231180;
        public static int progress_generation = 2131231182;
        public static int recording_ring = 2131231186;
        public static int recording_status = 2131231187;
        public static int reminder_main_layout = 2131231189;
        public static int reminders_listview = 2131231190;
        public static int resetPasswordInfo = 2131231192;
        public static int resetProgress = 2131231193;
        public static int seekbar_speed = 2131231221;
        public static int seekbar_volume = 2131231222;
        public static int sendLinkBtn = 2131231226;
        public static int signUpProgress = 2131231233;
        public static int sign_up_tv = 2131231234;
        public static int signupBtn = 2131231235;
        public static int spinner_language = 2131231247;
        public static int spinner_quality = 2131231248;
        public static int spinner_recognition_language = 2131231249;
        public static int spinner_voice = 2131231250;
        public static int subjectInputLayout = 2131231269;
        public static int switch_auto_punctuation = 2131231273;
        public static int taskText = 2131231290;
        public static int taskTitleInputLayout = 2131231291;
        public static int task_added_date = 2131231292;
        public static int task_description = 2131231293;
        public static int task_due_date = 2131231294;
        public static int task_title = 2131231295;
        public static int tasks_notes_main_layout = 2131231296;
        public static int textInputLayout = 2131231300;
        public static int textInputLayout2 = 2131231301;
        public static int textView = 2131231306;
        public static int timeText = 2131231317;
        public static int toInputLayout = 2131231321;
        public static int toolCardview = 2131231323;
        public static int toolbarTitle = 2131231324;
        public static int transcription_loading = 2131231328;
        public static int tvDueDate = 2131231340;
        public static int tv_char_count = 2131231341;
        public static int tv_recording_instruction = 2131231342;
        public static int tv_recording_time = 2131231343;
        public static int tv_speed_value = 2131231344;
        public static int tv_transcription = 2131231345;
        public static int tv_transcription_word_count = 2131231346;
        public static int tv_volume_value = 2131231347;
        public static int tv_word_count = 2131231348;
        public static int updateBtn = 2131231353;
        public static int updateProgress = 2131231354;
        public static int voiceButton = 2131231367;
        public static int voice_io = 2131231368;
        public static int voice_io_fragment = 2131231369;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_change_password = 2131427356;
        public static int activity_email_drafts_screen = 2131427357;
        public static int activity_login_screen = 2131427358;
        public static int activity_main = 2131427359;
        public static int activity_permission_screen = 2131427360;
        public static int activity_profile_screen = 2131427361;
        public static int activity_reset_password = 2131427362;
        public static int activity_sign_up_screen = 2131427363;
        public static int activity_splash_screen = 2131427364;
        public static int activity_task_full_screen = 2131427365;
        public static int activity_voice_io = 2131427366;
        public static int add_option_menu = 2131427367;
        public static int custom_bottom_nav = 2131427371;
        public static int custom_toolbar = 2131427373;
        public static int dialog_add_task = 2131427389;
        public static int fragment_s_t_t = 2131427390;
        public static int fragment_t_t_s = 2131427391;
        public static int item_ai_mail_input = 2131427394;
        public static int item_profile_options = 2131427395;
        public static int item_task_layout = 2131427396;
        public static int spinner_dropdown_item = 2131427458;
        public static int update_email_bottom_bar = 2131427460;
        public static int verification_email_bottom_bar = 2131427461;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558401;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int reminder_tone = 2131689473;

        private raw() {
        }
    }

    public static final class string {
        public static int action_sign_in = 2131755035;
        public static int action_sign_in_short = 2131755036;
        public static int add_task = 2131755037;
        public static int already_have_an_account = 2131755038;
        public static int app_name = 2131755042;
        public static int back = 2131755044;
        public static int compose_email = 2131755080;
        public static int confirm_new_password = 2131755081;
        public static int current_password = 2131755083;
        public static int default_web_client_id = 2131755084;
        public static int don_t_have_an_account_yet = 2131755085;
        public static int gcm_defaultSenderId = 2131755095;
        public static int google_api_key = 2131755096;
        public static int google_app_id = 2131755097;
        public static int google_crash_reporting_api_key = 2131755098;
        public static int google_storage_bucket = 2131755099;
        public static int hello_blank_fragment = 2131755100;
        public static int invalid_password = 2131755103;
        public static int invalid_username = 2131755104;
        public static int login = 2131755106;
        public static int login_failed = 2131755107;
        public static int name = 2131755208;
        public static int new_password = 2131755212;
        public static int project_id = 2131755229;
        public static int prompt_email = 2131755230;
        public static int prompt_password = 2131755231;
        public static int signup = 2131755245;
        public static int title_activity_login = 2131755247;
        public static int voice_io = 2131755248;
        public static int welcome = 2131755250;

        private string() {
        }
    }

    public static final class style {
        public static int CustomBottomSheetStyle = 2131820834;
        public static int CustomBottomSheetTheme = 2131820835;
        public static int Theme_NorvaRio = 2131821091;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;

        private xml() {
        }
    }
}
