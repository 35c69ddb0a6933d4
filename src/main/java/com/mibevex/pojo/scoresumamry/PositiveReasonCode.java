package com.mibevex.pojo.scoresumamry;

/**
 * A positive reason code; it has the same fields as a negative one.
 */
public class PositiveReasonCode extends NegativeReasonCode {

}
