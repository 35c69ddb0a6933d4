package com.mibevex.pojo.resilienceindex;

import java.io.Serializable;

/**
 * The score ingredient of the score summary, as the resilience index carries it.
 */
public class LengthOfCreditHistory extends com.mibevex.pojo.scoresumamry.CreditHistoryLength implements Serializable {

}
