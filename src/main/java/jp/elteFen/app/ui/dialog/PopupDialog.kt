package jp.elteFen.app.ui.dialog

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import jp.co.lanches.engagementanalytics.ScreenView
import jp.elteFen.core.EAPBaseApplication
import jp.elteFen.core.presentation.kotlin.PresenterInterface
import jp.elteFen.core.presentation.kotlin.ViewInterface

/**
 * Dialog over one data model (argument "data") with a presenter and a data-binding layout.
 * Subclasses bind the data, wire their views and name the analytics screen, which is sent on
 * every resume.
 */
abstract class PopupDialog<V : ViewInterface<V, P>, P : PresenterInterface<V, P>, B : ViewDataBinding, D : Parcelable> :
    DialogFragment() {

    protected abstract val viewResourceId: Int

    private lateinit var _binding: B

    protected val binding: B
        get() = _binding

    lateinit var presenter: P
        private set

    val data: D by lazy {
        requireArguments().getParcelable<D>(KEY_DATA)
            ?: throw IllegalStateException("you must set $KEY_DATA")
    }

    /**
     * True when the view was rebuilt from a saved state rather than created for the first time.
     */
    protected var isViewRestored: Boolean = false
        private set

    private var screenName: String? = null
    private var screenView: ScreenView? = null

    protected abstract fun createPresenter(): P

    abstract fun setScreen()

    abstract fun setupViews()

    abstract fun bind()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = createPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DataBindingUtil.inflate(inflater, viewResourceId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewRestored = savedInstanceState != null
        bind()
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        setScreen()
    }

    protected fun setScreen(screenName: String, screenView: ScreenView) {
        this.screenName = screenName
        this.screenView = screenView
        EAPBaseApplication.getGAManagerInterface().trackingPage(screenName)
        EAPBaseApplication.getGAManagerInterface().trackingPage(screenView)
    }

    /**
     * Shows the dialog under the popup tag.
     */
    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, TAG)
    }

    companion object {
        private const val KEY_DATA = "data"
        private const val TAG = "PopupDialog"

        /**
         * True while any popup dialog is attached to the fragment manager.
         */
        @JvmStatic
        fun isPresenting(fragmentManager: FragmentManager): Boolean =
            fragmentManager.fragments.any { it is PopupDialog<*, *, *, *> }

        @JvmStatic
        fun createArguments(data: Parcelable): Bundle = Bundle().apply {
            putParcelable(KEY_DATA, data)
        }
    }
}
