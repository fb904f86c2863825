/*
 * Maps layout ids to binding objects for the data binding runtime by extending DataBinderMapper.
 * getDataBinder first turns an incoming layout id into a dense local number from 1 to 161 through
 * INTERNAL_LAYOUT_ID_LOOKUP. From that number it picks one of four internalGetViewDataBinding
 * methods, and the chosen method checks that the view's tag string names the same layout before it
 * builds the matching *BindingImpl. getLayoutId runs the reverse path, from a tag string back to a
 * layout id, and convertBrIdToString turns a small integer into a property name. All tables are
 * static, filled once in static initializers, and only read by the methods shown.
 */
package com.cyletix.lasting;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyletix.lasting.databinding.ActivityBaseBindingImpl;
import com.cyletix.lasting.databinding.ActivityMainBindingImpl;
import com.cyletix.lasting.databinding.ActivityMainNewBindingImpl;
import com.cyletix.lasting.databinding.ActivitySplashBindingImpl;
import com.cyletix.lasting.databinding.CellAnswerBindingImpl;
import com.cyletix.lasting.databinding.CellAnswerSectionBindingImpl;
import com.cyletix.lasting.databinding.CellComparisonAnswersLayoutBindingImpl;
import com.cyletix.lasting.databinding.CellEmptyReservationBindingImpl;
import com.cyletix.lasting.databinding.CellGrowthReportBindingImpl;
import com.cyletix.lasting.databinding.CellHeaderListNewBindingImpl;
import com.cyletix.lasting.databinding.CellKeyConceptBindingImpl;
import com.cyletix.lasting.databinding.CellKeyConceptSectionBindingImpl;
import com.cyletix.lasting.databinding.CellNextUpBindingImpl;
import com.cyletix.lasting.databinding.CellOnboardingWorkshopTextBindingImpl;
import com.cyletix.lasting.databinding.CellOnboardingWorkshopTitleBindingImpl;
import com.cyletix.lasting.databinding.CellPremiumBannerBindingImpl;
import com.cyletix.lasting.databinding.CellRecommendationsSectionBindingImpl;
import com.cyletix.lasting.databinding.CellReminderBindingImpl;
import com.cyletix.lasting.databinding.CellReminderCoachBindingImpl;
import com.cyletix.lasting.databinding.CellReminderHeaderBindingImpl;
import com.cyletix.lasting.databinding.CellRequestAvailabilityBindingImpl;
import com.cyletix.lasting.databinding.CellResultsSectionBindingImpl;
import com.cyletix.lasting.databinding.CellSeriesBindingImpl;
import com.cyletix.lasting.databinding.CellSeriesJourneyHeaderBindingImpl;
import com.cyletix.lasting.databinding.CellSeriesRecommendationBindingImpl;
import com.cyletix.lasting.databinding.CellSessionWorkshopBindingImpl;
import com.cyletix.lasting.databinding.CellSettingsItemBindingImpl;
import com.cyletix.lasting.databinding.CellStickyHeaderBindingImpl;
import com.cyletix.lasting.databinding.CellWorkshopBannerBindingImpl;
import com.cyletix.lasting.databinding.CellWorkshopBindingImpl;
import com.cyletix.lasting.databinding.CellWorkshopButtonBindingImpl;
import com.cyletix.lasting.databinding.CellWorkshopCategoryBindingImpl;
import com.cyletix.lasting.databinding.CellWorkshopCategorySectionBindingImpl;
import com.cyletix.lasting.databinding.CellWorkshopDescriptionBindingImpl;
import com.cyletix.lasting.databinding.CellWorkshopEventBindingImpl;
import com.cyletix.lasting.databinding.CellWorkshopEventHostBindingImpl;
import com.cyletix.lasting.databinding.CellWorkshopHostBindingImpl;
import com.cyletix.lasting.databinding.CellWorkshopInfoBindingImpl;
import com.cyletix.lasting.databinding.CellWorkshopLargeTitleBindingImpl;
import com.cyletix.lasting.databinding.CellWorkshopReviewBindingImpl;
import com.cyletix.lasting.databinding.CellWorkshopTextBindingImpl;
import com.cyletix.lasting.databinding.CellWorkshopTimerBindingImpl;
import com.cyletix.lasting.databinding.CellWorkshopTitleBindingImpl;
import com.cyletix.lasting.databinding.CellWorkshopViewCategoryBindingImpl;
import com.cyletix.lasting.databinding.DialogAccountDeletedBindingImpl;
import com.cyletix.lasting.databinding.DialogDiscardAnswerBindingImpl;
import com.cyletix.lasting.databinding.DialogEmailSentBindingImpl;
import com.cyletix.lasting.databinding.DialogExportInitiatedBindingImpl;
import com.cyletix.lasting.databinding.DialogLogoutBindingImpl;
import com.cyletix.lasting.databinding.DialogTimePickerBottomSheetBindingImpl;
import com.cyletix.lasting.databinding.DialogUpdateDialogBindingImpl;
import com.cyletix.lasting.databinding.ExitSessionDialogBindingImpl;
import com.cyletix.lasting.databinding.FragmentChangePasswordBindingImpl;
import com.cyletix.lasting.databinding.FragmentCoachContentBindingImpl;
import com.cyletix.lasting.databinding.FragmentCoachIntroBindingImpl;
import com.cyletix.lasting.databinding.FragmentCoachQuizBindingImpl;
import com.cyletix.lasting.databinding.FragmentCreateAccountBindingImpl;
import com.cyletix.lasting.databinding.FragmentCreateAccountNewBindingImpl;
import com.cyletix.lasting.databinding.FragmentDeleteAccountBindingImpl;
import com.cyletix.lasting.databinding.FragmentEmailBindingImpl;
import com.cyletix.lasting.databinding.FragmentExploreBindingImpl;
import com.cyletix.lasting.databinding.FragmentForgotPasswordBindingImpl;
import com.cyletix.lasting.databinding.FragmentForgotPasswordNewBindingImpl;
import com.cyletix.lasting.databinding.FragmentGrowthReportBindingImpl;
import com.cyletix.lasting.databinding.FragmentHomeBindingImpl;
import com.cyletix.lasting.databinding.FragmentHomeNewBindingImpl;
import com.cyletix.lasting.databinding.FragmentIntroContainerBindingImpl;
import com.cyletix.lasting.databinding.FragmentKeyConceptDetailBindingImpl;
import com.cyletix.lasting.databinding.FragmentKeyConceptsBindingImpl;
import com.cyletix.lasting.databinding.FragmentKeyConceptsDetailBindingImpl;
import com.cyletix.lasting.databinding.FragmentLandingPageNewBindingImpl;
import com.cyletix.lasting.databinding.FragmentLibraryBindingImpl;
import com.cyletix.lasting.databinding.FragmentLoginBindingImpl;
import com.cyletix.lasting.databinding.FragmentLoginIntroBindingImpl;
import com.cyletix.lasting.databinding.FragmentLoginNewBindingImpl;
import com.cyletix.lasting.databinding.FragmentLoginPremiumBoughtBindingImpl;
import com.cyletix.lasting.databinding.FragmentLoginStartAssessmentBindingImpl;
import com.cyletix.lasting.databinding.FragmentMyDataBindingImpl;
import com.cyletix.lasting.databinding.FragmentMyWorkshopsBindingImpl;
import com.cyletix.lasting.databinding.FragmentNameBindingImpl;
import com.cyletix.lasting.databinding.FragmentOnboardingIntroNewBindingImpl;
import com.cyletix.lasting.databinding.FragmentOnboardingPremiumBoughtBindingImpl;
import com.cyletix.lasting.databinding.FragmentOnboardingWebBindingImpl;
import com.cyletix.lasting.databinding.FragmentOnboardingWebRecommendationsBindingImpl;
import com.cyletix.lasting.databinding.FragmentOnboardingWebWelcomeBindingImpl;
import com.cyletix.lasting.databinding.FragmentOnboardingWebWorkshopsBindingImpl;
import com.cyletix.lasting.databinding.FragmentOrganizationCodeBindingImpl;
import com.cyletix.lasting.databinding.FragmentOrganizationCodeNewBindingImpl;
import com.cyletix.lasting.databinding.FragmentPremiumActivatedBindingImpl;
import com.cyletix.lasting.databinding.FragmentPremiumBindingImpl;
import com.cyletix.lasting.databinding.FragmentPremiumBlockerBindingImpl;
import com.cyletix.lasting.databinding.FragmentPremiumBlockerNewBindingImpl;
import com.cyletix.lasting.databinding.FragmentPremiumBoughtBindingImpl;
import com.cyletix.lasting.databinding.FragmentPremiumSingleBindingImpl;
import com.cyletix.lasting.databinding.FragmentRemindersNewBindingImpl;
import com.cyletix.lasting.databinding.FragmentResetPasswordBindingImpl;
import com.cyletix.lasting.databinding.FragmentSeriesBindingImpl;
import com.cyletix.lasting.databinding.FragmentSeriesDetailBindingImpl;
import com.cyletix.lasting.databinding.FragmentSeriesDetailNewBindingImpl;
import com.cyletix.lasting.databinding.FragmentSeriesJourneyBindingImpl;
import com.cyletix.lasting.databinding.FragmentSeriesListBindingImpl;
import com.cyletix.lasting.databinding.FragmentSeriesResultsNewBindingImpl;
import com.cyletix.lasting.databinding.FragmentSessionAudioBindingImpl;
import com.cyletix.lasting.databinding.FragmentSessionComparisonBindingImpl;
import com.cyletix.lasting.databinding.FragmentSessionDescriptionBindingImpl;
import com.cyletix.lasting.databinding.FragmentSessionEndingBindingImpl;
import com.cyletix.lasting.databinding.FragmentSessionIntroBindingImpl;
import com.cyletix.lasting.databinding.FragmentSessionKeyConceptsBindingImpl;
import com.cyletix.lasting.databinding.FragmentSessionQuizSelectionBindingImpl;
import com.cyletix.lasting.databinding.FragmentSessionQuizTextBindingImpl;
import com.cyletix.lasting.databinding.FragmentSessionResultsBindingImpl;
import com.cyletix.lasting.databinding.FragmentSessionSeriesGoalsPage1BindingImpl;
import com.cyletix.lasting.databinding.FragmentSessionSeriesGoalsPage2BindingImpl;
import com.cyletix.lasting.databinding.FragmentSessionWorkshopsBindingImpl;
import com.cyletix.lasting.databinding.FragmentSplashBindingImpl;
import com.cyletix.lasting.databinding.FragmentSubscriptionBindingImpl;
import com.cyletix.lasting.databinding.FragmentViewResearchBindingImpl;
import com.cyletix.lasting.databinding.FragmentWelcomeBindingImpl;
import com.cyletix.lasting.databinding.FragmentWelcomeNewBindingImpl;
import com.cyletix.lasting.databinding.FragmentWorkshopDateSelectionBindingImpl;
import com.cyletix.lasting.databinding.FragmentWorkshopDetailsBindingImpl;
import com.cyletix.lasting.databinding.FragmentWorkshopsBindingImpl;
import com.cyletix.lasting.databinding.FragmentWorkshopsListBindingImpl;
import com.cyletix.lasting.databinding.FragmentWorkshopsSectionsBindingImpl;
import com.cyletix.lasting.databinding.HeaderBindingImpl;
import com.cyletix.lasting.databinding.HeaderCellBindingImpl;
import com.cyletix.lasting.databinding.HeaderNewBindingImpl;
import com.cyletix.lasting.databinding.HomeNextSessionBindingImpl;
import com.cyletix.lasting.databinding.HomeReminderCardBindingImpl;
import com.cyletix.lasting.databinding.LayoutArrowBulletTextBlackBindingImpl;
import com.cyletix.lasting.databinding.LayoutDoneFooterBindingImpl;
import com.cyletix.lasting.databinding.LayoutHomeRatingCardBindingImpl;
import com.cyletix.lasting.databinding.LayoutHomeSeriesCardBindingImpl;
import com.cyletix.lasting.databinding.LayoutNextButtonBindingImpl;
import com.cyletix.lasting.databinding.LayoutSeriesVersionContainerBindingImpl;
import com.cyletix.lasting.databinding.LayoutSmallProgressBindingImpl;
import com.cyletix.lasting.databinding.LayoutUpcomingWorkshopsBindingImpl;
import com.cyletix.lasting.databinding.LayoutWorkshopNextButtonBindingImpl;
import com.cyletix.lasting.databinding.MyAccountFragmentBindingImpl;
import com.cyletix.lasting.databinding.PagerViewItemBindingImpl;
import com.cyletix.lasting.databinding.PremiumBlockerBannerBindingImpl;
import com.cyletix.lasting.databinding.PremiumFeatureItemBindingImpl;
import com.cyletix.lasting.databinding.PremiumFooterButtonBindingImpl;
import com.cyletix.lasting.databinding.PremiumReviewItemBindingImpl;
import com.cyletix.lasting.databinding.PremiumSubscriptionButtonBindingImpl;
import com.cyletix.lasting.databinding.ProfileNamesFragmentBindingImpl;
import com.cyletix.lasting.databinding.QuizBannerLayoutBindingImpl;
import com.cyletix.lasting.databinding.RateAppCompleteDialogBindingImpl;
import com.cyletix.lasting.databinding.RateAppDialogBindingImpl;
import com.cyletix.lasting.databinding.ReminderCellBindingImpl;
import com.cyletix.lasting.databinding.ReminderCoachCellBindingImpl;
import com.cyletix.lasting.databinding.SeriesButtonLayoutBindingImpl;
import com.cyletix.lasting.databinding.SeriesCellBindingImpl;
import com.cyletix.lasting.databinding.SeriesJourneyCellBindingImpl;
import com.cyletix.lasting.databinding.SessionIntroFooterButtonBindingImpl;
import com.cyletix.lasting.databinding.SessionNextButtonBindingImpl;
import com.cyletix.lasting.databinding.SettingsFragmentBindingImpl;
import com.cyletix.lasting.databinding.SinglesCellBindingImpl;
import com.cyletix.lasting.databinding.StickyHeaderCellBindingImpl;
import com.cyletix.lasting.databinding.TabBannerLayoutBindingImpl;
import com.cyletix.lasting.databinding.TimePickerDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup is keyed by the constants below. The value of each LAYOUT_ constant therefore
 * decides both which internal method handles that layout and which case inside that method must
 * match it. Renumbering one constant without moving its case breaks dispatch for that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get answers 0 for an absent key and
   * getDataBinder reads 0 as unknown; a layout numbered 0 could never be bound. Value 1 gives (1 -
   * 1) / 50 = 0, so internalGetViewDataBinding0 handles it.
   */
  private static final int LAYOUT_ACTIVITYBASE = 1;

  /**
   * Numbers run consecutively with no gaps from here up to 161, which keeps each block of 50
   * inside exactly one internal method. Value 2 also gives index 0.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYMAINNEW = 3;

  /**
   * Value 4 is the last of the activity_ layouts: (4 - 1) / 50 = 0, group 0.
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 4;

  /**
   * Value 5: getDataBinder computes (5 - 1) / 50 = 4 / 50 = 0 by integer division and calls
   * internalGetViewDataBinding0, whose case for this constant checks the cell_answer tag.
   */
  private static final int LAYOUT_CELLANSWER = 5;

  /**
   * Value 6: (6 - 1) / 50 = 0.
   */
  private static final int LAYOUT_CELLANSWERSECTION = 6;

  private static final int LAYOUT_CELLCOMPARISONANSWERSLAYOUT = 7;

  private static final int LAYOUT_CELLEMPTYRESERVATION = 8;

  private static final int LAYOUT_CELLGROWTHREPORT = 9;

  /**
   * Value 10: integer division keeps it in group 0, since 9 / 50 = 0.
   */
  private static final int LAYOUT_CELLHEADERLISTNEW = 10;

  /**
   * Value 11 and the next value, 12, belong to two layouts whose tag strings differ only by the
   * _section suffix. Because the tag check uses exact equality, neither binding can be built from
   * a view carrying the other's tag.
   */
  private static final int LAYOUT_CELLKEYCONCEPT = 11;

  private static final int LAYOUT_CELLKEYCONCEPTSECTION = 12;

  private static final int LAYOUT_CELLNEXTUP = 13;

  private static final int LAYOUT_CELLONBOARDINGWORKSHOPTEXT = 14;

  private static final int LAYOUT_CELLONBOARDINGWORKSHOPTITLE = 15;

  /**
   * Value 16: (16 - 1) / 50 = 0.
   */
  private static final int LAYOUT_CELLPREMIUMBANNER = 16;

  private static final int LAYOUT_CELLRECOMMENDATIONSSECTION = 17;

  private static final int LAYOUT_CELLREMINDER = 18;

  private static final int LAYOUT_CELLREMINDERCOACH = 19;

  /**
   * Value 20 still maps to group 0: (20 - 1) / 50 = 0.
   */
  private static final int LAYOUT_CELLREMINDERHEADER = 20;

  private static final int LAYOUT_CELLREQUESTAVAILABILITY = 21;

  private static final int LAYOUT_CELLRESULTSSECTION = 22;

  private static final int LAYOUT_CELLSERIES = 23;

  private static final int LAYOUT_CELLSERIESJOURNEYHEADER = 24;

  private static final int LAYOUT_CELLSERIESRECOMMENDATION = 25;

  /**
   * Value 26: 25 / 50 = 0.
   */
  private static final int LAYOUT_CELLSESSIONWORKSHOP = 26;

  private static final int LAYOUT_CELLSETTINGSITEM = 27;

  private static final int LAYOUT_CELLSTICKYHEADER = 28;

  /**
   * Value 29: (29 - 1) / 50 = 0. The cell_workshop constants after it, numbers 30 to 44, share
   * group 0 with it.
   */
  private static final int LAYOUT_CELLWORKSHOP = 29;

  private static final int LAYOUT_CELLWORKSHOPBANNER = 30;

  private static final int LAYOUT_CELLWORKSHOPBUTTON = 31;

  private static final int LAYOUT_CELLWORKSHOPCATEGORY = 32;

  private static final int LAYOUT_CELLWORKSHOPCATEGORYSECTION = 33;

  private static final int LAYOUT_CELLWORKSHOPDESCRIPTION = 34;

  /**
   * Value 35: (35 - 1) / 50 = 0.
   */
  private static final int LAYOUT_CELLWORKSHOPEVENT = 35;

  private static final int LAYOUT_CELLWORKSHOPEVENTHOST = 36;

  private static final int LAYOUT_CELLWORKSHOPHOST = 37;

  private static final int LAYOUT_CELLWORKSHOPINFO = 38;

  private static final int LAYOUT_CELLWORKSHOPLARGETITLE = 39;

  private static final int LAYOUT_CELLWORKSHOPREVIEW = 40;

  /**
   * Value 41: 40 / 50 = 0.
   */
  private static final int LAYOUT_CELLWORKSHOPTEXT = 41;

  private static final int LAYOUT_CELLWORKSHOPTIMER = 42;

  private static final int LAYOUT_CELLWORKSHOPTITLE = 43;

  /**
   * Value 44 closes the cell_ layouts. The dialog constants after it continue the same count, so
   * the group split does not follow the name prefixes.
   */
  private static final int LAYOUT_CELLWORKSHOPVIEWCATEGORY = 44;

  private static final int LAYOUT_DIALOGACCOUNTDELETED = 45;

  private static final int LAYOUT_DIALOGDISCARDANSWER = 46;

  private static final int LAYOUT_DIALOGEMAILSENT = 47;

  private static final int LAYOUT_DIALOGEXPORTINITIATED = 48;

  /**
   * Value 49: (49 - 1) / 50 = 0, second to last in group 0.
   */
  private static final int LAYOUT_DIALOGLOGOUT = 49;

  /**
   * Value 50 is the last number in group 0: (50 - 1) / 50 = 49 / 50 = 0, so its case is the final
   * one in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_DIALOGTIMEPICKERBOTTOMSHEET = 50;

  /**
   * Value 51 opens group 1: (51 - 1) / 50 = 1, so getDataBinder calls internalGetViewDataBinding1,
   * whose switch begins with this constant.
   */
  private static final int LAYOUT_DIALOGUPDATEDIALOG = 51;

  private static final int LAYOUT_EXITSESSIONDIALOG = 52;

  /**
   * Value 53: (53 - 1) / 50 = 1. The fragment_ layouts start here and run up to number 124, spread
   * over groups 1 and 2.
   */
  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 53;

  private static final int LAYOUT_FRAGMENTCOACHCONTENT = 54;

  private static final int LAYOUT_FRAGMENTCOACHINTRO = 55;

  private static final int LAYOUT_FRAGMENTCOACHQUIZ = 56;

  private static final int LAYOUT_FRAGMENTCREATEACCOUNT = 57;

  private static final int LAYOUT_FRAGMENTCREATEACCOUNTNEW = 58;

  private static final int LAYOUT_FRAGMENTDELETEACCOUNT = 59;

  /**
   * Value 60: (60 - 1) / 50 = 1, group 1.
   */
  private static final int LAYOUT_FRAGMENTEMAIL = 60;

  private static final int LAYOUT_FRAGMENTEXPLORE = 61;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 62;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORDNEW = 63;

  private static final int LAYOUT_FRAGMENTGROWTHREPORT = 64;

  private static final int LAYOUT_FRAGMENTHOME = 65;

  private static final int LAYOUT_FRAGMENTHOMENEW = 66;

  private static final int LAYOUT_FRAGMENTINTROCONTAINER = 67;

  private static final int LAYOUT_FRAGMENTKEYCONCEPTDETAIL = 68;

  private static final int LAYOUT_FRAGMENTKEYCONCEPTS = 69;

  /**
   * Value 70: (70 - 1) / 50 = 1, group 1.
   */
  private static final int LAYOUT_FRAGMENTKEYCONCEPTSDETAIL = 70;

  private static final int LAYOUT_FRAGMENTLANDINGPAGENEW = 71;

  private static final int LAYOUT_FRAGMENTLIBRARY = 72;

  private static final int LAYOUT_FRAGMENTLOGIN = 73;

  private static final int LAYOUT_FRAGMENTLOGININTRO = 74;

  private static final int LAYOUT_FRAGMENTLOGINNEW = 75;

  private static final int LAYOUT_FRAGMENTLOGINPREMIUMBOUGHT = 76;

  private static final int LAYOUT_FRAGMENTLOGINSTARTASSESSMENT = 77;

  private static final int LAYOUT_FRAGMENTMYDATA = 78;

  private static final int LAYOUT_FRAGMENTMYWORKSHOPS = 79;

  /**
   * Value 80: 79 / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTNAME = 80;

  private static final int LAYOUT_FRAGMENTONBOARDINGINTRONEW = 81;

  private static final int LAYOUT_FRAGMENTONBOARDINGPREMIUMBOUGHT = 82;

  private static final int LAYOUT_FRAGMENTONBOARDINGWEB = 83;

  private static final int LAYOUT_FRAGMENTONBOARDINGWEBRECOMMENDATIONS = 84;

  private static final int LAYOUT_FRAGMENTONBOARDINGWEBWELCOME = 85;

  private static final int LAYOUT_FRAGMENTONBOARDINGWEBWORKSHOPS = 86;

  private static final int LAYOUT_FRAGMENTORGANIZATIONCODE = 87;

  private static final int LAYOUT_FRAGMENTORGANIZATIONCODENEW = 88;

  private static final int LAYOUT_FRAGMENTPREMIUM = 89;

  /**
   * Value 90: (90 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTPREMIUMACTIVATED = 90;

  private static final int LAYOUT_FRAGMENTPREMIUMBLOCKER = 91;

  private static final int LAYOUT_FRAGMENTPREMIUMBLOCKERNEW = 92;

  private static final int LAYOUT_FRAGMENTPREMIUMBOUGHT = 93;

  private static final int LAYOUT_FRAGMENTPREMIUMSINGLE = 94;

  private static final int LAYOUT_FRAGMENTREMINDERSNEW = 95;

  private static final int LAYOUT_FRAGMENTRESETPASSWORD = 96;

  private static final int LAYOUT_FRAGMENTSERIES = 97;

  private static final int LAYOUT_FRAGMENTSERIESDETAIL = 98;

  private static final int LAYOUT_FRAGMENTSERIESDETAILNEW = 99;

  /**
   * Value 100 is the last number in group 1: (100 - 1) / 50 = 99 / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTSERIESJOURNEY = 100;

  /**
   * Value 101 opens group 2: (101 - 1) / 50 = 2, handled by internalGetViewDataBinding2.
   */
  private static final int LAYOUT_FRAGMENTSERIESLIST = 101;

  private static final int LAYOUT_FRAGMENTSERIESRESULTSNEW = 102;

  private static final int LAYOUT_FRAGMENTSESSIONAUDIO = 103;

  private static final int LAYOUT_FRAGMENTSESSIONCOMPARISON = 104;

  private static final int LAYOUT_FRAGMENTSESSIONDESCRIPTION = 105;

  private static final int LAYOUT_FRAGMENTSESSIONENDING = 106;

  private static final int LAYOUT_FRAGMENTSESSIONINTRO = 107;

  private static final int LAYOUT_FRAGMENTSESSIONKEYCONCEPTS = 108;

  private static final int LAYOUT_FRAGMENTSESSIONQUIZSELECTION = 109;

  /**
   * Value 110: 109 / 50 = 2, group 2.
   */
  private static final int LAYOUT_FRAGMENTSESSIONQUIZTEXT = 110;

  private static final int LAYOUT_FRAGMENTSESSIONRESULTS = 111;

  /**
   * Values 112 and 113 differ only in the page digit. Their tag strings end in _page_1_0 and
   * _page_2_0, where the final _0 is the suffix that every tag in this class carries.
   */
  private static final int LAYOUT_FRAGMENTSESSIONSERIESGOALSPAGE1 = 112;

  private static final int LAYOUT_FRAGMENTSESSIONSERIESGOALSPAGE2 = 113;

  private static final int LAYOUT_FRAGMENTSESSIONWORKSHOPS = 114;

  private static final int LAYOUT_FRAGMENTSPLASH = 115;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTION = 116;

  private static final int LAYOUT_FRAGMENTVIEWRESEARCH = 117;

  private static final int LAYOUT_FRAGMENTWELCOME = 118;

  private static final int LAYOUT_FRAGMENTWELCOMENEW = 119;

  /**
   * Value 120: 119 / 50 = 2.
   */
  private static final int LAYOUT_FRAGMENTWORKSHOPDATESELECTION = 120;

  private static final int LAYOUT_FRAGMENTWORKSHOPDETAILS = 121;

  private static final int LAYOUT_FRAGMENTWORKSHOPS = 122;

  private static final int LAYOUT_FRAGMENTWORKSHOPSLIST = 123;

  /**
   * Value 124: (124 - 1) / 50 = 2. It is the last fragment_ constant; the header and layout_
   * constants after it stay in group 2.
   */
  private static final int LAYOUT_FRAGMENTWORKSHOPSSECTIONS = 124;

  /**
   * Value 125 maps to the shortest tag checked here, layout/header_0. The equality check still
   * rejects header_cell and header_new tags for it.
   */
  private static final int LAYOUT_HEADER = 125;

  private static final int LAYOUT_HEADERCELL = 126;

  private static final int LAYOUT_HEADERNEW = 127;

  private static final int LAYOUT_HOMENEXTSESSION = 128;

  private static final int LAYOUT_HOMEREMINDERCARD = 129;

  /**
   * Value 130: 129 / 50 = 2.
   */
  private static final int LAYOUT_LAYOUTARROWBULLETTEXTBLACK = 130;

  private static final int LAYOUT_LAYOUTDONEFOOTER = 131;

  private static final int LAYOUT_LAYOUTHOMERATINGCARD = 132;

  private static final int LAYOUT_LAYOUTHOMESERIESCARD = 133;

  private static final int LAYOUT_LAYOUTNEXTBUTTON = 134;

  /**
   * Value 135: 134 / 50 = 2.
   */
  private static final int LAYOUT_LAYOUTSERIESVERSIONCONTAINER = 135;

  private static final int LAYOUT_LAYOUTSMALLPROGRESS = 136;

  private static final int LAYOUT_LAYOUTUPCOMINGWORKSHOPS = 137;

  private static final int LAYOUT_LAYOUTWORKSHOPNEXTBUTTON = 138;

  private static final int LAYOUT_MYACCOUNTFRAGMENT = 139;

  /**
   * Value 140: (140 - 1) / 50 = 2.
   */
  private static final int LAYOUT_PAGERVIEWITEM = 140;

  private static final int LAYOUT_PREMIUMBLOCKERBANNER = 141;

  private static final int LAYOUT_PREMIUMFEATUREITEM = 142;

  private static final int LAYOUT_PREMIUMFOOTERBUTTON = 143;

  private static final int LAYOUT_PREMIUMREVIEWITEM = 144;

  private static final int LAYOUT_PREMIUMSUBSCRIPTIONBUTTON = 145;

  /**
   * Value 146: 145 / 50 = 2.
   */
  private static final int LAYOUT_PROFILENAMESFRAGMENT = 146;

  private static final int LAYOUT_QUIZBANNERLAYOUT = 147;

  private static final int LAYOUT_RATEAPPCOMPLETEDIALOG = 148;

  private static final int LAYOUT_RATEAPPDIALOG = 149;

  /**
   * Value 150 is the last number in group 2: (150 - 1) / 50 = 149 / 50 = 2.
   */
  private static final int LAYOUT_REMINDERCELL = 150;

  /**
   * Value 151 opens group 3: (151 - 1) / 50 = 3, handled by internalGetViewDataBinding3.
   */
  private static final int LAYOUT_REMINDERCOACHCELL = 151;

  private static final int LAYOUT_SERIESBUTTONLAYOUT = 152;

  private static final int LAYOUT_SERIESCELL = 153;

  private static final int LAYOUT_SERIESJOURNEYCELL = 154;

  private static final int LAYOUT_SESSIONINTROFOOTERBUTTON = 155;

  /**
   * Value 156: 155 / 50 = 3, group 3.
   */
  private static final int LAYOUT_SESSIONNEXTBUTTON = 156;

  /**
   * Value 157: (157 - 1) / 50 = 3.
   */
  private static final int LAYOUT_SETTINGSFRAGMENT = 157;

  private static final int LAYOUT_SINGLESCELL = 158;

  private static final int LAYOUT_STICKYHEADERCELL = 159;

  private static final int LAYOUT_TABBANNERLAYOUT = 160;

  /**
   * Value 161 is the highest number: (161 - 1) / 50 = 3. It also equals the count of layouts,
   * which is why 161 is the initial size of both layout tables. A new constant 162 would still
   * give index 3, but 201 would give index 4; getDataBinder has no case for index 4, so such a
   * layout would return null.
   */
  private static final int LAYOUT_TIMEPICKERDIALOG = 161;

  /**
   * Translates an incoming layout id to its local LAYOUT_ number. The static block below fills it
   * when the class is initialized, before any method of the class can run, and no code here writes
   * to it afterwards. The initial capacity of 161 equals the number of puts. A key that was never
   * put reads back as 0, which getDataBinder takes to mean the layout does not belong to this
   * mapper.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(161);

  static {
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // puts has no effect on lookups. If two puts shared a key, the later value would replace the
    // earlier one and the first layout would become unreachable, so each key must be distinct.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base, LAYOUT_ACTIVITYBASE);
    // Each value here must be the same constant used as the case label that builds the matching
    // binding. Otherwise the lookup succeeds, but the case it reaches expects a different tag and
    // throws.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_new, LAYOUT_ACTIVITYMAINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_answer, LAYOUT_CELLANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_answer_section, LAYOUT_CELLANSWERSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_comparison_answers_layout, LAYOUT_CELLCOMPARISONANSWERSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_empty_reservation, LAYOUT_CELLEMPTYRESERVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_growth_report, LAYOUT_CELLGROWTHREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_header_list_new, LAYOUT_CELLHEADERLISTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_key_concept, LAYOUT_CELLKEYCONCEPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_key_concept_section, LAYOUT_CELLKEYCONCEPTSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_next_up, LAYOUT_CELLNEXTUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_onboarding_workshop_text, LAYOUT_CELLONBOARDINGWORKSHOPTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_onboarding_workshop_title, LAYOUT_CELLONBOARDINGWORKSHOPTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_premium_banner, LAYOUT_CELLPREMIUMBANNER);
    // The value is the local number, not a position in the array. SparseIntArray stores each pair
    // by key, so the order of these lines does not need to follow the numbers.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_recommendations_section, LAYOUT_CELLRECOMMENDATIONSSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_reminder, LAYOUT_CELLREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_reminder_coach, LAYOUT_CELLREMINDERCOACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_reminder_header, LAYOUT_CELLREMINDERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_request_availability, LAYOUT_CELLREQUESTAVAILABILITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_results_section, LAYOUT_CELLRESULTSSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_series, LAYOUT_CELLSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_series_journey_header, LAYOUT_CELLSERIESJOURNEYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_series_recommendation, LAYOUT_CELLSERIESRECOMMENDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_session_workshop, LAYOUT_CELLSESSIONWORKSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_settings_item, LAYOUT_CELLSETTINGSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_sticky_header, LAYOUT_CELLSTICKYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_workshop, LAYOUT_CELLWORKSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_workshop_banner, LAYOUT_CELLWORKSHOPBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_workshop_button, LAYOUT_CELLWORKSHOPBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_workshop_category, LAYOUT_CELLWORKSHOPCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_workshop_category_section, LAYOUT_CELLWORKSHOPCATEGORYSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_workshop_description, LAYOUT_CELLWORKSHOPDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_workshop_event, LAYOUT_CELLWORKSHOPEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_workshop_event_host, LAYOUT_CELLWORKSHOPEVENTHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_workshop_host, LAYOUT_CELLWORKSHOPHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_workshop_info, LAYOUT_CELLWORKSHOPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_workshop_large_title, LAYOUT_CELLWORKSHOPLARGETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_workshop_review, LAYOUT_CELLWORKSHOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_workshop_text, LAYOUT_CELLWORKSHOPTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_workshop_timer, LAYOUT_CELLWORKSHOPTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_workshop_title, LAYOUT_CELLWORKSHOPTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_workshop_view_category, LAYOUT_CELLWORKSHOPVIEWCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_account_deleted, LAYOUT_DIALOGACCOUNTDELETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_discard_answer, LAYOUT_DIALOGDISCARDANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_email_sent, LAYOUT_DIALOGEMAILSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_export_initiated, LAYOUT_DIALOGEXPORTINITIATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_logout, LAYOUT_DIALOGLOGOUT);
    // Maps to 50, the last number served by internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_time_picker_bottom_sheet, LAYOUT_DIALOGTIMEPICKERBOTTOMSHEET);
    // Maps to 51, the first number served by internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update_dialog, LAYOUT_DIALOGUPDATEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exit_session_dialog, LAYOUT_EXITSESSIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coach_content, LAYOUT_FRAGMENTCOACHCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coach_intro, LAYOUT_FRAGMENTCOACHINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coach_quiz, LAYOUT_FRAGMENTCOACHQUIZ);
    // fragment_create_account and fragment_create_account_new have separate entries here, and each
    // value leads to its own case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_account, LAYOUT_FRAGMENTCREATEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_account_new, LAYOUT_FRAGMENTCREATEACCOUNTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_account, LAYOUT_FRAGMENTDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email, LAYOUT_FRAGMENTEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explore, LAYOUT_FRAGMENTEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password_new, LAYOUT_FRAGMENTFORGOTPASSWORDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_growth_report, LAYOUT_FRAGMENTGROWTHREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_new, LAYOUT_FRAGMENTHOMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intro_container, LAYOUT_FRAGMENTINTROCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_key_concept_detail, LAYOUT_FRAGMENTKEYCONCEPTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_key_concepts, LAYOUT_FRAGMENTKEYCONCEPTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_key_concepts_detail, LAYOUT_FRAGMENTKEYCONCEPTSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_landing_page_new, LAYOUT_FRAGMENTLANDINGPAGENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_library, LAYOUT_FRAGMENTLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_intro, LAYOUT_FRAGMENTLOGININTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_new, LAYOUT_FRAGMENTLOGINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_premium_bought, LAYOUT_FRAGMENTLOGINPREMIUMBOUGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_start_assessment, LAYOUT_FRAGMENTLOGINSTARTASSESSMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_data, LAYOUT_FRAGMENTMYDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_workshops, LAYOUT_FRAGMENTMYWORKSHOPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_name, LAYOUT_FRAGMENTNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_intro_new, LAYOUT_FRAGMENTONBOARDINGINTRONEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_premium_bought, LAYOUT_FRAGMENTONBOARDINGPREMIUMBOUGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_web, LAYOUT_FRAGMENTONBOARDINGWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_web_recommendations, LAYOUT_FRAGMENTONBOARDINGWEBRECOMMENDATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_web_welcome, LAYOUT_FRAGMENTONBOARDINGWEBWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_web_workshops, LAYOUT_FRAGMENTONBOARDINGWEBWORKSHOPS);
    // Maps to 87: (87 - 1) / 50 = 1, so group 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_organization_code, LAYOUT_FRAGMENTORGANIZATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_organization_code_new, LAYOUT_FRAGMENTORGANIZATIONCODENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_premium, LAYOUT_FRAGMENTPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_premium_activated, LAYOUT_FRAGMENTPREMIUMACTIVATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_premium_blocker, LAYOUT_FRAGMENTPREMIUMBLOCKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_premium_blocker_new, LAYOUT_FRAGMENTPREMIUMBLOCKERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_premium_bought, LAYOUT_FRAGMENTPREMIUMBOUGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_premium_single, LAYOUT_FRAGMENTPREMIUMSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reminders_new, LAYOUT_FRAGMENTREMINDERSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_series, LAYOUT_FRAGMENTSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_series_detail, LAYOUT_FRAGMENTSERIESDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_series_detail_new, LAYOUT_FRAGMENTSERIESDETAILNEW);
    // Maps to 100, the last number of group 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_series_journey, LAYOUT_FRAGMENTSERIESJOURNEY);
    // Maps to 101, the first number of group 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_series_list, LAYOUT_FRAGMENTSERIESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_series_results_new, LAYOUT_FRAGMENTSERIESRESULTSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_audio, LAYOUT_FRAGMENTSESSIONAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_comparison, LAYOUT_FRAGMENTSESSIONCOMPARISON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_description, LAYOUT_FRAGMENTSESSIONDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_ending, LAYOUT_FRAGMENTSESSIONENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_intro, LAYOUT_FRAGMENTSESSIONINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_key_concepts, LAYOUT_FRAGMENTSESSIONKEYCONCEPTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_quiz_selection, LAYOUT_FRAGMENTSESSIONQUIZSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_quiz_text, LAYOUT_FRAGMENTSESSIONQUIZTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_results, LAYOUT_FRAGMENTSESSIONRESULTS);
    // The two goals-page layouts map to the adjacent numbers 112 and 113, and both land in group
    // 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_series_goals_page_1, LAYOUT_FRAGMENTSESSIONSERIESGOALSPAGE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_series_goals_page_2, LAYOUT_FRAGMENTSESSIONSERIESGOALSPAGE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_workshops, LAYOUT_FRAGMENTSESSIONWORKSHOPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription, LAYOUT_FRAGMENTSUBSCRIPTION);
    // Maps to 117: 116 / 50 = 2, group 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_research, LAYOUT_FRAGMENTVIEWRESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome_new, LAYOUT_FRAGMENTWELCOMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workshop_date_selection, LAYOUT_FRAGMENTWORKSHOPDATESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workshop_details, LAYOUT_FRAGMENTWORKSHOPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workshops, LAYOUT_FRAGMENTWORKSHOPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workshops_list, LAYOUT_FRAGMENTWORKSHOPSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workshops_sections, LAYOUT_FRAGMENTWORKSHOPSSECTIONS);
    // header, header_cell and header_new map to 125, 126 and 127: consecutive numbers, all in
    // group 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header, LAYOUT_HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_cell, LAYOUT_HEADERCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_new, LAYOUT_HEADERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_next_session, LAYOUT_HOMENEXTSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_reminder_card, LAYOUT_HOMEREMINDERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_arrow_bullet_text_black, LAYOUT_LAYOUTARROWBULLETTEXTBLACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_done_footer, LAYOUT_LAYOUTDONEFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_rating_card, LAYOUT_LAYOUTHOMERATINGCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_series_card, LAYOUT_LAYOUTHOMESERIESCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_next_button, LAYOUT_LAYOUTNEXTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_series_version_container, LAYOUT_LAYOUTSERIESVERSIONCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_small_progress, LAYOUT_LAYOUTSMALLPROGRESS);
    // Maps to 137: (137 - 1) / 50 = 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_upcoming_workshops, LAYOUT_LAYOUTUPCOMINGWORKSHOPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_workshop_next_button, LAYOUT_LAYOUTWORKSHOPNEXTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_account_fragment, LAYOUT_MYACCOUNTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pager_view_item, LAYOUT_PAGERVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.premium_blocker_banner, LAYOUT_PREMIUMBLOCKERBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.premium_feature_item, LAYOUT_PREMIUMFEATUREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.premium_footer_button, LAYOUT_PREMIUMFOOTERBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.premium_review_item, LAYOUT_PREMIUMREVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.premium_subscription_button, LAYOUT_PREMIUMSUBSCRIPTIONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_names_fragment, LAYOUT_PROFILENAMESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quiz_banner_layout, LAYOUT_QUIZBANNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rate_app_complete_dialog, LAYOUT_RATEAPPCOMPLETEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rate_app_dialog, LAYOUT_RATEAPPDIALOG);
    // Maps to 150, the last number of group 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reminder_cell, LAYOUT_REMINDERCELL);
    // Maps to 151, the first number of group 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reminder_coach_cell, LAYOUT_REMINDERCOACHCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.series_button_layout, LAYOUT_SERIESBUTTONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.series_cell, LAYOUT_SERIESCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.series_journey_cell, LAYOUT_SERIESJOURNEYCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_intro_footer_button, LAYOUT_SESSIONINTROFOOTERBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.session_next_button, LAYOUT_SESSIONNEXTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_fragment, LAYOUT_SETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.singles_cell, LAYOUT_SINGLESCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sticky_header_cell, LAYOUT_STICKYHEADERCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_banner_layout, LAYOUT_TABBANNERLAYOUT);
    // Last of the 161 puts, mapping to 161. With this entry, every LAYOUT_ constant from 1 upward
    // has exactly one key pointing at it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.time_picker_dialog, LAYOUT_TIMEPICKERDIALOG);
  }

  /**
   * Returns a new binding for a single view, or null when layoutId is not in
   * INTERNAL_LAYOUT_ID_LOOKUP. For a known layout it requires a non-null tag and picks one
   * internal method from the local number; that method checks the tag string before building the
   * binding. A wrong tag throws instead of returning null. Example: local number 104 gives (104 -
   * 1) / 50 = 2, so internalGetViewDataBinding2 runs and builds the fragment_session_comparison
   * binding if the tag is "layout/fragment_session_comparison_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here rather than an exception, because SparseIntArray.get falls
    // back to 0 when the key is missing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For 0 the method skips the tag read entirely and returns null, so a view of an unknown
    // layout never throws here, whether or not it has a tag.
    if(localizedLayoutId > 0) {
      // The tag is read once and handed down, so the internal method compares the same object that
      // this null check saw.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with no tag stops here with an unchecked exception. Without this check
        // the internal method would still throw, since a string literal never equals null, but it
        // would be an IllegalArgumentException with "Received: null" in its message.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 per method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Subtracting 1 first maps 1 to 50 onto 0, 51 to 100 onto 1, 101 to 150 onto 2 and 151 to
      // 161 onto 3. Without the subtraction, 50 would give 1 and reach a method that has no case
      // for it. An index outside 0 to 3 matches no case and falls through to the null return.
      switch(methodIndex) {
        // Local numbers 1 to 50.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Local numbers 51 to 100.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Local numbers 101 to 150.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Local numbers 151 to 161; any number up to 200 would also give index 3 and come here.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when layoutId is not in the table, or when the computed index has no case, which no
    // current constant produces.
    return null;
  }

  /**
   * Overload for a layout given as an array of views. It returns null for a null or empty array
   * and for an unknown layout; for a known layout it only checks that the first view carries a
   * tag. No branch here builds a binding, so every path that does not throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below never reads from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same translation and the same rule, 0 means unknown, as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read; the tags on later views are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Uses the same exception type and message as the single-view overload, so a missing tag
        // is reported the same way from both entry points.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned after a passing tag check as well as for unknown layouts.
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout id, using the same tag format that the internal
   * methods check. A null tag and a string absent from the table both give 0, never an exception.
   * Example: "layout/fragment_home_0" returns the fragment_home id, while "layout/fragment_home"
   * without the _0 suffix returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here, before sKeys is touched, also means a null tag does not trigger the static
    // initializer of InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys initializes that nested class, so its 161-entry
    // map is built on the first non-null lookup rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing; unboxing a missing entry directly would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a property index into its name through InnerBrLookup. Indices 0 to 61 are present. Any
   * other index, negative ones included, returns null, because SparseArray.get returns null for a
   * missing key. Example: 54 gives "title", 61 gives "workshop" and 62 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // This is the first point that touches InnerBrLookup, so its table is built on the first call
    // rather than at class load.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The null from an unknown index is passed straight back to the caller.
    return tmpVal;
  }

  /**
   * Names the other mappers this one depends on: exactly one, the mapper from
   * androidx.databinding.library.baseAdapters. A new list and a new mapper instance are made on
   * each call, so a caller that changes the returned list does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Serves local numbers 1 to 50. Each case compares the tag with the exact string for its layout,
   * including the trailing _0, and builds the binding only on a match. Any other tag throws
   * IllegalArgumentException naming the expected layout and the tag received. A number outside 1
   * to 50 matches no case and returns null.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Case labels must be compile-time constants, which is why the LAYOUT_ fields are static final
    // ints. The switch dispatches directly on the local number without a further table.
    switch(localizedLayoutId) {
      // Local number 1, the lowest value that getDataBinder forwards.
      case  LAYOUT_ACTIVITYBASE: {
        // equals is called on the literal, not on tag, so a null or non-string tag simply compares
        // false and reaches the throw below instead of failing with a cast or
        // NullPointerException.
        if ("layout/activity_base_0".equals(tag)) {
          return new ActivityBaseBindingImpl(component, view);
        }
        // The message includes the received tag, so a view tagged for some other layout shows the
        // tag it actually carried.
        throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      // Number 3. The tag ends in main_new_0, so a view tagged "layout/activity_main_0" is
      // rejected here and accepted only by the case above.
      case  LAYOUT_ACTIVITYMAINNEW: {
        if ("layout/activity_main_new_0".equals(tag)) {
          return new ActivityMainNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      // Number 5: (5 - 1) / 50 = 0 led here.
      case  LAYOUT_CELLANSWER: {
        if ("layout/cell_answer_0".equals(tag)) {
          return new CellAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_answer is invalid. Received: " + tag);
      }
      // Number 6. "layout/cell_answer_section_0" is not equal to "layout/cell_answer_0", so
      // neither this case nor the one above accepts the other layout's view.
      case  LAYOUT_CELLANSWERSECTION: {
        if ("layout/cell_answer_section_0".equals(tag)) {
          return new CellAnswerSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_answer_section is invalid. Received: " + tag);
      }
      // Number 7. The tag ends in layout_0 because the layout name itself ends in layout, followed
      // by the common _0 suffix.
      case  LAYOUT_CELLCOMPARISONANSWERSLAYOUT: {
        if ("layout/cell_comparison_answers_layout_0".equals(tag)) {
          return new CellComparisonAnswersLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_comparison_answers_layout is invalid. Received: " + tag);
      }
      // Number 8: (8 - 1) / 50 = 0.
      case  LAYOUT_CELLEMPTYRESERVATION: {
        if ("layout/cell_empty_reservation_0".equals(tag)) {
          return new CellEmptyReservationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_empty_reservation is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLGROWTHREPORT: {
        if ("layout/cell_growth_report_0".equals(tag)) {
          return new CellGrowthReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_growth_report is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLHEADERLISTNEW: {
        if ("layout/cell_header_list_new_0".equals(tag)) {
          return new CellHeaderListNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_header_list_new is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLKEYCONCEPT: {
        if ("layout/cell_key_concept_0".equals(tag)) {
          return new CellKeyConceptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_key_concept is invalid. Received: " + tag);
      }
      // Number 12, next to cell_key_concept at number 11.
      case  LAYOUT_CELLKEYCONCEPTSECTION: {
        if ("layout/cell_key_concept_section_0".equals(tag)) {
          return new CellKeyConceptSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_key_concept_section is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLNEXTUP: {
        if ("layout/cell_next_up_0".equals(tag)) {
          return new CellNextUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_next_up is invalid. Received: " + tag);
      }
      // Numbers 14 and 15 differ only in text versus title, and each requires its own full tag.
      case  LAYOUT_CELLONBOARDINGWORKSHOPTEXT: {
        if ("layout/cell_onboarding_workshop_text_0".equals(tag)) {
          return new CellOnboardingWorkshopTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_onboarding_workshop_text is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLONBOARDINGWORKSHOPTITLE: {
        if ("layout/cell_onboarding_workshop_title_0".equals(tag)) {
          return new CellOnboardingWorkshopTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_onboarding_workshop_title is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLPREMIUMBANNER: {
        if ("layout/cell_premium_banner_0".equals(tag)) {
          return new CellPremiumBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_premium_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLRECOMMENDATIONSSECTION: {
        if ("layout/cell_recommendations_section_0".equals(tag)) {
          return new CellRecommendationsSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_recommendations_section is invalid. Received: " + tag);
      }
      // cell_reminder is number 18. The next two cases, cell_reminder_coach and
      // cell_reminder_header, share its prefix, and exact equality keeps a view tagged for one of
      // them from being bound as another.
      case  LAYOUT_CELLREMINDER: {
        if ("layout/cell_reminder_0".equals(tag)) {
          return new CellReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_reminder is invalid. Received: " + tag);
      }
      // Number 19. A separate reminder_coach_cell layout, number 151, uses the same words in a
      // different order and is checked in internalGetViewDataBinding3.
      case  LAYOUT_CELLREMINDERCOACH: {
        if ("layout/cell_reminder_coach_0".equals(tag)) {
          return new CellReminderCoachBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_reminder_coach is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLREMINDERHEADER: {
        if ("layout/cell_reminder_header_0".equals(tag)) {
          return new CellReminderHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_reminder_header is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLREQUESTAVAILABILITY: {
        if ("layout/cell_request_availability_0".equals(tag)) {
          return new CellRequestAvailabilityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_request_availability is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLRESULTSSECTION: {
        if ("layout/cell_results_section_0".equals(tag)) {
          return new CellResultsSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_results_section is invalid. Received: " + tag);
      }
      // Number 23. cell_series is separate from series_cell, number 153, whose tag is checked in
      // group 3.
      case  LAYOUT_CELLSERIES: {
        if ("layout/cell_series_0".equals(tag)) {
          return new CellSeriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_series is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLSERIESJOURNEYHEADER: {
        if ("layout/cell_series_journey_header_0".equals(tag)) {
          return new CellSeriesJourneyHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_series_journey_header is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLSERIESRECOMMENDATION: {
        if ("layout/cell_series_recommendation_0".equals(tag)) {
          return new CellSeriesRecommendationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_series_recommendation is invalid. Received: " + tag);
      }
      // Number 26. cell_session_workshop is matched on its own, apart from the cell_workshop cases
      // further down.
      case  LAYOUT_CELLSESSIONWORKSHOP: {
        if ("layout/cell_session_workshop_0".equals(tag)) {
          return new CellSessionWorkshopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_session_workshop is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLSETTINGSITEM: {
        if ("layout/cell_settings_item_0".equals(tag)) {
          return new CellSettingsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_settings_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLSTICKYHEADER: {
        if ("layout/cell_sticky_header_0".equals(tag)) {
          return new CellStickyHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_sticky_header is invalid. Received: " + tag);
      }
      // Number 29, the first of sixteen cell_workshop layouts in this method, running up to number
      // 44.
      case  LAYOUT_CELLWORKSHOP: {
        if ("layout/cell_workshop_0".equals(tag)) {
          return new CellWorkshopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_workshop is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLWORKSHOPBANNER: {
        if ("layout/cell_workshop_banner_0".equals(tag)) {
          return new CellWorkshopBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_workshop_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLWORKSHOPBUTTON: {
        if ("layout/cell_workshop_button_0".equals(tag)) {
          return new CellWorkshopButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_workshop_button is invalid. Received: " + tag);
      }
      // Numbers 32 and 33: cell_workshop_category and cell_workshop_category_section are told
      // apart only by the full tag.
      case  LAYOUT_CELLWORKSHOPCATEGORY: {
        if ("layout/cell_workshop_category_0".equals(tag)) {
          return new CellWorkshopCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_workshop_category is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLWORKSHOPCATEGORYSECTION: {
        if ("layout/cell_workshop_category_section_0".equals(tag)) {
          return new CellWorkshopCategorySectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_workshop_category_section is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLWORKSHOPDESCRIPTION: {
        if ("layout/cell_workshop_description_0".equals(tag)) {
          return new CellWorkshopDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_workshop_description is invalid. Received: " + tag);
      }
      // Number 35. The tag must end in event_0, so a view tagged
      // "layout/cell_workshop_event_host_0" throws here.
      case  LAYOUT_CELLWORKSHOPEVENT: {
        if ("layout/cell_workshop_event_0".equals(tag)) {
          return new CellWorkshopEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_workshop_event is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLWORKSHOPEVENTHOST: {
        if ("layout/cell_workshop_event_host_0".equals(tag)) {
          return new CellWorkshopEventHostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_workshop_event_host is invalid. Received: " + tag);
      }
      // Number 37, distinct from cell_workshop_event_host at number 36.
      case  LAYOUT_CELLWORKSHOPHOST: {
        if ("layout/cell_workshop_host_0".equals(tag)) {
          return new CellWorkshopHostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_workshop_host is invalid. Received: " + tag);
      }
      // Number 38: (38 - 1) / 50 = 0.
      case  LAYOUT_CELLWORKSHOPINFO: {
        if ("layout/cell_workshop_info_0".equals(tag)) {
          return new CellWorkshopInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_workshop_info is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLWORKSHOPLARGETITLE: {
        if ("layout/cell_workshop_large_title_0".equals(tag)) {
          return new CellWorkshopLargeTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_workshop_large_title is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLWORKSHOPREVIEW: {
        if ("layout/cell_workshop_review_0".equals(tag)) {
          return new CellWorkshopReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_workshop_review is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLWORKSHOPTEXT: {
        if ("layout/cell_workshop_text_0".equals(tag)) {
          return new CellWorkshopTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_workshop_text is invalid. Received: " + tag);
      }
      // Number 42: 41 / 50 = 0.
      case  LAYOUT_CELLWORKSHOPTIMER: {
        if ("layout/cell_workshop_timer_0".equals(tag)) {
          return new CellWorkshopTimerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_workshop_timer is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLWORKSHOPTITLE: {
        if ("layout/cell_workshop_title_0".equals(tag)) {
          return new CellWorkshopTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_workshop_title is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLWORKSHOPVIEWCATEGORY: {
        if ("layout/cell_workshop_view_category_0".equals(tag)) {
          return new CellWorkshopViewCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_workshop_view_category is invalid. Received: " + tag);
      }
      // Number 45, the first dialog_ layout. It stays in group 0 because (45 - 1) / 50 = 0.
      case  LAYOUT_DIALOGACCOUNTDELETED: {
        if ("layout/dialog_account_deleted_0".equals(tag)) {
          return new DialogAccountDeletedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_account_deleted is invalid. Received: " + tag);
      }
      // Number 46. The binding is built fresh on every matching call; this class caches nothing.
      case  LAYOUT_DIALOGDISCARDANSWER: {
        if ("layout/dialog_discard_answer_0".equals(tag)) {
          return new DialogDiscardAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_discard_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEMAILSENT: {
        if ("layout/dialog_email_sent_0".equals(tag)) {
          return new DialogEmailSentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_email_sent is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEXPORTINITIATED: {
        if ("layout/dialog_export_initiated_0".equals(tag)) {
          return new DialogExportInitiatedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_export_initiated is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOGOUT: {
        if ("layout/dialog_logout_0".equals(tag)) {
          return new DialogLogoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_logout is invalid. Received: " + tag);
      }
      // Number 50, the last case of this method. dialog_update_dialog, number 51, continues in
      // internalGetViewDataBinding1.
      case  LAYOUT_DIALOGTIMEPICKERBOTTOMSHEET: {
        if ("layout/dialog_time_picker_bottom_sheet_0".equals(tag)) {
          return new DialogTimePickerBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_time_picker_bottom_sheet is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case here. With the current constants getDataBinder never
    // sends one, since every number from 1 to 50 has a case above.
    return null;
  }

  /**
   * Serves local numbers 51 to 100 under the same rule: an exact tag match builds the binding, any
   * other tag throws IllegalArgumentException, and a number with no case returns null.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The first label is 51 and the last is 100, matching what getDataBinder sends for index 1.
    switch(localizedLayoutId) {
      // Number 51: (51 - 1) / 50 = 1 led here. The tag repeats dialog because the layout name
      // itself ends in dialog.
      case  LAYOUT_DIALOGUPDATEDIALOG: {
        if ("layout/dialog_update_dialog_0".equals(tag)) {
          return new DialogUpdateDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update_dialog is invalid. Received: " + tag);
      }
      // Number 52. Its name ends in dialog rather than starting with it, which does not affect the
      // group it falls in.
      case  LAYOUT_EXITSESSIONDIALOG: {
        if ("layout/exit_session_dialog_0".equals(tag)) {
          return new ExitSessionDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for exit_session_dialog is invalid. Received: " + tag);
      }
      // Number 53, the first fragment_ case.
      case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
        if ("layout/fragment_change_password_0".equals(tag)) {
          return new FragmentChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOACHCONTENT: {
        if ("layout/fragment_coach_content_0".equals(tag)) {
          return new FragmentCoachContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coach_content is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOACHINTRO: {
        if ("layout/fragment_coach_intro_0".equals(tag)) {
          return new FragmentCoachIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coach_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOACHQUIZ: {
        if ("layout/fragment_coach_quiz_0".equals(tag)) {
          return new FragmentCoachQuizBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coach_quiz is invalid. Received: " + tag);
      }
      // Numbers 57 and 58: the _new variant below has its own tag and binding class, so each view
      // must carry the tag of its own layout.
      case  LAYOUT_FRAGMENTCREATEACCOUNT: {
        if ("layout/fragment_create_account_0".equals(tag)) {
          return new FragmentCreateAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEACCOUNTNEW: {
        if ("layout/fragment_create_account_new_0".equals(tag)) {
          return new FragmentCreateAccountNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_account_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDELETEACCOUNT: {
        if ("layout/fragment_delete_account_0".equals(tag)) {
          return new FragmentDeleteAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_account is invalid. Received: " + tag);
      }
      // Number 60: (60 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTEMAIL: {
        if ("layout/fragment_email_0".equals(tag)) {
          return new FragmentEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_email is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXPLORE: {
        if ("layout/fragment_explore_0".equals(tag)) {
          return new FragmentExploreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_explore is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
        if ("layout/fragment_forgot_password_0".equals(tag)) {
          return new FragmentForgotPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORGOTPASSWORDNEW: {
        if ("layout/fragment_forgot_password_new_0".equals(tag)) {
          return new FragmentForgotPasswordNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forgot_password_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROWTHREPORT: {
        if ("layout/fragment_growth_report_0".equals(tag)) {
          return new FragmentGrowthReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_growth_report is invalid. Received: " + tag);
      }
      // Number 65. fragment_home and fragment_home_new, number 66, are separate cases.
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMENEW: {
        if ("layout/fragment_home_new_0".equals(tag)) {
          return new FragmentHomeNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINTROCONTAINER: {
        if ("layout/fragment_intro_container_0".equals(tag)) {
          return new FragmentIntroContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_intro_container is invalid. Received: " + tag);
      }
      // Number 68. concept_detail here and concepts_detail at number 70 differ by one letter, and
      // only the exact match tells them apart.
      case  LAYOUT_FRAGMENTKEYCONCEPTDETAIL: {
        if ("layout/fragment_key_concept_detail_0".equals(tag)) {
          return new FragmentKeyConceptDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_key_concept_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTKEYCONCEPTS: {
        if ("layout/fragment_key_concepts_0".equals(tag)) {
          return new FragmentKeyConceptsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_key_concepts is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTKEYCONCEPTSDETAIL: {
        if ("layout/fragment_key_concepts_detail_0".equals(tag)) {
          return new FragmentKeyConceptsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_key_concepts_detail is invalid. Received: " + tag);
      }
      // Number 71: 70 / 50 = 1.
      case  LAYOUT_FRAGMENTLANDINGPAGENEW: {
        if ("layout/fragment_landing_page_new_0".equals(tag)) {
          return new FragmentLandingPageNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_landing_page_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIBRARY: {
        if ("layout/fragment_library_0".equals(tag)) {
          return new FragmentLibraryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_library is invalid. Received: " + tag);
      }
      // Number 73. The next four cases also start with fragment_login, so the match depends on the
      // full string.
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGININTRO: {
        if ("layout/fragment_login_intro_0".equals(tag)) {
          return new FragmentLoginIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINNEW: {
        if ("layout/fragment_login_new_0".equals(tag)) {
          return new FragmentLoginNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINPREMIUMBOUGHT: {
        if ("layout/fragment_login_premium_bought_0".equals(tag)) {
          return new FragmentLoginPremiumBoughtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_premium_bought is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINSTARTASSESSMENT: {
        if ("layout/fragment_login_start_assessment_0".equals(tag)) {
          return new FragmentLoginStartAssessmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_start_assessment is invalid. Received: " + tag);
      }
      // Number 78: 77 / 50 = 1.
      case  LAYOUT_FRAGMENTMYDATA: {
        if ("layout/fragment_my_data_0".equals(tag)) {
          return new FragmentMyDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_data is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYWORKSHOPS: {
        if ("layout/fragment_my_workshops_0".equals(tag)) {
          return new FragmentMyWorkshopsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_workshops is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNAME: {
        if ("layout/fragment_name_0".equals(tag)) {
          return new FragmentNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_name is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONBOARDINGINTRONEW: {
        if ("layout/fragment_onboarding_intro_new_0".equals(tag)) {
          return new FragmentOnboardingIntroNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding_intro_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONBOARDINGPREMIUMBOUGHT: {
        if ("layout/fragment_onboarding_premium_bought_0".equals(tag)) {
          return new FragmentOnboardingPremiumBoughtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding_premium_bought is invalid. Received: " + tag);
      }
      // Number 83. The following three onboarding_web cases extend this name, and only the exact
      // tag "layout/fragment_onboarding_web_0" reaches this binding.
      case  LAYOUT_FRAGMENTONBOARDINGWEB: {
        if ("layout/fragment_onboarding_web_0".equals(tag)) {
          return new FragmentOnboardingWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding_web is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONBOARDINGWEBRECOMMENDATIONS: {
        if ("layout/fragment_onboarding_web_recommendations_0".equals(tag)) {
          return new FragmentOnboardingWebRecommendationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding_web_recommendations is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONBOARDINGWEBWELCOME: {
        if ("layout/fragment_onboarding_web_welcome_0".equals(tag)) {
          return new FragmentOnboardingWebWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding_web_welcome is invalid. Received: " + tag);
      }
      // Number 86, the last of the four onboarding_web layouts.
      case  LAYOUT_FRAGMENTONBOARDINGWEBWORKSHOPS: {
        if ("layout/fragment_onboarding_web_workshops_0".equals(tag)) {
          return new FragmentOnboardingWebWorkshopsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding_web_workshops is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORGANIZATIONCODE: {
        if ("layout/fragment_organization_code_0".equals(tag)) {
          return new FragmentOrganizationCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_organization_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORGANIZATIONCODENEW: {
        if ("layout/fragment_organization_code_new_0".equals(tag)) {
          return new FragmentOrganizationCodeNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_organization_code_new is invalid. Received: " + tag);
      }
      // Number 89: (89 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTPREMIUM: {
        if ("layout/fragment_premium_0".equals(tag)) {
          return new FragmentPremiumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_premium is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPREMIUMACTIVATED: {
        if ("layout/fragment_premium_activated_0".equals(tag)) {
          return new FragmentPremiumActivatedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_premium_activated is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPREMIUMBLOCKER: {
        if ("layout/fragment_premium_blocker_0".equals(tag)) {
          return new FragmentPremiumBlockerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_premium_blocker is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPREMIUMBLOCKERNEW: {
        if ("layout/fragment_premium_blocker_new_0".equals(tag)) {
          return new FragmentPremiumBlockerNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_premium_blocker_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPREMIUMBOUGHT: {
        if ("layout/fragment_premium_bought_0".equals(tag)) {
          return new FragmentPremiumBoughtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_premium_bought is invalid. Received: " + tag);
      }
      // Number 94: 93 / 50 = 1.
      case  LAYOUT_FRAGMENTPREMIUMSINGLE: {
        if ("layout/fragment_premium_single_0".equals(tag)) {
          return new FragmentPremiumSingleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_premium_single is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREMINDERSNEW: {
        if ("layout/fragment_reminders_new_0".equals(tag)) {
          return new FragmentRemindersNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reminders_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRESETPASSWORD: {
        if ("layout/fragment_reset_password_0".equals(tag)) {
          return new FragmentResetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERIES: {
        if ("layout/fragment_series_0".equals(tag)) {
          return new FragmentSeriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_series is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERIESDETAIL: {
        if ("layout/fragment_series_detail_0".equals(tag)) {
          return new FragmentSeriesDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_series_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERIESDETAILNEW: {
        if ("layout/fragment_series_detail_new_0".equals(tag)) {
          return new FragmentSeriesDetailNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_series_detail_new is invalid. Received: " + tag);
      }
      // Number 100, the last case of this method. fragment_series_list, number 101, is handled in
      // internalGetViewDataBinding2.
      case  LAYOUT_FRAGMENTSERIESJOURNEY: {
        if ("layout/fragment_series_journey_0".equals(tag)) {
          return new FragmentSeriesJourneyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_series_journey is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case here. Every number from 51 to 100 has a case above,
    // so getDataBinder never reaches this line with the current constants.
    return null;
  }

  /**
   * Serves local numbers 101 to 150 under the same rule as the other internal methods: an exact
   * tag match builds the binding, any other tag throws, and a number with no case returns null.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The labels run from 101 to 150, the range getDataBinder sends for index 2.
    switch(localizedLayoutId) {
      // Number 101: (101 - 1) / 50 = 2 led here.
      case  LAYOUT_FRAGMENTSERIESLIST: {
        if ("layout/fragment_series_list_0".equals(tag)) {
          return new FragmentSeriesListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_series_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERIESRESULTSNEW: {
        if ("layout/fragment_series_results_new_0".equals(tag)) {
          return new FragmentSeriesResultsNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_series_results_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSESSIONAUDIO: {
        if ("layout/fragment_session_audio_0".equals(tag)) {
          return new FragmentSessionAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_session_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSESSIONCOMPARISON: {
        if ("layout/fragment_session_comparison_0".equals(tag)) {
          return new FragmentSessionComparisonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_session_comparison is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSESSIONDESCRIPTION: {
        if ("layout/fragment_session_description_0".equals(tag)) {
          return new FragmentSessionDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_session_description is invalid. Received: " + tag);
      }
      // Number 106: 105 / 50 = 2.
      case  LAYOUT_FRAGMENTSESSIONENDING: {
        if ("layout/fragment_session_ending_0".equals(tag)) {
          return new FragmentSessionEndingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_session_ending is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSESSIONINTRO: {
        if ("layout/fragment_session_intro_0".equals(tag)) {
          return new FragmentSessionIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_session_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSESSIONKEYCONCEPTS: {
        if ("layout/fragment_session_key_concepts_0".equals(tag)) {
          return new FragmentSessionKeyConceptsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_session_key_concepts is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSESSIONQUIZSELECTION: {
        if ("layout/fragment_session_quiz_selection_0".equals(tag)) {
          return new FragmentSessionQuizSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_session_quiz_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSESSIONQUIZTEXT: {
        if ("layout/fragment_session_quiz_text_0".equals(tag)) {
          return new FragmentSessionQuizTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_session_quiz_text is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSESSIONRESULTS: {
        if ("layout/fragment_session_results_0".equals(tag)) {
          return new FragmentSessionResultsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_session_results is invalid. Received: " + tag);
      }
      // Number 112. The tag ends in page_1_0: the 1 is part of the layout name and _0 is the
      // common suffix.
      case  LAYOUT_FRAGMENTSESSIONSERIESGOALSPAGE1: {
        if ("layout/fragment_session_series_goals_page_1_0".equals(tag)) {
          return new FragmentSessionSeriesGoalsPage1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_session_series_goals_page_1 is invalid. Received: " + tag);
      }
      // Number 113. This differs from the case above only by the page digit, so a page-1 view
      // passed with this id throws.
      case  LAYOUT_FRAGMENTSESSIONSERIESGOALSPAGE2: {
        if ("layout/fragment_session_series_goals_page_2_0".equals(tag)) {
          return new FragmentSessionSeriesGoalsPage2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_session_series_goals_page_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSESSIONWORKSHOPS: {
        if ("layout/fragment_session_workshops_0".equals(tag)) {
          return new FragmentSessionWorkshopsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_session_workshops is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPLASH: {
        if ("layout/fragment_splash_0".equals(tag)) {
          return new FragmentSplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
      }
      // Number 116: 115 / 50 = 2.
      case  LAYOUT_FRAGMENTSUBSCRIPTION: {
        if ("layout/fragment_subscription_0".equals(tag)) {
          return new FragmentSubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIEWRESEARCH: {
        if ("layout/fragment_view_research_0".equals(tag)) {
          return new FragmentViewResearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_research is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWELCOME: {
        if ("layout/fragment_welcome_0".equals(tag)) {
          return new FragmentWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWELCOMENEW: {
        if ("layout/fragment_welcome_new_0".equals(tag)) {
          return new FragmentWelcomeNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welcome_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWORKSHOPDATESELECTION: {
        if ("layout/fragment_workshop_date_selection_0".equals(tag)) {
          return new FragmentWorkshopDateSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workshop_date_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWORKSHOPDETAILS: {
        if ("layout/fragment_workshop_details_0".equals(tag)) {
          return new FragmentWorkshopDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workshop_details is invalid. Received: " + tag);
      }
      // Numbers 122 to 124 share the fragment_workshops prefix, and each needs its own exact tag.
      case  LAYOUT_FRAGMENTWORKSHOPS: {
        if ("layout/fragment_workshops_0".equals(tag)) {
          return new FragmentWorkshopsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workshops is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWORKSHOPSLIST: {
        if ("layout/fragment_workshops_list_0".equals(tag)) {
          return new FragmentWorkshopsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workshops_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWORKSHOPSSECTIONS: {
        if ("layout/fragment_workshops_sections_0".equals(tag)) {
          return new FragmentWorkshopsSectionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workshops_sections is invalid. Received: " + tag);
      }
      // Number 125. The short tag "layout/header_0" is not matched by prefix: header_cell and
      // header_new views fail this equality and have their own cases.
      case  LAYOUT_HEADER: {
        if ("layout/header_0".equals(tag)) {
          return new HeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERCELL: {
        if ("layout/header_cell_0".equals(tag)) {
          return new HeaderCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERNEW: {
        if ("layout/header_new_0".equals(tag)) {
          return new HeaderNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_new is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMENEXTSESSION: {
        if ("layout/home_next_session_0".equals(tag)) {
          return new HomeNextSessionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_next_session is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEREMINDERCARD: {
        if ("layout/home_reminder_card_0".equals(tag)) {
          return new HomeReminderCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_reminder_card is invalid. Received: " + tag);
      }
      // Number 130. Here layout_ is part of the layout name, so the tag reads "layout/layout_"
      // followed by the rest of the name.
      case  LAYOUT_LAYOUTARROWBULLETTEXTBLACK: {
        if ("layout/layout_arrow_bullet_text_black_0".equals(tag)) {
          return new LayoutArrowBulletTextBlackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_arrow_bullet_text_black is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDONEFOOTER: {
        if ("layout/layout_done_footer_0".equals(tag)) {
          return new LayoutDoneFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_done_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMERATINGCARD: {
        if ("layout/layout_home_rating_card_0".equals(tag)) {
          return new LayoutHomeRatingCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_rating_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMESERIESCARD: {
        if ("layout/layout_home_series_card_0".equals(tag)) {
          return new LayoutHomeSeriesCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_series_card is invalid. Received: " + tag);
      }
      // Number 134. layout_workshop_next_button, number 138, is a separate case despite sharing
      // the next_button ending.
      case  LAYOUT_LAYOUTNEXTBUTTON: {
        if ("layout/layout_next_button_0".equals(tag)) {
          return new LayoutNextButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_next_button is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSERIESVERSIONCONTAINER: {
        if ("layout/layout_series_version_container_0".equals(tag)) {
          return new LayoutSeriesVersionContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_series_version_container is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSMALLPROGRESS: {
        if ("layout/layout_small_progress_0".equals(tag)) {
          return new LayoutSmallProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_small_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUPCOMINGWORKSHOPS: {
        if ("layout/layout_upcoming_workshops_0".equals(tag)) {
          return new LayoutUpcomingWorkshopsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_upcoming_workshops is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWORKSHOPNEXTBUTTON: {
        if ("layout/layout_workshop_next_button_0".equals(tag)) {
          return new LayoutWorkshopNextButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_workshop_next_button is invalid. Received: " + tag);
      }
      // Number 139: (139 - 1) / 50 = 2.
      case  LAYOUT_MYACCOUNTFRAGMENT: {
        if ("layout/my_account_fragment_0".equals(tag)) {
          return new MyAccountFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_account_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGERVIEWITEM: {
        if ("layout/pager_view_item_0".equals(tag)) {
          return new PagerViewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pager_view_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PREMIUMBLOCKERBANNER: {
        if ("layout/premium_blocker_banner_0".equals(tag)) {
          return new PremiumBlockerBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for premium_blocker_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_PREMIUMFEATUREITEM: {
        if ("layout/premium_feature_item_0".equals(tag)) {
          return new PremiumFeatureItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for premium_feature_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PREMIUMFOOTERBUTTON: {
        if ("layout/premium_footer_button_0".equals(tag)) {
          return new PremiumFooterButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for premium_footer_button is invalid. Received: " + tag);
      }
      case  LAYOUT_PREMIUMREVIEWITEM: {
        if ("layout/premium_review_item_0".equals(tag)) {
          return new PremiumReviewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for premium_review_item is invalid. Received: " + tag);
      }
      // Number 145: 144 / 50 = 2.
      case  LAYOUT_PREMIUMSUBSCRIPTIONBUTTON: {
        if ("layout/premium_subscription_button_0".equals(tag)) {
          return new PremiumSubscriptionButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for premium_subscription_button is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILENAMESFRAGMENT: {
        if ("layout/profile_names_fragment_0".equals(tag)) {
          return new ProfileNamesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_names_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_QUIZBANNERLAYOUT: {
        if ("layout/quiz_banner_layout_0".equals(tag)) {
          return new QuizBannerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for quiz_banner_layout is invalid. Received: " + tag);
      }
      // Number 148. rate_app_complete_dialog and rate_app_dialog, number 149, are separate cases.
      case  LAYOUT_RATEAPPCOMPLETEDIALOG: {
        if ("layout/rate_app_complete_dialog_0".equals(tag)) {
          return new RateAppCompleteDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rate_app_complete_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_RATEAPPDIALOG: {
        if ("layout/rate_app_dialog_0".equals(tag)) {
          return new RateAppDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rate_app_dialog is invalid. Received: " + tag);
      }
      // Number 150, the last case of this method. reminder_coach_cell, number 151, continues in
      // internalGetViewDataBinding3.
      case  LAYOUT_REMINDERCELL: {
        if ("layout/reminder_cell_0".equals(tag)) {
          return new ReminderCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reminder_cell is invalid. Received: " + tag);
      }
    }
    // Reached only for a number without a case. Every number from 101 to 150 has one, so the
    // current constants never reach this line.
    return null;
  }

  /**
   * Serves local numbers 151 to 161, the partial last group of eleven, under the same rule as the
   * other three methods. getDataBinder would also route numbers 162 to 200 here, and with no case
   * they would come back as null.
   */
  private ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The labels run from 151 to 161.
    switch(localizedLayoutId) {
      // Number 151: (151 - 1) / 50 = 3 led here.
      case  LAYOUT_REMINDERCOACHCELL: {
        if ("layout/reminder_coach_cell_0".equals(tag)) {
          return new ReminderCoachCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reminder_coach_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_SERIESBUTTONLAYOUT: {
        if ("layout/series_button_layout_0".equals(tag)) {
          return new SeriesButtonLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for series_button_layout is invalid. Received: " + tag);
      }
      // Number 153. Its tag differs from that of cell_series at number 23.
      case  LAYOUT_SERIESCELL: {
        if ("layout/series_cell_0".equals(tag)) {
          return new SeriesCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for series_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_SERIESJOURNEYCELL: {
        if ("layout/series_journey_cell_0".equals(tag)) {
          return new SeriesJourneyCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for series_journey_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_SESSIONINTROFOOTERBUTTON: {
        if ("layout/session_intro_footer_button_0".equals(tag)) {
          return new SessionIntroFooterButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_intro_footer_button is invalid. Received: " + tag);
      }
      case  LAYOUT_SESSIONNEXTBUTTON: {
        if ("layout/session_next_button_0".equals(tag)) {
          return new SessionNextButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for session_next_button is invalid. Received: " + tag);
      }
      // Number 157: 156 / 50 = 3.
      case  LAYOUT_SETTINGSFRAGMENT: {
        if ("layout/settings_fragment_0".equals(tag)) {
          return new SettingsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SINGLESCELL: {
        if ("layout/singles_cell_0".equals(tag)) {
          return new SinglesCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for singles_cell is invalid. Received: " + tag);
      }
      // Number 159. sticky_header_cell is separate from cell_sticky_header at number 28, which
      // group 0 checks.
      case  LAYOUT_STICKYHEADERCELL: {
        if ("layout/sticky_header_cell_0".equals(tag)) {
          return new StickyHeaderCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sticky_header_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_TABBANNERLAYOUT: {
        if ("layout/tab_banner_layout_0".equals(tag)) {
          return new TabBannerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_banner_layout is invalid. Received: " + tag);
      }
      // Number 161, the highest number in use and the last case of the last method.
      case  LAYOUT_TIMEPICKERDIALOG: {
        if ("layout/time_picker_dialog_0".equals(tag)) {
          return new TimePickerDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for time_picker_dialog is invalid. Received: " + tag);
      }
    }
    // Reached for numbers with no case, such as any number from 162 to 200.
    return null;
  }

  /**
   * Maps a property index to a property name for convertBrIdToString. As a nested static class,
   * its static block runs the first time sKeys is read, not when the outer class loads. Indices
   * run from 0 to 61 with no gaps, and the names rise in character-code order as the index grows;
   * "_all" comes first because the underscore sorts below lowercase letters.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 62 equals the number of puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(62);

    static {
      // convertBrIdToString(0) returns "_all".
      sKeys.put(0, "_all");
      sKeys.put(1, "added");
      sKeys.put(2, "allowedToViewCoach");
      sKeys.put(3, "buttonText");
      sKeys.put(4, "cell");
      sKeys.put(5, "coachingSessionCompleted");
      sKeys.put(6, "content");
      sKeys.put(7, "email");
      // "enableButton" comes before "enabled" because uppercase B has a lower character code than
      // lowercase d.
      sKeys.put(8, "enableButton");
      sKeys.put(9, "enabled");
      sKeys.put(10, "event");
      sKeys.put(11, "expanded");
      // firstInstance, index 12, and instance, index 15, are separate indices, and a lookup
      // returns exactly one of them.
      sKeys.put(12, "firstInstance");
      sKeys.put(13, "fromWebOnboarding");
      sKeys.put(14, "hasAnswers");
      sKeys.put(15, "instance");
      // isCTAEnabled comes before isCurrentSession because uppercase T sorts before lowercase u.
      sKeys.put(16, "isCTAEnabled");
      sKeys.put(17, "isCurrentSession");
      sKeys.put(18, "isLoading");
      sKeys.put(19, "isLocked");
      sKeys.put(20, "isOnDemand");
      sKeys.put(21, "isPartOfLogin");
      sKeys.put(22, "isPurchased");
      sKeys.put(23, "isSingleSelectionMode");
      sKeys.put(24, "keyConcept");
      // Indices 25 to 27 all start with page; pageSubTitle comes before pageTitle because S sorts
      // before T.
      sKeys.put(25, "page");
      sKeys.put(26, "pageSubTitle");
      sKeys.put(27, "pageTitle");
      sKeys.put(28, "partnerUpdate");
      sKeys.put(29, "point");
      sKeys.put(30, "position");
      sKeys.put(31, "premiumFeature");
      sKeys.put(32, "premiumReview");
      sKeys.put(33, "reminder");
      sKeys.put(34, "selection");
      // series, index 35, sorts before session, index 36, because r comes before s.
      sKeys.put(35, "series");
      sKeys.put(36, "session");
      // Indices 37 to 51 are all names beginning with show.
      sKeys.put(37, "show");
      sKeys.put(38, "showDivider");
      sKeys.put(39, "showFooter");
      sKeys.put(40, "showHeader");
      sKeys.put(41, "showLoader");
      sKeys.put(42, "showNotes");
      sKeys.put(43, "showPremiumBanner");
      sKeys.put(44, "showProgress");
      sKeys.put(45, "showRatingCard");
      sKeys.put(46, "showSaveFooter");
      sKeys.put(47, "showTitle");
      sKeys.put(48, "showTooltip");
      sKeys.put(49, "showUpcomingWorkshop");
      sKeys.put(50, "showVersionMenu");
      sKeys.put(51, "showWorkshopTimer");
      sKeys.put(52, "singleSessionSeries");
      sKeys.put(53, "startedAlready");
      sKeys.put(54, "title");
      sKeys.put(55, "unreadMessages");
      sKeys.put(56, "updateAvailable");
      sKeys.put(57, "updateText");
      sKeys.put(58, "useCategory");
      // "useCategory", index 58, sorts before "user", index 59, because uppercase C is below
      // lowercase r.
      sKeys.put(59, "user");
      sKeys.put(60, "viewModel");
      // Index 61 is the largest key: convertBrIdToString(61) returns "workshop" and any higher
      // index returns null.
      sKeys.put(61, "workshop");
    }
  }

  /**
   * Maps tag strings back to layout ids for getLayoutId, the inverse of the tag checks in the four
   * internal methods. Its map is built the first time getLayoutId reads sKeys with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 161 up to 256 buckets, whose resize threshold at
     * the default 0.75 load factor is 192. The 161 entries therefore go in without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(161);

    static {
      // Each key follows the form layout/<name>_0 and must equal, character for character, the
      // string the matching case compares. If the two drifted apart, getLayoutId would return an
      // id whose binding then fails the tag check.
      sKeys.put("layout/activity_base_0", R.layout.activity_base);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_main_new_0", R.layout.activity_main_new);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/cell_answer_0", R.layout.cell_answer);
      sKeys.put("layout/cell_answer_section_0", R.layout.cell_answer_section);
      sKeys.put("layout/cell_comparison_answers_layout_0", R.layout.cell_comparison_answers_layout);
      sKeys.put("layout/cell_empty_reservation_0", R.layout.cell_empty_reservation);
      sKeys.put("layout/cell_growth_report_0", R.layout.cell_growth_report);
      sKeys.put("layout/cell_header_list_new_0", R.layout.cell_header_list_new);
      sKeys.put("layout/cell_key_concept_0", R.layout.cell_key_concept);
      sKeys.put("layout/cell_key_concept_section_0", R.layout.cell_key_concept_section);
      sKeys.put("layout/cell_next_up_0", R.layout.cell_next_up);
      sKeys.put("layout/cell_onboarding_workshop_text_0", R.layout.cell_onboarding_workshop_text);
      sKeys.put("layout/cell_onboarding_workshop_title_0", R.layout.cell_onboarding_workshop_title);
      sKeys.put("layout/cell_premium_banner_0", R.layout.cell_premium_banner);
      sKeys.put("layout/cell_recommendations_section_0", R.layout.cell_recommendations_section);
      sKeys.put("layout/cell_reminder_0", R.layout.cell_reminder);
      sKeys.put("layout/cell_reminder_coach_0", R.layout.cell_reminder_coach);
      sKeys.put("layout/cell_reminder_header_0", R.layout.cell_reminder_header);
      sKeys.put("layout/cell_request_availability_0", R.layout.cell_request_availability);
      // The value side is the layout id, not the local number, so getLayoutId never exposes the
      // LAYOUT_ constants.
      sKeys.put("layout/cell_results_section_0", R.layout.cell_results_section);
      sKeys.put("layout/cell_series_0", R.layout.cell_series);
      sKeys.put("layout/cell_series_journey_header_0", R.layout.cell_series_journey_header);
      sKeys.put("layout/cell_series_recommendation_0", R.layout.cell_series_recommendation);
      sKeys.put("layout/cell_session_workshop_0", R.layout.cell_session_workshop);
      sKeys.put("layout/cell_settings_item_0", R.layout.cell_settings_item);
      sKeys.put("layout/cell_sticky_header_0", R.layout.cell_sticky_header);
      // "layout/cell_workshop_0" is a separate key from the fifteen longer cell_workshop_ keys
      // after it. HashMap compares whole strings, so there is no prefix matching.
      sKeys.put("layout/cell_workshop_0", R.layout.cell_workshop);
      sKeys.put("layout/cell_workshop_banner_0", R.layout.cell_workshop_banner);
      sKeys.put("layout/cell_workshop_button_0", R.layout.cell_workshop_button);
      sKeys.put("layout/cell_workshop_category_0", R.layout.cell_workshop_category);
      sKeys.put("layout/cell_workshop_category_section_0", R.layout.cell_workshop_category_section);
      sKeys.put("layout/cell_workshop_description_0", R.layout.cell_workshop_description);
      sKeys.put("layout/cell_workshop_event_0", R.layout.cell_workshop_event);
      sKeys.put("layout/cell_workshop_event_host_0", R.layout.cell_workshop_event_host);
      sKeys.put("layout/cell_workshop_host_0", R.layout.cell_workshop_host);
      sKeys.put("layout/cell_workshop_info_0", R.layout.cell_workshop_info);
      sKeys.put("layout/cell_workshop_large_title_0", R.layout.cell_workshop_large_title);
      sKeys.put("layout/cell_workshop_review_0", R.layout.cell_workshop_review);
      sKeys.put("layout/cell_workshop_text_0", R.layout.cell_workshop_text);
      sKeys.put("layout/cell_workshop_timer_0", R.layout.cell_workshop_timer);
      sKeys.put("layout/cell_workshop_title_0", R.layout.cell_workshop_title);
      sKeys.put("layout/cell_workshop_view_category_0", R.layout.cell_workshop_view_category);
      sKeys.put("layout/dialog_account_deleted_0", R.layout.dialog_account_deleted);
      sKeys.put("layout/dialog_discard_answer_0", R.layout.dialog_discard_answer);
      sKeys.put("layout/dialog_email_sent_0", R.layout.dialog_email_sent);
      sKeys.put("layout/dialog_export_initiated_0", R.layout.dialog_export_initiated);
      sKeys.put("layout/dialog_logout_0", R.layout.dialog_logout);
      sKeys.put("layout/dialog_time_picker_bottom_sheet_0", R.layout.dialog_time_picker_bottom_sheet);
      // The first key whose layout is served by internalGetViewDataBinding1, local number 51.
      sKeys.put("layout/dialog_update_dialog_0", R.layout.dialog_update_dialog);
      sKeys.put("layout/exit_session_dialog_0", R.layout.exit_session_dialog);
      sKeys.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
      sKeys.put("layout/fragment_coach_content_0", R.layout.fragment_coach_content);
      sKeys.put("layout/fragment_coach_intro_0", R.layout.fragment_coach_intro);
      sKeys.put("layout/fragment_coach_quiz_0", R.layout.fragment_coach_quiz);
      sKeys.put("layout/fragment_create_account_0", R.layout.fragment_create_account);
      sKeys.put("layout/fragment_create_account_new_0", R.layout.fragment_create_account_new);
      sKeys.put("layout/fragment_delete_account_0", R.layout.fragment_delete_account);
      sKeys.put("layout/fragment_email_0", R.layout.fragment_email);
      sKeys.put("layout/fragment_explore_0", R.layout.fragment_explore);
      sKeys.put("layout/fragment_forgot_password_0", R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_forgot_password_new_0", R.layout.fragment_forgot_password_new);
      sKeys.put("layout/fragment_growth_report_0", R.layout.fragment_growth_report);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_new_0", R.layout.fragment_home_new);
      sKeys.put("layout/fragment_intro_container_0", R.layout.fragment_intro_container);
      sKeys.put("layout/fragment_key_concept_detail_0", R.layout.fragment_key_concept_detail);
      sKeys.put("layout/fragment_key_concepts_0", R.layout.fragment_key_concepts);
      sKeys.put("layout/fragment_key_concepts_detail_0", R.layout.fragment_key_concepts_detail);
      sKeys.put("layout/fragment_landing_page_new_0", R.layout.fragment_landing_page_new);
      sKeys.put("layout/fragment_library_0", R.layout.fragment_library);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_login_intro_0", R.layout.fragment_login_intro);
      sKeys.put("layout/fragment_login_new_0", R.layout.fragment_login_new);
      sKeys.put("layout/fragment_login_premium_bought_0", R.layout.fragment_login_premium_bought);
      sKeys.put("layout/fragment_login_start_assessment_0", R.layout.fragment_login_start_assessment);
      sKeys.put("layout/fragment_my_data_0", R.layout.fragment_my_data);
      sKeys.put("layout/fragment_my_workshops_0", R.layout.fragment_my_workshops);
      sKeys.put("layout/fragment_name_0", R.layout.fragment_name);
      sKeys.put("layout/fragment_onboarding_intro_new_0", R.layout.fragment_onboarding_intro_new);
      sKeys.put("layout/fragment_onboarding_premium_bought_0", R.layout.fragment_onboarding_premium_bought);
      sKeys.put("layout/fragment_onboarding_web_0", R.layout.fragment_onboarding_web);
      sKeys.put("layout/fragment_onboarding_web_recommendations_0", R.layout.fragment_onboarding_web_recommendations);
      sKeys.put("layout/fragment_onboarding_web_welcome_0", R.layout.fragment_onboarding_web_welcome);
      sKeys.put("layout/fragment_onboarding_web_workshops_0", R.layout.fragment_onboarding_web_workshops);
      sKeys.put("layout/fragment_organization_code_0", R.layout.fragment_organization_code);
      sKeys.put("layout/fragment_organization_code_new_0", R.layout.fragment_organization_code_new);
      sKeys.put("layout/fragment_premium_0", R.layout.fragment_premium);
      sKeys.put("layout/fragment_premium_activated_0", R.layout.fragment_premium_activated);
      sKeys.put("layout/fragment_premium_blocker_0", R.layout.fragment_premium_blocker);
      sKeys.put("layout/fragment_premium_blocker_new_0", R.layout.fragment_premium_blocker_new);
      sKeys.put("layout/fragment_premium_bought_0", R.layout.fragment_premium_bought);
      sKeys.put("layout/fragment_premium_single_0", R.layout.fragment_premium_single);
      sKeys.put("layout/fragment_reminders_new_0", R.layout.fragment_reminders_new);
      sKeys.put("layout/fragment_reset_password_0", R.layout.fragment_reset_password);
      sKeys.put("layout/fragment_series_0", R.layout.fragment_series);
      sKeys.put("layout/fragment_series_detail_0", R.layout.fragment_series_detail);
      sKeys.put("layout/fragment_series_detail_new_0", R.layout.fragment_series_detail_new);
      sKeys.put("layout/fragment_series_journey_0", R.layout.fragment_series_journey);
      // The first key whose layout is served by internalGetViewDataBinding2, local number 101.
      sKeys.put("layout/fragment_series_list_0", R.layout.fragment_series_list);
      sKeys.put("layout/fragment_series_results_new_0", R.layout.fragment_series_results_new);
      sKeys.put("layout/fragment_session_audio_0", R.layout.fragment_session_audio);
      sKeys.put("layout/fragment_session_comparison_0", R.layout.fragment_session_comparison);
      sKeys.put("layout/fragment_session_description_0", R.layout.fragment_session_description);
      sKeys.put("layout/fragment_session_ending_0", R.layout.fragment_session_ending);
      sKeys.put("layout/fragment_session_intro_0", R.layout.fragment_session_intro);
      sKeys.put("layout/fragment_session_key_concepts_0", R.layout.fragment_session_key_concepts);
      sKeys.put("layout/fragment_session_quiz_selection_0", R.layout.fragment_session_quiz_selection);
      sKeys.put("layout/fragment_session_quiz_text_0", R.layout.fragment_session_quiz_text);
      sKeys.put("layout/fragment_session_results_0", R.layout.fragment_session_results);
      // The goals-page keys carry the page digit before the common _0 suffix, as in page_1_0.
      sKeys.put("layout/fragment_session_series_goals_page_1_0", R.layout.fragment_session_series_goals_page_1);
      sKeys.put("layout/fragment_session_series_goals_page_2_0", R.layout.fragment_session_series_goals_page_2);
      sKeys.put("layout/fragment_session_workshops_0", R.layout.fragment_session_workshops);
      sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
      sKeys.put("layout/fragment_subscription_0", R.layout.fragment_subscription);
      sKeys.put("layout/fragment_view_research_0", R.layout.fragment_view_research);
      sKeys.put("layout/fragment_welcome_0", R.layout.fragment_welcome);
      sKeys.put("layout/fragment_welcome_new_0", R.layout.fragment_welcome_new);
      sKeys.put("layout/fragment_workshop_date_selection_0", R.layout.fragment_workshop_date_selection);
      sKeys.put("layout/fragment_workshop_details_0", R.layout.fragment_workshop_details);
      sKeys.put("layout/fragment_workshops_0", R.layout.fragment_workshops);
      sKeys.put("layout/fragment_workshops_list_0", R.layout.fragment_workshops_list);
      sKeys.put("layout/fragment_workshops_sections_0", R.layout.fragment_workshops_sections);
      // getLayoutId("layout/header_0") returns only the header id; a string such as
      // "layout/header" returns 0.
      sKeys.put("layout/header_0", R.layout.header);
      sKeys.put("layout/header_cell_0", R.layout.header_cell);
      sKeys.put("layout/header_new_0", R.layout.header_new);
      sKeys.put("layout/home_next_session_0", R.layout.home_next_session);
      sKeys.put("layout/home_reminder_card_0", R.layout.home_reminder_card);
      sKeys.put("layout/layout_arrow_bullet_text_black_0", R.layout.layout_arrow_bullet_text_black);
      sKeys.put("layout/layout_done_footer_0", R.layout.layout_done_footer);
      sKeys.put("layout/layout_home_rating_card_0", R.layout.layout_home_rating_card);
      sKeys.put("layout/layout_home_series_card_0", R.layout.layout_home_series_card);
      sKeys.put("layout/layout_next_button_0", R.layout.layout_next_button);
      sKeys.put("layout/layout_series_version_container_0", R.layout.layout_series_version_container);
      sKeys.put("layout/layout_small_progress_0", R.layout.layout_small_progress);
      sKeys.put("layout/layout_upcoming_workshops_0", R.layout.layout_upcoming_workshops);
      sKeys.put("layout/layout_workshop_next_button_0", R.layout.layout_workshop_next_button);
      sKeys.put("layout/my_account_fragment_0", R.layout.my_account_fragment);
      sKeys.put("layout/pager_view_item_0", R.layout.pager_view_item);
      sKeys.put("layout/premium_blocker_banner_0", R.layout.premium_blocker_banner);
      sKeys.put("layout/premium_feature_item_0", R.layout.premium_feature_item);
      sKeys.put("layout/premium_footer_button_0", R.layout.premium_footer_button);
      sKeys.put("layout/premium_review_item_0", R.layout.premium_review_item);
      sKeys.put("layout/premium_subscription_button_0", R.layout.premium_subscription_button);
      sKeys.put("layout/profile_names_fragment_0", R.layout.profile_names_fragment);
      sKeys.put("layout/quiz_banner_layout_0", R.layout.quiz_banner_layout);
      sKeys.put("layout/rate_app_complete_dialog_0", R.layout.rate_app_complete_dialog);
      sKeys.put("layout/rate_app_dialog_0", R.layout.rate_app_dialog);
      sKeys.put("layout/reminder_cell_0", R.layout.reminder_cell);
      // The first key whose layout is served by internalGetViewDataBinding3, local number 151.
      sKeys.put("layout/reminder_coach_cell_0", R.layout.reminder_coach_cell);
      sKeys.put("layout/series_button_layout_0", R.layout.series_button_layout);
      sKeys.put("layout/series_cell_0", R.layout.series_cell);
      sKeys.put("layout/series_journey_cell_0", R.layout.series_journey_cell);
      sKeys.put("layout/session_intro_footer_button_0", R.layout.session_intro_footer_button);
      sKeys.put("layout/session_next_button_0", R.layout.session_next_button);
      sKeys.put("layout/settings_fragment_0", R.layout.settings_fragment);
      sKeys.put("layout/singles_cell_0", R.layout.singles_cell);
      sKeys.put("layout/sticky_header_cell_0", R.layout.sticky_header_cell);
      sKeys.put("layout/tab_banner_layout_0", R.layout.tab_banner_layout);
      // The last of 161 entries, one per LAYOUT_ constant. This map, INTERNAL_LAYOUT_ID_LOOKUP and
      // the switch cases all cover the same 161 layouts, which lets a layout go from id to binding
      // and from tag back to id.
      sKeys.put("layout/time_picker_dialog_0", R.layout.time_picker_dialog);
    }
  }
}
