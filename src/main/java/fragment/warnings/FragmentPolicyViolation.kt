package fragment.warnings

import androidx.fragment.app.Fragment

/**
 * The higher-order class for policy related violations on a [Fragment]
 */
abstract class FragmentPolicyViolation(
    fragment: Fragment,
    message: String
) : FragmentException(fragment, message)
