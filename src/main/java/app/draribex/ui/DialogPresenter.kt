package app.draribex.ui

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows DialogProperties as an alert dialog on the activity: the positive button calls
 * onPositive, the negative one onNegative.
 */
class DialogPresenter(private val activity: AppCompatActivity) {

    fun show(properties: DialogProperties) {
        AlertDialog.Builder(activity)
            .setTitle(properties.title)
            .setMessage(properties.message)
            .setPositiveButton(properties.positiveLabelId) { _, _ -> properties.onPositive() }
            .setNegativeButton(properties.negativeLabelId) { _, _ -> properties.onNegative() }
            .show()
    }
}
