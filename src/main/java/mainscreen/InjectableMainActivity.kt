package mainscreen

import app.databinding.MainBinding
import app.ui.main.InjectableActivity

/**
 * The main screen's base: the injectable activity on the main binding.
 */
typealias InjectableMainActivity = InjectableActivity<MainBinding>
