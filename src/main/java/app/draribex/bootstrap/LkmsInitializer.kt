/*
 * Declares one suspending startup step, initialize, for licence setup.
 */
package app.draribex.bootstrap

interface LkmsInitializer {

    suspend fun initialize()
}
