/*
 * A name and phone number for an invite, fixed at construction since there are no setters.
 */
package com.example.loginwithfacebook.model;

/** A phone contact to invite. */
public class MyContactData {
    private String name, phoneNumber;

    public MyContactData(String name, String phoneNumber) {
        this.name = name;
        this.phoneNumber = phoneNumber;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
