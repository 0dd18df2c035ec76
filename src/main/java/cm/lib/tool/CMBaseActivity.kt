package cm.lib.tool

import androidx.appcompat.app.AppCompatActivity

/**
 * The app's one base activity.
 */
open class CMBaseActivity : AppCompatActivity()
