package com.mibevex.pojo.events;

import java.util.ArrayList;
import java.util.Date;

/**
 * Nothing here is annotated for Gson. No copies are made: the list and both Dates are stored by
 * reference, so later changes the caller makes to them show through here.
 */
public class ProcessedEventList {


    private ArrayList<Event> eventList;
    private int min;
    private int max;
    private Date startDate;
    private Date endDate;

    /**
     *
     * @param eventList
     */
    public ProcessedEventList(ArrayList<Event> eventList, int min, int max, Date startDate, Date endDate) {
        // The constructor only passes its arguments to the setters. It does not check that min is
        // at most max or that startDate comes before endDate, and it accepts null for the list and
        // the dates.
        setEventList(eventList);
        setMin(min);
        setMax(max);
        setStartDate(startDate);
        setEndDate(endDate);

    }


    /**
     * @return the endDate
     */
    public Date getEndDate() {
        return endDate;
    }


    /**
     * @return the eventList
     */
    public ArrayList<Event> getEventList() {
        return eventList;
    }


    /**
     * @return the max
     */
    public int getMax() {
        return max;
    }


    /**
     * @return the min
     */
    public int getMin() {
        return min;
    }


    /**
     * @return the startDate
     */
    public Date getStartDate() {
        return startDate;
    }


    /**
     * @param endDate the endDate to set
     */
    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }


    /**
     * @param eventList the eventList to set
     */
    public void setEventList(ArrayList<Event> eventList) {
        this.eventList = eventList;
    }


    /**
     * @param max the max to set
     */
    public void setMax(int max) {
        this.max = max;
    }


    /**
     * @param min the min to set
     */
    public void setMin(int min) {
        this.min = min;
    }


    /**
     * @param startDate the startDate to set
     */
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

}
