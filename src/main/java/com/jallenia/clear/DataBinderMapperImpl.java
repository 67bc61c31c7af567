/*
 * Turns a layout resource id plus an inflated root view into the generated data-binding object for
 * that layout, acting as the DataBinderMapper that the data-binding runtime asks. A static
 * SparseIntArray maps each R.layout id to a dense local id from 1 to 120. getDataBinder checks
 * that the root view has a tag and splits local ids into blocks of fifty: ids 1 to 50 go to
 * createBinding, and the rest are matched by two switches inside getDataBinder itself. Every case
 * compares the tag with that layout's "layout/<name>_0" string and either builds the binding or
 * throws IllegalArgumentException. getLayoutId maps the other way, from tag string to layout id,
 * through the nested InnerLayoutIdLookup map; convertBrIdToString and collectDependencies answer
 * the runtime's remaining questions.
 */
package com.jallenia.clear;

import android.support.v4.media.c_2;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.jallenia.clear.databinding.ActivityAboutUsBindingImpl;
import com.jallenia.clear.databinding.ActivityAdPlugResultBindingImpl;
import com.jallenia.clear.databinding.ActivityAdPlugScanBindingImpl;
import com.jallenia.clear.databinding.ActivityAnimatedTransitionsBindingImpl;
import com.jallenia.clear.databinding.ActivityApkCleanerBindingImpl;
import com.jallenia.clear.databinding.ActivityAppCheckerBindingImpl;
import com.jallenia.clear.databinding.ActivityAppUninstallBindingImpl;
import com.jallenia.clear.databinding.ActivityBatteryCoollingBindingImpl;
import com.jallenia.clear.databinding.ActivityBatteryOptimizeAppListBindingImpl;
import com.jallenia.clear.databinding.ActivityBatteryRankBindingImpl;
import com.jallenia.clear.databinding.ActivityBigFileClearBindingImpl;
import com.jallenia.clear.databinding.ActivityBroadbandSpeedBindingImpl;
import com.jallenia.clear.databinding.ActivityCleanResultBindingImpl;
import com.jallenia.clear.databinding.ActivityClearApkPackageBindingImpl;
import com.jallenia.clear.databinding.ActivityClearLoanBindingImpl;
import com.jallenia.clear.databinding.ActivityClearPunchCardBindingImpl;
import com.jallenia.clear.databinding.ActivityCoupeDetailsBindingImpl;
import com.jallenia.clear.databinding.ActivityDepthClearBindingImpl;
import com.jallenia.clear.databinding.ActivityDestroyFileBindingImpl;
import com.jallenia.clear.databinding.ActivityDocumentBindingImpl;
import com.jallenia.clear.databinding.ActivityEmptyFileClearBindingImpl;
import com.jallenia.clear.databinding.ActivityFeedbackBindingImpl;
import com.jallenia.clear.databinding.ActivityFindVirusBindingImpl;
import com.jallenia.clear.databinding.ActivityFlashLightBindingImpl;
import com.jallenia.clear.databinding.ActivityGlowStickBindingImpl;
import com.jallenia.clear.databinding.ActivityImageList2BindingImpl;
import com.jallenia.clear.databinding.ActivityImageListBindingImpl;
import com.jallenia.clear.databinding.ActivityImageViewPreviewBindingImpl;
import com.jallenia.clear.databinding.ActivityIpBindingImpl;
import com.jallenia.clear.databinding.ActivityKarmanOptimizationBindingImpl;
import com.jallenia.clear.databinding.ActivityKeyAlbumCleanBindingImpl;
import com.jallenia.clear.databinding.ActivityKeyEmptyFolderScanBindingImpl;
import com.jallenia.clear.databinding.ActivityLightBindingImpl;
import com.jallenia.clear.databinding.ActivityLocationImageListBindingImpl;
import com.jallenia.clear.databinding.ActivityLocationImageNewBindingImpl;
import com.jallenia.clear.databinding.ActivityLocationPrivacyBindingImpl;
import com.jallenia.clear.databinding.ActivityLuckyWheelBindingImpl;
import com.jallenia.clear.databinding.ActivityMainBindingImpl;
import com.jallenia.clear.databinding.ActivityMainDepthClearBindingImpl;
import com.jallenia.clear.databinding.ActivityMainLocationListBindingImpl;
import com.jallenia.clear.databinding.ActivityMainSmsClearBindingImpl;
import com.jallenia.clear.databinding.ActivityMainVideoClearBindingImpl;
import com.jallenia.clear.databinding.ActivityMediaResultBindingImpl;
import com.jallenia.clear.databinding.ActivityMfQqclearBindingImpl;
import com.jallenia.clear.databinding.ActivityMfSucceed2BindingImpl;
import com.jallenia.clear.databinding.ActivityMfSucceedBindingImpl;
import com.jallenia.clear.databinding.ActivityMusicBindingImpl;
import com.jallenia.clear.databinding.ActivityNoticeCenterBindingImpl;
import com.jallenia.clear.databinding.ActivityNotificationManagerBindingImpl;
import com.jallenia.clear.databinding.ActivityPermissionAppListBindingImpl;
import com.jallenia.clear.databinding.ActivityPermissionGuideBindingImpl;
import com.jallenia.clear.databinding.ActivityPermissionListBindingImpl;
import com.jallenia.clear.databinding.ActivityPictureSimilarBindingImpl;
import com.jallenia.clear.databinding.ActivityPolicySettingBindingImpl;
import com.jallenia.clear.databinding.ActivityPowerCoolingAnimationBindingImpl;
import com.jallenia.clear.databinding.ActivityPowerSplashBindingImpl;
import com.jallenia.clear.databinding.ActivityQqclearBindingImpl;
import com.jallenia.clear.databinding.ActivityQqclearDepthBindingImpl;
import com.jallenia.clear.databinding.ActivityRepeatBixfileClearBindingImpl;
import com.jallenia.clear.databinding.ActivityRepeatFileClearBindingImpl;
import com.jallenia.clear.databinding.ActivityResultBindingImpl;
import com.jallenia.clear.databinding.ActivityResultNextBindingImpl;
import com.jallenia.clear.databinding.ActivityRootCleanBindingImpl;
import com.jallenia.clear.databinding.ActivityRootScanBindingImpl;
import com.jallenia.clear.databinding.ActivityRubbishCleanBindingImpl;
import com.jallenia.clear.databinding.ActivityScreenLightBindingImpl;
import com.jallenia.clear.databinding.ActivitySlimmingDownBindingImpl;
import com.jallenia.clear.databinding.ActivitySmsClearResultBindingImpl;
import com.jallenia.clear.databinding.ActivitySmsCommonListBindingImpl;
import com.jallenia.clear.databinding.ActivitySmsListBindingImpl;
import com.jallenia.clear.databinding.ActivitySpeedBindingImpl;
import com.jallenia.clear.databinding.ActivityStartFlowFunc1BindingImpl;
import com.jallenia.clear.databinding.ActivityStartFlowFunc2BindingImpl;
import com.jallenia.clear.databinding.ActivityTranslateBindingImpl;
import com.jallenia.clear.databinding.ActivityTrashClearBindingImpl;
import com.jallenia.clear.databinding.ActivityTrashClearResultBindingImpl;
import com.jallenia.clear.databinding.ActivityTrashDetailBindingImpl;
import com.jallenia.clear.databinding.ActivityUninstallAppListBindingImpl;
import com.jallenia.clear.databinding.ActivityUnitConvert2BindingImpl;
import com.jallenia.clear.databinding.ActivityUnitConvert3BindingImpl;
import com.jallenia.clear.databinding.ActivityUnitConvertBindingImpl;
import com.jallenia.clear.databinding.ActivityUserSettingsBindingImpl;
import com.jallenia.clear.databinding.ActivityVideoBindingImpl;
import com.jallenia.clear.databinding.ActivityWxBindingImpl;
import com.jallenia.clear.databinding.ActivityWxclearBindingImpl;
import com.jallenia.clear.databinding.ActivityWxclearDepthBindingImpl;
import com.jallenia.clear.databinding.DialogLoadingBindingImpl;
import com.jallenia.clear.databinding.DialogLoanTypeBindingImpl;
import com.jallenia.clear.databinding.FragmentAntcleanupBindingImpl;
import com.jallenia.clear.databinding.FragmentBaseToolbarViewPagerBindingImpl;
import com.jallenia.clear.databinding.FragmentCoupeBindingImpl;
import com.jallenia.clear.databinding.FragmentDepthImageBindingImpl;
import com.jallenia.clear.databinding.FragmentEveryBodyToolsBindingImpl;
import com.jallenia.clear.databinding.FragmentFreeToolBindingImpl;
import com.jallenia.clear.databinding.FragmentHeadlineBindingImpl;
import com.jallenia.clear.databinding.FragmentMainBindingImpl;
import com.jallenia.clear.databinding.FragmentMemoryCleanerKingToolBindingImpl;
import com.jallenia.clear.databinding.FragmentMessageCenterBindingImpl;
import com.jallenia.clear.databinding.FragmentMfToolBindingImpl;
import com.jallenia.clear.databinding.FragmentMineBindingImpl;
import com.jallenia.clear.databinding.FragmentOneClickCleanupKingToolBindingImpl;
import com.jallenia.clear.databinding.FragmentPhoneCheckBindingImpl;
import com.jallenia.clear.databinding.FragmentPhoneSpecialBindingImpl;
import com.jallenia.clear.databinding.FragmentPhoneSpeedUpBindingImpl;
import com.jallenia.clear.databinding.FragmentPhoneTrashClearBindingImpl;
import com.jallenia.clear.databinding.FragmentSlimmingDownBindingImpl;
import com.jallenia.clear.databinding.FragmentSpaceCleanBindingImpl;
import com.jallenia.clear.databinding.FragmentToolBindingImpl;
import com.jallenia.clear.databinding.FragmentToolBoxBindingImpl;
import com.jallenia.clear.databinding.FragmentToolBoxKeyBindingImpl;
import com.jallenia.clear.databinding.FragmentToolsBindingImpl;
import com.jallenia.clear.databinding.FragmentUserBindingImpl;
import com.jallenia.clear.databinding.FragmentWallpaperBindingImpl;
import com.jallenia.clear.databinding.FragmentWallpaperVideoBindingImpl;
import com.jallenia.clear.databinding.IncludeTitleBarWhiteBinding;
import com.jallenia.clear.databinding.LayoutAlbumBindingImpl;
import com.jallenia.clear.databinding.LayoutApkFunctionBindingImpl;
import com.jallenia.clear.databinding.LayoutAppUninstallBindingImpl;
import com.jallenia.clear.databinding.LayoutLengthUnitBindingImpl;
import com.jallenia.clear.databinding.LayoutTemperatureUnitBindingImpl;
import com.jallenia.clear.databinding.LayoutTimesUnitBindingImpl;
import com.jallenia.clear.databinding.NullDataLayoutBinding;
import com.jallenia.clear.view.weight.CircularProgressView;
import com.jallenia.clear.view.weight.MySmartRecyclerView;
import com.jallenia.clear.view.weight.RippleView;
import com.csxx.cleanmaster.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xmarqueeview.XMarqueeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances declare no fields of their own. All state lives in static tables that are built once
 * when the classes are initialised, and the methods shown only read them, so any number of
 * instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids are dense and start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats 0 as a layout this module does not know. The block arithmetic (id - 1) /
   * 50 also relies on the numbering having no gaps.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYADPLUGRESULT = 2;

  private static final int LAYOUT_ACTIVITYADPLUGSCAN = 3;

  private static final int LAYOUT_ACTIVITYANIMATEDTRANSITIONS = 4;

  private static final int LAYOUT_ACTIVITYAPKCLEANER = 5;

  private static final int LAYOUT_ACTIVITYAPPCHECKER = 6;

  private static final int LAYOUT_ACTIVITYAPPUNINSTALL = 7;

  private static final int LAYOUT_ACTIVITYBATTERYCOOLLING = 8;

  private static final int LAYOUT_ACTIVITYBATTERYOPTIMIZEAPPLIST = 9;

  private static final int LAYOUT_ACTIVITYBATTERYRANK = 10;

  private static final int LAYOUT_ACTIVITYBIGFILECLEAR = 11;

  private static final int LAYOUT_ACTIVITYBROADBANDSPEED = 12;

  private static final int LAYOUT_ACTIVITYCLEANRESULT = 13;

  private static final int LAYOUT_ACTIVITYCLEARAPKPACKAGE = 14;

  private static final int LAYOUT_ACTIVITYCLEARLOAN = 15;

  private static final int LAYOUT_ACTIVITYCLEARPUNCHCARD = 16;

  private static final int LAYOUT_ACTIVITYCOUPEDETAILS = 17;

  private static final int LAYOUT_ACTIVITYDEPTHCLEAR = 18;

  private static final int LAYOUT_ACTIVITYDESTROYFILE = 19;

  private static final int LAYOUT_ACTIVITYDOCUMENT = 20;

  private static final int LAYOUT_ACTIVITYEMPTYFILECLEAR = 21;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 22;

  private static final int LAYOUT_ACTIVITYFINDVIRUS = 23;

  private static final int LAYOUT_ACTIVITYFLASHLIGHT = 24;

  private static final int LAYOUT_ACTIVITYGLOWSTICK = 25;

  private static final int LAYOUT_ACTIVITYIMAGELIST = 26;

  /**
   * The "2" variant gets its own id right after activity_image_list. The two layouts are entirely
   * separate cases, each with its own tag string and binding class.
   */
  private static final int LAYOUT_ACTIVITYIMAGELIST2 = 27;

  private static final int LAYOUT_ACTIVITYIMAGEVIEWPREVIEW = 28;

  private static final int LAYOUT_ACTIVITYIP = 29;

  private static final int LAYOUT_ACTIVITYKARMANOPTIMIZATION = 30;

  private static final int LAYOUT_ACTIVITYKEYALBUMCLEAN = 31;

  private static final int LAYOUT_ACTIVITYKEYEMPTYFOLDERSCAN = 32;

  private static final int LAYOUT_ACTIVITYLIGHT = 33;

  private static final int LAYOUT_ACTIVITYLOCATIONIMAGELIST = 34;

  private static final int LAYOUT_ACTIVITYLOCATIONIMAGENEW = 35;

  private static final int LAYOUT_ACTIVITYLOCATIONPRIVACY = 36;

  private static final int LAYOUT_ACTIVITYLUCKYWHEEL = 37;

  private static final int LAYOUT_ACTIVITYMAIN = 38;

  private static final int LAYOUT_ACTIVITYMAINDEPTHCLEAR = 39;

  private static final int LAYOUT_ACTIVITYMAINLOCATIONLIST = 40;

  private static final int LAYOUT_ACTIVITYMAINSMSCLEAR = 41;

  private static final int LAYOUT_ACTIVITYMAINVIDEOCLEAR = 42;

  private static final int LAYOUT_ACTIVITYMEDIARESULT = 43;

  private static final int LAYOUT_ACTIVITYMFQQCLEAR = 44;

  private static final int LAYOUT_ACTIVITYMFSUCCEED = 45;

  private static final int LAYOUT_ACTIVITYMFSUCCEED2 = 46;

  private static final int LAYOUT_ACTIVITYMUSIC = 47;

  private static final int LAYOUT_ACTIVITYNOTICECENTER = 48;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONMANAGER = 49;

  /**
   * Id 50 is the last one handled by createBinding: (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ACTIVITYPERMISSIONAPPLIST = 50;

  /**
   * Id 51 opens the second block, which is matched inside getDataBinder: (51 - 1) / 50 = 1.
   * Renumbering a layout across this boundary means moving its case into the other switch as well,
   * or the lookup finds no case and returns null.
   */
  private static final int LAYOUT_ACTIVITYPERMISSIONGUIDE = 51;

  private static final int LAYOUT_ACTIVITYPERMISSIONLIST = 52;

  private static final int LAYOUT_ACTIVITYPICTURESIMILAR = 53;

  private static final int LAYOUT_ACTIVITYPOLICYSETTING = 54;

  private static final int LAYOUT_ACTIVITYPOWERCOOLINGANIMATION = 55;

  private static final int LAYOUT_ACTIVITYPOWERSPLASH = 56;

  private static final int LAYOUT_ACTIVITYQQCLEAR = 57;

  private static final int LAYOUT_ACTIVITYQQCLEARDEPTH = 58;

  private static final int LAYOUT_ACTIVITYREPEATBIXFILECLEAR = 59;

  private static final int LAYOUT_ACTIVITYREPEATFILECLEAR = 60;

  private static final int LAYOUT_ACTIVITYRESULT = 61;

  private static final int LAYOUT_ACTIVITYRESULTNEXT = 62;

  private static final int LAYOUT_ACTIVITYROOTCLEAN = 63;

  private static final int LAYOUT_ACTIVITYROOTSCAN = 64;

  private static final int LAYOUT_ACTIVITYRUBBISHCLEAN = 65;

  private static final int LAYOUT_ACTIVITYSCREENLIGHT = 66;

  private static final int LAYOUT_ACTIVITYSLIMMINGDOWN = 67;

  private static final int LAYOUT_ACTIVITYSMSCLEARRESULT = 68;

  private static final int LAYOUT_ACTIVITYSMSCOMMONLIST = 69;

  private static final int LAYOUT_ACTIVITYSMSLIST = 70;

  private static final int LAYOUT_ACTIVITYSPEED = 71;

  private static final int LAYOUT_ACTIVITYSTARTFLOWFUNC1 = 72;

  private static final int LAYOUT_ACTIVITYSTARTFLOWFUNC2 = 73;

  private static final int LAYOUT_ACTIVITYTRANSLATE = 74;

  private static final int LAYOUT_ACTIVITYTRASHCLEAR = 75;

  private static final int LAYOUT_ACTIVITYTRASHCLEARRESULT = 76;

  private static final int LAYOUT_ACTIVITYTRASHDETAIL = 77;

  private static final int LAYOUT_ACTIVITYUNINSTALLAPPLIST = 78;

  private static final int LAYOUT_ACTIVITYUNITCONVERT = 79;

  private static final int LAYOUT_ACTIVITYUNITCONVERT2 = 80;

  private static final int LAYOUT_ACTIVITYUNITCONVERT3 = 81;

  private static final int LAYOUT_ACTIVITYUSERSETTINGS = 82;

  private static final int LAYOUT_ACTIVITYVIDEO = 83;

  private static final int LAYOUT_ACTIVITYWX = 84;

  private static final int LAYOUT_ACTIVITYWXCLEAR = 85;

  private static final int LAYOUT_ACTIVITYWXCLEARDEPTH = 86;

  private static final int LAYOUT_DIALOGLOADING = 87;

  private static final int LAYOUT_DIALOGLOANTYPE = 88;

  private static final int LAYOUT_FRAGMENTANTCLEANUP = 89;

  private static final int LAYOUT_FRAGMENTBASETOOLBARVIEWPAGER = 90;

  private static final int LAYOUT_FRAGMENTCOUPE = 91;

  private static final int LAYOUT_FRAGMENTDEPTHIMAGE = 92;

  private static final int LAYOUT_FRAGMENTEVERYBODYTOOLS = 93;

  private static final int LAYOUT_FRAGMENTFREETOOL = 94;

  private static final int LAYOUT_FRAGMENTHEADLINE = 95;

  private static final int LAYOUT_FRAGMENTMAIN = 96;

  private static final int LAYOUT_FRAGMENTMEMORYCLEANERKINGTOOL = 97;

  private static final int LAYOUT_FRAGMENTMESSAGECENTER = 98;

  private static final int LAYOUT_FRAGMENTMFTOOL = 99;

  /**
   * Id 100 is the last of the second block: (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTMINE = 100;

  /**
   * Id 101 opens the third block: (101 - 1) / 50 = 2.
   */
  private static final int LAYOUT_FRAGMENTONECLICKCLEANUPKINGTOOL = 101;

  private static final int LAYOUT_FRAGMENTPHONECHECK = 102;

  private static final int LAYOUT_FRAGMENTPHONESPECIAL = 103;

  private static final int LAYOUT_FRAGMENTPHONESPEEDUP = 104;

  private static final int LAYOUT_FRAGMENTPHONETRASHCLEAR = 105;

  private static final int LAYOUT_FRAGMENTSLIMMINGDOWN = 106;

  private static final int LAYOUT_FRAGMENTSPACECLEAN = 107;

  private static final int LAYOUT_FRAGMENTTOOL = 108;

  private static final int LAYOUT_FRAGMENTTOOLBOX = 109;

  private static final int LAYOUT_FRAGMENTTOOLBOXKEY = 110;

  private static final int LAYOUT_FRAGMENTTOOLS = 111;

  private static final int LAYOUT_FRAGMENTUSER = 112;

  private static final int LAYOUT_FRAGMENTWALLPAPER = 113;

  private static final int LAYOUT_FRAGMENTWALLPAPERVIDEO = 114;

  private static final int LAYOUT_LAYOUTALBUM = 115;

  private static final int LAYOUT_LAYOUTAPKFUNCTION = 116;

  private static final int LAYOUT_LAYOUTAPPUNINSTALL = 117;

  private static final int LAYOUT_LAYOUTLENGTHUNIT = 118;

  private static final int LAYOUT_LAYOUTTEMPERATUREUNIT = 119;

  /**
   * This is the highest local id, and it equals the initial capacity given to both lookup tables.
   * Those capacities are only sizing hints, so a layout numbered 121 would still fit. Its block
   * would be (121 - 1) / 50 = 2, which the existing third switch already covers.
   */
  private static final int LAYOUT_LAYOUTTIMESUNIT = 120;

  /**
   * Maps an R.layout resource id to the local constants above. It is filled once in the static
   * block below and read by both getDataBinder overloads. The field is public, static and mutable,
   * so a later put from anywhere would change dispatch for the whole process.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(120);

  static {
    // Each entry pairs a layout resource with its local id. A resource left out of this table
    // makes getDataBinder return null for it even though a case exists below, because the lookup
    // then yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ad_plug_result, LAYOUT_ACTIVITYADPLUGRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ad_plug_scan, LAYOUT_ACTIVITYADPLUGSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_animated_transitions, LAYOUT_ACTIVITYANIMATEDTRANSITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apk_cleaner, LAYOUT_ACTIVITYAPKCLEANER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_checker, LAYOUT_ACTIVITYAPPCHECKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_uninstall, LAYOUT_ACTIVITYAPPUNINSTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_battery_coolling, LAYOUT_ACTIVITYBATTERYCOOLLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_battery_optimize_app_list, LAYOUT_ACTIVITYBATTERYOPTIMIZEAPPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_battery_rank, LAYOUT_ACTIVITYBATTERYRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_big_file_clear, LAYOUT_ACTIVITYBIGFILECLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_broadband_speed, LAYOUT_ACTIVITYBROADBANDSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clean_result, LAYOUT_ACTIVITYCLEANRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clear_apk_package, LAYOUT_ACTIVITYCLEARAPKPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clear_loan, LAYOUT_ACTIVITYCLEARLOAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clear_punch_card, LAYOUT_ACTIVITYCLEARPUNCHCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupe_details, LAYOUT_ACTIVITYCOUPEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_depth_clear, LAYOUT_ACTIVITYDEPTHCLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_destroy_file, LAYOUT_ACTIVITYDESTROYFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_document, LAYOUT_ACTIVITYDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_empty_file_clear, LAYOUT_ACTIVITYEMPTYFILECLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_virus, LAYOUT_ACTIVITYFINDVIRUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flash_light, LAYOUT_ACTIVITYFLASHLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_glow_stick, LAYOUT_ACTIVITYGLOWSTICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_list, LAYOUT_ACTIVITYIMAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_list2, LAYOUT_ACTIVITYIMAGELIST2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_view_preview, LAYOUT_ACTIVITYIMAGEVIEWPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ip, LAYOUT_ACTIVITYIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_karman_optimization, LAYOUT_ACTIVITYKARMANOPTIMIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_key_album_clean, LAYOUT_ACTIVITYKEYALBUMCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_key_empty_folder_scan, LAYOUT_ACTIVITYKEYEMPTYFOLDERSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_light, LAYOUT_ACTIVITYLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location_image_list, LAYOUT_ACTIVITYLOCATIONIMAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location_image_new, LAYOUT_ACTIVITYLOCATIONIMAGENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location_privacy, LAYOUT_ACTIVITYLOCATIONPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lucky_wheel, LAYOUT_ACTIVITYLUCKYWHEEL);
    // activity_main maps to 38, which lies in the first block, so its binding is built in
    // createBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_depth_clear, LAYOUT_ACTIVITYMAINDEPTHCLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_location_list, LAYOUT_ACTIVITYMAINLOCATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_sms_clear, LAYOUT_ACTIVITYMAINSMSCLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_video_clear, LAYOUT_ACTIVITYMAINVIDEOCLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_media_result, LAYOUT_ACTIVITYMEDIARESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mf_qqclear, LAYOUT_ACTIVITYMFQQCLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mf_succeed, LAYOUT_ACTIVITYMFSUCCEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mf_succeed2, LAYOUT_ACTIVITYMFSUCCEED2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music, LAYOUT_ACTIVITYMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_center, LAYOUT_ACTIVITYNOTICECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_manager, LAYOUT_ACTIVITYNOTIFICATIONMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_app_list, LAYOUT_ACTIVITYPERMISSIONAPPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_guide, LAYOUT_ACTIVITYPERMISSIONGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_list, LAYOUT_ACTIVITYPERMISSIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture_similar, LAYOUT_ACTIVITYPICTURESIMILAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_policy_setting, LAYOUT_ACTIVITYPOLICYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_power_cooling_animation, LAYOUT_ACTIVITYPOWERCOOLINGANIMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_power_splash, LAYOUT_ACTIVITYPOWERSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qqclear, LAYOUT_ACTIVITYQQCLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qqclear_depth, LAYOUT_ACTIVITYQQCLEARDEPTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_repeat_bixfile_clear, LAYOUT_ACTIVITYREPEATBIXFILECLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_repeat_file_clear, LAYOUT_ACTIVITYREPEATFILECLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_result, LAYOUT_ACTIVITYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_result_next, LAYOUT_ACTIVITYRESULTNEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_root_clean, LAYOUT_ACTIVITYROOTCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_root_scan, LAYOUT_ACTIVITYROOTSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rubbish_clean, LAYOUT_ACTIVITYRUBBISHCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_screen_light, LAYOUT_ACTIVITYSCREENLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_slimming_down, LAYOUT_ACTIVITYSLIMMINGDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sms_clear_result, LAYOUT_ACTIVITYSMSCLEARRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sms_common_list, LAYOUT_ACTIVITYSMSCOMMONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sms_list, LAYOUT_ACTIVITYSMSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_speed, LAYOUT_ACTIVITYSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start_flow_func1, LAYOUT_ACTIVITYSTARTFLOWFUNC1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start_flow_func2, LAYOUT_ACTIVITYSTARTFLOWFUNC2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_translate, LAYOUT_ACTIVITYTRANSLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trash_clear, LAYOUT_ACTIVITYTRASHCLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trash_clear_result, LAYOUT_ACTIVITYTRASHCLEARRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trash_detail, LAYOUT_ACTIVITYTRASHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_uninstall_app_list, LAYOUT_ACTIVITYUNINSTALLAPPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unit_convert, LAYOUT_ACTIVITYUNITCONVERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unit_convert2, LAYOUT_ACTIVITYUNITCONVERT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unit_convert3, LAYOUT_ACTIVITYUNITCONVERT3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_settings, LAYOUT_ACTIVITYUSERSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wx, LAYOUT_ACTIVITYWX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wxclear, LAYOUT_ACTIVITYWXCLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wxclear_depth, LAYOUT_ACTIVITYWXCLEARDEPTH);
    // Dialog layouts take ids 87 and 88 in the same sequence as activities and fragments. Nothing
    // here treats them differently from other layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loan_type, LAYOUT_DIALOGLOANTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_antcleanup, LAYOUT_FRAGMENTANTCLEANUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_toolbar_view_pager, LAYOUT_FRAGMENTBASETOOLBARVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupe, LAYOUT_FRAGMENTCOUPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_depth_image, LAYOUT_FRAGMENTDEPTHIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_every_body_tools, LAYOUT_FRAGMENTEVERYBODYTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_free_tool, LAYOUT_FRAGMENTFREETOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_headline, LAYOUT_FRAGMENTHEADLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_memory_cleaner_king_tool, LAYOUT_FRAGMENTMEMORYCLEANERKINGTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_center, LAYOUT_FRAGMENTMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mf_tool, LAYOUT_FRAGMENTMFTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_one_click_cleanup_king_tool, LAYOUT_FRAGMENTONECLICKCLEANUPKINGTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_check, LAYOUT_FRAGMENTPHONECHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_special, LAYOUT_FRAGMENTPHONESPECIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_speed_up, LAYOUT_FRAGMENTPHONESPEEDUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_trash_clear, LAYOUT_FRAGMENTPHONETRASHCLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_slimming_down, LAYOUT_FRAGMENTSLIMMINGDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_space_clean, LAYOUT_FRAGMENTSPACECLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool, LAYOUT_FRAGMENTTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_box, LAYOUT_FRAGMENTTOOLBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_box_key, LAYOUT_FRAGMENTTOOLBOXKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tools, LAYOUT_FRAGMENTTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallpaper, LAYOUT_FRAGMENTWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallpaper_video, LAYOUT_FRAGMENTWALLPAPERVIDEO);
    // The plain "layout_" resources continue the same numbering at 115 to 120, which all fall in
    // the third block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_album, LAYOUT_LAYOUTALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_apk_function, LAYOUT_LAYOUTAPKFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_app_uninstall, LAYOUT_LAYOUTAPPUNINSTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_length_unit, LAYOUT_LAYOUTLENGTHUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_temperature_unit, LAYOUT_LAYOUTTEMPERATUREUNIT);
    // There are exactly 120 entries, one per local constant, so every switch case below can be
    // reached from some layout id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_times_unit, LAYOUT_LAYOUTTIMESUNIT);
  }

  /**
   * Creates the binding for the first block of layouts (ids 1 to 50).
   */
  public static ViewDataBinding createBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // getDataBinder calls this only after it has checked that tag is non-null and that the local
    // id is between 1 and 50. Any other id falls through every case to the null at the end, which
    // is also what an outside caller gets for an id it does not cover.
    switch(localizedLayoutId) {
      // This is the short path, used when the binding class sets itself up from the root view. The
      // tag is matched, then the view and component go straight to the constructor, and this
      // method does no slot mapping of its own.
      case  LAYOUT_ACTIVITYABOUTUS: {
        // Matching uses String.equals called on the literal, so it is exact and case-sensitive. A
        // tag of a non-String type simply compares false and leads to the throw, rather than
        // failing with a ClassCastException.
        if ("layout/activity_about_us_0".equals(tag)) {
          return new ActivityAboutUsBindingImpl(view, component);
        }
        // A mismatched tag is a hard failure rather than a null result, so a wrong view can be
        // told apart from an unknown layout, which gets null. The message comes from a_2.b called
        // with the tag and this fixed text.
        throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_about_us is invalid. Received: "));
      }
      // This is the long path, where this method maps the view tree into slots itself and then
      // fills the binding by hand. Here there are seven slots, with a ShapeRelativeLayout at slot
      // 0.
      case  LAYOUT_ACTIVITYADPLUGRESULT: {
        if ("layout/activity_ad_plug_result_0".equals(tag)) {
          // The id-to-slot map is a static field on the binding class. The mapBindings call below
          // reads the same field.
          Object viewsWithIds = ActivityAdPlugResultBindingImpl.viewIndexMap;
          // mapBindings walks the tree under view and returns an array of exactly 7 entries. It
          // places each view by its slot number, and the map handed in supplies slots for views
          // identified by id. The null argument means no included layouts are tracked. Any entry
          // the walk does not fill stays null.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, ActivityAdPlugResultBindingImpl.viewIndexMap);
          // Each cast must match the widget class the layout declares for that slot. A mismatch
          // throws ClassCastException here, before any binding object exists.
          FrameLayout frameLayout6 = (FrameLayout) bindings[6];
          ImageView imageView3 = (ImageView) bindings[3];
          ImageView imageView2 = (ImageView) bindings[2];
          ShapeRelativeLayout shapeRelativeLayout0 = (ShapeRelativeLayout) bindings[0];
          RelativeLayout relativeLayout1 = (RelativeLayout) bindings[1];
          TextView textView4 = (TextView) bindings[4];
          TextView textView5 = (TextView) bindings[5];
          // Only four of the mapped views reach the constructor, in its parameter order: slots 6,
          // 2, 0 and 4. Passing two arguments of the same type in swapped order would still
          // compile, but the binding would hold the wrong widgets.
          ActivityAdPlugResultBindingImpl impl = new ActivityAdPlugResultBindingImpl(component, view, frameLayout6, imageView2, shapeRelativeLayout0, textView4);
          // -1L has all 64 bits set, which marks every flag of the binding dirty before the first
          // bind.
          impl.dirtyFlags = -1L;
          // The tag is cleared through the binding's titleLayout field rather than by casting slot
          // 0.
          impl.titleLayout.setTag(null);
          // setRootTag attaches the binding to the root view. It runs after the fields are filled
          // and before invalidateAll, so the binding is complete by the time a rebind is
          // requested.
          impl.setRootTag(view);
          // invalidateAll asks for a rebind. Because the flags were already set to -1L, no
          // expression is left unmarked.
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_ad_plug_result is invalid. Received: "));
      }
      // The slot array for this layout has 27 entries, with a ShapeRelativeLayout at slot 0.
      // Sixteen of the mapped views are passed on, and the tag is cleared through the binding's
      // rootLayout field.
      case  LAYOUT_ACTIVITYADPLUGSCAN: {
        if ("layout/activity_ad_plug_scan_0".equals(tag)) {
          Object viewsWithIds = ActivityAdPlugScanBindingImpl.viewIndexMap;
          // Casts such as bindings[26] need an array of at least 27 entries, so this count must
          // cover the highest slot read below, or those reads throw
          // ArrayIndexOutOfBoundsException.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 27, null, ActivityAdPlugScanBindingImpl.viewIndexMap);
          // A LottieAnimationView sits at slot 4 and is the first constructor argument, even
          // though lower slot numbers are read later.
          LottieAnimationView lottieView4 = (LottieAnimationView) bindings[4];
          FrameLayout frameLayout23 = (FrameLayout) bindings[23];
          ImageView imageView5 = (ImageView) bindings[5];
          ImageView imageView2 = (ImageView) bindings[2];
          RelativeLayout relativeLayout24 = (RelativeLayout) bindings[24];
          ShapeRelativeLayout shapeRelativeLayout8 = (ShapeRelativeLayout) bindings[8];
          ShapeRelativeLayout shapeRelativeLayout0 = (ShapeRelativeLayout) bindings[0];
          RelativeLayout relativeLayout1 = (RelativeLayout) bindings[1];
          ProgressBar progressBar25 = (ProgressBar) bindings[25];
          ShapeRelativeLayout shapeRelativeLayout3 = (ShapeRelativeLayout) bindings[3];
          ShapeTextView shapeTextView26 = (ShapeTextView) bindings[26];
          TextView textView22 = (TextView) bindings[22];
          TextView textView16 = (TextView) bindings[16];
          TextView textView13 = (TextView) bindings[13];
          TextView textView21 = (TextView) bindings[21];
          TextView textView15 = (TextView) bindings[15];
          TextView textView12 = (TextView) bindings[12];
          TextView textView10 = (TextView) bindings[10];
          TextView textView9 = (TextView) bindings[9];
          TextView textView18 = (TextView) bindings[18];
          TextView textView19 = (TextView) bindings[19];
          TextView textView6 = (TextView) bindings[6];
          TextView textView7 = (TextView) bindings[7];
          // Slots 11, 14, 17 and 20 are plain Views cast to View, a check that cannot fail for any
          // widget.
          View view11 = (View) bindings[11];
          View view14 = (View) bindings[14];
          View view17 = (View) bindings[17];
          View view20 = (View) bindings[20];
          // Argument order follows the constructor, not the slot numbers: 4, 23, 5, 2, 24, 0, 25,
          // 3, 26, and then the ten text views. Slot 0, the root, is among them.
          ActivityAdPlugScanBindingImpl impl = new ActivityAdPlugScanBindingImpl(component, view, lottieView4,
              frameLayout23, imageView5, imageView2, relativeLayout24, shapeRelativeLayout0, progressBar25,
              shapeRelativeLayout3, shapeTextView26, textView22, textView16, textView13, textView10, textView19,
              textView6, textView7);
          impl.dirtyFlags = -1L;
          // Here the tag is cleared through the rootLayout field instead of slot 0 directly.
          impl.rootLayout.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_ad_plug_scan is invalid. Received: "));
      }
      // Local id 4 takes the short path. The tag must be exactly
      // "layout/activity_animated_transitions_0".
      case  LAYOUT_ACTIVITYANIMATEDTRANSITIONS: {
        if ("layout/activity_animated_transitions_0".equals(tag)) {
          return new ActivityAnimatedTransitionsBindingImpl(view, component);
        }
        throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_animated_transitions is invalid. Received: "));
      }
      // Local id 5, and (5 - 1) / 50 = 0, so getDataBinder sends it here. The constructor does all
      // view lookup.
      case  LAYOUT_ACTIVITYAPKCLEANER: {
        if ("layout/activity_apk_cleaner_0".equals(tag)) {
          return new ActivityApkCleanerBindingImpl(view, component);
        }
        throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_apk_cleaner is invalid. Received: "));
      }
      // Short path for local id 6. No slot array is built in this method.
      case  LAYOUT_ACTIVITYAPPCHECKER: {
        if ("layout/activity_app_checker_0".equals(tag)) {
          return new ActivityAppCheckerBindingImpl(view, component);
        }
        throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_app_checker is invalid. Received: "));
      }
      // Short path for local id 7. A tag for any other layout throws, even one that is valid for a
      // different case.
      case  LAYOUT_ACTIVITYAPPUNINSTALL: {
        if ("layout/activity_app_uninstall_0".equals(tag)) {
          return new ActivityAppUninstallBindingImpl(view, component);
        }
        throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_app_uninstall is invalid. Received: "));
      }
      // Short path for local id 8. The tag string has to keep the resource's own spelling, since
      // equals compares character by character.
      case  LAYOUT_ACTIVITYBATTERYCOOLLING: {
        if ("layout/activity_battery_coolling_0".equals(tag)) {
          return new ActivityBatteryCoollingBindingImpl(view, component);
        }
        throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_battery_coolling is invalid. Received: "));
      }
      // Short path for local id 9.
      case  LAYOUT_ACTIVITYBATTERYOPTIMIZEAPPLIST: {
        if ("layout/activity_battery_optimize_app_list_0".equals(tag)) {
          return new ActivityBatteryOptimizeAppListBindingImpl(view, component);
        }
        throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_battery_optimize_app_list is invalid. Received: "));
      }
      // Short path for local id 10.
      case  LAYOUT_ACTIVITYBATTERYRANK: {
        if ("layout/activity_battery_rank_0".equals(tag)) {
          return new ActivityBatteryRankBindingImpl(view, component);
        }
        throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_battery_rank is invalid. Received: "));
      }
      // Short path for local id 11. The view and component go to the constructor in the order
      // (view, component), which is the reverse of the long path's (component, view).
      case  LAYOUT_ACTIVITYBIGFILECLEAR: {
        if ("layout/activity_big_file_clear_0".equals(tag)) {
          return new ActivityBigFileClearBindingImpl(view, component);
        }
        throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_big_file_clear is invalid. Received: "));
      }
      // Short path for local id 12.
      case  LAYOUT_ACTIVITYBROADBANDSPEED: {
        if ("layout/activity_broadband_speed_0".equals(tag)) {
          return new ActivityBroadbandSpeedBindingImpl(view, component);
        }
        throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_broadband_speed is invalid. Received: "));
      }
      // Short path for local id 13.
      case  LAYOUT_ACTIVITYCLEANRESULT: {
        if ("layout/activity_clean_result_0".equals(tag)) {
          return new ActivityCleanResultBindingImpl(view, component);
        }
        throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_clean_result is invalid. Received: "));
      }
      // Short path for local id 14.
      case  LAYOUT_ACTIVITYCLEARAPKPACKAGE: {
        if ("layout/activity_clear_apk_package_0".equals(tag)) {
          return new ActivityClearApkPackageBindingImpl(view, component);
        }
        throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_clear_apk_package is invalid. Received: "));
      }
      // Short path for local id 15.
      case  LAYOUT_ACTIVITYCLEARLOAN: {
        if ("layout/activity_clear_loan_0".equals(tag)) {
          return new ActivityClearLoanBindingImpl(view, component);
        }
        throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_clear_loan is invalid. Received: "));
      }
      // Short path for local id 16.
      case  LAYOUT_ACTIVITYCLEARPUNCHCARD: {
        if ("layout/activity_clear_punch_card_0".equals(tag)) {
          return new ActivityClearPunchCardBindingImpl(view, component);
        }
        throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_clear_punch_card is invalid. Received: "));
      }
      // Short path for local id 17.
      case  LAYOUT_ACTIVITYCOUPEDETAILS: {
        if ("layout/activity_coupe_details_0".equals(tag)) {
          return new ActivityCoupeDetailsBindingImpl(view, component);
        }
        throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_coupe_details is invalid. Received: "));
      }
      // Short path for local id 18.
      case  LAYOUT_ACTIVITYDEPTHCLEAR: {
        if ("layout/activity_depth_clear_0".equals(tag)) {
          return new ActivityDepthClearBindingImpl(view, component);
        }
        throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_depth_clear is invalid. Received: "));
      }
      // Short path for local id 19.
      case  LAYOUT_ACTIVITYDESTROYFILE: {
        if ("layout/activity_destroy_file_0".equals(tag)) {
          return new ActivityDestroyFileBindingImpl(view, component);
        }
        throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_destroy_file is invalid. Received: "));
      }
      // Short path for local id 20.
      case  LAYOUT_ACTIVITYDOCUMENT: {
        if ("layout/activity_document_0".equals(tag)) {
          return new ActivityDocumentBindingImpl(view, component);
        }
        throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_document is invalid. Received: "));
      }
      // Short path for local id 21.
      case  LAYOUT_ACTIVITYEMPTYFILECLEAR: {
        if ("layout/activity_empty_file_clear_0".equals(tag)) {
          return new ActivityEmptyFileClearBindingImpl(view, component);
        }
        throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_empty_file_clear is invalid. Received: "));
      }
      // Short path for local id 22.
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(view, component);
        }
        throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_feedback is invalid. Received: "));
      }
      // Local id 23 uses three slots: a ShapeConstraintLayout root at 0, an ImageView at 1 and a
      // ProgressBar at 2. The root and the progress bar reach the constructor.
      case  LAYOUT_ACTIVITYFINDVIRUS: {
        if ("layout/activity_find_virus_0".equals(tag)) {
          // This binding class names its static map sViewsWithIds, where the earlier ones use
          // viewIndexMap. Each case reads whichever field its own class declares.
          Object viewsWithIds = ActivityFindVirusBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ActivityFindVirusBindingImpl.sViewsWithIds);
          ImageView imageView1 = (ImageView) bindings[1];
          ShapeConstraintLayout shapeConstraintLayout0 = (ShapeConstraintLayout) bindings[0];
          ProgressBar progressBar2 = (ProgressBar) bindings[2];
          ActivityFindVirusBindingImpl impl = new ActivityFindVirusBindingImpl(component, view, shapeConstraintLayout0, progressBar2);
          // The flag field here is mDirtyFlags, not dirtyFlags; the name depends on the binding
          // class. The value -1L still marks every bit dirty.
          impl.mDirtyFlags = -1L;
          // The tag is cleared through the shapeLayout field.
          impl.shapeLayout.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_find_virus is invalid. Received: "));
      }
      // Short path for local id 24.
      case  LAYOUT_ACTIVITYFLASHLIGHT: {
        if ("layout/activity_flash_light_0".equals(tag)) {
          return new ActivityFlashLightBindingImpl(view, component);
        }
        throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_flash_light is invalid. Received: "));
      }
      // Short path for local id 25.
      case  LAYOUT_ACTIVITYGLOWSTICK: {
        if ("layout/activity_glow_stick_0".equals(tag)) {
          return new ActivityGlowStickBindingImpl(view, component);
        }
        throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_glow_stick is invalid. Received: "));
      }
      // Short path for local id 26.
      case  LAYOUT_ACTIVITYIMAGELIST: {
        if ("layout/activity_image_list_0".equals(tag)) {
          return new ActivityImageListBindingImpl(view, component);
        }
        throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_image_list is invalid. Received: "));
      }
      // Short path for local id 27.
      case  LAYOUT_ACTIVITYIMAGELIST2: {
        if ("layout/activity_image_list2_0".equals(tag)) {
          return new ActivityImageList2BindingImpl(view, component);
        }
        throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_image_list2 is invalid. Received: "));
      }
      // Short path for local id 28.
      case  LAYOUT_ACTIVITYIMAGEVIEWPREVIEW: {
        if ("layout/activity_image_view_preview_0".equals(tag)) {
          return new ActivityImageViewPreviewBindingImpl(view, component);
        }
        throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_image_view_preview is invalid. Received: "));
      }
      // Local id 29 maps twelve slots, with an EditText at 10 and a ShapeTextView at 11. The
      // constructor receives none of them, only a trailing 0 after component and view.
      case  LAYOUT_ACTIVITYIP: {
        if ("layout/activity_ip_0".equals(tag)) {
          Object viewsWithIds = ActivityIpBindingImpl.sViewsWithIds;
          // Although no mapped view is passed on, the walk still runs, and each cast below still
          // checks its slot's widget type.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 12, null, ActivityIpBindingImpl.sViewsWithIds);
          EditText editText10 = (EditText) bindings[10];
          ImageView imageView1 = (ImageView) bindings[1];
          ImageView imageView3 = (ImageView) bindings[3];
          LinearLayout linearLayout9 = (LinearLayout) bindings[9];
          LinearLayout linearLayout4 = (LinearLayout) bindings[4];
          TextView textView7 = (TextView) bindings[7];
          ShapeTextView shapeTextView11 = (ShapeTextView) bindings[11];
          TextView textView6 = (TextView) bindings[6];
          TextView textView8 = (TextView) bindings[8];
          TextView textView2 = (TextView) bindings[2];
          TextView textView5 = (TextView) bindings[5];
          ActivityIpBindingImpl impl = new ActivityIpBindingImpl(component, view, 0);
          // Right after the flags are set, slot 0 is cast to ConstraintLayout to clear its tag,
          // because the binding exposes no field for the root. The cast throws if this layout's
          // root is some other class.
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_ip is invalid. Received: "));
      }
      // Local id 30 maps seven slots with a ShapeConstraintLayout root. Slots 2, 0 and 6 reach the
      // constructor, in that order.
      case  LAYOUT_ACTIVITYKARMANOPTIMIZATION: {
        if ("layout/activity_karman_optimization_0".equals(tag)) {
          Object viewsWithIds = ActivityKarmanOptimizationBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, ActivityKarmanOptimizationBindingImpl.sViewsWithIds);
          FrameLayout frameLayout1 = (FrameLayout) bindings[1];
          ImageView imageView4 = (ImageView) bindings[4];
          ImageView imageView2 = (ImageView) bindings[2];
          LottieAnimationView lottieView3 = (LottieAnimationView) bindings[3];
          ShapeConstraintLayout shapeConstraintLayout0 = (ShapeConstraintLayout) bindings[0];
          TextView textView5 = (TextView) bindings[5];
          TextView textView6 = (TextView) bindings[6];
          ActivityKarmanOptimizationBindingImpl impl = new ActivityKarmanOptimizationBindingImpl(component, view, imageView2, shapeConstraintLayout0, textView6);
          impl.mDirtyFlags = -1L;
          // The root passed as the second view argument has its tag cleared through the
          // shapeLayout field.
          impl.shapeLayout.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_karman_optimization is invalid. Received: "));
      }
      // Local id 31 maps ten slots. Nine views, slots 1 to 9, go to the constructor, and the
      // LinearLayout root at slot 0 does not.
      case  LAYOUT_ACTIVITYKEYALBUMCLEAN: {
        if ("layout/activity_key_album_clean_0".equals(tag)) {
          Object viewsWithIds = ActivityKeyAlbumCleanBindingImpl.sViewsWithIds;
          // With a count of 10, the highest slot read below is 9.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null, ActivityKeyAlbumCleanBindingImpl.sViewsWithIds);
          ImageView imageView1 = (ImageView) bindings[1];
          ImageView imageView7 = (ImageView) bindings[7];
          LinearLayout linearLayout6 = (LinearLayout) bindings[6];
          LinearLayout linearLayout4 = (LinearLayout) bindings[4];
          RecyclerView recyclerView8 = (RecyclerView) bindings[8];
          ShapeTextView shapeTextView9 = (ShapeTextView) bindings[9];
          TextView textView2 = (TextView) bindings[2];
          TextView textView3 = (TextView) bindings[3];
          TextView textView5 = (TextView) bindings[5];
          ActivityKeyAlbumCleanBindingImpl impl = new ActivityKeyAlbumCleanBindingImpl(component, view, imageView1,
              imageView7, linearLayout6, linearLayout4, recyclerView8, shapeTextView9, textView2, textView3, textView5);
          impl.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          // setRootTag gets the original view argument, not the cast slot 0.
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_key_album_clean is invalid. Received: "));
      }
      // Local id 32 maps thirteen slots. Seven views are passed: slots 3, 2, 5, 10, 12, 7 and 4.
      // Slots 1, 6, 8, 9 and 11 are cast but not passed.
      case  LAYOUT_ACTIVITYKEYEMPTYFOLDERSCAN: {
        if ("layout/activity_key_empty_folder_scan_0".equals(tag)) {
          Object viewsWithIds = ActivityKeyEmptyFolderScanBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 13, null, ActivityKeyEmptyFolderScanBindingImpl.sViewsWithIds);
          LottieAnimationView lottieView3 = (LottieAnimationView) bindings[3];
          ImageView imageView2 = (ImageView) bindings[2];
          RelativeLayout relativeLayout11 = (RelativeLayout) bindings[11];
          RelativeLayout relativeLayout6 = (RelativeLayout) bindings[6];
          RelativeLayout relativeLayout5 = (RelativeLayout) bindings[5];
          RelativeLayout relativeLayout1 = (RelativeLayout) bindings[1];
          RecyclerView recyclerView10 = (RecyclerView) bindings[10];
          ShapeTextView shapeTextView12 = (ShapeTextView) bindings[12];
          TextView textView7 = (TextView) bindings[7];
          TextView textView8 = (TextView) bindings[8];
          TextView textView4 = (TextView) bindings[4];
          TextView textView9 = (TextView) bindings[9];
          // The arguments mix a Lottie view, a RelativeLayout, a RecyclerView and text views, so a
          // change to this constructor's parameter list has to be mirrored here in the same order.
          ActivityKeyEmptyFolderScanBindingImpl impl = new ActivityKeyEmptyFolderScanBindingImpl(component, view,
              lottieView3, imageView2, relativeLayout5, recyclerView10, shapeTextView12, textView7, textView4);
          // The RelativeLayout root at slot 0 is cleared by a direct cast on the next line.
          impl.mDirtyFlags = -1L;
          ((RelativeLayout) bindings[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_key_empty_folder_scan is invalid. Received: "));
      }
      // Local id 33 maps five slots with a ConstraintLayout root. The two ImageViews at 2 and 4
      // and the Lottie view at 3 are passed on.
      case  LAYOUT_ACTIVITYLIGHT: {
        if ("layout/activity_light_0".equals(tag)) {
          Object viewsWithIds = ActivityLightBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ActivityLightBindingImpl.sViewsWithIds);
          ImageView imageView2 = (ImageView) bindings[2];
          ImageView imageView4 = (ImageView) bindings[4];
          LottieAnimationView lottieView3 = (LottieAnimationView) bindings[3];
          // Slot 1 is cast to plain View, which accepts any widget.
          View view1 = (View) bindings[1];
          ActivityLightBindingImpl impl = new ActivityLightBindingImpl(component, view, imageView2, imageView4, lottieView3);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_light is invalid. Received: "));
      }
      // Local id 34 maps thirteen slots. A plain Button at 11 and a ShapeButton at 10 need
      // different casts, and slot 1 holds a second ConstraintLayout besides the root.
      case  LAYOUT_ACTIVITYLOCATIONIMAGELIST: {
        if ("layout/activity_location_image_list_0".equals(tag)) {
          Object viewsWithIds = ActivityLocationImageListBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 13, null, ActivityLocationImageListBindingImpl.sViewsWithIds);
          Button button11 = (Button) bindings[11];
          ShapeButton shapeButton10 = (ShapeButton) bindings[10];
          ImageView imageView2 = (ImageView) bindings[2];
          ImageView imageView5 = (ImageView) bindings[5];
          ImageView imageView12 = (ImageView) bindings[12];
          LinearLayout linearLayout9 = (LinearLayout) bindings[9];
          LinearLayout linearLayout7 = (LinearLayout) bindings[7];
          LinearLayout linearLayout4 = (LinearLayout) bindings[4];
          LinearLayout linearLayout8 = (LinearLayout) bindings[8];
          RecyclerView recyclerView6 = (RecyclerView) bindings[6];
          ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
          TextView textView3 = (TextView) bindings[3];
          // Eight views reach the constructor, starting with slots 11 and 10, and the inner
          // ConstraintLayout from slot 1 is last.
          ActivityLocationImageListBindingImpl impl = new ActivityLocationImageListBindingImpl(component, view,
              button11, shapeButton10, imageView5, imageView12, linearLayout7, linearLayout4, recyclerView6,
              constraintLayout1);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_location_image_list is invalid. Received: "));
      }
      // Local id 35 is shaped like id 34 but differs in type at slot 4. Here slot 4 is a TextView,
      // while in activity_location_image_list it is a LinearLayout, so the two cases cannot share
      // code.
      case  LAYOUT_ACTIVITYLOCATIONIMAGENEW: {
        if ("layout/activity_location_image_new_0".equals(tag)) {
          Object viewsWithIds = ActivityLocationImageNewBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 12, null, ActivityLocationImageNewBindingImpl.sViewsWithIds);
          ShapeButton shapeButton11 = (ShapeButton) bindings[11];
          ShapeButton shapeButton10 = (ShapeButton) bindings[10];
          ImageView imageView2 = (ImageView) bindings[2];
          ImageView imageView6 = (ImageView) bindings[6];
          TextView textView4 = (TextView) bindings[4];
          LinearLayout linearLayout8 = (LinearLayout) bindings[8];
          LinearLayout linearLayout5 = (LinearLayout) bindings[5];
          LinearLayout linearLayout9 = (LinearLayout) bindings[9];
          RecyclerView recyclerView7 = (RecyclerView) bindings[7];
          ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
          TextView textView3 = (TextView) bindings[3];
          // Two ShapeButtons from slots 11 and 10 lead the arguments, followed by slots 6, 4, 8,
          // 5, 7 and 1.
          ActivityLocationImageNewBindingImpl impl = new ActivityLocationImageNewBindingImpl(component, view,
              shapeButton11, shapeButton10, imageView6, textView4, linearLayout8, linearLayout5, recyclerView7,
              constraintLayout1);
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_location_image_new is invalid. Received: "));
      }
      // Local id 36 maps five slots, and the ConstraintLayout root at slot 0 is itself a
      // constructor argument.
      case  LAYOUT_ACTIVITYLOCATIONPRIVACY: {
        if ("layout/activity_location_privacy_0".equals(tag)) {
          Object viewsWithIds = ActivityLocationPrivacyBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ActivityLocationPrivacyBindingImpl.sViewsWithIds);
          ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
          ImageView imageView2 = (ImageView) bindings[2];
          LottieAnimationView lottieView4 = (LottieAnimationView) bindings[4];
          ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
          TextView textView3 = (TextView) bindings[3];
          ActivityLocationPrivacyBindingImpl impl = new ActivityLocationPrivacyBindingImpl(component, view, constraintLayout0, imageView2);
          impl.mDirtyFlags = -1L;
          // The tag is cleared through the rlTop field.
          impl.rlTop.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_location_privacy is invalid. Received: "));
      }
      // Local id 37 maps seven slots under a ShapeConstraintLayout root. Three ImageViews from
      // slots 4, 1 and 3 and the TextView at 6 are passed on.
      case  LAYOUT_ACTIVITYLUCKYWHEEL: {
        if ("layout/activity_lucky_wheel_0".equals(tag)) {
          Object viewsWithIds = ActivityLuckyWheelBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, ActivityLuckyWheelBindingImpl.sViewsWithIds);
          ImageView imageView4 = (ImageView) bindings[4];
          ImageView imageView1 = (ImageView) bindings[1];
          ImageView imageView3 = (ImageView) bindings[3];
          LinearLayout linearLayout5 = (LinearLayout) bindings[5];
          TextView textView2 = (TextView) bindings[2];
          TextView textView6 = (TextView) bindings[6];
          ActivityLuckyWheelBindingImpl impl = new ActivityLuckyWheelBindingImpl(component, view, imageView4, imageView1, imageView3, textView6);
          impl.mDirtyFlags = -1L;
          ((ShapeConstraintLayout) bindings[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_lucky_wheel is invalid. Received: "));
      }
      // Local id 38 maps four slots: a FrameLayout root at 0, a View at 1, a ViewPager2 at 2 and a
      // BottomNavigationView at 3. All three non-root views are passed, in the order 3, 2, 1.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          Object viewsWithIds = ActivityMainBindingImpl.sViewsWithIds;
          // A count of 4 exactly covers slots 0 to 3.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, ActivityMainBindingImpl.sViewsWithIds);
          BottomNavigationView bottomNavigationView3 = (BottomNavigationView) bindings[3];
          ViewPager2 viewPager2 = (ViewPager2) bindings[2];
          View view1 = (View) bindings[1];
          ActivityMainBindingImpl impl = new ActivityMainBindingImpl(component, view, bottomNavigationView3, viewPager2, view1);
          impl.mDirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_main is invalid. Received: "));
      }
      // Local id 39 maps 28 slots, the largest array in this method. The ConstraintLayout root is
      // at slot 0, and a second ConstraintLayout is at slot 1.
      case  LAYOUT_ACTIVITYMAINDEPTHCLEAR: {
        if ("layout/activity_main_depth_clear_0".equals(tag)) {
          Object viewsWithIds = ActivityMainDepthClearBindingImpl.sViewsWithIds;
          // The highest slot read below is 27, so the count of 28 is the minimum that avoids an
          // index exception.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 28, null, ActivityMainDepthClearBindingImpl.sViewsWithIds);
          LinearLayout linearLayout26 = (LinearLayout) bindings[26];
          RippleView rippleView25 = (RippleView) bindings[25];
          ImageView imageView2 = (ImageView) bindings[2];
          ImageView imageView6 = (ImageView) bindings[6];
          ImageView imageView18 = (ImageView) bindings[18];
          ImageView imageView14 = (ImageView) bindings[14];
          ImageView imageView10 = (ImageView) bindings[10];
          ImageView imageView22 = (ImageView) bindings[22];
          LinearLayout linearLayout3 = (LinearLayout) bindings[3];
          ProgressBar progressBar7 = (ProgressBar) bindings[7];
          ProgressBar progressBar19 = (ProgressBar) bindings[19];
          ProgressBar progressBar15 = (ProgressBar) bindings[15];
          ProgressBar progressBar11 = (ProgressBar) bindings[11];
          ProgressBar progressBar23 = (ProgressBar) bindings[23];
          ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
          View view9 = (View) bindings[9];
          View view13 = (View) bindings[13];
          View view17 = (View) bindings[17];
          View view21 = (View) bindings[21];
          ImageView imageView8 = (ImageView) bindings[8];
          ImageView imageView20 = (ImageView) bindings[20];
          ImageView imageView16 = (ImageView) bindings[16];
          ImageView imageView12 = (ImageView) bindings[12];
          ImageView imageView24 = (ImageView) bindings[24];
          TextView textView27 = (TextView) bindings[27];
          TextView textView4 = (TextView) bindings[4];
          TextView textView5 = (TextView) bindings[5];
          // Twenty-five views are passed by position, including ten ImageViews, five ProgressBars
          // and four plain Views. The slot order is mixed (18, 14, 10, 22), so the argument order
          // must follow the constructor's parameters, not the slot numbers.
          ActivityMainDepthClearBindingImpl impl = new ActivityMainDepthClearBindingImpl(component, view,
              linearLayout26, rippleView25, imageView2, imageView6, imageView18, imageView14, imageView10,
              imageView22, progressBar7, progressBar19, progressBar15, progressBar11, progressBar23, view9, view13,
              view17, view21, imageView8, imageView20, imageView16, imageView12, imageView24, textView27, textView4,
              textView5);
          // The root at slot 0 is not among the twenty-five arguments, so its tag is cleared by a
          // direct cast.
          impl.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_main_depth_clear is invalid. Received: "));
      }
      // Local id 40 maps seventeen slots, and its binding class names the static map viewIdIndex.
      // Seven views are passed: slots 13, 10, 7, 8, 1, 9 and 6.
      case  LAYOUT_ACTIVITYMAINLOCATIONLIST: {
        if ("layout/activity_main_location_list_0".equals(tag)) {
          Object viewsWithIds = ActivityMainLocationListBindingImpl.viewIdIndex;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 17, null, ActivityMainLocationListBindingImpl.viewIdIndex);
          RippleView rippleView13 = (RippleView) bindings[13];
          ImageView imageView2 = (ImageView) bindings[2];
          ImageView imageView10 = (ImageView) bindings[10];
          ImageView imageView15 = (ImageView) bindings[15];
          // Slots 12 and 14 are LinearLayoutCompat while slot 11 is a plain LinearLayout. The
          // casts follow each slot's declared class, not a common type.
          LinearLayoutCompat linearLayoutCompat12 = (LinearLayoutCompat) bindings[12];
          LinearLayout linearLayout11 = (LinearLayout) bindings[11];
          LinearLayoutCompat linearLayoutCompat14 = (LinearLayoutCompat) bindings[14];
          ShapeLinearLayout shapeLinearLayout5 = (ShapeLinearLayout) bindings[5];
          RecyclerView recyclerView7 = (RecyclerView) bindings[7];
          RelativeLayout relativeLayout8 = (RelativeLayout) bindings[8];
          ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
          TextView textView9 = (TextView) bindings[9];
          TextView textView6 = (TextView) bindings[6];
          TextView textView4 = (TextView) bindings[4];
          TextView textView16 = (TextView) bindings[16];
          TextView textView3 = (TextView) bindings[3];
          ActivityMainLocationListBindingImpl impl = new ActivityMainLocationListBindingImpl(component, view,
              rippleView13, imageView10, recyclerView7, relativeLayout8, constraintLayout1, textView9, textView6);
          // The flag field is dirtyFlags in this class.
          impl.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_main_location_list is invalid. Received: "));
      }
      // Local id 41 maps fifteen slots under a FrameLayout root. A RippleView at 11 leads the
      // eight constructor arguments.
      case  LAYOUT_ACTIVITYMAINSMSCLEAR: {
        if ("layout/activity_main_sms_clear_0".equals(tag)) {
          Object viewsWithIds = ActivityMainSmsClearBindingImpl.viewIdIndex;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 15, null, ActivityMainSmsClearBindingImpl.viewIdIndex);
          RippleView rippleView11 = (RippleView) bindings[11];
          FrameLayout frameLayout4 = (FrameLayout) bindings[4];
          FrameLayout frameLayout1 = (FrameLayout) bindings[1];
          LottieAnimationView lottieView2 = (LottieAnimationView) bindings[2];
          ImageView imageView7 = (ImageView) bindings[7];
          ImageView imageView13 = (ImageView) bindings[13];
          LinearLayoutCompat linearLayoutCompat6 = (LinearLayoutCompat) bindings[6];
          LinearLayout linearLayout3 = (LinearLayout) bindings[3];
          LinearLayoutCompat linearLayoutCompat12 = (LinearLayoutCompat) bindings[12];
          RecyclerView recyclerView10 = (RecyclerView) bindings[10];
          TextView textView8 = (TextView) bindings[8];
          TextView textView9 = (TextView) bindings[9];
          TextView textView14 = (TextView) bindings[14];
          TextView textView5 = (TextView) bindings[5];
          // The two FrameLayouts from slots 4 and 1 are passed in that order, so the higher slot
          // comes first.
          ActivityMainSmsClearBindingImpl impl = new ActivityMainSmsClearBindingImpl(component, view, rippleView11,
              frameLayout4, frameLayout1, lottieView2, recyclerView10, textView8, textView14, textView5);
          impl.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_main_sms_clear is invalid. Received: "));
      }
      // Local id 42 shares slots 1 to 10 in type with activity_main_sms_clear but has no
      // RippleView. Eight views are passed, beginning with the FrameLayouts at 4 and 1.
      case  LAYOUT_ACTIVITYMAINVIDEOCLEAR: {
        if ("layout/activity_main_video_clear_0".equals(tag)) {
          Object viewsWithIds = ActivityMainVideoClearBindingImpl.viewIdIndex;
          // Eleven entries cover slots 0 to 10.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null, ActivityMainVideoClearBindingImpl.viewIdIndex);
          FrameLayout frameLayout4 = (FrameLayout) bindings[4];
          FrameLayout frameLayout1 = (FrameLayout) bindings[1];
          LottieAnimationView lottieView2 = (LottieAnimationView) bindings[2];
          ImageView imageView7 = (ImageView) bindings[7];
          LinearLayoutCompat linearLayoutCompat6 = (LinearLayoutCompat) bindings[6];
          LinearLayout linearLayout3 = (LinearLayout) bindings[3];
          RecyclerView recyclerView10 = (RecyclerView) bindings[10];
          TextView textView8 = (TextView) bindings[8];
          TextView textView9 = (TextView) bindings[9];
          TextView textView5 = (TextView) bindings[5];
          ActivityMainVideoClearBindingImpl impl = new ActivityMainVideoClearBindingImpl(component, view,
              frameLayout4, frameLayout1, lottieView2, imageView7, recyclerView10, textView8, textView9, textView5);
          impl.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_main_video_clear is invalid. Received: "));
      }
      // Local id 43 maps seven slots. The root is a ShapeConstraintLayout, and a plain
      // ConstraintLayout sits at slot 4.
      case  LAYOUT_ACTIVITYMEDIARESULT: {
        if ("layout/activity_media_result_0".equals(tag)) {
          Object viewsWithIds = ActivityMediaResultBindingImpl.viewIdIndex;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, ActivityMediaResultBindingImpl.viewIdIndex);
          ConstraintLayout constraintLayout4 = (ConstraintLayout) bindings[4];
          FrameLayout frameLayout1 = (FrameLayout) bindings[1];
          ImageView imageView2 = (ImageView) bindings[2];
          TextView textView6 = (TextView) bindings[6];
          TextView textView3 = (TextView) bindings[3];
          ImageView imageView5 = (ImageView) bindings[5];
          // Three views reach the constructor: the ImageView at 2 and the TextViews at 6 and 3.
          ActivityMediaResultBindingImpl impl = new ActivityMediaResultBindingImpl(component, view, imageView2, textView6, textView3);
          impl.dirtyFlags = -1L;
          ((ShapeConstraintLayout) bindings[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_media_result is invalid. Received: "));
      }
      // Local id 44 maps eleven slots. Seven go to the constructor, beginning with the ImageView
      // at 8 and the ShapeTextView at 10.
      case  LAYOUT_ACTIVITYMFQQCLEAR: {
        if ("layout/activity_mf_qqclear_0".equals(tag)) {
          Object viewsWithIds = ActivityMfQqclearBindingImpl.viewIdIndex;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null, ActivityMfQqclearBindingImpl.viewIdIndex);
          ImageView imageView8 = (ImageView) bindings[8];
          ShapeTextView shapeTextView10 = (ShapeTextView) bindings[10];
          FrameLayout frameLayout3 = (FrameLayout) bindings[3];
          ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
          LottieAnimationView lottieView4 = (LottieAnimationView) bindings[4];
          LinearLayoutCompat linearLayoutCompat9 = (LinearLayoutCompat) bindings[9];
          LinearLayoutCompat linearLayoutCompat5 = (LinearLayoutCompat) bindings[5];
          RelativeLayout relativeLayout2 = (RelativeLayout) bindings[2];
          TextView textView6 = (TextView) bindings[6];
          TextView textView7 = (TextView) bindings[7];
          ActivityMfQqclearBindingImpl impl = new ActivityMfQqclearBindingImpl(component, view, imageView8,
              shapeTextView10, frameLayout3, lottieView4, linearLayoutCompat9, textView6, textView7);
          impl.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_mf_qqclear is invalid. Received: "));
      }
      // Local id 45 maps nine slots, and its LinearLayout root at slot 0 is itself a constructor
      // argument.
      case  LAYOUT_ACTIVITYMFSUCCEED: {
        if ("layout/activity_mf_succeed_0".equals(tag)) {
          Object viewsWithIds = ActivityMfSucceedBindingImpl.viewIdIndex;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, ActivityMfSucceedBindingImpl.viewIdIndex);
          ImageView imageView2 = (ImageView) bindings[2];
          ImageView imageView8 = (ImageView) bindings[8];
          LinearLayout linearLayout0 = (LinearLayout) bindings[0];
          LinearLayout linearLayout4 = (LinearLayout) bindings[4];
          LinearLayout linearLayout7 = (LinearLayout) bindings[7];
          LottieAnimationView lottieView5 = (LottieAnimationView) bindings[5];
          ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
          TextView textView6 = (TextView) bindings[6];
          TextView textView3 = (TextView) bindings[3];
          ActivityMfSucceedBindingImpl impl = new ActivityMfSucceedBindingImpl(component, view, imageView2,
              imageView8, linearLayout0, linearLayout4, linearLayout7, lottieView5, textView3);
          impl.dirtyFlags = -1L;
          // The tag is cleared through the rootLayout field.
          impl.rootLayout.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_mf_succeed is invalid. Received: "));
      }
      // Local id 46 has three ConstraintLayouts, at slots 0, 1 and 2. The constructor receives the
      // ones at 1 and 0 along with four other views.
      case  LAYOUT_ACTIVITYMFSUCCEED2: {
        if ("layout/activity_mf_succeed2_0".equals(tag)) {
          Object viewsWithIds = ActivityMfSucceed2BindingImpl.viewIdIndex;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null, ActivityMfSucceed2BindingImpl.viewIdIndex);
          ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
          FrameLayout frameLayout8 = (FrameLayout) bindings[8];
          ImageView imageView3 = (ImageView) bindings[3];
          ImageView imageView6 = (ImageView) bindings[6];
          ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
          LinearLayout linearLayout5 = (LinearLayout) bindings[5];
          ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
          ShapeTextView shapeTextView9 = (ShapeTextView) bindings[9];
          TextView textView7 = (TextView) bindings[7];
          TextView textView4 = (TextView) bindings[4];
          ActivityMfSucceed2BindingImpl impl = new ActivityMfSucceed2BindingImpl(component, view, constraintLayout1,
              frameLayout8, imageView3, constraintLayout0, shapeTextView9, textView4);
          impl.dirtyFlags = -1L;
          // The tag is cleared through the topLayout field.
          impl.topLayout.setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_mf_succeed2 is invalid. Received: "));
      }
      // Local id 47 maps ten slots, and slot 2 holds the root of an included title bar layout.
      case  LAYOUT_ACTIVITYMUSIC: {
        if ("layout/activity_music_0".equals(tag)) {
          Object viewsWithIds = ActivityMusicBindingImpl.viewIdIndex;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null, ActivityMusicBindingImpl.viewIdIndex);
          ConstraintLayout constraintLayout8 = (ConstraintLayout) bindings[8];
          ImageView imageView6 = (ImageView) bindings[6];
          LinearLayout linearLayout3 = (LinearLayout) bindings[3];
          LinearLayout linearLayout1 = (LinearLayout) bindings[1];
          RecyclerView recyclerView7 = (RecyclerView) bindings[7];
          // The included view is bound only when the walk found it. An absent view leaves the
          // entry null, and calling bind on a null view is avoided by the check.
          Object titleBarView = bindings[2];
          if (titleBarView != null) {
            // The title bar's own binding is created from the included view. It is not stored in
            // this binding's constructor arguments.
            IncludeTitleBarWhiteBinding.bind((View) titleBarView);
          }
          TextView textView9 = (TextView) bindings[9];
          TextView textView4 = (TextView) bindings[4];
          TextView textView5 = (TextView) bindings[5];
          ActivityMusicBindingImpl impl = new ActivityMusicBindingImpl(component, view, constraintLayout8,
              imageView6, linearLayout3, linearLayout1, recyclerView7, textView9, textView4, textView5);
          impl.dirtyFlags = -1L;
          // Two tags are cleared in this case: one through the titleBarLayout field, and the
          // RelativeLayout root at slot 0 by a direct cast.
          impl.titleBarLayout.setTag(null);
          ((RelativeLayout) bindings[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_music is invalid. Received: "));
      }
      // Local id 48 maps three slots, and only the ImageView at slot 2 reaches the constructor.
      case  LAYOUT_ACTIVITYNOTICECENTER: {
        if ("layout/activity_notice_center_0".equals(tag)) {
          Object viewsWithIds = ActivityNoticeCenterBindingImpl.sViewsWithIds;
          // A count of 3 covers slots 0 to 2.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ActivityNoticeCenterBindingImpl.sViewsWithIds);
          ImageView imageView2 = (ImageView) bindings[2];
          RelativeLayout relativeLayout1 = (RelativeLayout) bindings[1];
          ActivityNoticeCenterBindingImpl impl = new ActivityNoticeCenterBindingImpl(component, view, imageView2);
          impl.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_notice_center is invalid. Received: "));
      }
      // Local id 49 maps eleven slots under a LinearLayout root. Seven views are passed: slots 1,
      // 5, 2, 9, 10, 3 and 8.
      case  LAYOUT_ACTIVITYNOTIFICATIONMANAGER: {
        if ("layout/activity_notification_manager_0".equals(tag)) {
          Object viewsWithIds = ActivityNotificationManagerBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 11, null, ActivityNotificationManagerBindingImpl.sViewsWithIds);
          ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
          ImageView imageView5 = (ImageView) bindings[5];
          LinearLayout linearLayout7 = (LinearLayout) bindings[7];
          LottieAnimationView lottieView2 = (LottieAnimationView) bindings[2];
          RecyclerView recyclerView9 = (RecyclerView) bindings[9];
          RelativeLayout relativeLayout4 = (RelativeLayout) bindings[4];
          TextView textView10 = (TextView) bindings[10];
          TextView textView3 = (TextView) bindings[3];
          TextView textView8 = (TextView) bindings[8];
          TextView textView6 = (TextView) bindings[6];
          ActivityNotificationManagerBindingImpl impl = new ActivityNotificationManagerBindingImpl(component, view,
              constraintLayout1, imageView5, lottieView2, recyclerView9, textView10, textView3, textView8);
          impl.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_notification_manager is invalid. Received: "));
      }
      // Local id 50 is the last case in this method. It maps five slots, and all four non-root
      // views are passed.
      case  LAYOUT_ACTIVITYPERMISSIONAPPLIST: {
        if ("layout/activity_permission_app_list_0".equals(tag)) {
          Object viewsWithIds = ActivityPermissionAppListBindingImpl.sViewsWithIds;
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ActivityPermissionAppListBindingImpl.sViewsWithIds);
          ImageView imageView1 = (ImageView) bindings[1];
          RecyclerView recyclerView4 = (RecyclerView) bindings[4];
          TextView textView3 = (TextView) bindings[3];
          TextView textView2 = (TextView) bindings[2];
          // The arguments run in slot order 1, 4, 3, 2, which differs from plain ascending order.
          ActivityPermissionAppListBindingImpl impl = new ActivityPermissionAppListBindingImpl(component, view,
              imageView1, recyclerView4, textView3, textView2);
          impl.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          impl.setRootTag(view);
          impl.invalidateAll();
          return impl;
        }
        throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_permission_app_list is invalid. Received: "));
      }
    }
    // Every id from 1 to 50 has a case above, so this is reached only for an id outside that
    // range.
    return null;
  }

  /**
   * This overload is the entry point for a layout with a single root. A layout this module does
   * not know yields null. A known layout with no tag throws RuntimeException, and one with a wrong
   * tag throws IllegalArgumentException.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a layout id not in the table, such as one belonging to
    // another module. The test below then skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are dispatched, and the table holds nothing but 1 to 120.
    if(localizedLayoutId > 0) {
      // The tag is read once from the root that was passed in, and every case below compares
      // against this value.
      final Object tag = view.getTag();
      // A null tag is rejected before any block is chosen. A root whose tag was already cleared by
      // an earlier binding of the same view also ends up here.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in blocks of 50 ids
      int index = (localizedLayoutId - 1) / 50;
      // Worked example: local id 50 gives (50 - 1) / 50 = 0 and goes to createBinding, id 51 gives
      // 1 and is matched in the next switch, and id 120 gives 2.
      if (index == 0) {
        return createBinding(component, view, localizedLayoutId, tag);
      }
      // The second block, ids 51 to 100, is matched inline here instead of in a helper method.
      if (index == 1) {
        switch(localizedLayoutId) {
          // Local id 51: (51 - 1) / 50 = 1 routes it to this switch. It takes the short path.
          case  LAYOUT_ACTIVITYPERMISSIONGUIDE: {
            if ("layout/activity_permission_guide_0".equals(tag)) {
              return new ActivityPermissionGuideBindingImpl(view, component);
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_permission_guide is invalid. Received: "));
          }
          // Short path for local id 52.
          case  LAYOUT_ACTIVITYPERMISSIONLIST: {
            if ("layout/activity_permission_list_0".equals(tag)) {
              return new ActivityPermissionListBindingImpl(view, component);
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_permission_list is invalid. Received: "));
          }
          // Short path for local id 53.
          case  LAYOUT_ACTIVITYPICTURESIMILAR: {
            if ("layout/activity_picture_similar_0".equals(tag)) {
              return new ActivityPictureSimilarBindingImpl(view, component);
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_picture_similar is invalid. Received: "));
          }
          // Short path for local id 54.
          case  LAYOUT_ACTIVITYPOLICYSETTING: {
            if ("layout/activity_policy_setting_0".equals(tag)) {
              return new ActivityPolicySettingBindingImpl(view, component);
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_policy_setting is invalid. Received: "));
          }
          // Short path for local id 55.
          case  LAYOUT_ACTIVITYPOWERCOOLINGANIMATION: {
            if ("layout/activity_power_cooling_animation_0".equals(tag)) {
              return new ActivityPowerCoolingAnimationBindingImpl(view, component);
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_power_cooling_animation is invalid. Received: "));
          }
          // Short path for local id 56.
          case  LAYOUT_ACTIVITYPOWERSPLASH: {
            if ("layout/activity_power_splash_0".equals(tag)) {
              return new ActivityPowerSplashBindingImpl(view, component);
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_power_splash is invalid. Received: "));
          }
          // Local id 57 maps 21 slots, and every one of slots 0 to 20 is passed to the
          // constructor, the FrameLayout root at slot 0 included.
          case  LAYOUT_ACTIVITYQQCLEAR: {
            if ("layout/activity_qqclear_0".equals(tag)) {
              Object viewsWithIds = ActivityQqclearBindingImpl.sViewsWithIds;
              // Twenty-one entries cover slots 0 to 20, all of which are read below.
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 21, null, ActivityQqclearBindingImpl.sViewsWithIds);
              View view1 = (View) bindings[1];
              LinearLayoutCompat linearLayoutCompat4 = (LinearLayoutCompat) bindings[4];
              ImageView imageView14 = (ImageView) bindings[14];
              RippleView rippleView17 = (RippleView) bindings[17];
              FrameLayout frameLayout3 = (FrameLayout) bindings[3];
              FrameLayout frameLayout0 = (FrameLayout) bindings[0];
              ImageView imageView9 = (ImageView) bindings[9];
              ImageView imageView5 = (ImageView) bindings[5];
              ImageView imageView10 = (ImageView) bindings[10];
              LottieAnimationView lottieView8 = (LottieAnimationView) bindings[8];
              ImageView imageView19 = (ImageView) bindings[19];
              LinearLayoutCompat linearLayoutCompat15 = (LinearLayoutCompat) bindings[15];
              LinearLayoutCompat linearLayoutCompat7 = (LinearLayoutCompat) bindings[7];
              LinearLayout linearLayout2 = (LinearLayout) bindings[2];
              LinearLayoutCompat linearLayoutCompat18 = (LinearLayoutCompat) bindings[18];
              FrameLayout frameLayout16 = (FrameLayout) bindings[16];
              TextView textView11 = (TextView) bindings[11];
              TextView textView12 = (TextView) bindings[12];
              TextView textView6 = (TextView) bindings[6];
              TextView textView13 = (TextView) bindings[13];
              TextView textView20 = (TextView) bindings[20];
              // The argument order mixes slot numbers, starting 1, 4, 14, 17, 3, 0, so each
              // argument's position has to match the constructor's parameter, not its slot.
              ActivityQqclearBindingImpl impl = new ActivityQqclearBindingImpl(component, view, view1,
                  linearLayoutCompat4, imageView14, rippleView17, frameLayout3, frameLayout0, imageView9, imageView5,
                  imageView10, lottieView8, imageView19, linearLayoutCompat15, linearLayoutCompat7, linearLayout2,
                  linearLayoutCompat18, frameLayout16, textView11, textView12, textView6, textView13, textView20);
              impl.mDirtyFlags = -1L;
              // The tag is cleared through the rootLayout field.
              impl.rootLayout.setTag(null);
              impl.setRootTag(view);
              impl.invalidateAll();
              return impl;
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_qqclear is invalid. Received: "));
          }
          // Short path for local id 58.
          case  LAYOUT_ACTIVITYQQCLEARDEPTH: {
            if ("layout/activity_qqclear_depth_0".equals(tag)) {
              return new ActivityQqclearDepthBindingImpl(view, component);
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_qqclear_depth is invalid. Received: "));
          }
          // Short path for local id 59.
          case  LAYOUT_ACTIVITYREPEATBIXFILECLEAR: {
            if ("layout/activity_repeat_bixfile_clear_0".equals(tag)) {
              return new ActivityRepeatBixfileClearBindingImpl(view, component);
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_repeat_bixfile_clear is invalid. Received: "));
          }
          // Short path for local id 60.
          case  LAYOUT_ACTIVITYREPEATFILECLEAR: {
            if ("layout/activity_repeat_file_clear_0".equals(tag)) {
              return new ActivityRepeatFileClearBindingImpl(view, component);
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_repeat_file_clear is invalid. Received: "));
          }
          // Short path for local id 61.
          case  LAYOUT_ACTIVITYRESULT: {
            if ("layout/activity_result_0".equals(tag)) {
              return new ActivityResultBindingImpl(view, component);
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_result is invalid. Received: "));
          }
          // Local id 62 maps five slots, and all five, the ShapeLinearLayout root at 0 included,
          // reach the constructor.
          case  LAYOUT_ACTIVITYRESULTNEXT: {
            if ("layout/activity_result_next_0".equals(tag)) {
              Object viewsWithIds = ActivityResultNextBindingImpl.sViewsWithIds;
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ActivityResultNextBindingImpl.sViewsWithIds);
              ImageView imageView1 = (ImageView) bindings[1];
              LinearLayout linearLayout2 = (LinearLayout) bindings[2];
              LinearLayout linearLayout4 = (LinearLayout) bindings[4];
              ShapeLinearLayout shapeLinearLayout0 = (ShapeLinearLayout) bindings[0];
              TextView textView3 = (TextView) bindings[3];
              ActivityResultNextBindingImpl impl = new ActivityResultNextBindingImpl(component, view, imageView1,
                  linearLayout2, linearLayout4, shapeLinearLayout0, textView3);
              impl.mDirtyFlags = -1L;
              // The tag is cleared through the slShape field.
              impl.slShape.setTag(null);
              impl.setRootTag(view);
              impl.invalidateAll();
              return impl;
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_result_next is invalid. Received: "));
          }
          // Short path for local id 63.
          case  LAYOUT_ACTIVITYROOTCLEAN: {
            if ("layout/activity_root_clean_0".equals(tag)) {
              return new ActivityRootCleanBindingImpl(view, component);
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_root_clean is invalid. Received: "));
          }
          // Short path for local id 64.
          case  LAYOUT_ACTIVITYROOTSCAN: {
            if ("layout/activity_root_scan_0".equals(tag)) {
              return new ActivityRootScanBindingImpl(view, component);
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_root_scan is invalid. Received: "));
          }
          // Short path for local id 65.
          case  LAYOUT_ACTIVITYRUBBISHCLEAN: {
            if ("layout/activity_rubbish_clean_0".equals(tag)) {
              return new ActivityRubbishCleanBindingImpl(view, component);
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_rubbish_clean is invalid. Received: "));
          }
          // Short path for local id 66.
          case  LAYOUT_ACTIVITYSCREENLIGHT: {
            if ("layout/activity_screen_light_0".equals(tag)) {
              return new ActivityScreenLightBindingImpl(view, component);
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_screen_light is invalid. Received: "));
          }
          // Short path for local id 67.
          case  LAYOUT_ACTIVITYSLIMMINGDOWN: {
            if ("layout/activity_slimming_down_0".equals(tag)) {
              return new ActivitySlimmingDownBindingImpl(view, component);
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_slimming_down is invalid. Received: "));
          }
          // Short path for local id 68.
          case  LAYOUT_ACTIVITYSMSCLEARRESULT: {
            if ("layout/activity_sms_clear_result_0".equals(tag)) {
              return new ActivitySmsClearResultBindingImpl(view, component);
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_sms_clear_result is invalid. Received: "));
          }
          // Short path for local id 69.
          case  LAYOUT_ACTIVITYSMSCOMMONLIST: {
            if ("layout/activity_sms_common_list_0".equals(tag)) {
              return new ActivitySmsCommonListBindingImpl(view, component);
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_sms_common_list is invalid. Received: "));
          }
          // Short path for local id 70.
          case  LAYOUT_ACTIVITYSMSLIST: {
            if ("layout/activity_sms_list_0".equals(tag)) {
              return new ActivitySmsListBindingImpl(view, component);
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_sms_list is invalid. Received: "));
          }
          // Short path for local id 71.
          case  LAYOUT_ACTIVITYSPEED: {
            if ("layout/activity_speed_0".equals(tag)) {
              return new ActivitySpeedBindingImpl(view, component);
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_speed is invalid. Received: "));
          }
          // Short path for local id 72.
          case  LAYOUT_ACTIVITYSTARTFLOWFUNC1: {
            if ("layout/activity_start_flow_func1_0".equals(tag)) {
              return new ActivityStartFlowFunc1BindingImpl(view, component);
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_start_flow_func1 is invalid. Received: "));
          }
          // Short path for local id 73. The tags for func1 and func2 differ only in that digit, so
          // equals keeps them apart.
          case  LAYOUT_ACTIVITYSTARTFLOWFUNC2: {
            if ("layout/activity_start_flow_func2_0".equals(tag)) {
              return new ActivityStartFlowFunc2BindingImpl(view, component);
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_start_flow_func2 is invalid. Received: "));
          }
          // Short path for local id 74.
          case  LAYOUT_ACTIVITYTRANSLATE: {
            if ("layout/activity_translate_0".equals(tag)) {
              return new ActivityTranslateBindingImpl(view, component);
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_translate is invalid. Received: "));
          }
          // Short path for local id 75.
          case  LAYOUT_ACTIVITYTRASHCLEAR: {
            if ("layout/activity_trash_clear_0".equals(tag)) {
              return new ActivityTrashClearBindingImpl(view, component);
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_trash_clear is invalid. Received: "));
          }
          // Short path for local id 76.
          case  LAYOUT_ACTIVITYTRASHCLEARRESULT: {
            if ("layout/activity_trash_clear_result_0".equals(tag)) {
              return new ActivityTrashClearResultBindingImpl(view, component);
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_trash_clear_result is invalid. Received: "));
          }
          // Short path for local id 77.
          case  LAYOUT_ACTIVITYTRASHDETAIL: {
            if ("layout/activity_trash_detail_0".equals(tag)) {
              return new ActivityTrashDetailBindingImpl(view, component);
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_trash_detail is invalid. Received: "));
          }
          // Short path for local id 78.
          case  LAYOUT_ACTIVITYUNINSTALLAPPLIST: {
            if ("layout/activity_uninstall_app_list_0".equals(tag)) {
              return new ActivityUninstallAppListBindingImpl(view, component);
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_uninstall_app_list is invalid. Received: "));
          }
          // Short path for local id 79.
          case  LAYOUT_ACTIVITYUNITCONVERT: {
            if ("layout/activity_unit_convert_0".equals(tag)) {
              return new ActivityUnitConvertBindingImpl(view, component);
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_unit_convert is invalid. Received: "));
          }
          // Short path for local id 80.
          case  LAYOUT_ACTIVITYUNITCONVERT2: {
            if ("layout/activity_unit_convert2_0".equals(tag)) {
              return new ActivityUnitConvert2BindingImpl(view, component);
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_unit_convert2 is invalid. Received: "));
          }
          // Short path for local id 81.
          case  LAYOUT_ACTIVITYUNITCONVERT3: {
            if ("layout/activity_unit_convert3_0".equals(tag)) {
              return new ActivityUnitConvert3BindingImpl(view, component);
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_unit_convert3 is invalid. Received: "));
          }
          // Short path for local id 82.
          case  LAYOUT_ACTIVITYUSERSETTINGS: {
            if ("layout/activity_user_settings_0".equals(tag)) {
              return new ActivityUserSettingsBindingImpl(view, component);
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_user_settings is invalid. Received: "));
          }
          // Short path for local id 83.
          case  LAYOUT_ACTIVITYVIDEO: {
            if ("layout/activity_video_0".equals(tag)) {
              return new ActivityVideoBindingImpl(view, component);
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_video is invalid. Received: "));
          }
          // Short path for local id 84.
          case  LAYOUT_ACTIVITYWX: {
            if ("layout/activity_wx_0".equals(tag)) {
              return new ActivityWxBindingImpl(view, component);
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_wx is invalid. Received: "));
          }
          // Short path for local id 85.
          case  LAYOUT_ACTIVITYWXCLEAR: {
            if ("layout/activity_wxclear_0".equals(tag)) {
              return new ActivityWxclearBindingImpl(view, component);
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_wxclear is invalid. Received: "));
          }
          // Short path for local id 86.
          case  LAYOUT_ACTIVITYWXCLEARDEPTH: {
            if ("layout/activity_wxclear_depth_0".equals(tag)) {
              return new ActivityWxclearDepthBindingImpl(view, component);
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for activity_wxclear_depth is invalid. Received: "));
          }
          // Local id 87 maps three slots: a RelativeLayout root, a ProgressBar and a TextView.
          // Only the root is passed to the constructor.
          case  LAYOUT_DIALOGLOADING: {
            if ("layout/dialog_loading_0".equals(tag)) {
              Object viewsWithIds = DialogLoadingBindingImpl.sViewsWithIds;
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, DialogLoadingBindingImpl.sViewsWithIds);
              ProgressBar progressBar1 = (ProgressBar) bindings[1];
              RelativeLayout relativeLayout0 = (RelativeLayout) bindings[0];
              TextView textView2 = (TextView) bindings[2];
              DialogLoadingBindingImpl impl = new DialogLoadingBindingImpl(component, view, relativeLayout0);
              impl.mDirtyFlags = -1L;
              // The tag is cleared through the loadingLayout field.
              impl.loadingLayout.setTag(null);
              impl.setRootTag(view);
              impl.invalidateAll();
              return impl;
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for dialog_loading is invalid. Received: "));
          }
          // Short path for local id 88.
          case  LAYOUT_DIALOGLOANTYPE: {
            if ("layout/dialog_loan_type_0".equals(tag)) {
              return new DialogLoanTypeBindingImpl(view, component);
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for dialog_loan_type is invalid. Received: "));
          }
          // Short path for local id 89.
          case  LAYOUT_FRAGMENTANTCLEANUP: {
            if ("layout/fragment_antcleanup_0".equals(tag)) {
              return new FragmentAntcleanupBindingImpl(view, component);
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for fragment_antcleanup is invalid. Received: "));
          }
          // Short path for local id 90.
          case  LAYOUT_FRAGMENTBASETOOLBARVIEWPAGER: {
            if ("layout/fragment_base_toolbar_view_pager_0".equals(tag)) {
              return new FragmentBaseToolbarViewPagerBindingImpl(view, component);
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for fragment_base_toolbar_view_pager is invalid. Received: "));
          }
          // Short path for local id 91.
          case  LAYOUT_FRAGMENTCOUPE: {
            if ("layout/fragment_coupe_0".equals(tag)) {
              return new FragmentCoupeBindingImpl(view, component);
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for fragment_coupe is invalid. Received: "));
          }
          // Short path for local id 92.
          case  LAYOUT_FRAGMENTDEPTHIMAGE: {
            if ("layout/fragment_depth_image_0".equals(tag)) {
              return new FragmentDepthImageBindingImpl(view, component);
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for fragment_depth_image is invalid. Received: "));
          }
          // Short path for local id 93.
          case  LAYOUT_FRAGMENTEVERYBODYTOOLS: {
            if ("layout/fragment_every_body_tools_0".equals(tag)) {
              return new FragmentEveryBodyToolsBindingImpl(view, component);
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for fragment_every_body_tools is invalid. Received: "));
          }
          // Short path for local id 94.
          case  LAYOUT_FRAGMENTFREETOOL: {
            if ("layout/fragment_free_tool_0".equals(tag)) {
              return new FragmentFreeToolBindingImpl(view, component);
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for fragment_free_tool is invalid. Received: "));
          }
          // Short path for local id 95.
          case  LAYOUT_FRAGMENTHEADLINE: {
            if ("layout/fragment_headline_0".equals(tag)) {
              return new FragmentHeadlineBindingImpl(view, component);
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for fragment_headline is invalid. Received: "));
          }
          // Short path for local id 96.
          case  LAYOUT_FRAGMENTMAIN: {
            if ("layout/fragment_main_0".equals(tag)) {
              return new FragmentMainBindingImpl(view, component);
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for fragment_main is invalid. Received: "));
          }
          // Short path for local id 97.
          case  LAYOUT_FRAGMENTMEMORYCLEANERKINGTOOL: {
            if ("layout/fragment_memory_cleaner_king_tool_0".equals(tag)) {
              return new FragmentMemoryCleanerKingToolBindingImpl(view, component);
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for fragment_memory_cleaner_king_tool is invalid. Received: "));
          }
          // Short path for local id 98.
          case  LAYOUT_FRAGMENTMESSAGECENTER: {
            if ("layout/fragment_message_center_0".equals(tag)) {
              return new FragmentMessageCenterBindingImpl(view, component);
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for fragment_message_center is invalid. Received: "));
          }
          // Short path for local id 99.
          case  LAYOUT_FRAGMENTMFTOOL: {
            if ("layout/fragment_mf_tool_0".equals(tag)) {
              return new FragmentMfToolBindingImpl(view, component);
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for fragment_mf_tool is invalid. Received: "));
          }
          // Local id 100 is the last case of this block: (100 - 1) / 50 = 1.
          case  LAYOUT_FRAGMENTMINE: {
            if ("layout/fragment_mine_0".equals(tag)) {
              return new FragmentMineBindingImpl(view, component);
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for fragment_mine is invalid. Received: "));
          }
        }
        // Every id from 51 to 100 has a case above, so this return is reached only if one of them
        // is removed.
        return null;
      }
      // The third block covers ids 101 to 120. No id the table produces gives a block above 2.
      if (index == 2) {
        switch(localizedLayoutId) {
          // Local id 101: (101 - 1) / 50 = 2. It takes the short path.
          case  LAYOUT_FRAGMENTONECLICKCLEANUPKINGTOOL: {
            if ("layout/fragment_one_click_cleanup_king_tool_0".equals(tag)) {
              return new FragmentOneClickCleanupKingToolBindingImpl(view, component);
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for fragment_one_click_cleanup_king_tool is invalid. Received: "));
          }
          // Short path for local id 102.
          case  LAYOUT_FRAGMENTPHONECHECK: {
            if ("layout/fragment_phone_check_0".equals(tag)) {
              return new FragmentPhoneCheckBindingImpl(view, component);
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for fragment_phone_check is invalid. Received: "));
          }
          // Local id 103 maps twelve slots under a CoordinatorLayout root, with the app bar,
          // collapsing toolbar and toolbar at slots 1 to 3.
          case  LAYOUT_FRAGMENTPHONESPECIAL: {
            if ("layout/fragment_phone_special_0".equals(tag)) {
              Object viewsWithIds = FragmentPhoneSpecialBindingImpl.sViewsWithIds;
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 12, null, FragmentPhoneSpecialBindingImpl.sViewsWithIds);
              AppBarLayout appBarLayout1 = (AppBarLayout) bindings[1];
              ShapeConstraintLayout shapeConstraintLayout7 = (ShapeConstraintLayout) bindings[7];
              ShapeConstraintLayout shapeConstraintLayout5 = (ShapeConstraintLayout) bindings[5];
              CollapsingToolbarLayout collapsingToolbarLayout2 = (CollapsingToolbarLayout) bindings[2];
              FrameLayout frameLayout10 = (FrameLayout) bindings[10];
              NestedScrollView nestedScrollView4 = (NestedScrollView) bindings[4];
              AppCompatImageView appCompatImageView8 = (AppCompatImageView) bindings[8];
              RecyclerView recyclerView11 = (RecyclerView) bindings[11];
              RecyclerView recyclerView9 = (RecyclerView) bindings[9];
              Toolbar toolbar3 = (Toolbar) bindings[3];
              AppCompatImageView appCompatImageView6 = (AppCompatImageView) bindings[6];
              // Six views are passed: the ShapeConstraintLayouts at 7 and 5, the FrameLayout at
              // 10, the RecyclerViews at 11 and 9, and the Toolbar at 3.
              FragmentPhoneSpecialBindingImpl impl = new FragmentPhoneSpecialBindingImpl(component, view,
                  shapeConstraintLayout7, shapeConstraintLayout5, frameLayout10, recyclerView11, recyclerView9,
                  toolbar3);
              impl.mDirtyFlags = -1L;
              ((CoordinatorLayout) bindings[0]).setTag(null);
              impl.setRootTag(view);
              impl.invalidateAll();
              return impl;
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for fragment_phone_special is invalid. Received: "));
          }
          // Short path for local id 104.
          case  LAYOUT_FRAGMENTPHONESPEEDUP: {
            if ("layout/fragment_phone_speed_up_0".equals(tag)) {
              return new FragmentPhoneSpeedUpBindingImpl(view, component);
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for fragment_phone_speed_up is invalid. Received: "));
          }
          // Local id 105 maps eighteen slots. The constraint-layout Group at 17 and the
          // XMarqueeView at 12 need their own casts.
          case  LAYOUT_FRAGMENTPHONETRASHCLEAR: {
            if ("layout/fragment_phone_trash_clear_0".equals(tag)) {
              Object viewsWithIds = FragmentPhoneTrashClearBindingImpl.sViewsWithIds;
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 18, null, FragmentPhoneTrashClearBindingImpl.sViewsWithIds);
              ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
              Group group17 = (Group) bindings[17];
              LottieAnimationView lottieView2 = (LottieAnimationView) bindings[2];
              ImageView imageView3 = (ImageView) bindings[3];
              ImageView imageView4 = (ImageView) bindings[4];
              LinearLayout linearLayout5 = (LinearLayout) bindings[5];
              RelativeLayout relativeLayout10 = (RelativeLayout) bindings[10];
              TextView textView13 = (TextView) bindings[13];
              TextView textView14 = (TextView) bindings[14];
              TextView textView15 = (TextView) bindings[15];
              TextView textView16 = (TextView) bindings[16];
              TextView textView11 = (TextView) bindings[11];
              TextView textView8 = (TextView) bindings[8];
              TextView textView7 = (TextView) bindings[7];
              TextView textView6 = (TextView) bindings[6];
              TextView textView9 = (TextView) bindings[9];
              XMarqueeView marqueeView12 = (XMarqueeView) bindings[12];
              // Ten views are passed, with the Group first and the marquee view last.
              FragmentPhoneTrashClearBindingImpl impl = new FragmentPhoneTrashClearBindingImpl(component, view,
                  group17, imageView3, imageView4, linearLayout5, relativeLayout10, textView11, textView8, textView7,
                  textView6, marqueeView12);
              impl.mDirtyFlags = -1L;
              ((FrameLayout) bindings[0]).setTag(null);
              impl.setRootTag(view);
              impl.invalidateAll();
              return impl;
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for fragment_phone_trash_clear is invalid. Received: "));
          }
          // Local id 106 maps 22 slots under a NestedScrollView root. It includes a
          // CircularProgressView at 5, a Space at 7 and Buttons at 21 and 15.
          case  LAYOUT_FRAGMENTSLIMMINGDOWN: {
            if ("layout/fragment_slimming_down_0".equals(tag)) {
              Object viewsWithIds = FragmentSlimmingDownBindingImpl.sViewsWithIds;
              // The highest slot read is 21, which the count of 22 just covers.
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 22, null, FragmentSlimmingDownBindingImpl.sViewsWithIds);
              Button button21 = (Button) bindings[21];
              CircularProgressView circularProgressView5 = (CircularProgressView) bindings[5];
              FrameLayout frameLayout9 = (FrameLayout) bindings[9];
              ImageView imageView11 = (ImageView) bindings[11];
              RelativeLayout relativeLayout12 = (RelativeLayout) bindings[12];
              ProgressBar progressBar18 = (ProgressBar) bindings[18];
              RecyclerView recyclerView20 = (RecyclerView) bindings[20];
              RecyclerView recyclerView8 = (RecyclerView) bindings[8];
              LinearLayout linearLayout10 = (LinearLayout) bindings[10];
              RelativeLayout relativeLayout1 = (RelativeLayout) bindings[1];
              Space space7 = (Space) bindings[7];
              Button button15 = (Button) bindings[15];
              TextView textView19 = (TextView) bindings[19];
              TextView textView13 = (TextView) bindings[13];
              TextView textView6 = (TextView) bindings[6];
              TextView textView3 = (TextView) bindings[3];
              TextView textView16 = (TextView) bindings[16];
              TextView textView17 = (TextView) bindings[17];
              TextView textView14 = (TextView) bindings[14];
              TextView textView2 = (TextView) bindings[2];
              TextView textView4 = (TextView) bindings[4];
              // Twelve views are passed, starting with the Button at 21 and ending with the
              // TextView at 4.
              FragmentSlimmingDownBindingImpl impl = new FragmentSlimmingDownBindingImpl(component, view, button21,
                  circularProgressView5, frameLayout9, progressBar18, recyclerView20, recyclerView8, button15,
                  textView19, textView6, textView3, textView17, textView4);
              impl.mDirtyFlags = -1L;
              ((NestedScrollView) bindings[0]).setTag(null);
              impl.setRootTag(view);
              impl.invalidateAll();
              return impl;
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for fragment_slimming_down is invalid. Received: "));
          }
          // Local id 107 maps ten slots, and every non-root slot except 1 is passed on, including
          // five ShapeLinearLayouts from slots 4 and 6 to 9.
          case  LAYOUT_FRAGMENTSPACECLEAN: {
            if ("layout/fragment_space_clean_0".equals(tag)) {
              Object viewsWithIds = FragmentSpaceCleanBindingImpl.sViewsWithIds;
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null, FragmentSpaceCleanBindingImpl.sViewsWithIds);
              FrameLayout frameLayout5 = (FrameLayout) bindings[5];
              TextView textView3 = (TextView) bindings[3];
              TextView textView2 = (TextView) bindings[2];
              ShapeLinearLayout shapeLinearLayout4 = (ShapeLinearLayout) bindings[4];
              ShapeLinearLayout shapeLinearLayout6 = (ShapeLinearLayout) bindings[6];
              ShapeLinearLayout shapeLinearLayout7 = (ShapeLinearLayout) bindings[7];
              ShapeLinearLayout shapeLinearLayout8 = (ShapeLinearLayout) bindings[8];
              ShapeLinearLayout shapeLinearLayout9 = (ShapeLinearLayout) bindings[9];
              FrameLayout frameLayout1 = (FrameLayout) bindings[1];
              // The FrameLayout at 5 comes first and the ShapeLinearLayouts follow in ascending
              // slot order.
              FragmentSpaceCleanBindingImpl impl = new FragmentSpaceCleanBindingImpl(component, view, frameLayout5,
                  textView3, textView2, shapeLinearLayout4, shapeLinearLayout6, shapeLinearLayout7,
                  shapeLinearLayout8, shapeLinearLayout9);
              impl.mDirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              impl.setRootTag(view);
              impl.invalidateAll();
              return impl;
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for fragment_space_clean is invalid. Received: "));
          }
          // Local id 108 maps ten slots. Four ShapeConstraintLayouts sit at the odd slots 1, 3, 5
          // and 7, with ImageViews at the even ones.
          case  LAYOUT_FRAGMENTTOOL: {
            if ("layout/fragment_tool_0".equals(tag)) {
              Object viewsWithIds = FragmentToolBindingImpl.sViewsWithIds;
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null, FragmentToolBindingImpl.sViewsWithIds);
              ImageView imageView4 = (ImageView) bindings[4];
              ImageView imageView6 = (ImageView) bindings[6];
              ImageView imageView8 = (ImageView) bindings[8];
              ImageView imageView2 = (ImageView) bindings[2];
              FrameLayout frameLayout9 = (FrameLayout) bindings[9];
              ShapeConstraintLayout shapeConstraintLayout3 = (ShapeConstraintLayout) bindings[3];
              ShapeConstraintLayout shapeConstraintLayout5 = (ShapeConstraintLayout) bindings[5];
              ShapeConstraintLayout shapeConstraintLayout7 = (ShapeConstraintLayout) bindings[7];
              ShapeConstraintLayout shapeConstraintLayout1 = (ShapeConstraintLayout) bindings[1];
              // Only four views are passed: the FrameLayout at 9 and the ShapeConstraintLayouts at
              // 3, 7 and 1.
              FragmentToolBindingImpl impl = new FragmentToolBindingImpl(component, view, frameLayout9,
                  shapeConstraintLayout3, shapeConstraintLayout7, shapeConstraintLayout1);
              impl.mDirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              impl.setRootTag(view);
              impl.invalidateAll();
              return impl;
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for fragment_tool is invalid. Received: "));
          }
          // Local id 109 maps eight slots under a RelativeLayout root, and all seven non-root
          // slots are passed.
          case  LAYOUT_FRAGMENTTOOLBOX: {
            if ("layout/fragment_tool_box_0".equals(tag)) {
              Object viewsWithIds = FragmentToolBoxBindingImpl.sViewsWithIds;
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, FragmentToolBoxBindingImpl.sViewsWithIds);
              FrameLayout frameLayout5 = (FrameLayout) bindings[5];
              ShapeLinearLayout shapeLinearLayout3 = (ShapeLinearLayout) bindings[3];
              View view1 = (View) bindings[1];
              ShapeTextView shapeTextView7 = (ShapeTextView) bindings[7];
              ShapeTextView shapeTextView6 = (ShapeTextView) bindings[6];
              ShapeTextView shapeTextView2 = (ShapeTextView) bindings[2];
              ShapeTextView shapeTextView4 = (ShapeTextView) bindings[4];
              // The order is 5, 3, 1, 7, 6, 2, 4, which mixes view types as well as slot numbers.
              FragmentToolBoxBindingImpl impl = new FragmentToolBoxBindingImpl(component, view, frameLayout5,
                  shapeLinearLayout3, view1, shapeTextView7, shapeTextView6, shapeTextView2, shapeTextView4);
              impl.mDirtyFlags = -1L;
              ((RelativeLayout) bindings[0]).setTag(null);
              impl.setRootTag(view);
              impl.invalidateAll();
              return impl;
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for fragment_tool_box is invalid. Received: "));
          }
          // Local id 110 maps twenty slots. Seventeen views are passed, and the TextViews at 14
          // and 16 are cast but not among them.
          case  LAYOUT_FRAGMENTTOOLBOXKEY: {
            if ("layout/fragment_tool_box_key_0".equals(tag)) {
              Object viewsWithIds = FragmentToolBoxKeyBindingImpl.sViewsWithIds;
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 20, null, FragmentToolBoxKeyBindingImpl.sViewsWithIds);
              FrameLayout frameLayout12 = (FrameLayout) bindings[12];
              ShapeRelativeLayout shapeRelativeLayout13 = (ShapeRelativeLayout) bindings[13];
              ShapeLinearLayout shapeLinearLayout2 = (ShapeLinearLayout) bindings[2];
              ShapeRelativeLayout shapeRelativeLayout15 = (ShapeRelativeLayout) bindings[15];
              ShapeLinearLayout shapeLinearLayout1 = (ShapeLinearLayout) bindings[1];
              TextView textView18 = (TextView) bindings[18];
              TextView textView8 = (TextView) bindings[8];
              TextView textView3 = (TextView) bindings[3];
              TextView textView10 = (TextView) bindings[10];
              TextView textView5 = (TextView) bindings[5];
              TextView textView19 = (TextView) bindings[19];
              TextView textView14 = (TextView) bindings[14];
              TextView textView11 = (TextView) bindings[11];
              TextView textView4 = (TextView) bindings[4];
              TextView textView7 = (TextView) bindings[7];
              TextView textView9 = (TextView) bindings[9];
              TextView textView16 = (TextView) bindings[16];
              TextView textView17 = (TextView) bindings[17];
              TextView textView6 = (TextView) bindings[6];
              // The arguments begin with the FrameLayout at 12 and the layouts at 13, 2, 15 and 1,
              // followed by text views in a non-ascending order.
              FragmentToolBoxKeyBindingImpl impl = new FragmentToolBoxKeyBindingImpl(component, view, frameLayout12,
                  shapeRelativeLayout13, shapeLinearLayout2, shapeRelativeLayout15, shapeLinearLayout1, textView18,
                  textView8, textView3, textView10, textView5, textView19, textView11, textView4, textView7,
                  textView9, textView17, textView6);
              impl.mDirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              impl.setRootTag(view);
              impl.invalidateAll();
              return impl;
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for fragment_tool_box_key is invalid. Received: "));
          }
          // Local id 111 maps three slots, but the constructor receives only a trailing 0 after
          // component and view.
          case  LAYOUT_FRAGMENTTOOLS: {
            if ("layout/fragment_tools_0".equals(tag)) {
              Object viewsWithIds = FragmentToolsBindingImpl.sViewsWithIds;
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, FragmentToolsBindingImpl.sViewsWithIds);
              LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) bindings[2];
              TextView textView1 = (TextView) bindings[1];
              FragmentToolsBindingImpl impl = new FragmentToolsBindingImpl(component, view, 0);
              // The ConstraintLayout root at slot 0 is cleared by a direct cast on the next line.
              impl.mDirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              impl.setRootTag(view);
              impl.invalidateAll();
              return impl;
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for fragment_tools is invalid. Received: "));
          }
          // Local id 112 maps seven slots under a NestedScrollView root. It passes the
          // LinearLayout at 2, the RecyclerView at 6 and the FrameLayout at 4.
          case  LAYOUT_FRAGMENTUSER: {
            if ("layout/fragment_user_0".equals(tag)) {
              Object viewsWithIds = FragmentUserBindingImpl.sViewsWithIds;
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, FragmentUserBindingImpl.sViewsWithIds);
              FrameLayout frameLayout5 = (FrameLayout) bindings[5];
              LinearLayout linearLayout2 = (LinearLayout) bindings[2];
              LinearLayout linearLayout1 = (LinearLayout) bindings[1];
              RecyclerView recyclerView3 = (RecyclerView) bindings[3];
              RecyclerView recyclerView6 = (RecyclerView) bindings[6];
              FrameLayout frameLayout4 = (FrameLayout) bindings[4];
              FragmentUserBindingImpl impl = new FragmentUserBindingImpl(component, view, linearLayout2, recyclerView6, frameLayout4);
              impl.mDirtyFlags = -1L;
              ((NestedScrollView) bindings[0]).setTag(null);
              impl.setRootTag(view);
              impl.invalidateAll();
              return impl;
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for fragment_user is invalid. Received: "));
          }
          // Local id 113 maps three slots. Slot 1 is the root of an included empty-data layout,
          // and slot 2 is a RecyclerView.
          case  LAYOUT_FRAGMENTWALLPAPER: {
            if ("layout/fragment_wallpaper_0".equals(tag)) {
              Object viewsWithIds = FragmentWallpaperBindingImpl.sViewsWithIds;
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, FragmentWallpaperBindingImpl.sViewsWithIds);
              // The included view may be missing, so bind runs only for a non-null entry.
              Object emptyView = bindings[1];
              if (emptyView != null) {
                NullDataLayoutBinding.bind((View) emptyView);
              }
              RecyclerView recyclerView2 = (RecyclerView) bindings[2];
              // As with ids 29 and 111, the constructor takes only a trailing 0 beyond component
              // and view.
              FragmentWallpaperBindingImpl impl = new FragmentWallpaperBindingImpl(component, view, 0);
              impl.mDirtyFlags = -1L;
              ((FrameLayout) bindings[0]).setTag(null);
              impl.setRootTag(view);
              impl.invalidateAll();
              return impl;
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for fragment_wallpaper is invalid. Received: "));
          }
          // Local id 114 maps four slots and, unlike id 113, passes the included layout's binding
          // on to the constructor.
          case  LAYOUT_FRAGMENTWALLPAPERVIDEO: {
            if ("layout/fragment_wallpaper_video_0".equals(tag)) {
              Object viewsWithIds = FragmentWallpaperVideoBindingImpl.sViewsWithIds;
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, FragmentWallpaperVideoBindingImpl.sViewsWithIds);
              Object emptyView = bindings[1];
              // If the include was not found, the constructor receives null instead of a binding,
              // so the binding class has to handle an absent empty-data view.
              NullDataLayoutBinding emptyBinding = emptyView != null ? NullDataLayoutBinding.bind((View) emptyView) : null;
              MySmartRecyclerView smartRecyclerView3 = (MySmartRecyclerView) bindings[3];
              SmartRefreshLayout refreshLayout2 = (SmartRefreshLayout) bindings[2];
              // The arguments are the include's binding, the MySmartRecyclerView at 3 and the
              // SmartRefreshLayout at 2.
              FragmentWallpaperVideoBindingImpl impl = new FragmentWallpaperVideoBindingImpl(component, view,
                  emptyBinding, smartRecyclerView3, refreshLayout2);
              impl.mDirtyFlags = -1L;
              ((FrameLayout) bindings[0]).setTag(null);
              impl.setRootTag(view);
              impl.invalidateAll();
              return impl;
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for fragment_wallpaper_video is invalid. Received: "));
          }
          // Local id 115 maps two slots, the ConstraintLayout root and a RecyclerView, and passes
          // both.
          case  LAYOUT_LAYOUTALBUM: {
            if ("layout/layout_album_0".equals(tag)) {
              Object viewsWithIds = LayoutAlbumBindingImpl.sViewsWithIds;
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, LayoutAlbumBindingImpl.sViewsWithIds);
              ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
              RecyclerView recyclerView1 = (RecyclerView) bindings[1];
              LayoutAlbumBindingImpl impl = new LayoutAlbumBindingImpl(component, view, constraintLayout0, recyclerView1);
              impl.mDirtyFlags = -1L;
              // The tag is cleared through the constraintLayout field.
              impl.constraintLayout.setTag(null);
              impl.setRootTag(view);
              impl.invalidateAll();
              return impl;
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for layout_album is invalid. Received: "));
          }
          // Local id 116 maps six slots. Five views are passed, and the LinearLayout at slot 3 is
          // cast but not passed.
          case  LAYOUT_LAYOUTAPKFUNCTION: {
            if ("layout/layout_apk_function_0".equals(tag)) {
              Object viewsWithIds = LayoutApkFunctionBindingImpl.sViewsWithIds;
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, LayoutApkFunctionBindingImpl.sViewsWithIds);
              Button button4 = (Button) bindings[4];
              ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
              ImageView imageView5 = (ImageView) bindings[5];
              LinearLayout linearLayout3 = (LinearLayout) bindings[3];
              RecyclerView recyclerView2 = (RecyclerView) bindings[2];
              TextView textView1 = (TextView) bindings[1];
              LayoutApkFunctionBindingImpl impl = new LayoutApkFunctionBindingImpl(component, view, button4,
                  constraintLayout0, imageView5, recyclerView2, textView1);
              impl.mDirtyFlags = -1L;
              impl.constraintLayout.setTag(null);
              impl.setRootTag(view);
              impl.invalidateAll();
              return impl;
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for layout_apk_function is invalid. Received: "));
          }
          // Local id 117 maps six slots under a LinearLayoutCompat root. A second
          // LinearLayoutCompat is at slot 1 and is not passed.
          case  LAYOUT_LAYOUTAPPUNINSTALL: {
            if ("layout/layout_app_uninstall_0".equals(tag)) {
              Object viewsWithIds = LayoutAppUninstallBindingImpl.sViewsWithIds;
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, LayoutAppUninstallBindingImpl.sViewsWithIds);
              FrameLayout frameLayout4 = (FrameLayout) bindings[4];
              LinearLayoutCompat linearLayoutCompat0 = (LinearLayoutCompat) bindings[0];
              ImageView imageView2 = (ImageView) bindings[2];
              LinearLayoutCompat linearLayoutCompat1 = (LinearLayoutCompat) bindings[1];
              RecyclerView recyclerView5 = (RecyclerView) bindings[5];
              TextView textView3 = (TextView) bindings[3];
              LayoutAppUninstallBindingImpl impl = new LayoutAppUninstallBindingImpl(component, view, frameLayout4,
                  linearLayoutCompat0, imageView2, recyclerView5, textView3);
              impl.mDirtyFlags = -1L;
              // The tag is cleared through the linearLayoutCompat field.
              impl.linearLayoutCompat.setTag(null);
              impl.setRootTag(view);
              impl.invalidateAll();
              return impl;
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for layout_app_uninstall is invalid. Received: "));
          }
          // Local id 118 maps ten slots, with EditTexts at 1 to 9 under a LinearLayout root. Only
          // the root reaches the constructor, but every slot is still cast as EditText.
          case  LAYOUT_LAYOUTLENGTHUNIT: {
            if ("layout/layout_length_unit_0".equals(tag)) {
              Object viewsWithIds = LayoutLengthUnitBindingImpl.sViewsWithIds;
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null, LayoutLengthUnitBindingImpl.sViewsWithIds);
              EditText editText7 = (EditText) bindings[7];
              EditText editText5 = (EditText) bindings[5];
              EditText editText4 = (EditText) bindings[4];
              EditText editText8 = (EditText) bindings[8];
              EditText editText3 = (EditText) bindings[3];
              EditText editText9 = (EditText) bindings[9];
              LinearLayout linearLayout0 = (LinearLayout) bindings[0];
              EditText editText6 = (EditText) bindings[6];
              EditText editText2 = (EditText) bindings[2];
              EditText editText1 = (EditText) bindings[1];
              LayoutLengthUnitBindingImpl impl = new LayoutLengthUnitBindingImpl(component, view, linearLayout0);
              impl.mDirtyFlags = -1L;
              // The tag is cleared through the linearLayout field.
              impl.linearLayout.setTag(null);
              impl.setRootTag(view);
              impl.invalidateAll();
              return impl;
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for layout_length_unit is invalid. Received: "));
          }
          // Local id 119 has the same shape with six slots, five EditTexts at 1 to 5, and only the
          // root passed on.
          case  LAYOUT_LAYOUTTEMPERATUREUNIT: {
            if ("layout/layout_temperature_unit_0".equals(tag)) {
              Object viewsWithIds = LayoutTemperatureUnitBindingImpl.sViewsWithIds;
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, LayoutTemperatureUnitBindingImpl.sViewsWithIds);
              EditText editText2 = (EditText) bindings[2];
              EditText editText3 = (EditText) bindings[3];
              EditText editText4 = (EditText) bindings[4];
              EditText editText5 = (EditText) bindings[5];
              EditText editText1 = (EditText) bindings[1];
              LinearLayout linearLayout0 = (LinearLayout) bindings[0];
              LayoutTemperatureUnitBindingImpl impl = new LayoutTemperatureUnitBindingImpl(component, view, linearLayout0);
              impl.mDirtyFlags = -1L;
              impl.linearLayout.setTag(null);
              impl.setRootTag(view);
              impl.invalidateAll();
              return impl;
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for layout_temperature_unit is invalid. Received: "));
          }
          // Local id 120 is the last layout and mirrors id 118: ten slots, nine EditTexts, and
          // only the root passed on.
          case  LAYOUT_LAYOUTTIMESUNIT: {
            if ("layout/layout_times_unit_0".equals(tag)) {
              Object viewsWithIds = LayoutTimesUnitBindingImpl.sViewsWithIds;
              Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null, LayoutTimesUnitBindingImpl.sViewsWithIds);
              LinearLayout linearLayout0 = (LinearLayout) bindings[0];
              EditText editText3 = (EditText) bindings[3];
              EditText editText7 = (EditText) bindings[7];
              EditText editText2 = (EditText) bindings[2];
              EditText editText6 = (EditText) bindings[6];
              EditText editText9 = (EditText) bindings[9];
              EditText editText1 = (EditText) bindings[1];
              EditText editText4 = (EditText) bindings[4];
              EditText editText8 = (EditText) bindings[8];
              EditText editText5 = (EditText) bindings[5];
              LayoutTimesUnitBindingImpl impl = new LayoutTimesUnitBindingImpl(component, view, linearLayout0);
              impl.mDirtyFlags = -1L;
              impl.linearLayout.setTag(null);
              impl.setRootTag(view);
              impl.invalidateAll();
              return impl;
            }
            throw new IllegalArgumentException(androidx.constraintlayout.core.a_2.b(tag, "The tag for layout_times_unit is invalid. Received: "));
          }
        }
        // Every id from 101 to 120 has a case above, so this return is reached only if one of them
        // is removed.
        return null;
      }
    }
    // This is reached when the layout id is not in the table, so the local id is 0. A block above
    // 2 would also land here, but the current 120 ids cannot produce one: (120 - 1) / 50 = 2.
    return null;
  }

  /**
   * This overload handles layouts inflated into several roots. For every input it either returns
   * null or throws, and it never builds a binding.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // The lookup works as in the single-view overload, and an id from another module yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is examined, and the other roots are not read.
      final Object tag = views[0].getTag();
      // For a known layout a missing tag throws RuntimeException, just as the single-view overload
      // does.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // A tagged root of a known layout also reaches this null, because no case here builds a
    // multi-root binding.
    return null;
  }

  /**
   * Maps a tag string back to its layout resource id, and returns 0 for anything unknown.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag maps to 0, the same value used for an unknown tag, so callers need only one
    // check.
    if (tag == null) {
      return 0;
    }
    // The map is filled by InnerLayoutIdLookup's static block when that class is first used. A tag
    // not registered there, such as one from another module, gives null here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only for a non-null value, so a missing key cannot cause a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // Only id 0 is registered, mapping to "_all". SparseArray.get returns null for any other id,
    // and that null is passed back unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers for other modules.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added. The list is built on each call, so every
    // call also creates new mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The mapper from the data-binding library's baseAdapters package comes first.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mapper of the com.jallenia.base module, a separate class with the same simple name as this
    // one, so it is written fully qualified.
    result.add(new com.jallenia.base.DataBinderMapperImpl());
    // The caller gets a fresh ArrayList each time, so changing it does not affect later calls.
    return result;
  }

  /**
   * Backs convertBrIdToString. It holds one entry, so no variable id other than 0 has a name in
   * this module.
   */
  public static final class InnerBrLookup {
    /**
     * Initial capacity 1 matches the single entry put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 maps to "_all", the only name this table returns.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the reverse of the tag check in getDataBinder, mapping each "layout/<name>_0" string to
   * its R.layout id for getLayoutId. Its static block runs once, when the class is first used,
   * which is the first call to getLayoutId with a non-null tag.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * 120 matches the layout count. Because HashMap rounds the capacity up to 128 and resizes at
     * three quarters, a threshold of 96, filling in all 120 tags causes one resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(120);

    static {
      // Each call registers two tag/layout pairs
      c_2.c(R.layout.activity_about_us, sKeys, "layout/activity_about_us_0", R.layout.activity_ad_plug_result,
          "layout/activity_ad_plug_result_0");
      // Each tag literal here must equal the one its case in getDataBinder compares against,
      // character for character. Otherwise getLayoutId and getDataBinder would disagree about
      // which layout a view belongs to.
      c_2.c(R.layout.activity_ad_plug_scan, sKeys, "layout/activity_ad_plug_scan_0",
          R.layout.activity_animated_transitions, "layout/activity_animated_transitions_0");
      // The arguments follow the same order in every call: layout id, map, tag, then a second
      // layout id and tag.
      c_2.c(R.layout.activity_apk_cleaner, sKeys, "layout/activity_apk_cleaner_0", R.layout.activity_app_checker,
          "layout/activity_app_checker_0");
      c_2.c(R.layout.activity_app_uninstall, sKeys, "layout/activity_app_uninstall_0",
          R.layout.activity_battery_coolling, "layout/activity_battery_coolling_0");
      c_2.c(R.layout.activity_battery_optimize_app_list, sKeys, "layout/activity_battery_optimize_app_list_0",
          R.layout.activity_battery_rank, "layout/activity_battery_rank_0");
      c_2.c(R.layout.activity_big_file_clear, sKeys, "layout/activity_big_file_clear_0",
          R.layout.activity_broadband_speed, "layout/activity_broadband_speed_0");
      c_2.c(R.layout.activity_clean_result, sKeys, "layout/activity_clean_result_0",
          R.layout.activity_clear_apk_package, "layout/activity_clear_apk_package_0");
      c_2.c(R.layout.activity_clear_loan, sKeys, "layout/activity_clear_loan_0", R.layout.activity_clear_punch_card,
          "layout/activity_clear_punch_card_0");
      // The tags for local ids 17 and 18.
      c_2.c(R.layout.activity_coupe_details, sKeys, "layout/activity_coupe_details_0", R.layout.activity_depth_clear,
          "layout/activity_depth_clear_0");
      c_2.c(R.layout.activity_destroy_file, sKeys, "layout/activity_destroy_file_0", R.layout.activity_document,
          "layout/activity_document_0");
      c_2.c(R.layout.activity_empty_file_clear, sKeys, "layout/activity_empty_file_clear_0",
          R.layout.activity_feedback, "layout/activity_feedback_0");
      c_2.c(R.layout.activity_find_virus, sKeys, "layout/activity_find_virus_0", R.layout.activity_flash_light,
          "layout/activity_flash_light_0");
      c_2.c(R.layout.activity_glow_stick, sKeys, "layout/activity_glow_stick_0", R.layout.activity_image_list,
          "layout/activity_image_list_0");
      c_2.c(R.layout.activity_image_list2, sKeys, "layout/activity_image_list2_0",
          R.layout.activity_image_view_preview, "layout/activity_image_view_preview_0");
      // activity_ip, local id 29, and activity_karman_optimization, local id 30. Both are built on
      // the long path.
      c_2.c(R.layout.activity_ip, sKeys, "layout/activity_ip_0", R.layout.activity_karman_optimization,
          "layout/activity_karman_optimization_0");
      c_2.c(R.layout.activity_key_album_clean, sKeys, "layout/activity_key_album_clean_0",
          R.layout.activity_key_empty_folder_scan, "layout/activity_key_empty_folder_scan_0");
      c_2.c(R.layout.activity_light, sKeys, "layout/activity_light_0", R.layout.activity_location_image_list,
          "layout/activity_location_image_list_0");
      c_2.c(R.layout.activity_location_image_new, sKeys, "layout/activity_location_image_new_0",
          R.layout.activity_location_privacy, "layout/activity_location_privacy_0");
      // activity_main is local id 38, and its tag is "layout/activity_main_0".
      c_2.c(R.layout.activity_lucky_wheel, sKeys, "layout/activity_lucky_wheel_0", R.layout.activity_main,
          "layout/activity_main_0");
      c_2.c(R.layout.activity_main_depth_clear, sKeys, "layout/activity_main_depth_clear_0",
          R.layout.activity_main_location_list, "layout/activity_main_location_list_0");
      c_2.c(R.layout.activity_main_sms_clear, sKeys, "layout/activity_main_sms_clear_0",
          R.layout.activity_main_video_clear, "layout/activity_main_video_clear_0");
      c_2.c(R.layout.activity_media_result, sKeys, "layout/activity_media_result_0", R.layout.activity_mf_qqclear,
          "layout/activity_mf_qqclear_0");
      c_2.c(R.layout.activity_mf_succeed, sKeys, "layout/activity_mf_succeed_0", R.layout.activity_mf_succeed2,
          "layout/activity_mf_succeed2_0");
      c_2.c(R.layout.activity_music, sKeys, "layout/activity_music_0", R.layout.activity_notice_center,
          "layout/activity_notice_center_0");
      // The tags for local ids 49 and 50, the last two layouts that getDataBinder sends to
      // createBinding.
      c_2.c(R.layout.activity_notification_manager, sKeys, "layout/activity_notification_manager_0",
          R.layout.activity_permission_app_list, "layout/activity_permission_app_list_0");
      // The tags for local ids 51 and 52, the first two of the second dispatch block.
      c_2.c(R.layout.activity_permission_guide, sKeys, "layout/activity_permission_guide_0",
          R.layout.activity_permission_list, "layout/activity_permission_list_0");
      c_2.c(R.layout.activity_picture_similar, sKeys, "layout/activity_picture_similar_0",
          R.layout.activity_policy_setting, "layout/activity_policy_setting_0");
      c_2.c(R.layout.activity_power_cooling_animation, sKeys, "layout/activity_power_cooling_animation_0",
          R.layout.activity_power_splash, "layout/activity_power_splash_0");
      // activity_qqclear is local id 57, the only layout in the second block that passes all 21 of
      // its slots to its constructor.
      c_2.c(R.layout.activity_qqclear, sKeys, "layout/activity_qqclear_0", R.layout.activity_qqclear_depth,
          "layout/activity_qqclear_depth_0");
      c_2.c(R.layout.activity_repeat_bixfile_clear, sKeys, "layout/activity_repeat_bixfile_clear_0",
          R.layout.activity_repeat_file_clear, "layout/activity_repeat_file_clear_0");
      c_2.c(R.layout.activity_result, sKeys, "layout/activity_result_0", R.layout.activity_result_next,
          "layout/activity_result_next_0");
      c_2.c(R.layout.activity_root_clean, sKeys, "layout/activity_root_clean_0", R.layout.activity_root_scan,
          "layout/activity_root_scan_0");
      c_2.c(R.layout.activity_rubbish_clean, sKeys, "layout/activity_rubbish_clean_0", R.layout.activity_screen_light,
          "layout/activity_screen_light_0");
      c_2.c(R.layout.activity_slimming_down, sKeys, "layout/activity_slimming_down_0",
          R.layout.activity_sms_clear_result, "layout/activity_sms_clear_result_0");
      c_2.c(R.layout.activity_sms_common_list, sKeys, "layout/activity_sms_common_list_0", R.layout.activity_sms_list,
          "layout/activity_sms_list_0");
      c_2.c(R.layout.activity_speed, sKeys, "layout/activity_speed_0", R.layout.activity_start_flow_func1,
          "layout/activity_start_flow_func1_0");
      c_2.c(R.layout.activity_start_flow_func2, sKeys, "layout/activity_start_flow_func2_0",
          R.layout.activity_translate, "layout/activity_translate_0");
      c_2.c(R.layout.activity_trash_clear, sKeys, "layout/activity_trash_clear_0",
          R.layout.activity_trash_clear_result, "layout/activity_trash_clear_result_0");
      c_2.c(R.layout.activity_trash_detail, sKeys, "layout/activity_trash_detail_0",
          R.layout.activity_uninstall_app_list, "layout/activity_uninstall_app_list_0");
      c_2.c(R.layout.activity_unit_convert, sKeys, "layout/activity_unit_convert_0", R.layout.activity_unit_convert2,
          "layout/activity_unit_convert2_0");
      c_2.c(R.layout.activity_unit_convert3, sKeys, "layout/activity_unit_convert3_0",
          R.layout.activity_user_settings, "layout/activity_user_settings_0");
      // activity_video and activity_wx fit on one line. They are local ids 83 and 84.
      c_2.c(R.layout.activity_video, sKeys, "layout/activity_video_0", R.layout.activity_wx, "layout/activity_wx_0");
      c_2.c(R.layout.activity_wxclear, sKeys, "layout/activity_wxclear_0", R.layout.activity_wxclear_depth,
          "layout/activity_wxclear_depth_0");
      // The tags for the two dialog layouts, local ids 87 and 88.
      c_2.c(R.layout.dialog_loading, sKeys, "layout/dialog_loading_0", R.layout.dialog_loan_type,
          "layout/dialog_loan_type_0");
      c_2.c(R.layout.fragment_antcleanup, sKeys, "layout/fragment_antcleanup_0",
          R.layout.fragment_base_toolbar_view_pager, "layout/fragment_base_toolbar_view_pager_0");
      c_2.c(R.layout.fragment_coupe, sKeys, "layout/fragment_coupe_0", R.layout.fragment_depth_image,
          "layout/fragment_depth_image_0");
      c_2.c(R.layout.fragment_every_body_tools, sKeys, "layout/fragment_every_body_tools_0",
          R.layout.fragment_free_tool, "layout/fragment_free_tool_0");
      c_2.c(R.layout.fragment_headline, sKeys, "layout/fragment_headline_0", R.layout.fragment_main,
          "layout/fragment_main_0");
      c_2.c(R.layout.fragment_memory_cleaner_king_tool, sKeys, "layout/fragment_memory_cleaner_king_tool_0",
          R.layout.fragment_message_center, "layout/fragment_message_center_0");
      // The tags for local ids 99 and 100, which close the second block.
      c_2.c(R.layout.fragment_mf_tool, sKeys, "layout/fragment_mf_tool_0", R.layout.fragment_mine,
          "layout/fragment_mine_0");
      // The tags for local ids 101 and 102, which open the third block.
      c_2.c(R.layout.fragment_one_click_cleanup_king_tool, sKeys, "layout/fragment_one_click_cleanup_king_tool_0",
          R.layout.fragment_phone_check, "layout/fragment_phone_check_0");
      c_2.c(R.layout.fragment_phone_special, sKeys, "layout/fragment_phone_special_0",
          R.layout.fragment_phone_speed_up, "layout/fragment_phone_speed_up_0");
      c_2.c(R.layout.fragment_phone_trash_clear, sKeys, "layout/fragment_phone_trash_clear_0",
          R.layout.fragment_slimming_down, "layout/fragment_slimming_down_0");
      c_2.c(R.layout.fragment_space_clean, sKeys, "layout/fragment_space_clean_0", R.layout.fragment_tool,
          "layout/fragment_tool_0");
      c_2.c(R.layout.fragment_tool_box, sKeys, "layout/fragment_tool_box_0", R.layout.fragment_tool_box_key,
          "layout/fragment_tool_box_key_0");
      c_2.c(R.layout.fragment_tools, sKeys, "layout/fragment_tools_0", R.layout.fragment_user,
          "layout/fragment_user_0");
      // fragment_wallpaper and fragment_wallpaper_video, local ids 113 and 114, are the two
      // layouts with an included empty-data view.
      c_2.c(R.layout.fragment_wallpaper, sKeys, "layout/fragment_wallpaper_0", R.layout.fragment_wallpaper_video,
          "layout/fragment_wallpaper_video_0");
      c_2.c(R.layout.layout_album, sKeys, "layout/layout_album_0", R.layout.layout_apk_function,
          "layout/layout_apk_function_0");
      c_2.c(R.layout.layout_app_uninstall, sKeys, "layout/layout_app_uninstall_0", R.layout.layout_length_unit,
          "layout/layout_length_unit_0");
      // The last call registers local ids 119 and 120, so the map ends with all 120 tags that
      // getDataBinder accepts.
      c_2.c(R.layout.layout_temperature_unit, sKeys, "layout/layout_temperature_unit_0", R.layout.layout_times_unit,
          "layout/layout_times_unit_0");
    }
  }
}
