/*
 * Gson response holder for a list of UserMessage entries under the key notifications; being
 * Serializable, Java serialization of it also needs UserMessage and the list to be serializable.
 */
package com.mibevex.pojo.fulfillment;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

/**
 *DataModel to handle UserMessagesResponse
 */
public class UserMessagesResponse implements Serializable
{
    @Expose
    private List<UserMessage> notifications;

    public List<UserMessage> getNotifications() {
        return notifications;
    }

    public void setNotifications(List<UserMessage> notifications) {
        this.notifications = notifications;
    }
}
