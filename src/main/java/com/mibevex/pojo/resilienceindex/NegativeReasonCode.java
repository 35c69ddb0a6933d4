/*
 * Holds one entry of the negative_reason_codes array: Gson fills the four string fields from the
 * JSON keys explanation, heading, reason_code and title, and plain getters and setters read and
 * replace them.
 */
package com.mibevex.pojo.resilienceindex;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NegativeReasonCode implements Serializable
{

@SerializedName("explanation")
@Expose
private String explanation;
@SerializedName("heading")
@Expose
private String heading;
/**
 * The JSON key reason_code differs from the field name, so the annotation alone carries the
 * mapping; renaming the field is harmless, but editing the annotation changes which key is read.
 */
@SerializedName("reason_code")
@Expose
private String reasonCode;
@SerializedName("title")
@Expose
private String title;

public String getExplanation() {
return explanation;
}

public String getHeading() {
return heading;
}

public String getReasonCode() {
return reasonCode;
}

public String getTitle() {
return title;
}

public void setExplanation(String explanation) {
this.explanation = explanation;
}

public void setHeading(String heading) {
this.heading = heading;
}

public void setReasonCode(String reasonCode) {
this.reasonCode = reasonCode;
}

public void setTitle(String title) {
this.title = title;
}

}
