/*
 * main hands this class to JUnitCore, whose runner starts Robolectric and runs showHomeScreen.
 * That test builds HomeActivity through its start-up life cycle and prints the title, the three
 * button labels in brackets, the notice when visible, and the visible texts of each goal row.
 */
package com.zentetec.saving.manager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentetec.saving.manager.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host, Robolectric: builds the launcher activity through its life cycle and
 * prints what the home screen shows. Run with `mvn -q test-compile exec:java`.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        // JUnitCore.main exits the JVM with the run's result once the test finishes.
        JUnitCore.main(Start.class.getName());
    }

    @Test
    public void showHomeScreen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        System.out.println(home.getTitle());
        for (int id : new int[]{R.id.btnSavedLog, R.id.btnGoalList, R.id.btnAchivements}) {
            System.out.println("[" + ((TextView) home.findViewById(id)).getText() + "]");
        }
        TextView notification = home.findViewById(R.id.tvnotification);
        if (notification.getVisibility() == View.VISIBLE) {
            System.out.println(notification.getText());
        }
        RecyclerView goals = home.findViewById(R.id.rvGoalList);
        // getChildCount covers only the rows the RecyclerView has attached, not every adapter
        // item.
        for (int i = 0; i < goals.getChildCount(); i++) {
            print((ViewGroup) goals.getChildAt(i));
        }
    }

    /**
     * Walks the row depth first; isShown skips views hidden by themselves or an ancestor, and each
     * nested group ends its own output line.
     */
    private static void print(ViewGroup row) {
        for (int i = 0; i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            if (child instanceof ViewGroup) {
                print((ViewGroup) child);
            } else if (child instanceof TextView && child.isShown()) {
                System.out.print(((TextView) child).getText() + "  ");
            }
        }
        System.out.println();
    }
}
