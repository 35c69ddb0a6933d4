package fragment.warnings

import androidx.fragment.app.Fragment

/**
 * Event triggered when a child fragment is nested via a non-caller fragment's container
 */
class ChildFragmentNestingViolation(
  fragment: Fragment,
  private val expectedParentFragment: Fragment,
  private val containerId: Int) :
  FragmentException(
    fragment,
    "Attempting to nest fragment $fragment within the view of parent fragment $expectedParentFragment via container with ID $containerId without using parent's childFragmentManager")
