package com.melbenix.ngsk;

public final class R {

    public static final class array {
        public static final int com_google_android_gms_fonts_certs = 2130903040;
        public static final int com_google_android_gms_fonts_certs_dev = 2130903041;
        public static final int com_google_android_gms_fonts_certs_prod = 2130903042;
        public static final int preloaded_fonts = 2130903043;

        private array() {
        }
    }

    public static final class color {
        public static final int black = 2131099681;
        public static final int blue = 2131099682;
        public static final int blue1 = 2131099683;
        public static final int blue2 = 2131099684;
        public static final int bluebacground = 2131099685;
        public static final int color = 2131099704;
        public static final int colorAccent = 2131099705;
        public static final int colorPrimary = 2131099706;
        public static final int colorPrimary1 = 2131099707;
        public static final int colorPrimaryDark = 2131099708;
        public static final int colorPrimaryDark1 = 2131099709;
        public static final int gray = 2131099767;
        public static final int green = 2131099768;
        public static final int grey2 = 2131099769;
        public static final int grey3 = 2131099770;
        public static final int grey4 = 2131099771;
        public static final int hoblii = 2131099774;
        public static final int ic_launcher_background = 2131099775;
        public static final int light = 2131099776;
        public static final int light1 = 2131099777;
        public static final int lightgreen = 2131099778;
        public static final int red = 2131100453;
        public static final int red1 = 2131100454;
        public static final int textColor = 2131100469;
        public static final int white = 2131100472;
        public static final int yellow = 2131100473;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165265;
        public static final int activity_vertical_margin = 2131165266;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int add = 2131230840;
        public static final int asset_mark = 2131230850;
        public static final int assetmark1 = 2131230851;
        public static final int background2 = 2131230854;
        public static final int bg = 2131230855;
        public static final int bg_ = 2131230856;
        public static final int bg_focused = 2131230857;
        public static final int bg_selected = 2131230858;
        public static final int bg_unselected = 2131230859;
        public static final int border1 = 2131230860;
        public static final int bottomline = 2131230861;
        public static final int button = 2131230870;
        public static final int button1 = 2131230871;
        public static final int button_effect_green = 2131230872;
        public static final int clearpoints = 2131230873;
        public static final int compass = 2131230893;
        public static final int conform = 2131230894;
        public static final int cross = 2131230895;
        public static final int current_loc = 2131230896;
        public static final int datacollect = 2131230897;
        public static final int dataview1 = 2131230898;
        public static final int delete = 2131230899;
        public static final int hybridmap = 2131230907;
        public static final int hybridmap1 = 2131230908;
        public static final int ic_launcher = 2131230919;
        public static final int ic_launcher_background = 2131230920;
        public static final int ic_launcher_foreground = 2131230921;
        public static final int ic_launcher_round = 2131230922;
        public static final int ic_visibility_off = 2131230932;
        public static final int ic_visibility_on = 2131230934;
        public static final int icon = 2131230935;
        public static final int img_no_avatar = 2131230936;
        public static final int line = 2131230938;
        public static final int line1 = 2131230939;
        public static final int line2 = 2131230940;
        public static final int loc = 2131230941;
        public static final int location = 2131230942;
        public static final int location_green = 2131230943;
        public static final int login = 2131230944;
        public static final int logout = 2131230946;
        public static final int nav = 2131231005;
        public static final int ok = 2131231020;
        public static final int on = 2131231021;
        public static final int pass = 2131231022;
        public static final int pass_forgot = 2131231023;
        public static final int pin_border = 2131231024;
        public static final int points = 2131231027;
        public static final int points1 = 2131231028;
        public static final int refresh = 2131231031;
        public static final int registration1 = 2131231032;
        public static final int save = 2131231033;
        public static final int splash = 2131231034;
        public static final int splash_ = 2131231035;
        public static final int stop = 2131231036;
        public static final int submit = 2131231037;
        public static final int sync = 2131231038;
        public static final int syncdata1 = 2131231039;
        public static final int user = 2131231043;
        public static final int user_profile_image_background = 2131231044;
        public static final int view = 2131231045;
        public static final int viewpoints = 2131231046;

        private drawable() {
        }
    }

    public static final class font {
        public static final int amarante = 2131296256;
        public static final int archivo_black = 2131296257;
        public static final int autour_one = 2131296258;
        public static final int bevan = 2131296259;
        public static final int bilbo_swash_caps = 2131296260;
        public static final int bubblegum_sans = 2131296261;
        public static final int bungee_shade = 2131296262;
        public static final int carrois_gothic_sc = 2131296263;
        public static final int della_respira = 2131296264;
        public static final int eagle_lake = 2131296265;
        public static final int inknut_antiqua_medium = 2131296266;
        public static final int marko_one = 2131296267;
        public static final int ramabhadra = 2131296268;
        public static final int rammetto_one = 2131296269;
        public static final int source_serif_pro_bold = 2131296270;

        private font() {
        }
    }

    public static final class id {
        public static final int Deregister = 2131361796;
        public static final int Liner1 = 2131361798;
        public static final int about = 2131361808;
        public static final int action_logout = 2131361858;
        public static final int add = 2131361867;
        public static final int authorised = 2131361895;
        public static final int bt_next = 2131361917;
        public static final int btgetotp = 2131361918;
        public static final int btnClose = 2131361919;
        public static final int btsubmit = 2131361923;
        public static final int cancelButton = 2131361928;
        public static final int captureButton = 2131361931;
        public static final int capturedImageView = 2131361932;
        public static final int cb = 2131361934;
        public static final int confirmButton = 2131361955;
        public static final int confirm_pin = 2131361957;
        public static final int confirmationLayout = 2131361958;
        public static final int creat_pin = 2131361970;
        public static final int current_loc = 2131361972;
        public static final int current_loc1 = 2131361973;
        public static final int datasync = 2131361978;
        public static final int dataview = 2131361979;
        public static final int delete_icon = 2131361985;
        public static final int dis_id = 2131361996;
        public static final int disclaimer = 2131362001;
        public static final int edit_icon = 2131362017;
        public static final int edit_text_pro = 2131362020;
        public static final int etAadharNo = 2131362029;
        public static final int etMobileNo = 2131362030;
        public static final int et_otpno = 2131362033;
        public static final int file_select = 2131362038;
        public static final int footer = 2131362055;
        public static final int framelayout = 2131362058;
        public static final int getpicture = 2131362061;
        public static final int image1 = 2131362086;
        public static final int image2 = 2131362087;
        public static final int image3 = 2131362088;
        public static final int image3_delete = 2131362089;
        public static final int image4 = 2131362090;
        public static final int image4_delete = 2131362091;
        public static final int image5 = 2131362092;
        public static final int image5_delete = 2131362093;
        public static final int imageRelativeLayout1 = 2131362095;
        public static final int imageRelativeLayout2 = 2131362096;
        public static final int imageRelativeLayout3 = 2131362097;
        public static final int imageRelativeLayout4 = 2131362098;
        public static final int imageRelativeLayout5 = 2131362099;
        public static final int imageView2 = 2131362100;
        public static final int img = 2131362101;
        public static final int imgDisplay = 2131362102;
        public static final int info1 = 2131362107;
        public static final int interative = 2131362108;
        public static final int latitude = 2131362117;
        public static final int latlng = 2131362118;
        public static final int lattitude = 2131362119;
        public static final int layout_info = 2131362121;
        public static final int layout_latlng01 = 2131362122;
        public static final int lin = 2131362127;
        public static final int lin1 = 2131362128;
        public static final int lin2 = 2131362129;
        public static final int lin3 = 2131362130;
        public static final int linAadharNo = 2131362131;
        public static final int linDepartment = 2131362132;
        public static final int linDesignation = 2131362133;
        public static final int linJurisdictionLimits = 2131362134;
        public static final int linLocationAddress = 2131362135;
        public static final int linMobileNo = 2131362136;
        public static final int linName = 2131362137;
        public static final int linOfficeDetails = 2131362138;
        public static final int linProfileLink = 2131362139;
        public static final int linUserID = 2131362140;
        public static final int lin_Agency = 2131362141;
        public static final int lin_AgencyName = 2131362142;
        public static final int lin_DeptName = 2131362143;
        public static final int lin_Discription = 2131362144;
        public static final int lin_HoA_Desc = 2131362145;
        public static final int lin_JurisdictionInfo = 2131362146;
        public static final int lin_ProposalDate = 2131362147;
        public static final int lin_RoadID = 2131362148;
        public static final int lin_SchemeName = 2131362149;
        public static final int lin_SegmentID = 2131362150;
        public static final int lin_Stage = 2131362151;
        public static final int lin_WorkCategory = 2131362152;
        public static final int lin_WorkName = 2131362153;
        public static final int lin_WorkStatus = 2131362154;
        public static final int lin_WorkStatusCode = 2131362155;
        public static final int lin_WorkStatuscd = 2131362156;
        public static final int lin_WorkType = 2131362157;
        public static final int lin_WorkTypeCode = 2131362158;
        public static final int lin_about1 = 2131362159;
        public static final int lin_action = 2131362160;
        public static final int lin_adding = 2131362161;
        public static final int lin_addition = 2131362162;
        public static final int lin_bill_number = 2131362163;
        public static final int lin_buttons = 2131362164;
        public static final int lin_currentWorkstatus = 2131362165;
        public static final int lin_currntWorkStatus = 2131362166;
        public static final int lin_desclaimer = 2131362167;
        public static final int lin_district = 2131362168;
        public static final int lin_finyear = 2131362169;
        public static final int lin_hobli = 2131362170;
        public static final int lin_latlong = 2131362171;
        public static final int lin_layout_pro = 2131362172;
        public static final int lin_otpno = 2131362173;
        public static final int lin_photo2 = 2131362174;
        public static final int lin_photoStatus = 2131362175;
        public static final int lin_photos = 2131362176;
        public static final int lin_photostatus = 2131362177;
        public static final int lin_pic3_pic4 = 2131362178;
        public static final int lin_pic5 = 2131362179;
        public static final int lin_remarks = 2131362180;
        public static final int lin_selection = 2131362181;
        public static final int lin_taluk = 2131362182;
        public static final int lin_type1 = 2131362183;
        public static final int lin_type2 = 2131362184;
        public static final int lin_workProposalid = 2131362185;
        public static final int lin_work_proposal_id = 2131362186;
        public static final int lin_work_stage = 2131362187;
        public static final int lin_workcategory = 2131362188;
        public static final int lin_works_id = 2131362189;
        public static final int lin_worksubcategory = 2131362190;
        public static final int line = 2131362191;
        public static final int linearImplementation = 2131362195;
        public static final int linearLayout = 2131362196;
        public static final int linearLayout2 = 2131362197;
        public static final int linearLayout3 = 2131362198;
        public static final int linearLayout4 = 2131362199;
        public static final int linearLayout5 = 2131362200;
        public static final int listView = 2131362203;
        public static final int ll2 = 2131362205;
        public static final int login = 2131362207;
        public static final int login_title = 2131362208;
        public static final int longitude = 2131362209;
        public static final int lv = 2131362210;
        public static final int mButtonDelete = 2131362212;
        public static final int mButtonGetOTP = 2131362213;
        public static final int mButtonLogin = 2131362214;
        public static final int mButtonNext = 2131362215;
        public static final int mButtonPrev = 2131362216;
        public static final int mButtonRegister = 2131362217;
        public static final int mButtonSave = 2131362218;
        public static final int mButtonStart = 2131362219;
        public static final int mButtonStop = 2131362220;
        public static final int mEditTextAgency = 2131362221;
        public static final int mEditTextAgencyName = 2131362222;
        public static final int mEditTextBillNumber = 2131362223;
        public static final int mEditTextDepartment = 2131362224;
        public static final int mEditTextDesignation = 2131362225;
        public static final int mEditTextDiscription = 2131362226;
        public static final int mEditTextJurisdictionInfo = 2131362227;
        public static final int mEditTextJurisdictionLimits = 2131362228;
        public static final int mEditTextLocationAddress = 2131362229;
        public static final int mEditTextMobileNo = 2131362230;
        public static final int mEditTextName = 2131362231;
        public static final int mEditTextOTP = 2131362232;
        public static final int mEditTextOfficeDetails = 2131362233;
        public static final int mEditTextPhotoStatus = 2131362234;
        public static final int mEditTextProposalDate = 2131362235;
        public static final int mEditTextRemarks = 2131362236;
        public static final int mEditTextRoadID = 2131362237;
        public static final int mEditTextSchemeName = 2131362238;
        public static final int mEditTextSegmentID = 2131362239;
        public static final int mEditTextStage = 2131362240;
        public static final int mEditTextUniqueID = 2131362241;
        public static final int mEditTextUserID = 2131362242;
        public static final int mEditTextWorkCategory = 2131362243;
        public static final int mEditTextWorkName = 2131362244;
        public static final int mEditTextWorkProposalID = 2131362245;
        public static final int mEditTextWorkStatus = 2131362246;
        public static final int mEditTextWorkStatusCode = 2131362247;
        public static final int mEditTextWorkSubCategory = 2131362248;
        public static final int mEditTextWorkType = 2131362249;
        public static final int mEditTextWorksID = 2131362250;
        public static final int mLinearLayoutLocationBased = 2131362251;
        public static final int mLinearLayoutRefresh = 2131362252;
        public static final int mLinearLayoutTrackingMode = 2131362253;
        public static final int mRadioButtonInterative = 2131362254;
        public static final int mRadioButtonTrackMode = 2131362255;
        public static final int mRadioButtonVehicle = 2131362256;
        public static final int mRadioButtonWalking = 2131362257;
        public static final int mRadioGroup1 = 2131362258;
        public static final int mSpinnerBillNumber = 2131362259;
        public static final int mSpinnerWorkProposalid = 2131362260;
        public static final int mSpinnerWorkStage = 2131362261;
        public static final int mSpinnerWorkStatus = 2131362262;
        public static final int mSpinnerWorksid = 2131362263;
        public static final int mTextField = 2131362264;
        public static final int mTextViewLatLng = 2131362265;
        public static final int mTextViewRecordLocation = 2131362266;
        public static final int mTypeCode = 2131362267;
        public static final int mapView_1 = 2131362269;
        public static final int mtextviewmark = 2131362310;
        public static final int next = 2131362345;
        public static final int nt1 = 2131362354;
        public static final int ok_icon = 2131362356;
        public static final int onscreen_marking = 2131362359;
        public static final int onscreen_marking1 = 2131362360;
        public static final int otp_box_1 = 2131362375;
        public static final int otp_box_2 = 2131362376;
        public static final int otp_box_3 = 2131362377;
        public static final int otp_box_4 = 2131362378;
        public static final int ph1_lay = 2131362395;
        public static final int ph2_lay = 2131362396;
        public static final int ph3_lay = 2131362397;
        public static final int ph4_lay = 2131362398;
        public static final int ph5_lay = 2131362399;
        public static final int photo1 = 2131362401;
        public static final int photo1_datatime = 2131362402;
        public static final int photo1_date = 2131362403;
        public static final int photo1_lat_tv = 2131362404;
        public static final int photo1_lng_tv = 2131362405;
        public static final int photo2 = 2131362406;
        public static final int photo2_datatime = 2131362407;
        public static final int photo2_date = 2131362408;
        public static final int photo2_lat_tv = 2131362409;
        public static final int photo2_lng_tv = 2131362410;
        public static final int photo3 = 2131362411;
        public static final int photo3_datatime = 2131362412;
        public static final int photo3_date = 2131362413;
        public static final int photo3_lat_tv = 2131362414;
        public static final int photo3_lng_tv = 2131362415;
        public static final int photo4 = 2131362416;
        public static final int photo4_datatime = 2131362417;
        public static final int photo4_date = 2131362418;
        public static final int photo4_lat_tv = 2131362419;
        public static final int photo4_lng_tv = 2131362420;
        public static final int photo5 = 2131362421;
        public static final int photo5_datatime = 2131362422;
        public static final int photo5_date = 2131362423;
        public static final int photo5_lat_tv = 2131362424;
        public static final int photo5_lng_tv = 2131362425;
        public static final int photo_text1 = 2131362426;
        public static final int photo_text2 = 2131362427;
        public static final int photo_text3 = 2131362428;
        public static final int photo_text4 = 2131362429;
        public static final int photo_text5 = 2131362430;
        public static final int pin_lock_view = 2131362432;
        public static final int point = 2131362443;
        public static final int previewView = 2131362447;
        public static final int profile_image = 2131362448;
        public static final int profile_name = 2131362449;
        public static final int progress_bar = 2131362450;
        public static final int radio_implementation = 2131362455;
        public static final int radio_proposal = 2131362456;
        public static final int radio_worktype = 2131362457;
        public static final int refresh = 2131362463;
        public static final int refresh1 = 2131362464;
        public static final int relativeLayout = 2131362465;
        public static final int reset_bt = 2131362468;
        public static final int rg = 2131362470;
        public static final int save = 2131362479;
        public static final int scroll1 = 2131362486;
        public static final int skip = 2131362511;
        public static final int sproject_name = 2131362529;
        public static final int sproject_name4 = 2131362530;
        public static final int stagename = 2131362535;
        public static final int startstoppreview = 2131362543;
        public static final int sync = 2131362552;
        public static final int text1d = 2131362569;
        public static final int text_view_pro = 2131362579;
        public static final int textureview = 2131362586;
        public static final int time = 2131362587;
        public static final int toolbar = 2131362592;
        public static final int tv1 = 2131362607;
        public static final int tv_id = 2131362608;
        public static final int tv_string1 = 2131362609;
        public static final int tvpoint = 2131362610;
        public static final int user_profile_photo = 2131362616;
        public static final int username = 2131362617;
        public static final int version = 2131362618;
        public static final int view = 2131362621;
        public static final int work_name = 2131362637;
        public static final int workidproposalid = 2131362638;
        public static final int ws_radiogroup = 2131362642;

        private id() {
        }
    }

    public static final class integer {
        public static final int btnpluspos = 2131427332;
        public static final int btnplusview = 2131427333;

        private integer() {
        }
    }

    public static final class layout {
        public static final int activity_about = 2131558428;
        public static final int activity_disclaimer = 2131558429;
        public static final int activity_fullscreen_camera = 2131558430;
        public static final int activity_login = 2131558432;
        public static final int activity_pin = 2131558435;
        public static final int activity_pinentry = 2131558436;
        public static final int activity_registration = 2131558438;
        public static final int activity_registration_login = 2131558439;
        public static final int activity_splash = 2131558441;
        public static final int datasync = 2131558455;
        public static final int dataview = 2131558456;
        public static final int lat_lomg_recyclebin = 2131558474;
        public static final int layout_full_imageview = 2131558475;
        public static final int ngsk_photo_capture_activity = 2131558529;
        public static final int ngsk_photo_content = 2131558530;
        public static final int roundbutton = 2131558551;
        public static final int roundbutton1 = 2131558552;
        public static final int roundbutton2 = 2131558553;
        public static final int roundbutton3 = 2131558554;
        public static final int roundbutton4 = 2131558555;
        public static final int roundbutton5 = 2131558556;
        public static final int roundbutton6 = 2131558557;
        public static final int roundbutton7 = 2131558558;
        public static final int sample = 2131558559;
        public static final int sample_image = 2131558560;
        public static final int sample_imaggg = 2131558561;
        public static final int sample_new = 2131558562;
        public static final int sampleold = 2131558563;
        public static final int sync_lv_item = 2131558568;

        private layout() {
        }
    }

    public static final class menu {
        public static final int action = 2131689472;
        public static final int menu_latlng = 2131689473;
        public static final int menu_version = 2131689474;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int camera_hint = 2131755008;
        public static final int ic_launcher = 2131755009;
        public static final int ic_launcher_foreground = 2131755010;
        public static final int ic_launcher_round = 2131755011;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int kmltestfinal = 2131886081;
        public static final int kmlzoom = 2131886082;

        private raw() {
        }
    }

    public static final class string {
        public static final int CollectedDataSync = 2131951616;
        public static final int Duplicaterecords = 2131951617;
        public static final int GET_otp = 2131951618;
        public static final int LocationAccuracyMore = 2131951619;
        public static final int MPINcreatedSuccessfully = 2131951620;
        public static final int Next = 2131951621;
        public static final int Norecords = 2131951622;
        public static final int Numberofpoints = 2131951623;
        public static final int OTP_Wrong = 2131951624;
        public static final int PleaseenterproperPin = 2131951625;
        public static final int Recordsfailedtosync = 2131951626;
        public static final int Recordssuccessfullysync = 2131951627;
        public static final int Registering_user = 2131951628;
        public static final int Reload_Data = 2131951629;
        public static final int ResetYourLogin = 2131951630;
        public static final int SYNC_FRESH = 2131951631;
        public static final int VALIDATE_Data = 2131951632;
        public static final int Welcome = 2131951633;
        public static final int allow_perm = 2131951661;
        public static final int app_name = 2131951663;
        public static final int confirm4digit = 2131951758;
        public static final int confirm4digitxml = 2131951759;
        public static final int confirmPincodeNotEmpty = 2131951760;
        public static final int create4digit = 2131951762;
        public static final int create4digitxml = 2131951763;
        public static final int createPincodeNotEmpty = 2131951764;
        public static final int dataNotAvailable = 2131951765;
        public static final int data_issue = 2131951766;
        public static final int datafetchingfail = 2131951767;
        public static final int disclaimer_text = 2131951769;
        public static final int enable_enternet = 2131951770;
        public static final int enable_internet_toast = 2131951771;
        public static final int error_alert_title = 2131951773;
        public static final int fetchingData = 2131951781;
        public static final int getotp = 2131951782;
        public static final int google_maps_key = 2131951783;
        public static final int latlong = 2131951791;
        public static final int line = 2131951802;
        public static final int logOutMsg = 2131951803;
        public static final int loggingAgain = 2131951804;
        public static final int loginMsg = 2131951805;
        public static final int mobileNo = 2131951844;
        public static final int mobileNoEmpty = 2131951845;
        public static final int mobileNoHint = 2131951846;
        public static final int mobilenoalreadyreg = 2131951847;
        public static final int mpinMisMatch = 2131951848;
        public static final int otpHint = 2131951911;
        public static final int pleaseEnterOTP = 2131951919;
        public static final int pleaseEnterValidOTP = 2131951920;
        public static final int plzentermobile = 2131951921;
        public static final int plzentervalidmobile = 2131951922;
        public static final int point = 2131951923;
        public static final int polygon = 2131951924;
        public static final int register = 2131951925;
        public static final int registeredSuccessfully = 2131951926;
        public static final int reqotp = 2131951927;
        public static final int resendotp = 2131951928;
        public static final int title_activity_maps = 2131951937;
        public static final int update_available = 2131951938;
        public static final int userIDEmpty = 2131951939;
        public static final int userName = 2131951940;
        public static final int userNameHint = 2131951941;

        private string() {
        }
    }

    public static final class style {
        public static final int AlertDialogCustom = 2132017154;
        public static final int App_Theme = 2132017164;
        public static final int MyActionBar = 2132017464;
        public static final int MyActionBarTitleText = 2132017465;
        public static final int PopupMenu = 2132017480;
        public static final int Theme_GeotaggingWDD = 2132017713;
        public static final int Theme_NGSK = 2132017791;
        public static final int myCustomMenuTextAppearance = 2132018295;

        private style() {
        }
    }

    public static final class xml {
        public static final int file_paths = 2132148224;
        public static final int network_security_config = 2132148226;

        private xml() {
        }
    }

    private R() {
    }
}
