/*
 * Shows one walkthrough page from the AppImagePageConfig stored in its arguments by newInstance,
 * binding that config's page to the inflated layout. Next and Back go to the hosting activity when
 * it implements WalkThroughCoordinator, and otherwise do nothing.
 */
package jp.elteFen.walkthrough.kotlin.ui.appimage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import jp.elteFen.app.databinding.FragmentAppImageBinding
import jp.elteFen.walkthrough.kotlin.domain.model.AppImagePageConfig
import jp.elteFen.walkthrough.kotlin.ui.WalkThroughCoordinator
import jp.elteFen.walkthrough.kotlin.ui.WalkThroughPage

/**
 * An appeal-image page: the page's image and title.
 */
class AppImageFragment : Fragment(), WalkThroughPage {

    /**
     * Read lazily on first use, in onCreateView; a fragment made without newInstance throws
     * IllegalStateException there.
     */
    private val config by lazy {
        requireArguments().getParcelable<AppImagePageConfig>(CONFIG_KEY)
            ?: throw IllegalStateException("config must be set")
    }

    /**
     * Looked up on every call, so it follows the activity the fragment is attached to and is null
     * while detached.
     */
    private val coordinator: WalkThroughCoordinator?
        get() = activity as? WalkThroughCoordinator

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAppImageBinding.inflate(inflater, container, false)
        binding.page = config.page
        return binding.root
    }

    override fun onPageStart() {}

    override fun onNextPage() {
        coordinator?.onPageFinished()
    }

    override fun onPageBack() {
        coordinator?.onPageBack()
    }

    override fun getButtonEnable(): Boolean = true

    companion object {
        private const val CONFIG_KEY = "config"

        /**
         * The config must be Parcelable, as it travels in the arguments bundle and survives
         * recreation with it.
         */
        fun newInstance(config: AppImagePageConfig): AppImageFragment {
            return AppImageFragment().apply {
                arguments = Bundle().apply { putParcelable(CONFIG_KEY, config) }
            }
        }
    }
}
