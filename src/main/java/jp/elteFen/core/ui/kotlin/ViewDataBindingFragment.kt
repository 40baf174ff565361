package jp.elteFen.core.ui.kotlin

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import jp.elteFen.core.ui.snackbar.SnackbarManager

/**
 * Fragment whose view is the data-binding layout [viewResourceId]. The binding outlives the view:
 * when the fragment is shown again (a tab switch, a back navigation), the same view comes back and
 * [isViewRestored] is true, so the setup that it already has can be skipped.
 */
abstract class ViewDataBindingFragment<B : ViewDataBinding> : Fragment() {
    private lateinit var _binding: B

    protected abstract val viewResourceId: Int

    val binding: B
        get() = _binding

    val isBinding: Boolean
        get() = ::_binding.isInitialized

    var isViewRestored: Boolean = false
        private set

    /** The view group that holds this fragment's view. */
    lateinit var container: ViewGroup
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        container?.let { this.container = it }
        isViewRestored = isBinding
        if (isViewRestored) {
            (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        } else {
            _binding = DataBindingUtil.inflate(inflater, viewResourceId, container, false)
            binding.lifecycleOwner = this
        }
        return binding.root
    }

    fun showSnackbar(message: String) {
        SnackbarManager.getInstance().show(view, message)
    }

    /**
     * Returns true when the keyboard was shown and is now hidden.
     */
    fun hideKeyboard(view: View): Boolean {
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        return inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
