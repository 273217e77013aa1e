package com.zenrarel.apps.wordsoccer;

public final class R {
    public static final class anim {
        public static final int cycle_7=0x7f040000;
        public static final int shake=0x7f040001;
    }
    public static final class attr {
    /**  For Advertising.
         Set true for testing.
    */
        public static final int testing=0x7f010000;
        /**  Background color as RGB hex value, e.g., 0xFF008003 
         */
        public static final int backgroundColor=0x7f010001;
        /**  Text color as RGB hex value, e.g., 0xFFFFFFFF 
         */
        public static final int textColor=0x7f010002;
        /**  Comma-separated keywords 
         */
        public static final int keywords=0x7f010003;
        /**  How often to refresh this ad.
         */
        public static final int refreshInterval=0x7f010004;
        /**  Boolean: set true if the ad view should be gone when there is no ad. 
         */
        public static final int isGoneWithoutAd=0x7f010005;
    }
    public static final class color {
        public static final int white=0x7f060000;
        public static final int red=0x7f060001;
        public static final int black=0x7f060002;
        public static final int leaderboard_header=0x7f060004;
        public static final int score=0x7f060003;
        public static final int other_apps=0x7f060005;
    }
    public static final class drawable {
        public static final int alltime_highscore=0x7f020000;
        public static final int ap_logo=0x7f020001;
        public static final int back_btn=0x7f020002;
        public static final int back_btn_sel=0x7f020003;
        public static final int back_button=0x7f020004;
        public static final int bck_btn=0x7f020005;
        public static final int bck_btn_sel=0x7f020006;
        public static final int bg=0x7f020007;
        public static final int bg_sound_off=0x7f020008;
        public static final int bg_sound_on=0x7f020009;
        public static final int bg_sound_on_sel=0x7f02000a;
        public static final int bonus_bg=0x7f02000b;
        public static final int bonus_time_over=0x7f02000c;
        public static final int bronze_medal=0x7f02000d;
        public static final int btn_box=0x7f02000e;
        public static final int btn_default_normal=0x7f02000f;
        public static final int btn_default_pressed=0x7f020010;
        public static final int btn_default_wrong_pressed=0x7f020011;
        public static final int bubble_alphabet=0x7f020012;
        public static final int button_small_down=0x7f020013;
        public static final int button_small_up=0x7f020014;
        public static final int buy_btn=0x7f020015;
        public static final int buy_btn_sel=0x7f020016;
        public static final int buy_now_bg=0x7f020017;
        public static final int category_bg=0x7f020018;
        public static final int cc_btn=0x7f020019;
        public static final int cc_btn_sel=0x7f02001a;
        public static final int close=0x7f02001b;
        public static final int close_sel=0x7f02001c;
        public static final int cross_icon=0x7f02001d;
        public static final int done_btn=0x7f02001e;
        public static final int done_btn_sel=0x7f02001f;
        public static final int easy=0x7f020020;
        public static final int easy_sel=0x7f020021;
        public static final int elbg=0x7f020022;
        public static final int empty=0x7f020023;
        public static final int facebook=0x7f020024;
        public static final int flip_paper=0x7f020025;
        public static final int game_screen_word_quest1=0x7f020026;
        public static final int gold_medal=0x7f020027;
        public static final int happy_worm_character=0x7f020028;
        public static final int hard=0x7f020029;
        public static final int hard_sel=0x7f02002a;
        public static final int help_btn=0x7f02002b;
        public static final int help_btn_sel=0x7f02002c;
        public static final int help_text_box=0x7f02002d;
        public static final int hint_sel=0x7f02002e;
        public static final int hint_unsel=0x7f02002f;
        public static final int home=0x7f020030;
        public static final int home_screen_bg=0x7f020031;
        public static final int icon=0x7f020032;
        public static final int info_btn=0x7f020033;
        public static final int info_btn_sel=0x7f020034;
        public static final int infobg=0x7f020035;
        public static final int leaderboard=0x7f020036;
        public static final int logo2=0x7f020037;
        public static final int menu_btn=0x7f020038;
        public static final int menu_btn1=0x7f020039;
        public static final int menu_btn1_sel=0x7f02003a;
        public static final int menu_btn2=0x7f02003b;
        public static final int menu_btn2_sel=0x7f02003c;
        public static final int menu_btn3=0x7f02003d;
        public static final int menu_btn3_sel=0x7f02003e;
        public static final int menu_btn4=0x7f02003f;
        public static final int menu_btn4_sel=0x7f020040;
        public static final int menu_btn_sel=0x7f020041;
        public static final int menu_button=0x7f020042;
        public static final int menu_button_sel=0x7f020043;
        public static final int menu_popup=0x7f020044;
        public static final int more_apps_btn=0x7f020045;
        public static final int more_apps_btn_sel=0x7f020046;
        public static final int not_now_btn=0x7f020047;
        public static final int not_now_btn_sel=0x7f020048;
        public static final int option_screen_bg=0x7f020049;
        public static final int option_screen_bg1=0x7f02004a;
        public static final int play_again=0x7f02004b;
        public static final int play_again_sel=0x7f02004c;
        public static final int play_game=0x7f02004d;
        public static final int play_game_sel=0x7f02004e;
        public static final int player=0x7f02004f;
        public static final int player_name_box=0x7f020050;
        public static final int player_txt=0x7f020051;
        public static final int pop_box_1=0x7f020052;
        public static final int pop_box_4=0x7f020053;
        public static final int popup_1=0x7f020054;
        public static final int popup_295x284=0x7f020055;
        public static final int popup_295x366=0x7f020056;
        public static final int popup_black=0x7f020057;
        public static final int popup_gameover=0x7f020058;
        public static final int pt_android=0x7f020059;
        public static final int pt_apple=0x7f02005a;
        public static final int quit_to_menu=0x7f02005b;
        public static final int rt_tick_bg=0x7f02005c;
        public static final int rt_tick_btn=0x7f02005d;
        public static final int sad_worm_character=0x7f02005e;
        public static final int score_title_bar=0x7f02005f;
        public static final int scores=0x7f020060;
        public static final int scores_background=0x7f020061;
        public static final int scores_background1=0x7f020062;
        public static final int scores_sel=0x7f020063;
        public static final int second=0x7f020064;
        public static final int settings=0x7f020065;
        public static final int settings_sel=0x7f020066;
        public static final int share_btn=0x7f020067;
        public static final int share_sel=0x7f020068;
        public static final int silver_medal=0x7f020069;
        public static final int sound_off=0x7f02006a;
        public static final int sound_on=0x7f02006b;
        public static final int sound_txt=0x7f02006c;
        public static final int splash=0x7f02006d;
        public static final int splash_big=0x7f02006e;
        public static final int star_soccer=0x7f02006f;
        public static final int stopwatch_32=0x7f020070;
        public static final int third=0x7f020071;
        public static final int top=0x7f020072;
        public static final int twit_background=0x7f020073;
        public static final int twitter_icon=0x7f020074;
        public static final int vuvubigoff=0x7f020075;
        public static final int vuvubigon=0x7f020076;
        public static final int vuvuzellaoff=0x7f020077;
        public static final int vuvuzellaon=0x7f020078;
        public static final int word_grid1=0x7f020079;
        public static final int wordquest_logo=0x7f02007a;
        public static final int your_record_txt=0x7f02007b;
    }
    public static final class id {
        public static final int Congratulations=0x7f090007;
        public static final int Congratulations2=0x7f090008;
        public static final int Congratulations3=0x7f090009;
        public static final int Congratulations4=0x7f09000a;
        public static final int Congratulations5=0x7f09000b;
        public static final int GameScore=0x7f09000d;
        public static final int GameScore1=0x7f09000c;
        public static final int TimeTaken=0x7f09000f;
        public static final int TimeTaken1=0x7f09000e;
        public static final int TotalScore=0x7f090011;
        public static final int TotalScore1=0x7f090010;
        public static final int backgroundImage=0x7f090041;
        public static final int btnBack=0x7f090035;
        public static final int btnClose=0x7f090000;
        public static final int btnClose11=0x7f090017;
        public static final int btnEasy=0x7f09005d;
        public static final int btnHard=0x7f09005e;
        public static final int btnHelp=0x7f090024;
        public static final int btnHint=0x7f09002e;
        public static final int btnHome=0x7f090002;
        public static final int btnInfo=0x7f090023;
        public static final int btnMenu=0x7f090022;
        public static final int btnNewGame=0x7f090001;
        public static final int btnPlayGame=0x7f09003e;
        public static final int btnScores=0x7f090040;
        public static final int btnSettings=0x7f090004;
        public static final int btnSound=0x7f090060;
        public static final int btnViewScores=0x7f090003;
        public static final int btnsnd=0x7f090025;
        public static final int buynow=0x7f090015;
        public static final int categoryName=0x7f09001e;
        public static final int categoryView=0x7f090061;
        public static final int categoryselectedname=0x7f090063;
        public static final int categorytxt=0x7f090062;
        public static final int companyLogo=0x7f090045;
        public static final int company_name=0x7f090046;
        public static final int company_url=0x7f090047;
        public static final int develop=0x7f090044;
        public static final int displayplayername=0x7f09005a;
        public static final int displaysound=0x7f09005f;
        public static final int done=0x7f09004d;
        public static final int dontshowoften=0x7f09004c;
        public static final int endlayout=0x7f090005;
        public static final int flipper=0x7f090032;
        public static final int forbanner=0x7f090020;
        public static final int framehome=0x7f09003c;
        public static final int game=0x7f090033;
        public static final int gameLayout=0x7f09001d;
        public static final int gameover=0x7f090006;
        public static final int global=0x7f090056;
        public static final int helpView=0x7f090036;
        public static final int helptxt=0x7f090037;
        public static final int home=0x7f090052;
        public static final int homeLayout=0x7f09003a;
        public static final int imageplayername=0x7f09005b;
        public static final int imgBubbleLetter=0x7f090012;
        public static final int imgSadWorm=0x7f09001a;
        public static final int info=0x7f090034;
        public static final int infoLayout=0x7f09001b;
        public static final int infoLayout1=0x7f090042;
        public static final int layout_ad=0x7f090021;
        public static final int layout_main=0x7f090058;
        public static final int layout_root=0x7f090013;
        public static final int local=0x7f090057;
        public static final int message=0x7f090014;
        public static final int messageline1=0x7f090019;
        public static final int moreapps=0x7f090048;
        public static final int myFrameLayout=0x7f09002f;
        public static final int myFrameLayout1=0x7f090029;
        public static final int notnow=0x7f090016;
        public static final int ok=0x7f09001c;
        public static final int otherappsheader=0x7f090049;
        public static final int otherappsheaderunderline=0x7f09004a;
        public static final int platform=0x7f09004f;
        public static final int playerName=0x7f09005c;
        public static final int rank=0x7f090055;
        public static final int rankLayout=0x7f090054;
        public static final int scoredetailsview=0x7f090053;
        public static final int settingFrame=0x7f090059;
        public static final int splashscreen=0x7f09003b;
        public static final int stopwatch=0x7f090026;
        public static final int text1=0x7f09004e;
        public static final int text2=0x7f090050;
        public static final int text3=0x7f090051;
        public static final int title=0x7f090018;
        public static final int txtScoreAdded=0x7f090031;
        public static final int txtScoreDeduct=0x7f090030;
        public static final int txtTimer=0x7f090028;
        public static final int txtWordsFound=0x7f09002d;
        public static final int txtscore=0x7f09002c;
        public static final int txtscore1=0x7f09002b;
        public static final int version_number=0x7f090043;
        public static final int view3=0x7f090038;
        public static final int vuvubtn=0x7f09003f;
        public static final int wordGrid=0x7f09002a;
        public static final int wordListTable=0x7f090027;
        public static final int worddrag=0x7f09001f;
        public static final int wordquestLogo=0x7f09003d;
        public static final int wvHelp=0x7f09004b;
        public static final int wvHelpContent=0x7f090039;
    }
    public static final class layout {
        public static final int alert_dialog=0x7f030000;
        public static final int alert_dialog1=0x7f030001;
        public static final int alert_dialog_generic_ok=0x7f030002;
        public static final int alert_dialog_xml2=0x7f030003;
        public static final int bonus_time_over=0x7f030004;
        public static final int custom_dialog_ok=0x7f030005;
        public static final int game=0x7f030006;
        public static final int game1=0x7f030007;
        public static final int game2=0x7f030008;
        public static final int gamemain=0x7f030009;
        public static final int gamemain1=0x7f03000a;
        public static final int gamemain2=0x7f03000b;
        public static final int help=0x7f03000c;
        public static final int home=0x7f03000d;
        public static final int home1=0x7f03000e;
        public static final int home2=0x7f03000f;
        public static final int info=0x7f030010;
        public static final int library_other_apps=0x7f030011;
        public static final int list_item_categories=0x7f030012;
        public static final int list_item_leaderboard=0x7f030013;
        public static final int list_item_personalscore=0x7f030014;
        public static final int main=0x7f030015;
        public static final int main1=0x7f030016;
        public static final int main2=0x7f030017;
        public static final int score_leaderboard_tab=0x7f030018;
        public static final int score_leaderboard_view=0x7f030019;
        public static final int score_personal_view=0x7f03001a;
        public static final int score_personal_view1=0x7f03001b;
        public static final int score_personal_view2=0x7f03001c;
        public static final int settings=0x7f03001d;
        public static final int settings1=0x7f03001e;
        public static final int settings2=0x7f03001f;
        public static final int simple_list_item_single_choice=0x7f030020;
    }
    public static final class raw {
        public static final int bgsound=0x7f050000;
        public static final int correct_word=0x7f050001;
        public static final int fifa_vuvuzela_horn=0x7f050002;
        public static final int gamewinning=0x7f050003;
        public static final int hint=0x7f050004;
        public static final int personalbest=0x7f050005;
        public static final int sound110=0x7f050006;
        public static final int swoosh=0x7f050007;
        public static final int ws_catchange=0x7f050008;
        public static final int ws_hint=0x7f050009;
    }
    public static final class string {
        public static final int alert_dialog_ok=0x7f07000d;
        public static final int app_name=0x7f070000;
        public static final int cancel=0x7f07000c;
        public static final int company_name=0x7f070006;
        public static final int company_url=0x7f070007;
        public static final int develop=0x7f070005;
        public static final int done=0x7f070015;
        public static final int global=0x7f07000f;
        public static final int home=0x7f07000a;
        public static final int leaderboardscore=0x7f070013;
        public static final int local=0x7f070010;
        public static final int newgame=0x7f070009;
        public static final int player=0x7f070012;
        public static final int playgame=0x7f070001;
        public static final int rank=0x7f070011;
        public static final int score=0x7f070008;
        public static final int scores=0x7f070003;
        public static final int settings=0x7f070002;
        public static final int username=0x7f070014;
        public static final int version_number=0x7f070004;
        public static final int viewscores=0x7f07000b;
        public static final int your_rank=0x7f07000e;
    }
    public static final class style {
        public static final int Dialog=0x7f080006;
        public static final int Theme_CustomDialog=0x7f080007;
        public static final int Theme_Transparent=0x7f080000;
        public static final int app_title_style=0x7f080001;
        public static final int button_style=0x7f080002;
        public static final int menu_button_style=0x7f080005;
        public static final int message_style=0x7f080004;
        public static final int title_style=0x7f080003;
    }
    public static final class styleable {
        /** Attributes that can be used with a ZestadzAd.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #com_zestadz_android_ZestadzAd_backgroundColor com.zestadz.android:backgroundColor}</code></td><td>Background color as RGB hex value, e.g., 0xFF008003</td></tr>
           <tr><td><code>{@link #com_zestadz_android_ZestadzAd_isGoneWithoutAd com.zestadz.android:isGoneWithoutAd}</code></td><td>Boolean: set true if the ad view should be gone when there is no ad.</td></tr>
           <tr><td><code>{@link #com_zestadz_android_ZestadzAd_keywords com.zestadz.android:keywords}</code></td><td>Comma-separated keywords</td></tr>
           <tr><td><code>{@link #com_zestadz_android_ZestadzAd_refreshInterval com.zestadz.android:refreshInterval}</code></td><td>How often to refresh this ad.</td></tr>
           <tr><td><code>{@link #com_zestadz_android_ZestadzAd_testing com.zestadz.android:testing}</code></td><td>For Advertising.</td></tr>
           <tr><td><code>{@link #com_zestadz_android_ZestadzAd_textColor com.zestadz.android:textColor}</code></td><td>Text color as RGB hex value, e.g., 0xFFFFFFFF</td></tr>
           </table>
           @see #com_zestadz_android_ZestadzAd_backgroundColor
           @see #com_zestadz_android_ZestadzAd_isGoneWithoutAd
           @see #com_zestadz_android_ZestadzAd_keywords
           @see #com_zestadz_android_ZestadzAd_refreshInterval
           @see #com_zestadz_android_ZestadzAd_testing
           @see #com_zestadz_android_ZestadzAd_textColor
         */
        public static final int[] com_zestadz_android_ZestadzAd = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005
        };
        /**
          <p>This symbol is the offset where the {@link com.zenrarel.apps.wordsoccer.R.attr#backgroundColor}
          attribute's value can be found in the {@link #com_zestadz_android_ZestadzAd} array.
          @attr name com.zestadz.android:backgroundColor
        */
        public static final int com_zestadz_android_ZestadzAd_backgroundColor = 1;
        /**
          <p>This symbol is the offset where the {@link com.zenrarel.apps.wordsoccer.R.attr#isGoneWithoutAd}
          attribute's value can be found in the {@link #com_zestadz_android_ZestadzAd} array.
          @attr name com.zestadz.android:isGoneWithoutAd
        */
        public static final int com_zestadz_android_ZestadzAd_isGoneWithoutAd = 5;
        /**
          <p>This symbol is the offset where the {@link com.zenrarel.apps.wordsoccer.R.attr#keywords}
          attribute's value can be found in the {@link #com_zestadz_android_ZestadzAd} array.
          @attr name com.zestadz.android:keywords
        */
        public static final int com_zestadz_android_ZestadzAd_keywords = 3;
        /**
          <p>This symbol is the offset where the {@link com.zenrarel.apps.wordsoccer.R.attr#refreshInterval}
          attribute's value can be found in the {@link #com_zestadz_android_ZestadzAd} array.
          @attr name com.zestadz.android:refreshInterval
        */
        public static final int com_zestadz_android_ZestadzAd_refreshInterval = 4;
        /**
          <p>This symbol is the offset where the {@link com.zenrarel.apps.wordsoccer.R.attr#testing}
          attribute's value can be found in the {@link #com_zestadz_android_ZestadzAd} array.
          @attr name com.zestadz.android:testing
        */
        public static final int com_zestadz_android_ZestadzAd_testing = 0;
        /**
          <p>This symbol is the offset where the {@link com.zenrarel.apps.wordsoccer.R.attr#textColor}
          attribute's value can be found in the {@link #com_zestadz_android_ZestadzAd} array.
          @attr name com.zestadz.android:textColor
        */
        public static final int com_zestadz_android_ZestadzAd_textColor = 2;
    }
}
