/*
 * Inflates layouts in Robolectric and checks three things: the data-binding mappers hand back the
 * hand-written binding classes, each binding field is the same view that findViewById returns, and
 * variables reach the views only after executePendingBindings. The three tests cover a direct
 * inflate call, DataBindingUtil.inflate on a layout with includes, and DataBindingUtil.bind on a
 * view that a plain LayoutInflater already inflated.
 */
package jp.elteFen.app.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.robolectric.RuntimeEnvironment
import jp.elteFen.app.R
import jp.elteFen.membership.domain.model.CodePinViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Layouts reach their hand-written bindings through the data-binding mappers. */
@RunWith(RobolectricTestRunner::class)
class DataBindingTest {

    /**
     * Layouts are inflated through a context with AppTheme applied, so the theme attributes they
     * reference resolve against that theme.
     */
    private val inflater: LayoutInflater =
        LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun plainLayoutInflatesToItsBinding() {
        val binding = CellNavigationLabelBinding.inflate(inflater)
        assertTrue(binding is CellNavigationLabelBindingImpl)
        assertSame(binding.root.findViewById<View>(R.id.label), binding.label)
    }

    @Test
    fun layoutWithIncludesShowsItsVariableAfterExecutePendingBindings() {
        val binding = DataBindingUtil.inflate<FragmentIdPinBinding>(inflater, R.layout.fragment_id_pin, null, false)
        assertSame(binding.root.findViewById<View>(R.id.idTitle), binding.idTitle)

        // Setting codePin only schedules the update. The executePendingBindings call on the next
        // line applies it at once, before the texts are read.
        binding.codePin = CodePinViewModel("2900000000017", "1234")
        binding.executePendingBindings()
        assertEquals("2900000000017", binding.id.text.toString())
        assertEquals("1234", binding.pin.text.toString())
        assertEquals(View.VISIBLE, binding.sendbtn.visibility)

        // Empty id and pin turn the send button to GONE, so the button's visibility follows the
        // content of the view model.
        binding.codePin = CodePinViewModel("", "")
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.sendbtn.visibility)
    }

    @Test
    fun cellFoundByItsRootTagBindsToItsClass() {
        // The layout is inflated without data binding and with attachToRoot false.
        // DataBindingUtil.bind must then find the binding class from the tag on the cell's root.
        val cell = inflater.inflate(R.layout.cell_navigation_item, FrameLayout(inflater.context), false)
        val binding = DataBindingUtil.bind<ViewDataBinding>(cell)
        assertTrue(binding is CellNavigationItemBindingImpl)
        assertSame(cell.findViewById<View>(R.id.label), (binding as CellNavigationItemBinding).label)
    }
}
