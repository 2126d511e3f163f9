/*
 * Holds one savings goal as shown in a list row. Its fields are an id, a name, a currency, target
 * and saved amounts as text, deadline text, a reminder and two flags. Being Serializable lets it
 * be placed whole into an Intent extra or Bundle.
 */
package com.zentetec.saving.manager.modelclass;

import java.io.Serializable;

public class GoallListModel implements Serializable {

    int id;
    String goalName;
    String currencyType;
    String goalMoney;
    String savedMoney;
    String goalDeadLineDate;
    String reminder;
    /**
     * Set and read only through setCurrentDate and getCurrentDate, and the full constructor leaves
     * it null.
     */
    String CurrentDate;

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Both flags start false with either constructor. In the goal adapter, isSelected shows the
     * button row and isCompleted replaces the day count with a completed label.
     */
    boolean isSelected;
    boolean isCompleted;

    /**
     * Leaves every reference null and id at 0, so the deadline must be set before the goal adapter
     * binds it.
     */
    public GoallListModel() {
    }

    /**
     * Money values are kept as the strings given. The deadline must be in dd-MM-yyyy form because
     * the goal adapter slices it at fixed offsets.
     */
    public GoallListModel(int id, String goalName, String currencyType,String goalMoney, String savedMoney, String goalDeadLineDate, String reminder) {

        this.id = id;
        this.goalName = goalName;
        this.currencyType=currencyType;
        this.goalMoney = goalMoney;
        this.savedMoney = savedMoney;
        this.goalDeadLineDate = goalDeadLineDate;
        this.reminder = reminder;

    }

    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public void setCurrentDate(String currentDate) {
        CurrentDate = currentDate;
    }

    public String getCurrentDate() {
        return CurrentDate;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }



    public void setId(int id) {
        this.id = id;
    }

    public void setGoalName(String goalName) {
        this.goalName = goalName;
    }

    public void setGoalMoney(String goalMoney) {
        this.goalMoney = goalMoney;
    }

    public void setSavedMoney(String savedMoney) {
        this.savedMoney = savedMoney;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public void setGoalDeadLineDate(String goalDeadLineDate) {
        this.goalDeadLineDate = goalDeadLineDate;
    }

    public void setReminder(String reminder) {
        this.reminder = reminder;
    }

    public int getId() {
        return id;
    }

    public String getGoalName() {
        return goalName;
    }

    public String getSavedMoney() {
        return savedMoney;
    }

    public String getGoalMoney() {
        return goalMoney;
    }

    public String getGoalDeadLineDate() {
        return goalDeadLineDate;
    }

    public String getCurrencyType() {
        return currencyType;
    }
    public String getReminder() {
        return reminder;
    }

}
