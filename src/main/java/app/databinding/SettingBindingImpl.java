/*
 * Shows the settings view model's alarm preferences on the settings screen through two checkboxes,
 * two switches and two time labels. setViewModel sets bit 1 and invalidateAll bit 2.
 * executeBindings rereads every value whenever either bit is in the snapshot, so the screen
 * refreshes only when a view model is set or everything is invalidated. Later preference changes
 * do not reach the views by themselves, and onFieldChange always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.news.base.ui.setting.SettingViewModel;
import com.taiwan.brknews.R;

import app.ui.NewsUtils;

public class SettingBindingImpl extends SettingBindingBase {

    public long dirtyFlags = -1L;

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // These ids place their views in slots 7 to 14 of the mapped array; slot 0 is the root
        // layout, and slots 1 to 6 are the switches, time texts and checkboxes.
        VIEW_IDS.put(R.id.app_bar_home, 7);
        VIEW_IDS.put(R.id.iv_back, 8);
        VIEW_IDS.put(R.id.toolbar_title, 9);
        VIEW_IDS.put(R.id.rl_setting_time, 10);
        VIEW_IDS.put(R.id.tv_setting_time, 11);

        VIEW_IDS.put(R.id.alarm_block_time_extend_layout, 12);
        VIEW_IDS.put(R.id.ll_alarm_start, 13);
        VIEW_IDS.put(R.id.ll_alarm_end, 14);
    }

    public SettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, VIEW_IDS));
    }

    // The mapped views are needed for the super call, so they come in through this constructor.
    private SettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] viewArray) {
        // Slot order is not the parameter order: for example, slot 4 becomes alarmTimeText and
        // slot 3 blockTimeText, so both lists must change together.
        super(bindingComponent, root, 0,
                (LinearLayout) viewArray[12],
                (AppBarLayout) viewArray[7],
                (AppCompatCheckBox) viewArray[5],
                (AppCompatCheckBox) viewArray[6],
                (ImageView) viewArray[8],
                (LinearLayout) viewArray[14],
                (LinearLayout) viewArray[13],
                (RelativeLayout) viewArray[10],
                (SwitchCompat) viewArray[1],
                (SwitchCompat) viewArray[2],
                (TextView) viewArray[9],
                (TextView) viewArray[4],
                (TextView) viewArray[3],
                (TextView) viewArray[11]);

        alarmCheckBox.setTag(null);
        blockCheckBox.setTag(null);

        ((RelativeLayout) viewArray[0]).setTag(null);

        alarmSwitch.setTag(null);
        blockSwitch.setTag(null);
        alarmTimeText.setTag(null);
        blockTimeText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsSnapshot;
        // Read and reset happen under one lock, so a setViewModel during this pass is kept for the
        // next one.
        synchronized (this) {
            dirtyFlagsSnapshot = dirtyFlags;
            dirtyFlags = 0;
        }
        SettingViewModel settingViewModel = viewModel;

        String alarmTimeStr = null;
        boolean isAlarmChecked = false;
        boolean alarmSwitchState = false;

        String blockTimeStr = null;
        boolean blockSwitchState = false;
        boolean isBlockChecked = false;

        // With no view model the defaults remain: all four toggles unchecked and both time texts
        // cleared.
        if ((dirtyFlagsSnapshot & 3L) != 0L && settingViewModel != null) {
            isAlarmChecked = settingViewModel.getPreferences().isAlarmSoundOn();

            // An unset preference reads as on for this switch, while the block switch below
            // defaults to off.
            alarmSwitchState = settingViewModel.getPreferences().getPref().getBoolean("PREF_IS_ON_ALARM",
                    true);

            // The alarm time text shows the blocked-period end and the block time text the
            // blocked-period start, each formatted with the shared time formatter.
            alarmTimeStr = settingViewModel.getPreferences().getAlarmBlockedEnd().format(NewsUtils.TIME_FORMATTER);

            blockTimeStr = settingViewModel.getPreferences().getAlarmBlockedStart().format(NewsUtils.TIME_FORMATTER);
            blockSwitchState = settingViewModel.getPreferences().getPref().getBoolean("PREF_IS_ALARM_BLOCKED_TIME", false);
            isBlockChecked = settingViewModel.getPreferences().isAlarmVibrateOn();
        }

        // Example: setViewModel leaves 1 and 1 & 3 is 1; the constructor's invalidateAll leaves 2
        // and 2 & 3 is 2, so either path rebinds all six views.
        if ((dirtyFlagsSnapshot & 3L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(alarmCheckBox, isAlarmChecked);
            CompoundButtonBindingAdapter.setChecked(blockCheckBox, isBlockChecked);
            CompoundButtonBindingAdapter.setChecked(alarmSwitch, alarmSwitchState);
            CompoundButtonBindingAdapter.setChecked(blockSwitch, blockSwitchState);

            TextViewBindingAdapter.setText(alarmTimeText, alarmTimeStr);
            TextViewBindingAdapter.setText(blockTimeText, blockTimeStr);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 8 is accepted, the same id setViewModel notifies; every other id returns false.
        if (8 == variableId) {
            setViewModel((SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(SettingViewModel viewModel) {
       this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }
}
