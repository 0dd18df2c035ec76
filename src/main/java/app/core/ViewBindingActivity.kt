/*
 * Base activity that inflates a subclass's view binding as its content view and reapplies the font
 * size when the font-size event arrives.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import cm.lib.tool.CMBaseActivity
import cm.lib.utils.Bus
import com.model.base.view.StateView

abstract class ViewBindingActivity<B : ViewBinding> : CMBaseActivity() {
    lateinit var viewBinding: B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewBinding is first set here, so reading it before onCreate throws; init() runs after
        // setContentView and can use it.
        viewBinding = inflateBinding(layoutInflater)
        setContentView(viewBinding.root)
        init()
        Bus.registerEventType(this, "event_change_font_size") {
            onFontSizeChanged()
        }
        onFontSizeChanged()
    }

    init {
        lazy { StateView(this) }
    }

    open fun onFontSizeChanged() {}

    abstract fun inflateBinding(inflater: LayoutInflater): B
    open fun init() {}
}
