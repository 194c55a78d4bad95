/*
 * Writes each message to Android's debug log under one fixed tag.
 */
package app.util.log

import android.util.Log

object Logger {

    fun log(message: String) {
        Log.d("VpnApp", message)
    }
}
