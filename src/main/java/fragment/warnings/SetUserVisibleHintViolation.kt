package fragment.warnings

import androidx.fragment.app.Fragment

/**
 * Event triggered when a fragment's setUserVisibleHint(boolean) method is called
 */
class SetUserVisibleHintViolation(
  fragment: Fragment,
  private val isVisible: Boolean,
) : FragmentException(fragment, "Attempting to set user visible hint to $isVisible for fragment $fragment")
