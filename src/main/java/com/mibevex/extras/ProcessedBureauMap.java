/*
 * Serializable holder of a date range, a min and max, and events grouped by string key.
 */
package com.mibevex.extras;

import com.mibevex.pojo.events.Event;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

public class ProcessedBureauMap implements Serializable{

    public Date startDate;
    public Date endDate;
    public int min;
    public int max;
    public Map<String, ArrayList<Event>> bureauMap;

}
