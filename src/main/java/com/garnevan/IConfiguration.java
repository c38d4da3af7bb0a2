/*
 * Reads the resources.config bundle once, when the interface is first used, and exposes its
 * entries as constants. A missing bundle or key fails that first use with
 * MissingResourceException.
 */
package com.garnevan;

import java.util.ResourceBundle;

public interface IConfiguration {

    static final ResourceBundle RESOURCES = ResourceBundle.getBundle("resources.config");
    
    static final String DB_SMSSERV_CLASS = RESOURCES.getString("db.smsserv.class");
    static final String DB_SMSSERV_URL = RESOURCES.getString("db.smsserv.url");
    static final String DB_SMSSERV_USER = RESOURCES.getString("db.smsserv.user");
    static final String DB_SMSSERV_PASS = RESOURCES.getString("db.smsserv.pass");
    static final String DB_SMSSERV_SCHEMA = RESOURCES.getString("db.smsserv.schema");    
    static final String SMS_CELL_NUMBER = RESOURCES.getString("sms.cell.number");
    
    
}
