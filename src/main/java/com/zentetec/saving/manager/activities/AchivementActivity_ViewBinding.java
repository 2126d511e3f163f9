/*
 * Copies four TextViews and one back ImageView found under a source view onto an
 * AchivementActivity's fields. unbind later nulls those fields and the stored target, so the
 * binder keeps no views.
 */
package com.zentetec.saving.manager.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetec.saving.manager.R;

public class AchivementActivity_ViewBinding<T extends AchivementActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  protected T target;

  @UiThread
  public AchivementActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class,
    // and the quoted field name appears in the error message.
    target.tvNoOfGoal = Utils.findRequiredViewAsType(source, R.id.tvNoOfGoal, "field 'tvNoOfGoal'", TextView.class);
    target.tvCompletedGoal = Utils.findRequiredViewAsType(source, R.id.tvCompletedGoal, "field 'tvCompletedGoal'", TextView.class);
    target.tvGoalMoney = Utils.findRequiredViewAsType(source, R.id.tvGoalMoney, "field 'tvGoalMoney'", TextView.class);
    target.tvSavedMoney = Utils.findRequiredViewAsType(source, R.id.tvSavedMoney, "field 'tvSavedMoney'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here, because the first call nulled target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNoOfGoal = null;
    target.tvCompletedGoal = null;
    target.tvGoalMoney = null;
    target.tvSavedMoney = null;
    target.ivBack = null;

    this.target = null;
  }
}
