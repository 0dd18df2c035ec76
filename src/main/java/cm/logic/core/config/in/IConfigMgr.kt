package cm.logic.core.config.`in`

/**
 * The app's config, shipped in assets/logic_config.json.
 */
interface IConfigMgr {
    /** Loads the config off the main thread; its values apply once it has been read. */
    fun postLoadAndRequestConfig()

    fun isS_p(): Boolean
}
