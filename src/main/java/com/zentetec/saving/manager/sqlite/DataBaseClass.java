/*
 * Stores and reads saving goals and a log of saved amounts in the two SQLite tables defined by
 * SqLightDbHelper, using the writable connection that helper opens in its constructor. Goals are
 * added with insert, edited with updateGoal, have their saved amount overwritten through
 * insertIntoSavedMoney, and have it read back by getSavedMoney. Log rows are only inserted, listed
 * and deleted. All amounts and dates are passed as strings, and the summary methods either count
 * rows or sum the amount columns in SQL.
 */
package com.zentetec.saving.manager.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zentetec.saving.manager.modelclass.GoallListModel;
import com.zentetec.saving.manager.modelclass.SavedLogListModel;

import java.util.ArrayList;

public class DataBaseClass extends SqLightDbHelper {
    public DataBaseClass(Context context) {
        super(context);
    }

    /**
     * Adds one goal row and leaves Id out so SQLite assigns the next autoincrement value. The
     * result of insert is discarded, so callers cannot tell whether a row was written.
     */
    public void insert(String GoalName, String GoalMoney, String SavedMoney, String GoalDeadLineDate, String currencyType, String Reminder, String CurrentDate) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(clmGoalName, GoalName);
        contentValues.put(clmGoalMoney, GoalMoney);
        contentValues.put(clmSavedMoney, SavedMoney);
        contentValues.put(clmGoalDate, GoalDeadLineDate);
        contentValues.put(clmCurrentDate, CurrentDate);
        contentValues.put(clmCurrencyType, currencyType);
        contentValues.put(clmReminder, Reminder);

        sqLiteDatabase.insert(tableName, null, contentValues);
    }


    /**
     * The log row stores the goal's name rather than its Id, so a log entry is linked to a goal
     * only by matching name text.
     */
    public void insertForLog(String GoalNameofLog, String SavedMoneyoflog, String SavedLogDate, String currencyType) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(clmGoalNameForLog, GoalNameofLog);
        contentValues.put(clmSavedMoneyForLog, SavedMoneyoflog);
        contentValues.put(clmCurrencyTypeForLog, currencyType);
        contentValues.put(clmDateForLog, SavedLogDate);

        sqLiteDatabase.insert(tableNameForLog, null, contentValues);
    }

    // Returns the log entries newest first
    public ArrayList<SavedLogListModel> getAllDataForLog() {
        ArrayList<SavedLogListModel> array_list = new ArrayList<SavedLogListModel>();
        q = "SELECT * FROM SavedLogList";
        Cursor rs = sqLiteDatabase.rawQuery(q, null);
        // Starting at the last cursor row and stepping back with moveToPrevious reverses the
        // query's row order. On an empty table moveToLast is false and the empty list is returned.
        if (rs.moveToLast()) {
            do {
                SavedLogListModel savedLogListModel = new SavedLogListModel();
                savedLogListModel.setIdForLog(rs.getInt(rs.getColumnIndex(SqLightDbHelper.clmIdForLog)));
                savedLogListModel.setCurrencyTypeForLog(rs.getString(rs.getColumnIndex(clmCurrencyTypeForLog)));
                savedLogListModel.setGoalNameForLog(rs.getString(rs.getColumnIndex(clmGoalNameForLog)));

                savedLogListModel.setSavedMoneyForLog(rs.getString(rs.getColumnIndex(clmSavedMoneyForLog)));


                savedLogListModel.setSavedLogDate(rs.getString(rs.getColumnIndex(clmDateForLog)));

                array_list.add(savedLogListModel);
            } while (rs.moveToPrevious());
        }
        rs.close();
        return array_list;
    }

    /**
     * Deletes the log row whose Id equals the given string. An id that matches no row deletes
     * nothing.
     */
    public void deleterecordForLog(String id) {
        String[] whereValue = {id};
        String wherecluses = "Id=?";
        sqLiteDatabase.delete(tableNameForLog, wherecluses, whereValue);
    }

    // Returns the goals newest first
    public ArrayList<GoallListModel> getAllData() {
        ArrayList<GoallListModel> array_list = new ArrayList<GoallListModel>();

        // This local connection from getWritableDatabase shadows the inherited sqLiteDatabase
        // field that the other methods use.
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        Cursor rs = sqLiteDatabase.rawQuery("select * from " + tableName, null);
        if (rs.moveToLast()) {
            do {
                GoallListModel goallListModel = new GoallListModel();
                goallListModel.setId(rs.getInt(rs.getColumnIndex(clmId)));
                goallListModel.setGoalName(rs.getString(rs.getColumnIndex(clmGoalName)));
                goallListModel.setGoalMoney(rs.getString(rs.getColumnIndex(clmGoalMoney)));
                goallListModel.setCurrentDate(rs.getString(rs.getColumnIndex(clmCurrentDate)));

                goallListModel.setCurrencyType(rs.getString(rs.getColumnIndex(clmCurrencyType)));

                goallListModel.setSavedMoney(rs.getString(rs.getColumnIndex(clmSavedMoney)));

                goallListModel.setGoalDeadLineDate(rs.getString(rs.getColumnIndex(clmGoalDate)));
                goallListModel.setReminder(rs.getString(rs.getColumnIndex(clmReminder)));

                array_list.add(goallListModel);
            } while (rs.moveToPrevious());
        }
        rs.close();
        return array_list;
    }

    /**
     * Rewrites the name, target, deadline, currency and reminder of the goal with the given Id and
     * leaves SavedMoney and CurrentDate untouched. It returns true whether or not any row matched.
     */
    public boolean updateGoal(String id, String GoalName, String GoalMoney, String GoalDeadLineDate, String currencyType, String Reminder) {
        String[] whereValue = {id};
        ContentValues contentValues = new ContentValues();
        contentValues.put(clmGoalName, GoalName);
        contentValues.put(clmGoalMoney, GoalMoney);
        contentValues.put(clmGoalDate, GoalDeadLineDate);
        contentValues.put(clmCurrencyType, currencyType);
        contentValues.put(clmReminder, Reminder);
        String wherecluses = "Id=?";
        sqLiteDatabase.update(tableName, contentValues, wherecluses, whereValue);
        return true;
    }

    public void deleterecord(String id) {
        String[] whereValue = {id};
        String wherecluses = "Id=?";
        sqLiteDatabase.delete(tableName, wherecluses, whereValue);
    }

    /**
     * Replaces the stored SavedMoney with the given value instead of adding to it, so the caller
     * must pass the new running total. For example, with 200 stored and 50 newly saved, the caller
     * passes "250".
     */
    public void insertIntoSavedMoney(String id, String SavedMoney1) {
        String[] whereValue = {id};
        ContentValues contentValues = new ContentValues();
        contentValues.put(SqLightDbHelper.clmSavedMoney, SavedMoney1);
        String wherecluses = clmId + "=?";
        sqLiteDatabase.update(SqLightDbHelper.tableName, contentValues, wherecluses, whereValue);
    }

    /**
     * Id is the primary key, so at most one row comes back. The loop keeps the last value it
     * reads, and the result stays null when no goal has that Id.
     */
    public String getSavedMoney(String id) {
        String savedMoneyFromDatabase = null;
        q = " select SavedMoney from GoalList where Id = ?";
        Cursor cursor = sqLiteDatabase.rawQuery(q, new String[]{id});
        if (cursor != null && cursor.moveToFirst()) {
            do {
                savedMoneyFromDatabase = cursor.getString(0);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return savedMoneyFromDatabase;
    }

    /**
     * Counts goals by loading every row and reading the cursor's row count.
     */
    public int getNoOfGoal() {
        String countQuery = "SELECT  * FROM " + tableName;
        Cursor cursor = sqLiteDatabase.rawQuery(countQuery, null);
        int cnt = cursor.getCount();
        cursor.close();
        return cnt;
    }

    public int getNoOfGoalCompleted() {
        // Counts goals whose SavedMoney and GoalMoney columns hold equal values. Both columns are
        // text, so the comparison is between the stored values.
        String countQuery = "SELECT  * FROM " + tableName + " where " + clmSavedMoney + " = " + clmGoalMoney;
        Cursor cursor = sqLiteDatabase.rawQuery(countQuery, null);
        int cnt = cursor.getCount();
        cursor.close();
        return cnt;
    }

    public Long getTotalGoalMoney() {
        // sum() makes SQLite convert each stored text amount to a number before adding. The single
        // result row is then read as a long.
        String countQuery = "select sum(" + clmGoalMoney + ") from " + tableName;
        Cursor cursor = sqLiteDatabase.rawQuery(countQuery, null);
        cursor.moveToFirst();
        Long total = cursor.getLong(0);
        cursor.close();
        return total;
    }

    public Long getTotalsavedMoney() {
        // Works the same way as the goal total, but over SavedMoney, and the result is boxed into
        // a Long.
        String countQuery = "select sum(" + clmSavedMoney + ") from " + tableName;
        Cursor cursor = sqLiteDatabase.rawQuery(countQuery, null);
        cursor.moveToFirst();
        Long total = cursor.getLong(0);
        cursor.close();
        return total;
    }
}
