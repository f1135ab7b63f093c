/*
 * Declares the data binding for the settings screen. It receives the layout's mapped views through
 * one long constructor and keeps the checkboxes, switches, time texts, time-range layouts, alarm
 * block layout and back button as public fields. The bound SettingViewModel lives in a protected
 * field that the subclass's setter fills and getViewModel returns. The static inflate helper
 * creates the layout detached from any parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.news.base.ui.setting.SettingViewModel;
import com.taiwan.brknews.R;

public abstract class SettingBindingBase extends ViewDataBinding {

    public final LinearLayout alarmBlockLayout;
    public final AppCompatCheckBox alarmCheckBox;
    public final AppCompatCheckBox blockCheckBox;
    public final ImageView backButton;
    public final LinearLayout alarmEndLayout;
    public final LinearLayout alarmStartLayout;
    public final SwitchCompat alarmSwitch;
    public final SwitchCompat blockSwitch;

    public final TextView alarmTimeText;

    public final TextView blockTimeText;
    protected SettingViewModel viewModel;

    public static final int DEFAULT_INDEX = 0;

    public SettingBindingBase(Object bindingComponent, View root, int count, LinearLayout alarmBlockLayout, AppBarLayout appBarHome,
                              AppCompatCheckBox alarmCheckBox, AppCompatCheckBox blockCheckBox, ImageView backButton,
                              LinearLayout alarmEndLayout, LinearLayout alarmStartLayout,
                              RelativeLayout settingTimeLayout, SwitchCompat alarmSwitch, SwitchCompat blockSwitch,
                              TextView toolbarTitle, TextView alarmTimeText, TextView blockTimeText,
                              TextView settingTimeText) {
        // The views arrive in the order the subclass passes them from its mapped array, so
        // swapping two parameters of the same type would compile but wire the wrong view.
        super(bindingComponent, root, count);
        this.alarmBlockLayout = alarmBlockLayout;
        this.alarmCheckBox = alarmCheckBox;
        this.blockCheckBox = blockCheckBox;
        this.backButton = backButton;
        this.alarmEndLayout = alarmEndLayout;
        this.alarmStartLayout = alarmStartLayout;
        this.alarmSwitch = alarmSwitch;
        this.blockSwitch = blockSwitch;
        this.alarmTimeText = alarmTimeText;
        this.blockTimeText = blockTimeText;
    }

    public abstract void setViewModel(SettingViewModel viewModel);

    public SettingViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Inflates activity_setting with no parent and binds it, as the screen's content view.
     */
    @NonNull
    public static SettingBindingBase inflate(@NonNull LayoutInflater inflater) {
        // The generic return type is inferred as SettingBindingBase, so the binding created for
        // this layout must be this class or a subclass, or the assignment fails with
        // ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.activity_setting, null, false);
    }
}
