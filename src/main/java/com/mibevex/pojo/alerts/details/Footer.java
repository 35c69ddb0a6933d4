package com.mibevex.pojo.alerts.details;

/**
 * One entry of an alert's "footers"; no field of it is read.
 */
public class Footer {

}
