/*
 * Holds one saved-money log entry for a list row. It keeps an id, the name of the goal it belongs
 * to, the amount and currency as text, the date text and a selected flag. Being Serializable lets
 * it be placed whole into an Intent extra or Bundle.
 */
package com.zentetec.saving.manager.modelclass;

import java.io.Serializable;

public class SavedLogListModel implements Serializable {
    int idForLog;
    String goalNameForLog;
    String savedMoneyForLog;
    String currencyTypeForLog;
    String savedLogDate;
    /**
     * Starts false, and when true the log adapter shows the row's delete button.
     */
    boolean isSelected;

    public SavedLogListModel() {
    }

    /**
     * Currency comes before amount in this parameter list, unlike the field order, so callers must
     * pass them in that order.
     */
    public SavedLogListModel( int idForLog, String goalNameForLog, String currencyTypeForLog, String savedMoneyForLog, String savedLogDate) {
        this.idForLog = idForLog;
        this.goalNameForLog = goalNameForLog;
        this.currencyTypeForLog=currencyTypeForLog;
        this.savedMoneyForLog = savedMoneyForLog;
        this.savedLogDate = savedLogDate;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setIdForLog(int idForLog) {
        this.idForLog = idForLog;
    }

    public void setGoalNameForLog(String goalNameForLog) {
        this.goalNameForLog = goalNameForLog;
    }

    public void setSavedMoneyForLog(String savedMoneyForLog) {
        this.savedMoneyForLog = savedMoneyForLog;
    }
    public void setCurrencyTypeForLog(String currencyTypeForLog) {
        this.currencyTypeForLog = currencyTypeForLog;
    }

    public void setSavedLogDate(String savedLogDate) {
        this.savedLogDate = savedLogDate;
    }

    public int getIdForLog() {
        return idForLog;
    }

    public String getGoalNameForLog() {
        return goalNameForLog;
    }

    public String getSavedMoneyForLog() {
        return savedMoneyForLog;
    }

    public String getSavedLogDate() {
        return savedLogDate;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public String getCurrencyTypeForLog() {
        return currencyTypeForLog;
    }
}
