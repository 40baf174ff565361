/*
 * Sets the subclass's layout through data binding in onCreate and then calls setupViews, so
 * binding is usable from setupViews onward; isRunning is true only between onStart and onStop.
 */
package jp.elteFen.core.ui.kotlin

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class ActivityBase<B : ViewDataBinding> : AppCompatActivity() {
    private lateinit var _binding: B
    private var _isRunning: Boolean = false

    protected val binding: B
        get() {
            return _binding
        }
    protected val isRunning: Boolean
        get() = _isRunning

    protected abstract val viewResourceId: Int

    /**
     * Lets callers check whether onCreate has assigned the binding yet, since reading binding
     * before then throws.
     */
    fun isBinding(): Boolean {
        return ::_binding.isInitialized
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DataBindingUtil.setContentView(this, viewResourceId)
        setupViews()
    }

    protected abstract fun setupViews()

    override fun onStart() {
        super.onStart()
        _isRunning = true
    }

    override fun onStop() {
        _isRunning = false
        super.onStop()
    }
}
