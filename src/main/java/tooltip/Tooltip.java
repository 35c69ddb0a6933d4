package tooltip;

/**
 * A tooltip shown next to an anchor view, as set up by a TooltipBuilder.Builder. The score page
 * keeps a reference to one; no member of it is used.
 */
public class Tooltip {
}
