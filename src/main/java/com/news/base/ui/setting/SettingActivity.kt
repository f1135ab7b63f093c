/*
 * A settings screen that binds its layout to SettingViewModel and hands each switch, checkbox and
 * row click to its own listener object built with this activity. showTimePicker opens a 12-hour
 * TimePickerDialog and passes the picked time to AlarmTimeSetListener, together with the TextView
 * it belongs to. It also colors the dialog buttons to suit the current theme. getViewModel and
 * showTimePicker are public, so code outside the class, such as those listeners, can reach them.
 */
package com.news.base.ui.setting

import android.app.TimePickerDialog
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.TextView
import androidx.activity.viewModels
import app.common.ui.AlarmEndClickListener
import app.databinding.SettingBindingBase as SettingBinding
import app.settings.ui.AlarmBlockedTimeListener
import app.settings.ui.AlarmEnabledListener
import app.settings.ui.AlarmSoundListener
import app.settings.ui.AlarmStartClickListener
import app.settings.ui.AlarmTimeSetListener
import app.settings.ui.AlarmVibrateListener
import app.settings.ui.DialogButtonColorizer
import app.settings.ui.FinishOnClickListener
import app.settings.ui.InjectableActivity
import app.ui.AppUtils
import java.time.LocalTime

class SettingActivity : InjectableActivity<SettingBinding>() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    private val settingViewModel: SettingViewModel by viewModels<SettingViewModel>()

    override val bindingInflater: (LayoutInflater) -> SettingBinding =
        SettingBinding::inflate

    /**
     * Setting lifecycleOwner lets LiveData used in binding expressions update the layout; without
     * it, bound LiveData values are not observed.
     */
    override fun bindViews() {
        binding.viewModel = getViewModel()
        binding.lifecycleOwner = this
        binding.backButton.setOnClickListener(FinishOnClickListener(this))
        binding.alarmSwitch.setOnCheckedChangeListener(
            AlarmEnabledListener(this)
        )
        binding.alarmStartLayout.setOnClickListener(
            AlarmStartClickListener(this)
        )
        binding.alarmEndLayout.setOnClickListener(
            AlarmEndClickListener(this, 1)
        )
        binding.blockSwitch.setOnCheckedChangeListener(
            AlarmBlockedTimeListener(
                this
            )
        )
        binding.alarmCheckBox.setOnCheckedChangeListener(
            AlarmSoundListener(this)
        )
        binding.blockCheckBox.setOnCheckedChangeListener(
            AlarmVibrateListener(this)
        )
    }

    fun getViewModel() = settingViewModel

    /**
     * For a time of 14:05 the dialog opens at hour 14 and minute 5, and because is24HourView is
     * false it shows that as 2:05 PM.
     */
    fun showTimePicker(view: TextView, time: LocalTime) {
        val isDarkTheme = AppUtils.isDarkMode(this)
        val color = when (isDarkTheme) {
            true -> Color.WHITE

            false -> Color.BLACK
        }

        val dialog = TimePickerDialog(
            this,
            AlarmTimeSetListener(
                view,
                this
            ),
            time.hour,
            time.minute,
            false
        )
        // The colorizer is attached as an on-show listener, so it runs only once the dialog is
        // shown and its buttons exist. It uses white in dark mode and black otherwise.
        dialog.setOnShowListener(DialogButtonColorizer(dialog, color))
        dialog.show()
    }
}
