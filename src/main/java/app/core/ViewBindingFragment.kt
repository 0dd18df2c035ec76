/*
 * Base fragment that inflates a subclass's view binding as its view, then runs init and keeps the
 * font size applied through the font-size event, registered against the view lifecycle owner.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import cm.lib.utils.Bus
import com.model.base.view.StateView

abstract class ViewBindingFragment<B : ViewBinding> : Fragment() {
    lateinit var viewBinding: B

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, so viewBinding is replaced each time the view is rebuilt.
        viewBinding = inflateBinding(inflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        Bus.registerEventType(viewLifecycleOwner, "event_change_font_size") {
            onFontSizeChanged()
        }
        // Called once directly, so the font size is applied even if no event ever arrives.
        onFontSizeChanged()
    }

    init {
        lazy { StateView(requireContext()) }
    }

    open fun onFontSizeChanged() {
    }

    abstract fun inflateBinding(inflater: LayoutInflater): B

    abstract fun init()
}
