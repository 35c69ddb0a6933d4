package com.mibevex.pojo.resilienceindex;

import java.io.Serializable;

/**
 * The score ingredient of the score summary, as the resilience index carries it.
 */
public class AmountOfDebt extends com.mibevex.pojo.scoresumamry.AmountOfDebt implements Serializable {

}
