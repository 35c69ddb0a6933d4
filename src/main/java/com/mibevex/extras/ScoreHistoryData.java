/*
 * Mutable holder for a score history: events grouped by string key, the first and last event
 * dates, the score range, and two flags saying whether the data is loaded and whether it can be
 * plotted. A new instance starts unloaded and not plotable, with both dates set to the creation
 * time, both scores 0 and an empty insertion-ordered map, so readers get non-null values before
 * any setter runs.
 */
package com.mibevex.extras;

import com.mibevex.pojo.events.Event;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class ScoreHistoryData {
        /**
         * Returns the stored map itself, not a copy.
         */
        public Map<String, ArrayList<Event>> getEventsByBureau() {
                return eventsByBureau;
        }

        public Date getFirstEventDate() {
                return firstEventDate;
        }

        public Date getLastEventDate() {
                return lastEventDate;
        }

        public int getMaxScore() {
                return maxScore;
        }

        public int getMinScore() {
                return minScore;
        }

        public boolean isLoaded() {
                return isLoaded;
        }

        public boolean isPlotable() {
                return isPlotable;
        }

        /**
         * Keeps the caller's map reference, so later changes to that map show through here.
         */
        public void setEventsByBureau(Map<String, ArrayList<Event>> eventsByBureau) {
                this.eventsByBureau = eventsByBureau;
        }

        public void setFirstEventDate(Date firstEventDate) {
                this.firstEventDate = firstEventDate;
        }

        public void setLastEventDate(Date lastEventDate) {
                this.lastEventDate = lastEventDate;
        }

        public void setLoaded(boolean loaded) {
                this.isLoaded = loaded;
        }

        public void setMaxScore(int maxScore) {
                this.maxScore = maxScore;
        }

        public void setMinScore(int minScore) {
                this.minScore = minScore;
        }

        public void setPlotable(boolean plotable) {
                this.isPlotable = plotable;
        }

        private boolean isLoaded = false;
        private boolean isPlotable = false;
        /**
         * Both dates are taken at construction, so until the setters run the first and last dates
         * are the same moment.
         */
        private Date firstEventDate= new Date();
        private Date lastEventDate= new Date();
        private int minScore = 0;
        private int maxScore = 0;
        /**
         * Keeps keys in put order; a map passed to setEventsByBureau replaces it along with its
         * own ordering.
         */
        private Map<String, ArrayList<Event>> eventsByBureau = new LinkedHashMap<>();

}
