/*
 * One email field, set by the constructor; Gson serialises it as {"email": ...}.
 */
package com.alroren.platform.model;

public class User {
    public String email;

    public User(String email) {
        this.email = email;
    }
}
