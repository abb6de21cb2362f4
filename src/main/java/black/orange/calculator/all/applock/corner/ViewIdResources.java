/*
 * Holds one public static final int per view or layout identifier name, and nothing else. The
 * values are compile-time constants, so callers get them copied in when they are compiled.
 * Constants are listed by name in case-sensitive character order, not by value, so uppercase names
 * come first and the numbers jump around from line to line.
 */
package black.orange.calculator.all.applock.corner;

/**
 * The class has no constructors or methods and serves only as a set of named constants. Its values
 * are plain ints, so nothing stops one constant being passed where another was meant.
 */
public final class ViewIdResources {
    /**
     * These names start with an uppercase letter and are used exactly as spelled; they sort ahead
     * of every lowercase name.
     */
    public static final int DrawerLayout = 2131362031;
    public static final int KutCameraFragment = 2131362162;
    public static final int Large = 2131361873;
    public static final int Normal = 2131361872;
    public static final int Small = 2131361871;
    /**
     * ac_btn and the other calculator key names are spread through the list by name, so their
     * values cannot be found by position in the file.
     */
    public static final int ac_btn = 2131362012;
    public static final int action0 = 2131361936;
    public static final int action_bar = 2131361907;
    public static final int action_bar_activity_content = 2131361836;
    public static final int action_bar_container = 2131361906;
    public static final int action_bar_root = 2131361902;
    public static final int action_bar_spinner = 2131361835;
    public static final int action_bar_subtitle = 2131361876;
    public static final int action_bar_title = 2131361875;
    public static final int action_context_bar = 2131361908;
    /**
     * action_delete and action_save sit close in value (2131362178 and 2131362179) even though
     * other names fall between them in the list.
     */
    public static final int action_delete = 2131362178;
    public static final int action_divider = 2131361940;
    public static final int action_menu_divider = 2131361838;
    public static final int action_menu_presenter = 2131361839;
    public static final int action_mode_bar = 2131361904;
    public static final int action_mode_bar_stub = 2131361903;
    public static final int action_mode_close_button = 2131361877;
    public static final int action_save = 2131362179;
    public static final int action_settings = 2131362167;
    public static final int activity_chooser_view_content = 2131361878;
    public static final int adView = 2131362108;
    public static final int alertTitle = 2131361890;
    public static final int always = 2131361827;
    public static final int ans_edittext = 2131361989;
    public static final int appbar = 2131362032;
    public static final int applist_item_app = 2131362109;
    public static final int applist_item_category = 2131362113;
    public static final int applist_item_image = 2131362112;
    public static final int autochange_btn = 2131362095;
    public static final int beginning = 2131361830;
    public static final int book_now = 2131361808;
    public static final int bottom = 2131361849;
    public static final int btnAddFolder1 = 2131362104;
    /**
     * btnDelete, btnPrevious, btnPause, btnPlay, btnNext and btnExport take the consecutive values
     * 2131362025 to 2131362030 in that order, which differs from the alphabetical order of the
     * lines below.
     */
    public static final int btnBack = 2131362017;
    public static final int btnColor = 2131361991;
    public static final int btnDelete = 2131362025;
    public static final int btnExport = 2131362030;
    public static final int btnHelp = 2131361993;
    public static final int btnNext = 2131362029;
    public static final int btnPause = 2131362027;
    public static final int btnPlay = 2131362028;
    public static final int btnPrevious = 2131362026;
    public static final int btnShuffle = 2131362023;
    public static final int button1 = 2131362046;
    public static final int button2 = 2131362045;
    public static final int buttonPanel = 2131361885;
    public static final int buyButton = 2131361802;
    public static final int buy_now = 2131361807;
    public static final int buy_with_google = 2131361806;
    public static final int camViewStub = 2131361959;
    public static final int cancel_action = 2131361937;
    public static final int cardView = 2131362142;
    public static final int center = 2131361847;
    public static final int center_horizontal = 2131361854;
    public static final int center_vertical = 2131361852;
    /**
     * The digit keys are not numbered in digit order: char0 is 2131362011 while char9 is
     * 2131362001. Arithmetic on these values does not step between digits: char1 + 1 gives
     * 2131362008, which is char2, but char3 + 1 gives 2131362010, which is plus_btn, and char4 is
     * 2131362003. Digits must be mapped by name.
     */
    public static final int char0 = 2131362011;
    public static final int char1 = 2131362007;
    public static final int char2 = 2131362008;
    public static final int char3 = 2131362009;
    public static final int char4 = 2131362003;
    public static final int char5 = 2131362004;
    public static final int char6 = 2131362005;
    public static final int char7 = 2131361999;
    public static final int char8 = 2131362000;
    public static final int char9 = 2131362001;
    /**
     * charClear and charDelete take the adjacent values 2131361995 and 2131361996.
     */
    public static final int charClear = 2131361995;
    public static final int charDelete = 2131361996;
    public static final int checkBox1 = 2131362159;
    /**
     * checkbox and checkBox1 are separate constants with different values (2131361899 and
     * 2131362159), so they must not be swapped.
     */
    public static final int checkbox = 2131361899;
    public static final int chronometer = 2131361943;
    public static final int classic = 2131361809;
    public static final int clip_horizontal = 2131361857;
    public static final int clip_vertical = 2131361856;
    public static final int collapseActionView = 2131361829;
    public static final int contentPanel = 2131361891;
    public static final int custom = 2131361897;
    public static final int customPanel = 2131361896;
    public static final int decor_content_parent = 2131361905;
    public static final int defaultMenu = 2131362171;
    public static final int default_activity_button = 2131361881;
    public static final int design_menu_item_action_area = 2131361928;
    public static final int design_menu_item_action_area_stub = 2131361927;
    public static final int design_menu_item_text = 2131361926;
    public static final int design_navigation_view = 2131361925;
    public static final int disableHome = 2131361819;
    public static final int divide_btn = 2131361998;
    public static final int down = 2131361870;
    public static final int editText1 = 2131362047;
    public static final int edit_query = 2131361909;
    public static final int editedMenu = 2131362174;
    public static final int enable_btn = 2131362122;
    public static final int end = 2131361832;
    public static final int end_padder = 2131361947;
    public static final int enterAlways = 2131361861;
    public static final int enterAlwaysCollapsed = 2131361862;
    public static final int equal_btn = 2131362014;
    public static final int exitUntilCollapsed = 2131361860;
    public static final int expand_activities_button = 2131361879;
    public static final int expanded_menu = 2131361898;
    /**
     * fab, fabGallery and fabCamera run 2131362105, 2131362106 and 2131362107, so fabGallery comes
     * before fabCamera in value even though it comes after it in the list.
     */
    public static final int fab = 2131362105;
    public static final int fabCamera = 2131362107;
    public static final int fabGallery = 2131362106;
    public static final int fab_label = 2131361874;
    public static final int fakeCover = 2131361987;
    public static final int fill = 2131361846;
    public static final int fill_horizontal = 2131361855;
    public static final int fill_vertical = 2131361853;
    public static final int fixed = 2131361845;
    /**
     * flIcon0, ivTick0, flIcon1 and ivTick1 interleave as 2131362114, 2131362115, 2131362116 and
     * 2131362117.
     */
    public static final int flIcon0 = 2131362114;
    public static final int flIcon1 = 2131362116;
    public static final int flMain = 2131361957;
    public static final int flRLeft = 2131362019;
    public static final int flRRight = 2131362020;
    public static final int flShare = 2131362021;
    public static final int flShuffle = 2131362022;
    public static final int google_ad_banner = 2131362036;
    public static final int grayscale = 2131361810;
    /**
     * gridView1 and gridview are separate constants (2131362039 and 2131362100) that differ in
     * more than case.
     */
    public static final int gridView1 = 2131362039;
    public static final int gridview = 2131362100;
    public static final int gvColorList = 2131362141;
    public static final int holo_dark = 2131361797;
    public static final int holo_light = 2131361798;
    public static final int home = 2131361833;
    public static final int homeAsUp = 2131361816;
    public static final int hybrid = 2131361796;
    public static final int icon = 2131361883;
    public static final int ifRoom = 2131361826;
    public static final int image = 2131361880;
    public static final int imageButton1 = 2131362050;
    public static final int imageView = 2131362143;
    public static final int imageView1 = 2131361948;
    public static final int imageView2 = 2131362053;
    public static final int info = 2131361946;
    public static final int instaUnlock_btn = 2131362070;
    public static final int invisible = 2131361867;
    public static final int itemContact = 2131362146;
    public static final int itemFollow = 2131362148;
    /**
     * itemShare (2131362147) and item_share (2131362170) are separate constants.
     */
    public static final int itemShare = 2131362147;
    /**
     * item_Rate (2131362145) and item_rate (2131362169) differ only in the case of one letter and
     * have different values. The uppercase one sorts first because it compares ahead of lowercase
     * letters after the underscore.
     */
    public static final int item_Rate = 2131362145;
    public static final int item_delete = 2131362176;
    public static final int item_edit = 2131362172;
    public static final int item_lock = 2131362165;
    public static final int item_move = 2131362177;
    public static final int item_play = 2131362173;
    public static final int item_rate = 2131362169;
    public static final int item_restore = 2131362175;
    public static final int item_save = 2131362168;
    public static final int item_selectall = 2131362166;
    public static final int item_setting = 2131362164;
    public static final int item_share = 2131362170;
    public static final int item_touch_helper_previous_elevation = 2131361842;
    public static final int iv1 = 2131362152;
    public static final int ivAlbumThumb = 2131362154;
    public static final int ivImage = 2131361950;
    public static final int ivInside = 2131362153;
    public static final int ivPlaybtn = 2131362155;
    public static final int ivTick0 = 2131362115;
    public static final int ivTick1 = 2131362117;
    public static final int iv_appicon = 2131361962;
    public static final int left = 2131361850;
    public static final int line1 = 2131361941;
    public static final int line3 = 2131361944;
    public static final int listIcon = 2131362110;
    public static final int listMode = 2131361812;
    public static final int listName = 2131362111;
    public static final int listView1 = 2131362048;
    public static final int list_item = 2131361882;
    public static final int llDemo = 2131362118;
    public static final int llSf = 2131362161;
    public static final int ll_dots = 2131361965;
    public static final int lock_editText1 = 2131361964;
    public static final int lock_new_btn = 2131362091;
    public static final int lock_tableLayout1 = 2131361966;
    public static final int lock_textView1 = 2131361963;
    public static final int lvDirs = 2131362138;
    public static final int marquee = 2131361869;
    /**
     * match_parent is 2131361804 and wrap_content is 2131361805, so they are adjacent in value but
     * far apart in the list.
     */
    public static final int match_parent = 2131361804;
    public static final int media_actions = 2131361939;
    public static final int middle = 2131361831;
    public static final int mini = 2131361843;
    public static final int minus_btn = 2131362006;
    public static final int monochrome = 2131361811;
    public static final int mrecyclerView = 2131362037;
    public static final int multiply = 2131361823;
    public static final int multiply_btn = 2131362002;
    public static final int navigation_header_container = 2131361924;
    public static final int never = 2131361825;
    public static final int night_btn = 2131362057;
    /**
     * none and normal take the consecutive values 2131361792 and 2131361793.
     */
    public static final int none = 2131361792;
    public static final int normal = 2131361793;
    public static final int parallax = 2131361865;
    public static final int parentPanel = 2131361887;
    public static final int pin = 2131361864;
    public static final int plus_btn = 2131362010;
    public static final int point_btn = 2131362013;
    public static final int production = 2131361799;
    public static final int progressBar1 = 2131362149;
    public static final int progress_circular = 2131361840;
    public static final int progress_horizontal = 2131361841;
    public static final int radio = 2131361901;
    public static final int realtabcontent = 2131362130;
    public static final int recyclerview = 2131362119;
    public static final int right = 2131361851;
    /**
     * rl0 to rl9 and textView0 to textView9 pair up by value rather than by position in the file:
     * rl5 is 2131361971 and textView5 is 2131361972, up to rl9 at 2131361979 and textView9 at
     * 2131361980. In the same way rl0 at 2131361982 is followed by textView0 at 2131361983. rl1 to
     * rl4 (2131361967 to 2131361970) have no textView between them.
     */
    public static final int rl0 = 2131361982;
    /**
     * rl1 is lower in value than rl0; as with the char keys, the digit in the name does not set
     * the order of the values.
     */
    public static final int rl1 = 2131361967;
    public static final int rl2 = 2131361968;
    public static final int rl3 = 2131361969;
    public static final int rl4 = 2131361970;
    public static final int rl5 = 2131361971;
    public static final int rl6 = 2131361973;
    public static final int rl7 = 2131361975;
    public static final int rl8 = 2131361977;
    public static final int rl9 = 2131361979;
    /**
     * The rl-prefixed names in camelCase and those with an underscore, such as rl_ad, form two
     * runs in the list, because the underscore sorts after the uppercase letters.
     */
    public static final int rlAnswer = 2131361988;
    public static final int rlAutochange = 2131362092;
    public static final int rlBottom = 2131362024;
    public static final int rlCancel = 2131362041;
    public static final int rlColor = 2131361990;
    public static final int rlCreate = 2131362132;
    public static final int rlDelete = 2131361984;
    public static final int rlEnable = 2131362120;
    public static final int rlExit = 2131362051;
    public static final int rlFreeze = 2131362082;
    public static final int rlHelp = 2131361992;
    public static final int rlHome = 2131361981;
    public static final int rlInstaUnlock = 2131362067;
    public static final int rlLock = 2131362042;
    public static final int rlLockNew = 2131362088;
    public static final int rlNightMode = 2131362055;
    public static final int rlOk = 2131362052;
    public static final int rlRate = 2131362151;
    public static final int rlRelock = 2131362085;
    public static final int rlRename = 2131362134;
    public static final int rlSound = 2131362096;
    public static final int rlThemeIcon = 2131361960;
    public static final int rlTop = 2131362016;
    public static final int rlUninstallProtection = 2131362078;
    public static final int rlVibration = 2131362098;
    public static final int rl_ad = 2131362103;
    public static final int rl_border = 2131362157;
    public static final int rl_changePassword = 2131362058;
    public static final int rl_fakecover = 2131362071;
    public static final int rl_help = 2131362128;
    public static final int rl_icon = 2131361961;
    public static final int rl_interval = 2131362062;
    public static final int rl_intruder = 2131362075;
    public static final int rl_recovery = 2131362060;
    public static final int rl_tryCount = 2131362123;
    public static final int rl_uninstall_protection = 2131362065;
    /**
     * rll_main comes after every rl_ name because the underscore sorts before a lowercase l.
     */
    public static final int rll_main = 2131361956;
    public static final int root_btn = 2131361997;
    public static final int rowIcon = 2131362139;
    public static final int rowText = 2131362140;
    public static final int sandbox = 2131361800;
    public static final int satellite = 2131361794;
    public static final int screen = 2131361824;
    public static final int scroll = 2131361859;
    public static final int scrollIndicatorDown = 2131361895;
    public static final int scrollIndicatorUp = 2131361892;
    public static final int scrollView = 2131361893;
    public static final int scrollView1 = 2131362054;
    public static final int scrollable = 2131361844;
    public static final int search_badge = 2131361911;
    public static final int search_bar = 2131361910;
    public static final int search_button = 2131361912;
    public static final int search_close_btn = 2131361917;
    public static final int search_edit_frame = 2131361913;
    public static final int search_go_btn = 2131361919;
    public static final int search_mag_icon = 2131361914;
    public static final int search_plate = 2131361915;
    public static final int search_src_text = 2131361916;
    public static final int search_voice_btn = 2131361920;
    public static final int select_dialog_listview = 2131361921;
    public static final int selectionDetails = 2131361803;
    public static final int shortcut = 2131361900;
    public static final int showCustom = 2131361818;
    public static final int showHome = 2131361815;
    public static final int showTitle = 2131361817;
    public static final int shutter_btn = 2131362127;
    public static final int snackbar_action = 2131361923;
    public static final int snackbar_text = 2131361922;
    public static final int snap = 2131361863;
    public static final int sound_btn = 2131362097;
    public static final int spacer = 2131361886;
    public static final int split_action_bar = 2131361837;
    public static final int src_atop = 2131361822;
    public static final int src_in = 2131361821;
    public static final int src_over = 2131361820;
    public static final int start = 2131361858;
    public static final int startAppBanner = 2131361955;
    public static final int status_bar_latest_event_content = 2131361938;
    public static final int strict_sandbox = 2131361801;
    public static final int stub1 = 2131361986;
    public static final int submit_area = 2131361918;
    public static final int tabMode = 2131361813;
    public static final int tabs = 2131362034;
    public static final int terrain = 2131361795;
    public static final int text = 2131361945;
    public static final int text1 = 2131361933;
    public static final int text2 = 2131361934;
    public static final int text3 = 2131361935;
    public static final int textSpacerNoButtons = 2131361894;
    /**
     * textView1 and textView2 (2131361929 and 2131361931) have view1 and view2 (2131361930 and
     * 2131361932) slotted between and after them by value.
     */
    public static final int textView0 = 2131361983;
    public static final int textView1 = 2131361929;
    public static final int textView2 = 2131361931;
    public static final int textView3 = 2131361954;
    public static final int textView4 = 2131361952;
    public static final int textView5 = 2131361972;
    public static final int textView6 = 2131361974;
    public static final int textView7 = 2131361976;
    public static final int textView8 = 2131361978;
    public static final int textView9 = 2131361980;
    public static final int time = 2131361942;
    public static final int title = 2131361884;
    public static final int title_template = 2131361889;
    public static final int toggleButton1 = 2131362158;
    /**
     * toolBar (2131362163) and toolbar (2131362033) differ only in the case of one letter and are
     * separate constants. The video activity looks up its toolbar by the capital-B name through
     * R.id.
     */
    public static final int toolBar = 2131362163;
    public static final int toolbar = 2131362033;
    public static final int top = 2131361848;
    public static final int topPanel = 2131361888;
    public static final int tv2 = 2131362124;
    public static final int tvAlbumName = 2131362156;
    public static final int tvAppName = 2131361949;
    public static final int tvAutochange = 2131362093;
    public static final int tvAutochange1 = 2131362094;
    public static final int tvCancel = 2131362131;
    public static final int tvChangePasscode = 2131362059;
    public static final int tvCount = 2131362125;
    public static final int tvCreate = 2131362133;
    public static final int tvDelete = 2131362137;
    public static final int tvEnable = 2131362121;
    public static final int tvForget = 2131361985;
    public static final int tvFreeze = 2131362083;
    public static final int tvFreezeTime = 2131362084;
    public static final int tvHelp = 2131362129;
    public static final int tvImmediately = 2131362087;
    public static final int tvInstaUnlock = 2131362068;
    public static final int tvInstaUnlock1 = 2131362069;
    public static final int tvInterval = 2131362063;
    public static final int tvIntervalTime = 2131362064;
    public static final int tvIntruder = 2131362076;
    public static final int tvLoading = 2131362038;
    public static final int tvLockNew = 2131362089;
    public static final int tvLockNew1 = 2131362090;
    public static final int tvMessage = 2131362040;
    public static final int tvNewFakeCover = 2131362074;
    public static final int tvNewIntruder = 2131362077;
    public static final int tvNightMode = 2131362056;
    public static final int tvNoImage = 2131362101;
    public static final int tvNumLimit = 2131362049;
    public static final int tvProgress = 2131362150;
    public static final int tvRecovery = 2131362061;
    public static final int tvRelock = 2131362086;
    public static final int tvRename = 2131362135;
    public static final int tvRequire = 2131362080;
    public static final int tvSound = 2131362126;
    public static final int tvTempText = 2131361994;
    public static final int tvTime = 2131361951;
    public static final int tvTitle = 2131362043;
    public static final int tvUninstall = 2131362066;
    public static final int tvUnlockPrevent = 2131362079;
    public static final int tv_dialogText = 2131362136;
    public static final int tv_imagename = 2131362018;
    /**
     * tvfake and tvfakecover sort after tv_imagename because lowercase letters compare after the
     * underscore.
     */
    public static final int tvfake = 2131362073;
    public static final int tvfakecover = 2131362072;
    public static final int tvmailid = 2131362160;
    public static final int tvmsg = 2131362044;
    public static final int uninstall_btn = 2131362081;
    public static final int uninstall_toggle = 2131361953;
    public static final int up = 2131361834;
    public static final int useLogo = 2131361814;
    public static final int vib_btn = 2131362099;
    /**
     * videoView1 and viewNightMode are also names the video activity passes to findViewById
     * through R.id.
     */
    public static final int videoView1 = 2131362102;
    public static final int view1 = 2131361930;
    public static final int view2 = 2131361932;
    public static final int viewNightMode = 2131362144;
    /**
     * viewPager (2131362015) and viewpager (2131362035) are separate constants that differ only in
     * case.
     */
    public static final int viewPager = 2131362015;
    public static final int viewStub1 = 2131361958;
    public static final int view_offset_helper = 2131361866;
    public static final int viewpager = 2131362035;
    public static final int visible = 2131361868;
    public static final int withText = 2131361828;
    /**
     * wrap_content ends the list only because of its name; its value is among the lowest.
     */
    public static final int wrap_content = 2131361805;
}
