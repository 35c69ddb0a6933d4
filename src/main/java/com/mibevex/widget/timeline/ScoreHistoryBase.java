/*
 * An empty abstract base class in the timeline package, with no members.
 */
package com.mibevex.widget.timeline;

public abstract class ScoreHistoryBase {
}
