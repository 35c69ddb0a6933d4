package com.mibevex.pojo.pfm.transactions;

/**
 * One entry of Transactions' "transactions"; no field of it is read.
 */
public class Transaction {

}
