package base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * An activity that shows the binding getInflater makes and then runs initViews.
 */
abstract class BindingActivity<VB : ViewBinding> : AppCompatActivity() {

    private lateinit var viewBinding: VB

    abstract fun getInflater(): (LayoutInflater) -> VB

    abstract fun initViews()

    fun getBinding(): VB = viewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = getInflater().invoke(layoutInflater)
        setContentView(viewBinding.root)
        initViews()
    }
}
