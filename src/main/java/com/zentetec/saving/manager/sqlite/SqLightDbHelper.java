/*
 * Defines the names of the GoalList and SavedLogList tables and their columns, creates both tables
 * when the database file is first made, and drops and recreates them when the version changes. The
 * constructor opens the writable connection held in sqLiteDatabase, and the subclass's query
 * methods share it along with the q field.
 */
package com.zentetec.saving.manager.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class SqLightDbHelper extends SQLiteOpenHelper {
    static final String clmGoalMoney = "GoalMoney";
    static final String clmSavedMoney = "SavedMoney";
    static final String clmGoalDate = "GoalDeadLineDate";
    static final String clmCurrentDate = "CurrentDate";
    static final String clmReminder = "Reminder";
    static final String dataBaseName = "Goal";
    static final int version = 1;
    static final String tableName = "GoalList";
    static final String clmId = "Id";
    static final String clmGoalName = "GoalName";
    static final String clmCurrencyType = "GoalCurrencyType";
    static final String clmGoalNameForLog = "GoalNameofLog";

    static final String tableNameForLog = "SavedLogList";
    static final String clmIdForLog = "Id";
    static final String clmDateForLog = "SavedLogDate";
    static final String clmCurrencyTypeForLog = "GoalCurrencyTypeofLog";
    static final String clmSavedMoneyForLog = "SavedMoneyoflog";
    /**
     * Opened once in the constructor and reused by each query in DataBaseClass except getAllData.
     */
    SQLiteDatabase sqLiteDatabase;
    /**
     * A shared query string that both onCreate and DataBaseClass overwrite, so it holds only the
     * most recent statement.
     */
    String q = new String();
    String queryForLog = new String();

    public SqLightDbHelper(Context context) {
        super(context, dataBaseName, null, version);
        // Opening the database here runs onCreate on first use, so both tables exist before any
        // subclass method runs.
        sqLiteDatabase = this.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Every column except the autoincrement Id is text, so amounts and dates are stored as
        // strings.
        q = "CREATE TABLE " + tableName + "(" + clmId + " integer primary key  autoincrement," + clmGoalName + " text," + clmCurrencyType + " text," + clmGoalMoney + " text," + clmSavedMoney + " text, " + clmGoalDate + " text," + clmCurrentDate + " text," + clmReminder + " text)";

        sqLiteDatabase.execSQL(q);


        queryForLog = " CREATE TABLE " + tableNameForLog + "(" + clmIdForLog + " integer primary key  autoincrement," + clmGoalNameForLog + " text," + clmSavedMoneyForLog + " text," + clmCurrencyTypeForLog + " text," + clmDateForLog + " text)";

        sqLiteDatabase.execSQL(queryForLog);
        Log.e("hello", "");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Dropping both tables discards every goal and log entry before onCreate builds empty
        // ones.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + tableName);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + tableNameForLog);
        onCreate(sqLiteDatabase);
    }


}
