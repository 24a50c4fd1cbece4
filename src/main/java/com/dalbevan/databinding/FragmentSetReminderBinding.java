/*
 * Binds the views of the fragment_set_reminder layout to typed fields, so callers reach them
 * without doing their own lookups. Either inflate overload builds the view tree and passes it to
 * bind. bind looks up each of the 24 child views by id in a fixed order and stops at the first one
 * it cannot find. An instance is built only when every lookup succeeds, so every public field of
 * an instance is set and final. A missing view ends in a NullPointerException naming its resource,
 * and a root that is not a RelativeLayout ends in a ClassCastException.
 */
package com.dalbevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalbevan.R;
import com.dalbevan.widget.CustomTextViewBold;
import com.dalbevan.widget.CustomTextViewMedium;

/**
 * Instances come only from bind, because the constructor is private; once built, the binding only
 * holds references and changes nothing in the view tree.
 */
public final class FragmentSetReminderBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind receives it as a plain View and casts it
   * before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cdTab;

  @NonNull
  public final CardView cvTopImage;

  @NonNull
  public final ImageView imAffirmed;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final RelativeLayout rlShowMonth;

  @NonNull
  public final RelativeLayout rlShowWeek;

  @NonNull
  public final RelativeLayout rlShowtimeMonth;

  @NonNull
  public final RelativeLayout rlShowtimeWeek;

  /**
   * Both lists are only found by id here; the binding sets no adapter or layout manager on them,
   * so the caller has to.
   */
  @NonNull
  public final RecyclerView rvDaylist;

  @NonNull
  public final RecyclerView rvWeeklist;

  /**
   * simpleTimePicker, simpleTimePickerMonth and simpleTimePickerWeek are three separate pickers,
   * each found under its own id.
   */
  @NonNull
  public final TimePicker simpleTimePicker;

  @NonNull
  public final TimePicker simpleTimePickerMonth;

  @NonNull
  public final TimePicker simpleTimePickerWeek;

  @NonNull
  public final CustomTextViewMedium tvAffirmtext;

  @NonNull
  public final CustomTextViewMedium tvBack;

  @NonNull
  public final CustomTextViewMedium tvDaily;

  @NonNull
  public final CustomTextViewBold tvDivineTiming;

  @NonNull
  public final CustomTextViewMedium tvMonthly;

  @NonNull
  public final CustomTextViewBold tvSave;

  @NonNull
  public final CustomTextViewBold tvSelectMonth;

  @NonNull
  public final CustomTextViewBold tvSelectWeek;

  @NonNull
  public final CustomTextViewBold tvShowtimeMonth;

  @NonNull
  public final CustomTextViewBold tvShowtimeWeek;

  @NonNull
  public final CustomTextViewMedium tvWeekly;

  /**
   * Only stores the given views; the non-null guarantee comes from bind, which calls this only
   * after every lookup has returned a view.
   */
  private FragmentSetReminderBinding(@NonNull RelativeLayout rootView, @NonNull CardView cdTab,
      @NonNull CardView cvTopImage, @NonNull ImageView imAffirmed, @NonNull LinearLayout llTopBar,
      @NonNull RelativeLayout rlShowMonth, @NonNull RelativeLayout rlShowWeek,
      @NonNull RelativeLayout rlShowtimeMonth, @NonNull RelativeLayout rlShowtimeWeek,
      @NonNull RecyclerView rvDaylist, @NonNull RecyclerView rvWeeklist,
      @NonNull TimePicker simpleTimePicker, @NonNull TimePicker simpleTimePickerMonth,
      @NonNull TimePicker simpleTimePickerWeek, @NonNull CustomTextViewMedium tvAffirmtext,
      @NonNull CustomTextViewMedium tvBack, @NonNull CustomTextViewMedium tvDaily,
      @NonNull CustomTextViewBold tvDivineTiming, @NonNull CustomTextViewMedium tvMonthly,
      @NonNull CustomTextViewBold tvSave, @NonNull CustomTextViewBold tvSelectMonth,
      @NonNull CustomTextViewBold tvSelectWeek, @NonNull CustomTextViewBold tvShowtimeMonth,
      @NonNull CustomTextViewBold tvShowtimeWeek, @NonNull CustomTextViewMedium tvWeekly) {
    this.rootView = rootView;
    this.cdTab = cdTab;
    this.cvTopImage = cvTopImage;
    this.imAffirmed = imAffirmed;
    this.llTopBar = llTopBar;
    this.rlShowMonth = rlShowMonth;
    this.rlShowWeek = rlShowWeek;
    this.rlShowtimeMonth = rlShowtimeMonth;
    this.rlShowtimeWeek = rlShowtimeWeek;
    this.rvDaylist = rvDaylist;
    this.rvWeeklist = rvWeeklist;
    this.simpleTimePicker = simpleTimePicker;
    this.simpleTimePickerMonth = simpleTimePickerMonth;
    this.simpleTimePickerWeek = simpleTimePickerWeek;
    this.tvAffirmtext = tvAffirmtext;
    this.tvBack = tvBack;
    this.tvDaily = tvDaily;
    this.tvDivineTiming = tvDivineTiming;
    this.tvMonthly = tvMonthly;
    this.tvSave = tvSave;
    this.tvSelectMonth = tvSelectMonth;
    this.tvSelectWeek = tvSelectWeek;
    this.tvShowtimeMonth = tvShowtimeMonth;
    this.tvShowtimeWeek = tvShowtimeWeek;
    this.tvWeekly = tvWeekly;
  }

  /**
   * Returns the same root on each call: the view that inflate created, or the one passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout parameters from the layout
   * are not resolved against any container.
   */
  @NonNull
  public static FragmentSetReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call below throws a
   * NullPointerException after inflation.
   */
  @NonNull
  public static FragmentSetReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps inflate returning the layout root itself rather than parent, which
    // bind needs; parent then only supplies layout parameters, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_set_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so a missing view still throws even though the new root
    // may already sit in parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required ids, so it can also bind a tree that was
   * inflated elsewhere.
   */
  @NonNull
  public static FragmentSetReminderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cd_tab;
      // findViewById searches rootView and all its descendants; a view that has the right id but
      // another class fails with a ClassCastException at this assignment, not with the
      // missing-view error.
      CardView cdTab = rootView.findViewById(id);
      if (cdTab == null) {
        // Each break leaves id set to the id just tried, and the message after the block reports
        // that id. Example: if tv_back and tv_save are both absent, tv_back is tried first, so
        // only it is named.
        break missingId;
      }

      id = R.id.cv_top_image;
      CardView cvTopImage = rootView.findViewById(id);
      if (cvTopImage == null) {
        break missingId;
      }

      id = R.id.im_affirmed;
      ImageView imAffirmed = rootView.findViewById(id);
      if (imAffirmed == null) {
        break missingId;
      }

      id = R.id.ll_top_bar;
      LinearLayout llTopBar = rootView.findViewById(id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.rl_show_month;
      RelativeLayout rlShowMonth = rootView.findViewById(id);
      if (rlShowMonth == null) {
        break missingId;
      }

      id = R.id.rl_show_week;
      RelativeLayout rlShowWeek = rootView.findViewById(id);
      if (rlShowWeek == null) {
        break missingId;
      }

      id = R.id.rl_showtime_month;
      RelativeLayout rlShowtimeMonth = rootView.findViewById(id);
      if (rlShowtimeMonth == null) {
        break missingId;
      }

      id = R.id.rl_showtime_week;
      RelativeLayout rlShowtimeWeek = rootView.findViewById(id);
      if (rlShowtimeWeek == null) {
        break missingId;
      }

      id = R.id.rv_daylist;
      RecyclerView rvDaylist = rootView.findViewById(id);
      if (rvDaylist == null) {
        break missingId;
      }

      id = R.id.rv_weeklist;
      RecyclerView rvWeeklist = rootView.findViewById(id);
      if (rvWeeklist == null) {
        break missingId;
      }

      id = R.id.simpleTimePicker;
      TimePicker simpleTimePicker = rootView.findViewById(id);
      if (simpleTimePicker == null) {
        break missingId;
      }

      id = R.id.simpleTimePicker_month;
      TimePicker simpleTimePickerMonth = rootView.findViewById(id);
      if (simpleTimePickerMonth == null) {
        break missingId;
      }

      id = R.id.simpleTimePicker_week;
      TimePicker simpleTimePickerWeek = rootView.findViewById(id);
      if (simpleTimePickerWeek == null) {
        break missingId;
      }

      id = R.id.tv_affirmtext;
      CustomTextViewMedium tvAffirmtext = rootView.findViewById(id);
      if (tvAffirmtext == null) {
        break missingId;
      }

      id = R.id.tv_back;
      CustomTextViewMedium tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_daily;
      CustomTextViewMedium tvDaily = rootView.findViewById(id);
      if (tvDaily == null) {
        break missingId;
      }

      id = R.id.tv_divine_timing;
      CustomTextViewBold tvDivineTiming = rootView.findViewById(id);
      if (tvDivineTiming == null) {
        break missingId;
      }

      id = R.id.tv_monthly;
      CustomTextViewMedium tvMonthly = rootView.findViewById(id);
      if (tvMonthly == null) {
        break missingId;
      }

      id = R.id.tv_save;
      CustomTextViewBold tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_select_month;
      CustomTextViewBold tvSelectMonth = rootView.findViewById(id);
      if (tvSelectMonth == null) {
        break missingId;
      }

      id = R.id.tv_select_week;
      CustomTextViewBold tvSelectWeek = rootView.findViewById(id);
      if (tvSelectWeek == null) {
        break missingId;
      }

      id = R.id.tv_showtime_month;
      CustomTextViewBold tvShowtimeMonth = rootView.findViewById(id);
      if (tvShowtimeMonth == null) {
        break missingId;
      }

      id = R.id.tv_showtime_week;
      CustomTextViewBold tvShowtimeWeek = rootView.findViewById(id);
      if (tvShowtimeWeek == null) {
        break missingId;
      }

      id = R.id.tv_weekly;
      CustomTextViewMedium tvWeekly = rootView.findViewById(id);
      if (tvWeekly == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned a view; the root itself must also be a
      // RelativeLayout for this cast to succeed.
      return new FragmentSetReminderBinding((RelativeLayout) rootView, cdTab, cvTopImage,
          imAffirmed, llTopBar, rlShowMonth, rlShowWeek, rlShowtimeMonth, rlShowtimeWeek,
          rvDaylist, rvWeeklist, simpleTimePicker, simpleTimePickerMonth, simpleTimePickerWeek,
          tvAffirmtext, tvBack, tvDaily, tvDivineTiming, tvMonthly, tvSave, tvSelectMonth,
          tvSelectWeek, tvShowtimeMonth, tvShowtimeWeek, tvWeekly);
    }
    // Turns the numeric id into its resource name for the message, for example
    // "com.dalbevan:id/tv_save".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown in place of any return, so a caller never receives a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
