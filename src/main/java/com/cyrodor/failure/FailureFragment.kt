package com.cyrodor.failure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.cyrodor.R

/**
 * Shown when a capture fails; its button goes back to the menu, where a capture can be tried again.
 */
class FailureFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_failure, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.backToMenuButton).setOnClickListener {
            findNavController().navigate(R.id.action_failureFragment_to_menuFragment)
        }
    }
}
