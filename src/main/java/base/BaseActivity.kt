package base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Inflates the subclass's binding as the content view, then lets the subclass bind its views.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    abstract val bindingInflater: (LayoutInflater) -> VB

    lateinit var binding: VB
        private set

    abstract fun bindViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The subclass's injection runs inside super.onCreate, before any view is bound.
        super.onCreate(savedInstanceState)
        binding = bindingInflater(layoutInflater)
        setContentView(binding.root)
        bindViews()
    }
}
