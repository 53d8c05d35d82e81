package app.face.ext

/**
 * The face screens' host activity: each screen calls disable() when it opens.
 */
interface Disableable {
    fun disable()
}
