/*
 * Shows the welcome screen with privacy policy and terms links and a next button. onCreateView
 * binds the layout by hand into a FragmentLayoutBinding, onViewCreated hides the action bar, and
 * onResume attaches WelcomeClickListener instances, told apart by index, to three of the bound
 * views. openUrl launches an ACTION_VIEW intent for a link and ignores any failure.
 */
package net.selrario.weeklycalendar_notes.ui.welcome

import net.selrario.weeklycalendar_notes.databinding.FragmentLayoutBinding
import net.selrario.weeklycalendar_notes.R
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
    /**
     * Throws NullPointerException outside the span from onCreateView to onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.welcome_layout, container, false)
        // Binds the layout by hand; the id checked last names the missing view
        var missingId = R.id.welcome_text_layout
        // welcome_text_layout, welcome_links_layout and welcome_text are only checked for
        // presence; they are not kept in the binding.
        if ((ViewBindings.findChildViewById<View>(view, R.id.welcome_text_layout) as LinearLayout?) != null) {
            missingId = R.id.welcome_links_layout
            if ((ViewBindings.findChildViewById<View>(view, R.id.welcome_links_layout) as LinearLayout?) != null) {
                missingId = R.id.welcome_privacy_policy
                val privacyPolicyText = ViewBindings.findChildViewById<View>(view, R.id.welcome_privacy_policy) as TextView?
                if (privacyPolicyText != null) {
                    missingId = R.id.welcome_terms_and_conditions
                    val termsText = ViewBindings.findChildViewById<View>(view, R.id.welcome_terms_and_conditions) as TextView?
                    if (termsText != null) {
                        missingId = R.id.welcome_text
                        if ((ViewBindings.findChildViewById<View>(view, R.id.welcome_text) as TextView?) != null) {
                            // The root is cast before welcome_next_button is looked up, so a root
                            // that is not a ConstraintLayout throws ClassCastException even when
                            // every view exists.
                            val layout = view as ConstraintLayout
                            missingId = R.id.welcome_next_button
                            val nextButton = ViewBindings.findChildViewById<View>(view, R.id.welcome_next_button) as MaterialButton?
                            if (nextButton != null) {
                                // The root fills two argument positions of the binding.
                                _binding = FragmentLayoutBinding(layout, privacyPolicyText, termsText, layout, nextButton, 6)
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
        // After this, binding access fails at once instead of reaching views that are gone.
        _binding = null
    }

    override fun onResume() {
        // Listeners are set again on every resume, and setOnClickListener replaces the previous
        // one; the casts require the second and first binding slots to be TextViews and the fourth
        // a MaterialButton.
        super.onResume()
        (binding.second as TextView).setOnClickListener(WelcomeClickListener(this, 0))
        (binding.first as TextView).setOnClickListener(WelcomeClickListener(this, 1))
        (binding.fourth as MaterialButton).setOnClickListener(WelcomeClickListener(this, 2))
    }

    /**
     * Hides the action bar only if it is showing; StoreFragment shows it again in its own
     * onViewCreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as AppCompatActivity).supportActionBar?.let {
            if (it.isShowing) {
                it.hide()
            }
        }
    }

    fun openUrl(url: String) {
        try {
            // Uri.parse does not validate the text, so a malformed url only fails, silently, if
            // startActivity throws for it.
            val intent = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) }
            startActivity(intent)
        } catch (e: Exception) {
            // No app could open the link
        }
    }
}
