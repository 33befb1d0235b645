package net.selrario.weeklycalendar_notes.ui.welcome

import net.selrario.weeklycalendar_notes.databinding.FragmentLayoutBinding
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity

class WelcomeFragment: Fragment() {

    var _binding: FragmentLayoutBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131492917, container, false)
        // Binds the layout by hand; the id checked last names the missing view
        var missingId = 2131296634
        if ((ViewBindings.findChildViewById<View>(view, 2131296634) as LinearLayout?) != null) {
            missingId = 2131296635
            if ((ViewBindings.findChildViewById<View>(view, 2131296635) as LinearLayout?) != null) {
                missingId = 2131296982
                val firstText = ViewBindings.findChildViewById<View>(view, 2131296982) as TextView?
                if (firstText != null) {
                    missingId = 2131296983
                    val secondText = ViewBindings.findChildViewById<View>(view, 2131296983) as TextView?
                    if (secondText != null) {
                        missingId = 2131296984
                        if ((ViewBindings.findChildViewById<View>(view, 2131296984) as TextView?) != null) {
                            val layout = view as ConstraintLayout
                            missingId = 2131297039
                            val nextButton = ViewBindings.findChildViewById<View>(view, 2131297039) as MaterialButton?
                            if (nextButton != null) {
                                _binding = FragmentLayoutBinding(layout, firstText, secondText, layout, nextButton, 6)
                                return layout
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        (binding.second as TextView).setOnClickListener(WelcomeClickListener(this, 0))
        (binding.first as TextView).setOnClickListener(WelcomeClickListener(this, 1))
        (binding.fourth as MaterialButton).setOnClickListener(WelcomeClickListener(this, 2))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as AppCompatActivity).supportActionBar?.let {
            if (it.isShowing) {
                it.hide()
            }
        }
    }

    fun openUrl(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) }
            startActivity(intent)
        } catch (e: Exception) {
            // No app could open the link
        }
    }
}
