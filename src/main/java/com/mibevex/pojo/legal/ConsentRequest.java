package com.mibevex.pojo.legal;

/**
 * Body that accepts a required consent: its object_id and object_type (the other fields stay unset and are left out).
 */
public class ConsentRequest extends ConsentRequired {

}
