/*
 * Each test starts a fresh HomeActivity, then acts only through views: the helpers tap a view,
 * take the started Intent to build the next screen, drive the date and number pickers, and force
 * list layouts so rows have view holders. Outcomes are checked on screen and in storage, read
 * through new DataBaseClass instances. Goals come back newest first both on screen and from
 * getAllData, so row 0 and index 0 are the goal created last.
 */
package com.zentetec.saving.manager.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.NotificationManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import dalvik.system.CloseGuard;

import com.codetroopers.betterpickers.numberpicker.NumberPickerDialogFragment;
import com.zentetec.saving.manager.R;
import com.zentetec.saving.manager.modelclass.GoallListModel;
import com.zentetec.saving.manager.modelclass.SavedLogListModel;
import com.zentetec.saving.manager.service.TimerService;
import com.zentetec.saving.manager.sqlite.DataBaseClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Everything a user does from the home screen, driven through the screens' own views.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Kept so backHome can pause and resume the home screen; the tests rely on that resume to show
     * changes made on other screens.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void startApp() {
        CloseGuard.setEnabled(false); // database handles stay open for the app's life; keep those warnings out of the run
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
    }

    // --- helpers: a user's taps ---

    private void idle() {
        // Runs work queued on the main looper, such as showing a dialog or applying a picked
        // value.
        ShadowLooper.idleMainLooper();
    }

    private <T> T open(Class<T> type, View tapped) {
        tapped.performClick();
        // getNextStartedActivity takes the intent off the queue; without a new start it is null
        // and the test fails here.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the same intent carries its extras, such as the goal being edited; the raw
        // Class cast fits buildActivity's bound, and home is not paused by this.
        return (T) Robolectric.buildActivity((Class) type, intent).setup().get();
    }

    /** Fills the create screen and taps Set Goal; a deadline of null leaves the date empty. */
    private void fill(GoalCreateActivity create, String name, String money, Integer daysAhead, int currency, int reminder) {
        create.edtGoalName.setText(name);
        create.edtInsertedGoalMoney.setText(money);
        // A null deadline skips the picker, which leaves the date empty on a new goal and keeps
        // the filled-in one when editing.
        if (daysAhead != null) pickDate(create, daysAhead);
        create.spCurrencyCatagory.setSelection(currency);
        create.spReminderCatagory.setSelection(reminder);
        create.btnSetGoal.performClick();
    }

    private void pickDate(GoalCreateActivity create, int daysAhead) {
        create.edtGoalDeadLineDate.performClick();
        // Idling lets the dialog show, so it is the latest dialog when read next.
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar date = daysFromNow(daysAhead);
        // Calendar.MONTH is zero-based like DatePicker's month, so it passes through unchanged.
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private void createGoal(String name, String money, int daysAhead, int reminder) {
        GoalCreateActivity create = open(GoalCreateActivity.class, home.findViewById(R.id.ivGoalCreate));
        // Spinner index 0 is the dollar currency; reminder indices 0, 1 and 2 give Daily, Weekly
        // and Monthly, as the other tests show.
        fill(create, name, money, daysAhead, 0, reminder);
        // Finishing means the form passed its checks and was stored.
        assertTrue(create.isFinishing());
        backHome();
    }

    private void backHome() {
        // Pausing then resuming plays out a return from another screen, which the tests need
        // before home shows new or changed goals.
        controller.pause().resume();
        idle();
    }

    private View row(int position) {
        return row(home.rvGoalList, position);
    }

    private static View row(RecyclerView list, int position) {
        // Without a layout pass the list has no holders, and findViewHolderForAdapterPosition
        // returns null for any row not laid out; 4000 px fits every row these tests ask for.
        layOut(list, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void layOut(RecyclerView list, int height) {
        // EXACTLY fixes the list at 1080 by height pixels whatever its content.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void tapInRow(int position, int id) {
        row(position).findViewById(id).performClick();
        idle();
    }

    private void select(int position) {
        // The card toggles: tapping a selected card again hides its buttons.
        tapInRow(position, R.id.cvGoalListDetial);
    }

    /** Taps the row's + or - image, types the amount on the number picker and taps Set. */
    private void pickAmount(int position, int image, String amount) {
        select(position);
        tapInRow(position, image);
        NumberPickerDialogFragment picker = null;
        // If several picker fragments are attached the last one wins; if none is, picker stays
        // null and the typing below fails.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NumberPickerDialogFragment) picker = (NumberPickerDialogFragment) fragment;
        }
        // Types digit by digit, e.g. "120" taps the keys labelled 1, 2 and 0.
        for (char digit : amount.toCharArray()) {
            key(picker.getView(), String.valueOf(digit)).performClick();
        }
        picker.getView().findViewById(com.codetroopers.betterpickers.R.id.done_button).performClick();
        idle();
    }

    /**
     * Depth-first search for the first shown Button whose text equals the label, or null; isShown
     * passes over keypad buttons that are hidden.
     */
    private static View key(View view, String label) {
        if (view instanceof Button && label.equals(((Button) view).getText().toString()) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = key(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    private List<GoallListModel> goals() {
        // A fresh DataBaseClass reads what is stored now, apart from any screen's copy.
        return new DataBaseClass(home).getAllData();
    }

    private List<SavedLogListModel> log() {
        return new DataBaseClass(home).getAllDataForLog();
    }

    private static Calendar daysFromNow(int days) {
        Calendar date = Calendar.getInstance();
        // Adding days rolls over month and year ends, so 30 days ahead still gives a valid date.
        date.add(Calendar.DAY_OF_MONTH, days);
        return date;
    }

    private static String date(int daysAhead) {
        // The same day-month-year pattern that deadlines are shown and stored in; Locale.US keeps
        // the digits plain.
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(daysFromNow(daysAhead).getTime());
    }

    // --- what a user does ---

    @Test
    public void homeShowsTheNoticeUntilGoalsExistThenListsThemNewestFirst() {
        assertEquals("Saving Log", ((Button) home.findViewById(R.id.btnSavedLog)).getText().toString());
        // With no goals the notice is shown.
        assertEquals(View.VISIBLE, home.tvnotification.getVisibility());

        createGoal("Bike", "500", 10, 0);
        createGoal("Car", "9000", 20, 0);

        assertEquals(View.GONE, home.tvnotification.getVisibility());
        assertEquals(2, home.rvGoalList.getAdapter().getItemCount());
        // Car was created second, so it is row 0.
        assertEquals("Car", text(row(0), R.id.tvGoalName));
        assertEquals("Bike", text(row(1), R.id.tvGoalName));
    }

    @Test
    public void setGoalStoresTheFormWithNothingSavedAndCloses() {
        GoalCreateActivity create = open(GoalCreateActivity.class, home.findViewById(R.id.ivGoalCreate));
        pickDate(create, 5);
        assertEquals(date(5), create.edtGoalDeadLineDate.getText().toString());
        create.edtGoalDeadLineDate.performClick();
        DatePickerDialog again = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(again.getDatePicker().getMaxDate() > daysFromNow(30).getTimeInMillis()); // later days stay open
        // Picks the date again, 30 days ahead; currency index 2 is the euro and reminder index 1
        // is Weekly.
        fill(create, "Laptop", "1200", 30, 2, 1);

        assertTrue(create.isFinishing());
        GoallListModel goal = goals().get(0);
        assertEquals("Laptop", goal.getGoalName());
        assertEquals("1200", goal.getGoalMoney());
        // A new goal starts with "0" saved.
        assertEquals("0", goal.getSavedMoney());
        assertEquals(date(30), goal.getGoalDeadLineDate());
        assertEquals("€", goal.getCurrencyType());
        assertEquals("Weekly", goal.getReminder());
    }

    @Test
    public void anEmptyFieldShowsItsErrorStoresNothingAndTypingClearsIt() {
        GoalCreateActivity create = open(GoalCreateActivity.class, home.findViewById(R.id.ivGoalCreate));
        fill(create, "", "", null, 0, 0);

        // Staying open means the form failed validation; each empty field carries its own error.
        assertFalse(create.isFinishing());
        assertEquals("Enter Goal Name", create.edtGoalName.getError().toString());
        assertEquals("Enter Goal Money", create.edtInsertedGoalMoney.getError().toString());
        assertEquals("Select Date", create.edtGoalDeadLineDate.getError().toString());
        assertTrue(goals().isEmpty());

        // Setting any text on the name field removes its error.
        create.edtGoalName.setText("T");
        assertNull(create.edtGoalName.getError());
    }

    @Test
    public void editPrefillsTheGoalAndUpdatesItKeepingItsSavings() {
        createGoal("Bike", "500", 10, 1);
        createGoal("Car", "9000", 20, 0);
        // Bike, created first, is row 1; it gets 100 before the edit.
        pickAmount(1, R.id.ivAdd, "100");

        select(1);
        GoalCreateActivity edit = open(GoalCreateActivity.class, row(1).findViewById(R.id.ivEdit));
        assertEquals("Bike", edit.edtGoalName.getText().toString());
        assertEquals("500", edit.edtInsertedGoalMoney.getText().toString());
        assertEquals(date(10), edit.edtGoalDeadLineDate.getText().toString());
        assertEquals("Weekly", edit.spReminderCatagory.getSelectedItem());
        // No new date keeps the prefilled deadline; reminder index 2 is Monthly.
        fill(edit, "Racing bike", "800", null, 0, 2);
        backHome();

        List<GoallListModel> goals = goals();
        assertEquals(2, goals.size());
        // The edited goal stays at index 1 with its saved 100, so the edit updates the goal rather
        // than adding one.
        assertEquals("Racing bike", goals.get(1).getGoalName());
        assertEquals("800", goals.get(1).getGoalMoney());
        assertEquals("100", goals.get(1).getSavedMoney());
        assertEquals("Monthly", goals.get(1).getReminder());
        assertEquals("Racing bike", text(row(1), R.id.tvGoalName));
    }

    @Test
    public void deleteAsksFirstAndOnlyYesRemovesTheGoal() {
        createGoal("Bike", "500", 10, 0);
        createGoal("Car", "9000", 20, 0);

        select(0);
        tapInRow(0, R.id.ivDelete);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are You Sure Delete this Goal?", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // NO closes the dialog and keeps both goals.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(2, goals().size());

        tapInRow(0, R.id.ivDelete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // YES removes Car, row 0, leaving Bike as the only goal; the notice stays hidden while a
        // goal remains.
        assertEquals("Bike", goals().get(0).getGoalName());
        assertEquals(1, goals().size());
        assertEquals("Bike", text(row(0), R.id.tvGoalName));
        assertEquals(View.GONE, home.tvnotification.getVisibility());

        select(0);
        tapInRow(0, R.id.ivDelete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(goals().isEmpty());
        // Deleting the last goal brings the notice back.
        assertEquals(View.VISIBLE, home.tvnotification.getVisibility());

        // In a list scrolled down, the tapped goal's own row goes.
        for (int i = 0; i < 8; i++) new DataBaseClass(home).insert("Goal " + i, "10", "0", date(5), "$", "Daily", "");
        // Of the eight goals inserted straight into storage, Goal 7 is newest and so row 0, and
        // Goal 0 is row 7 once home reloads.
        backHome();
        RecyclerView list = home.rvGoalList;
        list.scrollToPosition(7);
        // A 600 px list scrolled to its end attaches only the last rows; row 6 there is Goal 1.
        layOut(list, 600);
        list.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.ivDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(7, goals().size());
        // With Goal 1 gone the rows close up: Goal 0 moves to 6 and Goal 2 stays at 5.
        assertEquals("Goal 0", text(row(6), R.id.tvGoalName));
        assertEquals("Goal 2", text(row(5), R.id.tvGoalName));
    }

    @Test
    public void addMoneySavesAndLogsItRefusesToPassTheGoalAndCompletesItExactly() {
        createGoal("Bike", "500", 10, 0);
        createGoal("Car", "9000", 20, 0);

        pickAmount(1, R.id.ivAdd, "200");
        // Bike is index 1 in storage as on screen; Car at index 0 keeps 0.
        assertEquals("200", goals().get(1).getSavedMoney());
        assertEquals("0", goals().get(0).getSavedMoney());
        assertEquals("200", log().get(0).getSavedMoneyForLog());
        assertEquals("Bike", log().get(0).getGoalNameForLog());

        // 200 + 400 = 600 passes the goal of 500, so a dialog refuses it and neither the saving
        // nor the log changes.
        pickAmount(1, R.id.ivAdd, "400");
        Dialog refused = ShadowDialog.getLatestDialog();
        assertNotNull(refused.findViewById(R.id.btnAlertOk));
        assertEquals("200", goals().get(1).getSavedMoney());
        assertEquals(1, log().size());
        refused.findViewById(R.id.btnAlertOk).performClick();
        assertFalse(refused.isShowing());

        // 200 + 300 reaches exactly 500, which is allowed and marks the row completed.
        pickAmount(1, R.id.ivAdd, "300");
        assertEquals("500", goals().get(1).getSavedMoney());
        assertEquals("Goal Completed", text(row(1), R.id.tvDayRemain));
    }

    @Test
    public void redeemTakesMoneyOffLogsItAndRefusesMoreThanIsSaved() {
        createGoal("Bike", "500", 10, 0);
        pickAmount(0, R.id.ivAdd, "300");

        pickAmount(0, R.id.ivMinus, "120");
        assertEquals("180", goals().get(0).getSavedMoney());
        // 300 - 120 = 180; a redemption is logged with a leading minus.
        assertEquals("- 120", log().get(0).getSavedMoneyForLog());
        assertEquals("180", text(row(0), R.id.tvSavedMoney));

        // 181 exceeds the 180 saved, so it is refused; the log keeps its two entries, the add and
        // the redemption.
        pickAmount(0, R.id.ivMinus, "181");
        Dialog refused = ShadowDialog.getLatestDialog();
        assertNotNull(refused.findViewById(R.id.btnAlertOk));
        assertEquals("180", goals().get(0).getSavedMoney());
        assertEquals(2, log().size());
    }

    @Test
    public void aRowShowsItsAmountsAndDaysLeftOrThatItExpired() {
        createGoal("Bike", "500", 5, 0);
        // Inserted after Bike, Old is row 0; its deadline three days back shows the expired text.
        new DataBaseClass(home).insert("Old", "50", "10", date(-3), "£", "Daily", "");
        backHome();

        assertEquals("Old", text(row(0), R.id.tvGoalName));
        assertEquals("£", text(row(0), R.id.tvCurrencyType));
        assertEquals("50", text(row(0), R.id.tvGoalMoney));
        assertEquals("10", text(row(0), R.id.tvSavedMoney));
        assertEquals(" Your Goal Date Is Expire.", text(row(0), R.id.tvDayRemain));
        assertEquals("$", text(row(1), R.id.tvCurrencyType));
        // A deadline five days ahead counts as 5 Days Left.
        assertEquals("5 Days Left", text(row(1), R.id.tvDayRemain));
    }

    @Test
    public void tappingACardShowsOnlyItsButtonsAndTappingAgainHidesThem() {
        createGoal("Bike", "500", 10, 0);
        createGoal("Car", "9000", 20, 0);

        select(0);
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.llforBtn).getVisibility());
        assertEquals(View.GONE, row(1).findViewById(R.id.llforBtn).getVisibility());
        select(1);
        assertEquals(View.GONE, row(0).findViewById(R.id.llforBtn).getVisibility());
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.llforBtn).getVisibility());
        select(1);
        assertEquals(View.GONE, row(1).findViewById(R.id.llforBtn).getVisibility());
    }

    @Test
    public void savedLogListsEntriesNewestFirstAndDeletesTheTappedOne() {
        createGoal("Bike", "500", 10, 0);
        // Three entries, +50, -20 and +70; the log lists the last one first.
        pickAmount(0, R.id.ivAdd, "50");
        pickAmount(0, R.id.ivMinus, "20");
        pickAmount(0, R.id.ivAdd, "70");

        SavedLogActivity saved = open(SavedLogActivity.class, home.findViewById(R.id.btnSavedLog));
        RecyclerView list = saved.rvSavedLog;
        View first = row(list, 0);
        // Log amounts show with the goal's currency after them.
        assertEquals("70 $", ((TextView) first.findViewById(R.id.tvSavedMoneyLog)).getText().toString());
        // Today's date, formatted as the log row shows it.
        String today = new android.icu.text.SimpleDateFormat("dd-MM-yyyy", Locale.US).format(android.icu.util.Calendar.getInstance());
        assertEquals(today, ((TextView) first.findViewById(R.id.tvSavedLogDate)).getText().toString());
        assertEquals("Bike", ((TextView) first.findViewById(R.id.tvGoalNameForLog)).getText().toString());

        // Row 1 is the "- 20" redemption; tapping it shows only its delete button, and deleting it
        // leaves 70 and 50.
        row(list, 1).performClick();
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.btnDeleteLog).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.btnDeleteLog).getVisibility());
        row(list, 1).findViewById(R.id.btnDeleteLog).performClick();

        List<SavedLogListModel> log = log();
        assertEquals(2, log.size());
        assertEquals("70", log.get(0).getSavedMoneyForLog());
        assertEquals("50", log.get(1).getSavedMoneyForLog());
        assertEquals(2, list.getAdapter().getItemCount());

        saved.findViewById(R.id.ivBack).performClick();
        assertTrue(saved.isFinishing());
    }

    @Test
    public void achievementsCountGoalsAndTotalTheirMoney() {
        createGoal("Bike", "500", 10, 0);
        createGoal("Car", "9000", 20, 0);
        // Bike, row 1, reaches its 500 and completes; Car, row 0, gets 250. Totals: 500 + 9000 =
        // 9500 goal money and 500 + 250 = 750 saved.
        pickAmount(1, R.id.ivAdd, "500");
        pickAmount(0, R.id.ivAdd, "250");

        AchivementActivity achievements = open(AchivementActivity.class, home.findViewById(R.id.btnAchivements));
        assertEquals("Goals: 2", achievements.tvNoOfGoal.getText().toString());
        assertEquals("Completed goals: 1", achievements.tvCompletedGoal.getText().toString());
        assertEquals("Total goal money: 9500", achievements.tvGoalMoney.getText().toString());
        assertEquals("Total saved money: 750", achievements.tvSavedMoney.getText().toString());
        achievements.ivBack.performClick();
        assertTrue(achievements.isFinishing());
    }

    @Test
    public void thePolicyImageOpensThePrivacyPolicy() {
        PrivacyPolicyActivity policy = open(PrivacyPolicyActivity.class, home.findViewById(R.id.icPolicy));
        // The content view's first child is a container whose first child holds the policy text.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) policy.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(policy.getString(R.string.privacy_policy), ((TextView) scroll.getChildAt(0)).getText().toString());
    }

    @Test
    public void theFirstSetGoalStartsRemindersOnceAndADayRemindsOfDueUnreachedGoals() {
        createGoal("Bike", "500", 10, 0);
        // The first stored goal starts TimerService; reading the intent removes it, so the null
        // below shows no later goal started it again.
        Intent started = shadowOf(home.getApplication()).getNextStartedService();
        assertEquals(TimerService.class.getName(), started.getComponent().getClassName());
        createGoal("Car", "9000", 20, 1);
        createGoal("Boat", "700", 30, 2);
        createGoal("Hat", "20", 3, 0);
        // Row 0 is Hat, newest, which reaches its 20 and has nothing left; row 3 is Bike, left
        // with 400.
        pickAmount(0, R.id.ivAdd, "20");
        pickAmount(3, R.id.ivAdd, "100");
        assertNull(shadowOf(home.getApplication()).getNextStartedService());

        // onCreate and onStartCommand run once; checkReminders is called directly rather than
        // waiting a day for the timer.
        TimerService service = Robolectric.buildService(TimerService.class, started).create().startCommand(0, 1).get();
        NotificationManager manager = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notifications = shadowOf(manager);
        // Day 1: only daily goals fire, and Hat has nothing left, so Bike alone is notified.
        service.checkReminders(1);
        assertEquals(1, notifications.size());
        assertEquals("Bike: 400 $ still to save", shadowOf(notifications.getAllNotifications().get(0)).getContentText().toString());
        // Clearing between days keeps each count to that day's reminders.
        manager.cancelAll();
        // Day 7: Bike daily and Car weekly; Boat's monthly interval does not divide 7.
        service.checkReminders(7);
        assertEquals(2, notifications.size());
        manager.cancelAll();
        // Day 30: Bike and Boat; Car is skipped since 30 % 7 = 2.
        service.checkReminders(30);
        assertEquals(2, notifications.size());
        assertTrue(shadowOf(notifications.getAllNotifications().get(1)).getContentText().toString().startsWith("Boat: 700"));
    }

    @Test
    public void backAsksBeforeExitingAndCancelStays() {
        home.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        // Cancel closes the dialog and home keeps running; Exit finishes it.
        ask.findViewById(R.id.btnAlertCancle).performClick();
        assertFalse(ask.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAlertExit).performClick();
        assertTrue(home.isFinishing());
    }
}
