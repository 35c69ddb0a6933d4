/*
 * Gson wrapper whose single exposed field nests a FeedbackInfo under the JSON key feedback.
 */
package com.mibevex.pojo.feedback;

import com.google.gson.annotations.Expose;

public class Feedback
{
    @Expose
    private FeedbackInfo feedback;

    public FeedbackInfo getFeedback() {
        return feedback;
    }

    public void setFeedback(FeedbackInfo feedback) {
        this.feedback = feedback;
    }
}
