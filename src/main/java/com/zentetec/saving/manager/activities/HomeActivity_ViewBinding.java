/*
 * Connects the five @BindView fields of a HomeActivity to views found under a given root view, and
 * clears them again in unbind. The constructor looks up each view by id and expected type. The
 * quoted field name goes into the error thrown when a required view is missing or has another
 * type. unbind may run only once, since a second call finds target null and throws.
 */
package com.zentetec.saving.manager.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.saving.manager.R;
import com.zentetec.saving.manager.custom.CustomTextView;

/**
 * Generic in T so the same binding also fills these fields on subclasses of HomeActivity.
 */
public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.btnSavedLog = Utils.findRequiredViewAsType(source, R.id.btnSavedLog, "field 'btnSavedLog'", Button.class);
    target.btnGoalList = Utils.findRequiredViewAsType(source, R.id.btnGoalList, "field 'btnGoalList'", Button.class);
    target.btnAchivements = Utils.findRequiredViewAsType(source, R.id.btnAchivements, "field 'btnAchivements'", Button.class);
    target.tvnotification = Utils.findRequiredViewAsType(source, R.id.tvnotification, "field 'tvnotification'", CustomTextView.class);
    target.icPolicy = Utils.findRequiredViewAsType(source, R.id.icPolicy, "field 'icPolicy'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnSavedLog = null;
    target.btnGoalList = null;
    target.btnAchivements = null;
    target.tvnotification = null;
    target.icPolicy = null;

    this.target = null;
  }
}
