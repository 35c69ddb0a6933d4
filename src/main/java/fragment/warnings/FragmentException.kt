package fragment.warnings

import androidx.fragment.app.Fragment

/**
 * A RuntimeException with extra context information of the violation that is taking place.
 */
abstract class FragmentException(
    val fragment: Fragment,
    message: String
) : RuntimeException(message)
