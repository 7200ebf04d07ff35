/*
 * Wraps the contact list read from a contact key; getContact returns null when the key is absent.
 */
package com.zalveren.miaolive.model;

import java.util.List;

public class Custom {
    private List<CustomContact> contact;

    public List<CustomContact> getContact() {
        return contact;
    }

    public void setContact(List<CustomContact> contact) {
        this.contact = contact;
    }
}
